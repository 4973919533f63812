/*
 * Immutable set of options for an in-app web page: a title, an up-button flag, three flags for
 * appending identifiers and a window id. Instances come only from the nested Builder because the
 * constructor is private; each Builder setter returns the same builder so calls chain, and
 * create() copies whatever values the builder holds at that moment.
 */
package com.lv.imanara.core.module.data;

import com.lv.imanara.core.base.util.LogUtil;

public class InternalWebBrowserSetting {
	
	/**
	 * Fields never set stay at Java defaults, null for the strings and false for the flags.
	 */
	public static class Builder{
		private String title;
		private boolean upButtonEnable;
		private boolean appendCID;
		private boolean appendManageCode;
		private boolean appendImanaraID;
		private String windowID;
		public Builder setTitle(String title) {
			this.title = title;
			return this;
		}
		public Builder setUpButtonEnable(boolean upButtonEnable) {
			this.upButtonEnable = upButtonEnable;
			return this;
		}
		public Builder setAppendCID(boolean appendCID) {
			this.appendCID = appendCID;
			return this;
		}
		public Builder setAppendManageCode(boolean appendManageCode) {
			this.appendManageCode = appendManageCode;
			return this;
		}
		public Builder setAppendImanaraID(boolean appendImanaraID) {
			this.appendImanaraID = appendImanaraID;
			return this;
		}
		public Builder setWindowID(String windowID) {
			this.windowID = windowID;
			return this;
		}
		/**
		 * Each call makes a new instance from the current values, so one builder can produce
		 * several settings and later setter calls do not change objects already created.
		 */
		public InternalWebBrowserSetting create() {
			return new InternalWebBrowserSetting(title, upButtonEnable, appendCID, appendManageCode, appendImanaraID, windowID);
		}
	}

	private final String title;
	private final boolean upButtonEnable;
	private final boolean appendCID;
	private final boolean appendManageCode;
	private final boolean appendImanaraID;
	private final String windowID;
	
	private InternalWebBrowserSetting(String title, boolean upButtonEnable, boolean appendCID,
			boolean appendManageCode, boolean appendImanaraID, String windowID) {
		super();
        // Writes each value to the debug log except upButtonEnable, which is stored but not
        // logged.
        LogUtil.d("InternalWebBrowserSetting title:" +
				title);
        LogUtil.d("InternalWebBrowserSetting appendCID:" +
        		appendCID);
        LogUtil.d("InternalWebBrowserSetting appendManageCode:" +
        		appendManageCode);
        LogUtil.d("InternalWebBrowserSetting appendImanaraID:" +
        		appendImanaraID);
        LogUtil.d("InternalWebBrowserSetting windowID:" +
        		windowID);
		this.title = title;
		this.upButtonEnable = upButtonEnable;
		this.appendCID = appendCID;
		this.appendManageCode = appendManageCode;
		this.appendImanaraID = appendImanaraID;
		this.windowID = windowID;
	}

	public String getTitle() {
		return title;
	}

	public boolean isUpButtonEnable() {
		return upButtonEnable;
	}

	public boolean isAppendCID() {
		return appendCID;
	}

	public boolean isAppendManageCode() {
		return appendManageCode;
	}

	public boolean isAppendImanaraID() {
		return appendImanaraID;
	}

	public String getWindowID() {
		return windowID;
	}

		
}
