/*
 * Stores and reads app settings and cached values under fixed key strings, with each get/set pair
 * forwarding to SharedPreferencesUtil under one private or public constant. Nothing is held in
 * memory here apart from the context and TAG that init assigns. Some getters pass an explicit
 * fallback and others use the shorter overloads, so two getters over similar data can return
 * different things when nothing has been written yet. A few getters return the negation of the
 * stored flag, and the special card is kept as Gson JSON text. clearDataCallingAPI resets the four
 * values tied to the ledger and special-card API calls in one step.
 */
package com.lv.imanara.core.base.manager;

import android.content.Context;

import com.google.gson.Gson;
import com.lv.imanara.core.base.util.LogUtil;
import com.lv.imanara.core.base.util.MapUtil;
import com.lv.imanara.core.base.util.SharedPreferencesUtil;
import com.lv.imanara.custom.member.card.SpecialCardInfoLocal;
import com.dortalor.R;

public class PreferencesManager {
    /**
     * Shared across the whole process and null until init runs; no method in this class reads it
     * after init.
     */
    public static Context context;

    /**
     * Null until init copies the app identification string resource into it.
     */
    public static String TAG;
    /**
     * The key texts below are what is actually persisted, so changing a value leaves earlier data
     * stranded under the old key; only the Java names are free to change.
     */
    private static final String CM_LINK = "CM_LINK";
    private static final String CM_TEXT = "CM_TEXT";
    private static final String CM_ID = "CM_ID";
    private static final String CM_TIME = "CM_TIME";
    private static final String CM_RESUME = "CM_RESUME";
    private static final String CM_IMAGE = "CM_IMAGE";

    public static final String KEY_OCR_TUTORIAL_HAS_SHOWN = "key_ocr_tutorial_has_shown";
    public static final String PREF_ALERT_ALTERNATIVE_FLAG = "PREF_ALERT_ALTERNATIVE_FLAG";
    public static final String PREF_GARBAGE_CALENDAR_EXEC_INITIAL_FETCH_FLAG = "PREF_GARBAGE_CALENDAR_EXEC_INITIAL_FETCH_FLAG";
    public static final String PREF_GARBAGE_CALENDAR_SELECTED_ALERT_EVENT_IDS = "PREF_GARBAGE_CALENDAR_SELECTED_ALERT_EVENT_IDS";
    public static final String PREF_GARBAGE_CALENDAR_TODAY_NOTIFICATION_ENABLE = "PREF_GARBAGE_CALENDAR_TODAY_NOTIFICATION_ENABLE";
    public static final String PREF_GARBAGE_CALENDAR_TODAY_NOTIFICATION_TIME = "PREF_GARBAGE_CALENDAR_TODAY_NOTIFICATION_TIME";
    public static final String PREF_GARBAGE_CALENDAR_TOMORROW_NOTIFICATION_ENABLE = "PREF_GARBAGE_CALENDAR_TOMORROW_NOTIFICATION_ENABLE";
    public static final String PREF_GARBAGE_CALENDAR_TOMORROW_NOTIFICATION_TIME = "PREF_GARBAGE_CALENDAR_TOMORROW_NOTIFICATION_TIME";
    public static final String PREF_SHOP_SEARCH_CONDITION_BUSINESS_CATEGORY_ID = "PREF_SHOP_SEARCH_CONDITION_BUSINESS_CATEGORY_ID";
    public static final String PREF_SHOP_SEARCH_CONDITION_BUSINESS_CATEGORY_NAME = "PREF_SHOP_SEARCH_CONDITION_BUSINESS_CATEGORY_NAME";
    public static final String PREF_SHOP_SEARCH_CONDITION_CENTRAL_LATITUDE_OF_PLACE = "PREF_SHOP_SEARCH_CONDITION_CENTRAL_LATITUDE_OF_PLACE";
    public static final String PREF_SHOP_SEARCH_CONDITION_CENTRAL_LONGTITUDE_OF_PLACE = "PREF_SHOP_SEARCH_CONDITION_CENTRAL_LONGTITUDE_OF_PLACE";
    public static final String PREF_SHOP_SEARCH_CONDITION_COUPON_ONLY_SEARCH = "PREF_SHOP_SEARCH_CONDITION_COUPON_ONLY_SEARCH";
    public static final String PREF_SHOP_SEARCH_CONDITION_KEYWORD = "PREF_SHOP_SEARCH_CONDITION_KEYWORD";
    public static final String PREF_SHOP_SEARCH_CONDITION_MUNICIPALITY_ID = "PREF_SHOP_SEARCH_CONDITION_MUNICIPALITY_ID";
    public static final String PREF_SHOP_SEARCH_CONDITION_MUNICIPALITY_NAME = "PREF_SHOP_SEARCH_CONDITION_MUNICIPALITY_NAME";
    public static final String PREF_SHOP_SEARCH_CONDITION_NAME_OF_PLACE = "PREF_SHOP_SEARCH_CONDITION_NAME_OF_PLACE";
    public static final String PREF_SHOP_SEARCH_CONDITION_PREFECTURE_ID = "PREF_SHOP_SEARCH_CONDITION_PREFECTURE_ID";
    public static final String PREF_SHOP_SEARCH_CONDITION_PREFECTURE_NAME = "PREF_SHOP_SEARCH_CONDITION_PREFECTURE_NAME";
    public static final String PREF_SHOP_SEARCH_CONDITION_RANGE_OF_PLACE = "PREF_SHOP_SEARCH_CONDITION_RANGE_OF_PLACE";
    public static final String PREF_SHOP_SEARCH_CONDITION_SERVICE_TAG_IDS = "PREF_SHOP_SEARCH_CONDITION_SERVICE_TAG_IDS";
    public static final String PREF_SHOP_SEARCH_CONDITION_SERVICE_TAG_NAMES = "PREF_SHOP_SEARCH_CONDITION_SERVICE_TAG_NAMES";

