/*
 * Immutable value for one item carrying an id, text, link and image URL, all set once by the
 * constructor and only read afterwards.
 */
package com.lv.imanara.core.module.data;

public class AdvData {

	public static final String SUCCESS = "success";
	public static final String ERROR = "error";
	
	private final String cmImageURL;
	private final String cmText;
	private final String cmLink;
	private final String cmId;
	
	/**
	 * Takes the id first and the image URL last, an order unlike the field declarations, so
	 * callers must pass arguments by this signature.
	 */
	public AdvData(String cmId, String cmText, String cmLink, String cmImageURL) {
		super();
		this.cmId = cmId;
		this.cmText = cmText;
		this.cmLink = cmLink;
		this.cmImageURL = cmImageURL;
	}

	public String getCmImageURL() {
		return cmImageURL;
	}

	public String getCmText() {
		return cmText;
	}

	public String getCmLink() {
		return cmLink;
	}

	public String getCmId() {
		return cmId;
	}

	@Override
	public String toString() {
		return "AdvData{" +
				"cmImageURL='" + cmImageURL + '\'' +
				", cmText='" + cmText + '\'' +
				", cmLink='" + cmLink + '\'' +
				", cmId='" + cmId + '\'' +
				'}';
	}
}
