/*
 * Mutable description of one tab bar entry: a reflection method name, display order, base window
 * id, event name, badge and title, with string constants for badge values. Fields start at Java
 * defaults, null for strings and 0 for order, until their setters run, and nothing here checks
 * that badge holds one of the constants.
 */
package com.lv.imanara.core.module.data;

public class TabBarItemData {
	
	@Override
	public String toString() {
		// Fields print in a different order from their declarations, and badge and title print as
		// 'null' when unset.
		return "TabBarItemData{" +
				"reflectionMethodName='" + reflectionMethodName + '\'' +
				", order=" + order +
				", baseWindowId='" + baseWindowId + '\'' +
                ", gaEventName='" + gaEventName + '\'' +
                ", badge='" + badge + '\'' +
				", title='" + title + '\'' +
                '}';
	}
	
    /**
     * Named badge strings for comparison with getBadge(); setBadge stores whatever string it is
     * given.
     */
    public static final String TABBAR_SETTING_BADGE_NEWS = "news";
    public static final String TABBAR_SETTING_BADGE_PUSH_HISTORY = "pushbox";
    public static final String TABBAR_SETTING_BADGE_FAVORITE = "favorite";
    public static final String TABBAR_SETTING_BADGE_BENEFITS = "benefits";
    public static final String TABBAR_SETTING_BADGE_COMMON_COUPON = "common_coupon";
    public static final String TABBAR_SETTING_BADGE_MY_COUPON = "mycoupon";
    public static final String TABBAR_SETTING_BADGE_LASTPOS = "lastpos";


	private String reflectionMethodName;
	private int order;
	private String baseWindowId;
	private String gaEventName;
	private String badge;
	private String title;
	public int getOrder() {
		return order;
	}
	public void setOrder(int order) {
		this.order = order;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getReflectionMethodName() {
		return reflectionMethodName;
	}
	public void setReflectionMethodName(String reflectionMethodName) {
		this.reflectionMethodName = reflectionMethodName;
	}
	public String getBaseWindowId() {
		return baseWindowId;
	}
	public void setBaseWindowId(String baseWindowId) {
		this.baseWindowId = baseWindowId;
	}
    public String getGaEventName() {
        return gaEventName;
    }
    public void setGaEventName(String gaEventName) {
        this.gaEventName = gaEventName;
    }
    public String getBadge() {
        return badge;
    }
    public void setBadge(String badge) {
        this.badge = badge;
    }
	
}