    /**
     * Must run with a non-null context before TAG is read anywhere, since TAG is filled from
     * R.string.app_identify_name at this point.
     */
    public static void init(Context c) {
        context = c;
        TAG = context.getString(R.string.app_identify_name);
    }

    private static final String CreateDbFlag = "CreateDbFlag";

    public static boolean getCreateDbFlag() {
        return SharedPreferencesUtil.getBoolean(CreateDbFlag);
    }

    public static void setCreateDbFlag(boolean data) {
        SharedPreferencesUtil.setBoolean(CreateDbFlag, data);
    }

    private static final String FIRST_INFO_FLAG = "FIRST_INFO_FLAG";

    /**
     * Passes true as the fallback, so before any write this reports the first-info state as
     * pending.
     */
    public static boolean getFirstInfoFlag() {
        return SharedPreferencesUtil.getBoolean(FIRST_INFO_FLAG, true);
    }

    public static void setFirstInfoFlag(boolean flag) {
        SharedPreferencesUtil.setBoolean(FIRST_INFO_FLAG, flag);
    }
    /**
     * The stored key is "LAST_UPD", not the constant's name, so searching saved preferences for
     * LAST_UPDATE will not find it.
     */
    private static final String LAST_UPDATE = "LAST_UPD";

    /**
     * The caller supplies the fallback returned when no date has been saved, so a first fetch can
     * pass its own starting point.
     */
    public static String getLastUpdateDate(String value) {
        return SharedPreferencesUtil.getString(LAST_UPDATE, value);
    }

    public static void setLastUpdateDate(String date) {
        SharedPreferencesUtil.setString(LAST_UPDATE, date);
    }
    private static final String PREF_DL_COUPON_FLAG = "DL_COUPON_FLAG";

    public static boolean getDLCouponFlag() {
        return SharedPreferencesUtil.getBoolean(PREF_DL_COUPON_FLAG);
    }

    public static void setDLCouponFlag(boolean data) {
        SharedPreferencesUtil.setBoolean(PREF_DL_COUPON_FLAG, data);
    }

    private static final String PREF_NEWIY_BENEFITS_FLAG = "NEWIY_BENEFITS_FLAG";

    public static boolean getNewlyBenefitsFlag() {
        return SharedPreferencesUtil.getBoolean(PREF_NEWIY_BENEFITS_FLAG);
    }

    public static void setNewlyBenefitsFlag(boolean data) {
        SharedPreferencesUtil.setBoolean(PREF_NEWIY_BENEFITS_FLAG, data);
    }

    private static final String PREF_LAST_APP_BENEFITS_UPDATE = "LAST_APP_BENEFITS_UPDATE";

    /**
     * As with getLastUpdateDate, the argument is only the fallback; the saved date always wins
     * once one exists.
     */
    public static String getLastAppBenefitsUpdateDate(String value) {
        return SharedPreferencesUtil.getString(PREF_LAST_APP_BENEFITS_UPDATE, value);
    }

    public static void setLastAppBenefitsUpdateDate(String date) {
        SharedPreferencesUtil.setString(PREF_LAST_APP_BENEFITS_UPDATE, date);
    }

    private static final String FAVORITE_COUNT = "FAVORITE_COUNT";

    /**
     * Uses the overload without a fallback, so the value before the first write depends on
     * SharedPreferencesUtil's default.
     */
    public static int getFavoriteCount() {
        return SharedPreferencesUtil.getInt(FAVORITE_COUNT);
    }

    public static void setFavoriteCount(int count) {
        SharedPreferencesUtil.setInt(FAVORITE_COUNT, count);
    }

    /**
     * Falls back to "", unlike getCM_ID and getCM_IMAGE, which use the shorter overload and its
     * default.
     */
    public static String getCM_LINK() {
        return SharedPreferencesUtil.getString(CM_LINK, "");
    }

    public static void setCM_LINK(String aCMLink) {
        SharedPreferencesUtil.setString(CM_LINK, aCMLink);
    }

    private final static String COMMERCIAL = "COMMERCIAL";

    /**
     * Logs every read at debug level, including the "" returned when nothing has been saved.
     */
    public static String getCOMMERCIAL() {
        final String result = SharedPreferencesUtil.getString(COMMERCIAL, "");
        LogUtil.d("CM getCOMMERCIAL: " + result);
        return result;
    }

    public static void setCOMMERCIAL(String aCOMMERCIAL) {
        LogUtil.d("CM setCOMMERCIAL: " + aCOMMERCIAL);
        SharedPreferencesUtil.setString(COMMERCIAL, aCOMMERCIAL);
    }

    /**
     * No explicit fallback, so callers must not assume "" here the way they can for getCM_LINK and
     * getCM_TEXT.
     */
    public static String getCM_ID() {
        return SharedPreferencesUtil.getString(CM_ID);
    }

    public static void setCM_ID(String aCMId) {
        SharedPreferencesUtil.setString(CM_ID, aCMId);
    }

    public static String getCM_TEXT() {
        return SharedPreferencesUtil.getString(CM_TEXT, "");
    }

    public static void setCM_TEXT(String aCMText) {
        SharedPreferencesUtil.setString(CM_TEXT, aCMText);
    }

    private static final String PREF_KEY_NAME_ZOOM_LEVEL = "ZOOM_LEVEL";

    /**
     * The fallback is picked at each call: 14.0 unless ModuleSettingManager has a shop coupon
     * search setting, in which case MapUtil's default is used. A zoom saved through setZoomLevel
     * always takes precedence over either.
     */
    public static float getZoomLevel() {
        double defaultLevel = 14.0;
        if (ModuleSettingManager.getInstance().getShopCouponSearchSetting() != null) defaultLevel = MapUtil.getDefaultZoomLevel();
        // The double fallback is narrowed to float because the zoom is stored as a float value.
        return SharedPreferencesUtil.getFloat(PREF_KEY_NAME_ZOOM_LEVEL, (float) defaultLevel);
    }

    public static void setZoomLevel(float zoom_level) {
        SharedPreferencesUtil.setFloat(PREF_KEY_NAME_ZOOM_LEVEL, zoom_level);
    }

    private static final String PREF_KEY_NAME_RANGE = "PREF_KEY_NAME_RANGE";

    /**
     * Returns 0 when no range has been saved.
     */
    public static int getRange() {
        return SharedPreferencesUtil.getInt(PREF_KEY_NAME_RANGE, 0);
    }

    public static void setRange(int range) {
        SharedPreferencesUtil.setInt(PREF_KEY_NAME_RANGE, range);
    }

    /**
     * Falls back to 0 when no CM time has been saved, then logs the value before returning it.
     */
    public static long getCM_TIME() {
        long       l      = SharedPreferencesUtil.getLong(CM_TIME, 0);
        final long result = l;
        LogUtil.d("PreferencesManager getCM_TIME: " + result);
        return result;
    }

    public static void setCM_TIME(long aValue) {
        LogUtil.d("PreferencesManager setCM_TIME: " + aValue);
        SharedPreferencesUtil.setLong(CM_TIME, aValue);
    }

    public static boolean getCM_RESUME() {
        return SharedPreferencesUtil.getBoolean(CM_RESUME);
    }

    public static void setCM_RESUME(boolean aResume) {
        SharedPreferencesUtil.setBoolean(CM_RESUME, aResume);
    }

    public static String getCM_IMAGE() {
        return SharedPreferencesUtil.getString(CM_IMAGE);
    }

    public static void setCM_IMAGE(String aCMImage) {
        SharedPreferencesUtil.setString(CM_IMAGE, aCMImage);
    }

    private static final String PREF_KEY_NAME_LAT = "LAT";

    /**
     * Latitude is kept as text with "0" as the fallback, so callers parsing it get 0.0 before any
     * location has been saved.
     */
    public static String getLat() {
        return SharedPreferencesUtil.getString(PREF_KEY_NAME_LAT, "0");

    }

    public static void setLat(String aLatitude) {
        SharedPreferencesUtil.setString(PREF_KEY_NAME_LAT, aLatitude);
    }

    private static final String PREF_KEY_NAME_LON = "LON";

    /**
     * Same rule as getLat: text with a "0" fallback.
     */
    public static String getLon() {
        return SharedPreferencesUtil.getString(PREF_KEY_NAME_LON, "0");
    }

    public static void setLon(String aLongitude) {
        SharedPreferencesUtil.setString(PREF_KEY_NAME_LON, aLongitude);
    }

    // zipファイル
    private static final String ZIP_FILE_VERSION = "ZIP_FILE_VERSION";

    public static String getZipFileVersion() {
        return SharedPreferencesUtil.getString(ZIP_FILE_VERSION);
    }

    public static void setZipFileVersion(String aZipFileVersion) {
        SharedPreferencesUtil.setString(ZIP_FILE_VERSION, aZipFileVersion);
    }

    private static final String FIRST_BOOT = "FIRST_BOOT";

    public static boolean isFirstBoot() {
        // Uses getBooleanNonKeyTrue instead of getBoolean; setFirstBoot writes the same key
        // through the ordinary setBoolean.
        return SharedPreferencesUtil.getBooleanNonKeyTrue(FIRST_BOOT);
    }

    public static void setFirstBoot(boolean aFirstBoot) {
        SharedPreferencesUtil.setBoolean(FIRST_BOOT, aFirstBoot);
    }

    private static final String INSTALL_ID = "INSTALL_ID";

    public static String getInstallId() {
        // Passes null as the fallback, so callers must handle a null id before one has been set.
        return SharedPreferencesUtil.getString(INSTALL_ID, null);
    }

    public static void setInstallId(String installID) {
        SharedPreferencesUtil.setString(INSTALL_ID, installID);
    }

    private static final String GCM_CHECK_KEY = "gcm_pref_enable";

    /**
     * PNを許可するーかどうかの設定。
     */
    public static boolean getGCMCheckKey() {
        // Falls back to true, so before the user makes a choice this reports push notifications as
        // allowed.
        boolean yes = SharedPreferencesUtil.getBoolean(GCM_CHECK_KEY, true);
        // ON
        return yes;
    }

    public static void setGCMCheckKey(boolean aGcmEnable) {
        // Logged at error level on every write, not only on failures.
        LogUtil.e("GCMを登録する:" + aGcmEnable);
        SharedPreferencesUtil.setBoolean(GCM_CHECK_KEY, aGcmEnable);
    }

    /**
     * Reads the same key as getGCMCheckKey but falls back to false, so the two getters differ only
     * while nothing is saved. Once setGCMCheckKey has run, both return the stored value.
     */
    public static boolean getGCMCheckKeyDefaultFalse() {
        boolean yes = SharedPreferencesUtil.getBoolean(GCM_CHECK_KEY, false);
        return yes;
    }

    // 設定後、最後のアプリバージョン名
    private static final String SAVE_APP_VERSION = "save_app_version";

    public static String getSavedAppVersionName() {
        return SharedPreferencesUtil.getString(SAVE_APP_VERSION);
    }

    public static void setSavedAppVersionName(String aSavedAppVersion) {
        SharedPreferencesUtil.setString(SAVE_APP_VERSION, aSavedAppVersion);
    }

    // versionUpの初回フラグ
    public static void setVersionUpInitFlag(String aCase) {
        // The caller's string is used as the key itself and true is always written. The key
        // therefore shares the namespace with every constant in this class and must not equal any
        // of them.
        SharedPreferencesUtil.setBoolean(aCase, true);
    }

    public static Boolean getVersionUpInitFlag(String aCase) {
        // The primitive result is autoboxed, so this never returns a null Boolean even though the
        // return type allows it.
        boolean initFlag = SharedPreferencesUtil.getBoolean(aCase);
        return initFlag;
    }

    private static final String KEY_IMANARA_ID = "IMANARA_ID";

    public static void setImanaraID(String aId) {
        SharedPreferencesUtil.setString(KEY_IMANARA_ID, aId);
    }

    public static String getImanaraId() {
        return SharedPreferencesUtil.getString(KEY_IMANARA_ID);
    }

    // Whether the introduction screen was already displayed
    private static final String KEY_INTRODUCTION_ALREADY_DISPLAYED = "isIntroductionAlreadyDisplayed";

    public static boolean getIsIntroductionAlreadyDisplayed() {
        return SharedPreferencesUtil.getBoolean(KEY_INTRODUCTION_ALREADY_DISPLAYED);
    }

    public static void setIsIntroductionAlreadyDisplayed(boolean aIsIntroductionAlreadyDisplayed) {
        SharedPreferencesUtil.setBoolean(KEY_INTRODUCTION_ALREADY_DISPLAYED, aIsIntroductionAlreadyDisplayed);
    }

    private static final String KEY_AGREE_TO_TERMS = "isAgreeToTerms";

    public static void setAgreeToTerms(boolean isAgree){
        SharedPreferencesUtil.setBoolean(KEY_AGREE_TO_TERMS, isAgree);
    }

    // Returns the inverse of the stored flag
    public static boolean isAgreedToTerms(){
        // For example, after setAgreeToTerms(true) this returns false, and with nothing stored it
        // returns the negation of SharedPreferencesUtil's default.
        boolean isAgree = SharedPreferencesUtil.getBoolean(KEY_AGREE_TO_TERMS);
        return !isAgree;
    }


    // Whether the dialog prompting to add favorites is shown
    private static final String KEY_SHOW_INDUCTION_ADD_FAVORITES_DIALOG = "isShowInductionAddFavoritesDialog";

    public static boolean isShowInductionAddFavoritesDialog() {
        // Read through getBooleanNonKeyTrue, but setShowFavoriteDialog writes it with the ordinary
        // setBoolean.
        return SharedPreferencesUtil.getBooleanNonKeyTrue(KEY_SHOW_INDUCTION_ADD_FAVORITES_DIALOG);
    }

    public static void setShowFavoriteDialog(boolean dialog) {
        SharedPreferencesUtil.setBoolean(KEY_SHOW_INDUCTION_ADD_FAVORITES_DIALOG, dialog);
    }

    //会員登録促進動線
    // 登録しているの定数を保存
    private static final String KEY_REGISTER_MEMBER_ALREADY_DISPLAYED = "isRegisterMemberAlreadyDisplayed";

    // 「会員登録をしていない」場合 YES、「会員登録をして」かった場合NO
    public static boolean getIsRegisterMemberAlreadyDisplayed() {
        boolean isDisplayed = SharedPreferencesUtil.getBoolean(KEY_REGISTER_MEMBER_ALREADY_DISPLAYED);
        // The result is the negation of the stored flag: after
        // setIsRegisterMemberAlreadyDisplayed(true) this returns false.
        return !isDisplayed;
    }

    public static void setIsRegisterMemberAlreadyDisplayed(boolean yes) {
        SharedPreferencesUtil.setBoolean(KEY_REGISTER_MEMBER_ALREADY_DISPLAYED, yes);
    }

    // 会員情報一時保存　キー：項目名の英語、値：その項目の名前
    public static void setMemberAttributeValue(String aCategoryName, String aValue) {
        // Uses the attribute name directly as the key, so attribute names share one namespace with
        // all other keys in this class.
        SharedPreferencesUtil.setString(aCategoryName, aValue);
    }

    public static String getMemberAttributeValue(String aCategoryName) {
        // Returns "" for an attribute that has never been saved.
        return SharedPreferencesUtil.getString(aCategoryName, "");
    }

    // 会員情報判断フラグ// 一時保存 鍵：「共通属性登録」  初回保存されれば、「共通属性登録」を保存 あれば詳細登録の値がついてもよい
    private static final String KEY_REGISTER_ATTRIBUTE = "register_attribute";

    public static boolean isRegisterAttribute() {
        boolean isSuccess = SharedPreferencesUtil.getBoolean(KEY_REGISTER_ATTRIBUTE);
        return isSuccess;
    }

    public static void setRegisterAttribute(boolean registerAttributeSuccess) {
        SharedPreferencesUtil.setBoolean(KEY_REGISTER_ATTRIBUTE, registerAttributeSuccess);
    }

    // 初回起動
    private static final String KEY_VALID_INSTALL_ID = "valid_install_id";

    // true:初回起動なら
    public static boolean isValidInstallId() {
        boolean isValidInstallId = SharedPreferencesUtil.getBoolean(KEY_VALID_INSTALL_ID);
        // Also inverted: after setValidInstallId(true) this returns false.
        return !isValidInstallId;
    }

    public static void setValidInstallId(boolean value) {
        SharedPreferencesUtil.setBoolean(KEY_VALID_INSTALL_ID, value);
    }

    // バージョンアップ初めて起動した場合のフラグ
    private static final String KEY_VERSION_UP_FIRST = "version_up_first";

    // true:初回起動なら
    public static boolean isVersionUpFirst() {
        return SharedPreferencesUtil.getBoolean(KEY_VERSION_UP_FIRST);
    }

    public static void setVersionUpFirst(boolean value) {
        SharedPreferencesUtil.setBoolean(KEY_VERSION_UP_FIRST, value);
    }

    // 一回目バッチ完了フラグ
    private static final String KEY_COMMON_COUPON_BATCH = "key_common_coupon_batch";

    public static boolean isCommonCouponBach() {
        return SharedPreferencesUtil.getBoolean(KEY_COMMON_COUPON_BATCH);
    }

    public static void setCommonCouponBach(boolean value) {
        SharedPreferencesUtil.setBoolean(KEY_COMMON_COUPON_BATCH, value);
    }

    // プッシュ通知履に関して

    // プッシュ通知一覧:前回取得日時
    private static final String PREF_LAST_PUSH_HISTORY_UPDATE = "LAST_PUSH_HISTORY_UPDATE";

    public static String getLastPushHistoryUpdateDate(String value) {
        return SharedPreferencesUtil.getString(PREF_LAST_PUSH_HISTORY_UPDATE, value);
    }

    public static void setLastPushHistoryUpdateDate(String date) {
        SharedPreferencesUtil.setString(PREF_LAST_PUSH_HISTORY_UPDATE, date);
    }

    // プッシュ通知未読判断用
    private static final String PREF_NEWLY_PUSH_HISTORY_FLAG = "NEWLY_PUSH_HISTORY_FLAG";

    public static boolean getNewlyPushHistoryFlag() {
        return SharedPreferencesUtil.getBoolean(PREF_NEWLY_PUSH_HISTORY_FLAG);
    }

    public static void setNewlyPushHistoryFlag(boolean data) {
        SharedPreferencesUtil.setBoolean(PREF_NEWLY_PUSH_HISTORY_FLAG, data);
    }

    // マップの上下ﾊﾟｰﾂ状態保持する
    private static final String PREF_CURRENT_STATE_OF_SHOP_SEARCH_RESULT_VIEW = "PREF_CURRENT_STATE_OF_SHOP_SEARCH_RESULT_VIEW";

    public static boolean getCurrentStateOfShopSearchResultView() {
        // The setter's parameter name suggests true means collapsed; the fallback is false.
        return SharedPreferencesUtil.getBoolean(PREF_CURRENT_STATE_OF_SHOP_SEARCH_RESULT_VIEW, false);
    }

    public static void setCurrentStateOfShopSearchResultView(boolean collapsed) {
        SharedPreferencesUtil.setBoolean(PREF_CURRENT_STATE_OF_SHOP_SEARCH_RESULT_VIEW, collapsed);
    }

    private static final String PREF_CURRENT_STATE_OF_SHOP_SEARCH_CONDITION_VIEW = "PREF_CURRENT_STATE_OF_SHOP_SEARCH_CONDITION_VIEW";

    public static boolean getCurrentStateOfShopSearchConditionView() {
        return SharedPreferencesUtil.getBoolean(PREF_CURRENT_STATE_OF_SHOP_SEARCH_CONDITION_VIEW, false);
    }

    public static void setCurrentStateOfShopSearchConditionView(boolean collapsed) {
        SharedPreferencesUtil.setBoolean(PREF_CURRENT_STATE_OF_SHOP_SEARCH_CONDITION_VIEW, collapsed);
    }

    // ゴミ回収カレンダーのselectedCalendarId
    private static final String PREF_GARBAGE_CALENDAR_SELECTED_CALENDAR_ID = "PREF_GARBAGE_CALENDAR_SELECTED_CALENDAR_ID";

    public static String getSelectedCalendarId() {
        // Returns null until a calendar has been selected.
        return SharedPreferencesUtil.getString(PREF_GARBAGE_CALENDAR_SELECTED_CALENDAR_ID, null);
    }

    public static void setSelectedCalendarId(String CalendarId) {
        SharedPreferencesUtil.setString(PREF_GARBAGE_CALENDAR_SELECTED_CALENDAR_ID, CalendarId);
    }

    // 位置情報登録の未読数字保持用
    private static final String PREF_LASTPOS_BADGE_NUM = "PREF_LASTPOS_BADGE_NUM";

    public static int getLastPosBadgeNum() {
        // Returns 0 until a count has been stored, so a badge with nothing saved shows zero.
        return SharedPreferencesUtil.getInt(PREF_LASTPOS_BADGE_NUM, 0);
    }

    public static void setLastPosBadgeNum(int num) {
        SharedPreferencesUtil.setInt(PREF_LASTPOS_BADGE_NUM, num);
    }


    // 最新のお知らせ新着
    private static final String PREF_NEWS_BADGE_NUM = "PREF_NEWS_BADGE_NUM";

    public static int getNewsBadgeNum() {
        return SharedPreferencesUtil.getInt(PREF_NEWS_BADGE_NUM, 0);
    }

    public static void setNewsBadgeNum(int num) {
        SharedPreferencesUtil.setInt(PREF_NEWS_BADGE_NUM, num);
    }

    private static final String PREF_LATEST_CMVIEW_SENT_ID = "PREF_LATEST_CMVIEW_SENT_ID";
    private static final String PREF_LATEST_CMVIEW_SENT_MILLIS = "PREF_LATEST_CMVIEW_SENT_MILLIS";

    /**
     * The CM id and its send time are separate keys, written by two independent setters, so
     * callers that need them to match must set both.
     */
    public static String getLatestCMViewSentCmid() {
        return SharedPreferencesUtil.getString(PREF_LATEST_CMVIEW_SENT_ID);
    }

    public static long getLatestCMViewSentMillis() {
        // A fallback of 0 means no send has been recorded.
        return SharedPreferencesUtil.getLong(PREF_LATEST_CMVIEW_SENT_MILLIS, 0);
    }

    public static void setLatestCMViewSentCmid(String cmid) {
        SharedPreferencesUtil.setString(PREF_LATEST_CMVIEW_SENT_ID, cmid);
    }

    public static void setLatestCMViewSentMillis(long millis) {
        SharedPreferencesUtil.setLong(PREF_LATEST_CMVIEW_SENT_MILLIS, millis);
    }

    private static final String PREF_LAST_COMMON_COUPON_UPDATE = "PREF_LAST_COMMON_COUPON_UPDATE";

    public static String getLastCommonCouponUpdateDate() {
        // Null fallback, so a missing date can be told apart from an empty one.
        return SharedPreferencesUtil.getString(PREF_LAST_COMMON_COUPON_UPDATE, null);
    }

    public static void setLastCommonCouponUpdateDate(String aLastCommonCouponUpdatedDate) {
        SharedPreferencesUtil.setString(PREF_LAST_COMMON_COUPON_UPDATE, aLastCommonCouponUpdatedDate);
    }

    // APIから返す各当達帳状態を確認する日付
    private static final String PREF_CREATE_DATE_GET_LEDGER_STATUS_API = "PREF_CREATE_DATE_GET_LEDGER_STATUS_API";

    public static String getCreateDateGetLedgerStatusApi() {
        // Null until the ledger status API date has been saved; clearDataCallingAPI passes null
        // back in.
        return SharedPreferencesUtil.getString(PREF_CREATE_DATE_GET_LEDGER_STATUS_API, null);
    }

    public static void setCreateDateGetLedgerStatusApi(String createDateGetLedgerStatusApi) {
        SharedPreferencesUtil.setString(PREF_CREATE_DATE_GET_LEDGER_STATUS_API, createDateGetLedgerStatusApi);
    }

    // 特別プログラム　データを保存する
    private static final String PREF_SPECIAL_CARD = "PREF_SPECIAL_CARD";

    public static SpecialCardInfoLocal getSpecialCard() {
        // Returns null when nothing has been stored, without calling Gson.
        String json = SharedPreferencesUtil.getString(PREF_SPECIAL_CARD, null);
        if (json == null) return null;
        // A new Gson instance is created on each read; the stored text must be JSON produced by
        // setSpecialCard for this class.
        SpecialCardInfoLocal card = new Gson().fromJson(json, SpecialCardInfoLocal.class);
        return card;
    }

    public static void setSpecialCard(SpecialCardInfoLocal card) {
        // Gson serializes a null card as the JSON text "null", which getSpecialCard then reads
        // back through fromJson as a null card.
        SharedPreferencesUtil.setString(PREF_SPECIAL_CARD, new Gson().toJson(card));
    }

    // 特別プログラム 状態を確認するときに;日付
    private static final String PREF_CREATE_DATE_SPECIAL_CARD_API = "PREF_CREATE_DATE_SPECIAL_CARD_API";

    public static String getCreateDateSpecialCardApi() {
        // Null until the special card API date has been saved.
        return SharedPreferencesUtil.getString(PREF_CREATE_DATE_SPECIAL_CARD_API, null);
    }

    public static void setCreateDateSpecialCardApi(String createDateSpecialCardApi) {
        SharedPreferencesUtil.setString(PREF_CREATE_DATE_SPECIAL_CARD_API, createDateSpecialCardApi);
    }

    // 当達帳の表示状態
    private static final String PREF_IS_SHOW_LEDGER = "PREF_IS_SHOW_LEDGER";

    public static int getShowLedger() {
        // Uses the overload without a fallback; clearDataCallingAPI resets it to 0.
        return SharedPreferencesUtil.getInt(PREF_IS_SHOW_LEDGER);
    }

    public static void setShowLedger(int type) {
        SharedPreferencesUtil.setInt(PREF_IS_SHOW_LEDGER, type);
    }

    /**
     * Resets, in order, the special-card API date, the cached card, the ledger-status API date and
     * the ledger display type (to 0). Afterwards getSpecialCard returns null, because the stored
     * JSON "null" decodes to null.
     */
    public static void clearDataCallingAPI(){
        setCreateDateSpecialCardApi(null);
        setSpecialCard(null);
        setCreateDateGetLedgerStatusApi(null);
        setShowLedger(0);
    }
}
