/*
 * Sends analytics events to Firebase Analytics through one static FirebaseAnalytics instance,
 * which is created lazily and then shared by every sender. Each public sender first calls
 * prepareFirebaseApp, which initializes the default FirebaseApp only when looking it up throws,
 * and then caches the analytics object. User actions are logged as ma_user_action with a fixed
 * category, the caller's action and an optional label. Screen views are logged as ma_screen_open
 * and can be renamed through a settings map, and coupon views and scans are logged under four
 * event names with id, title and code. setUserId attaches a value read from the member attributes.
 */
package com.lv.imanara.core.base.util;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.lv.imanara.core.base.manager.MemberAttributeManager;
import com.lv.imanara.core.base.manager.ModuleSettingManager;
import com.lv.imanara.core.module.data.ModuleSettingData;

public class GoogleAnalyticsUtil {

  /**
   * Sent as the ma_event_category value of every event logged by send, so all user actions share
   * this one category.
   */
  private static final String CATEGORY = "USER_ACTION";

  /**
   * Action names that callers pass to send; each value is logged unchanged as the ma_event_action
   * parameter, so editing a value changes what is recorded for that action.
   */
  public static final String ACTION_SUCCEEDED_CHECKIN = "SUCCEEDED_CHECKIN";
  public static final String ACTION_SUCCEEDED_EXCHANGE = "SUCCEEDED_EXCHANGE";
  public static final String ACTION_TAPPED_PUSHBOX_LIST_ITEM = "TAPPED_PUSHBOX_LIST_ITEM";
  public static final String ACTION_BOOT_FROM_PUSH_NOTIFICATION = "BOOT_FROM_PUSH_NOTIFICATION";
  public static final String ACTION_TAPPED_NEWS_LIST_ITEM = "TAPPED_NEWS_LIST_ITEM";
  public static final String ACTION_TAPPED_BENEFIT_APP_LIST_ITEM = "TAPPED_BENEFIT_APP_LIST_ITEM";
  public static final String ACTION_TAPPED_BENEFIT_SHOP_LIST_ITEM = "TAPPED_BENEFIT_SHOP_LIST_ITEM";
  public static final String ACTION_TAPPED_STAMPCARD_CHECKIN  = " TAPPED_STAMPCARD_CHECKIN ";
  public static final String ACTION_TAPPED_STAMPRALLY_CHECKIN = " TAPPED_STAMPRALLY_CHECKIN ";
  public static final String ACTION_TAPPED_CHECKIN_COMPLETED_TO_STAMPCARD = "TAPPED_CHECKIN_COMPLETED_TO_STAMPCARD";
  public static final String ACTION_TAPPED_CHECKIN_COMPLETED_TO_STAMPRALLY = "TAPPED_CHECKIN_COMPLETED_TO_STAMPRALLY";
  public static final String ACTION_TAPPED_CHECKIN_COMPLETED_TO_COUPON = "TAPPED_CHECKIN_COMPLETED_TO_COUPON";
  public static final String ACTION_TAPPED_STAMPCARD_EXCHANGE = " TAPPED_STAMPCARD_EXCHANGE ";
  public static final String ACTION_TAPPED_STAMPRALLY_EXCHANGE = " TAPPED_STAMPRALLY_EXCHANGE ";
  public static final String ACTION_TAPPED_SHOP_SEARCH_RESULT_ITEM = "TAPPED_SHOP_SEARCH_RESULT_ITEM";
  public static final String ACTION_TAPPED_STAMPCARD_DETAIL = " TAPPED_STAMPCARD_DETAIL ";
  public static final String ACTION_TAPPED_STAMPRALLY_DETAIL = " TAPPED_STAMPRALLY_DETAIL ";
  public static final String ACTION_TAPPED_STAMPCARD_DESCRIPTION_URL = "TAPPED_STAMPCARD_DESCRIPTION_URL";
  public static final String ACTION_TAPPED_STAMPRALLY_DESCRIPTION_URL = "TAPPED_STAMPRALLY_DESCRIPTION_URL";
  public static final String ACTION_TAPPED_STAMPRALLY_CHECKPOINT = " TAPPED_STAMPRALLY_CHECKPOINT ";
  public static final String ACTION_TAPPED_C_COUPON_LIST_ITEM = "TAPPED_C_COUPON_LIST_ITEM";
  public static final String ACTION_TAPPED_C_COUPON_DL_BUTTON = "TAPPED_C_COUPON_DL_BUTTON";
  public static final String ACTION_TAPPED_C_COUPON_DETAIL_LINK = "TAPPED_C_COUPON_DETAIL_LINK";
  public static final String ACTION_TAPPED_C_COUPON_EXCHANGED_BUTTON = "TAPPED_C_COUPON_EXCHANGED_BUTTON";
  public static final String ACTION_TAPPED_C_COUPON_CHECKIN = "TAPPED_C_COUPON_CHECKIN";
  public static final String ACTION_TAPPED_CALENDAR_EVENT_CATEGORY_EXPLAIN = "TAPPED_CALENDAR_EVENT_CATEGORY_EXPLAIN";
  public static final String ACTION_TAPPED_CALENDAR_ID_SELECT = "TAPPED_CALENDAR_ID_SELECT";
  public static final String ACTION_TAPPED_CALENDAR_WEB1 = "TAPPED_CALENDAR_WEB1";
  public static final String ACTION_TAPPED_CALENDAR_WEB2 = "TAPPED_CALENDAR_WEB2";
  public static final String ACTION_TAPPED_CALENDAR_ALERT_SETTING = "TAPPED_CALENDAR_ALERT_SETTING";
  public static final String ACTION_TAPPED_FAVORITE_LIST_ITEM = "TAPPED_FAVORITE_LIST_ITEM";
  public static final String ACTION_TAPPED_EVENT_IMAGE = "TAPPED_EVENT_IMAGE";
  public static final String ACTION_TAPPED_EVENT_LOCATION = "TAPPED_EVENT_LOCATION";
  public static final String ACTION_TAPPED_EVENT_ADD_CALENDAR = "TAPPED_EVENT_ADD_CALENDAR";
  public static final String ACTION_TAPPED_EVENT_LINK = "TAPPED_EVENT_LINK";
  public static final String ACTION_TAPPED_SHOP_LIST_ITEM = "TAPPED_SHOP_LIST_ITEM";
  public static final String ACTION_TAPPED_STAMPCARD_CARDCHANGE= " TAPPED_STAMPCARD_CARDCHANGE ";
  public static final String ACTION_TAPPED_STAMPRALLY_CARDCHANGE = " TAPPED_STAMPRALLY_CARDCHANGE ";
  public static final String ACTION_TAPPED_RECEIPT_OCR_DESCRIPTION = "TAPPED_RECEIPT_OCR_DESCRIPTION";
  public static final String ACTION_TAPPED_RECEIPT_OCR_START_READ = "TAPPED_RECEIPT_OCR_START_READ";
  public static final String ACTION_TAPPED_RECEIPT_OCR_HINT= "TAPPED_RECEIPT_OCR_HINT";


  public static final String TOP_VIEW_BANNER = "TOP_VIEW_BANNER";
  public static final String ACTION_TAPPED_AD_LINK = "TAPPED_AD_LINK";
  public static final String ACTION_TAPPED_GALLERY_LINK = "TAPPED_GALLERY_LINK";
  public static final String ACTION_BOOT_FROM_URL_SCHEME = "ACTION_BOOT_FROM_URL_SCHEME";
  public static final String ACTION_TAPPED_CONTACT_CD = "TAPPED_CONTACT_CD";
  public static final String APP_MESSAGE_TAP = "APP_MESSAGE_TAP";
  public static final String APP_MESSAGE_MODAL_CLOSE = "APP_MESSAGE_MODAL_CLOSE";

  /**
   * ギャラリーイベント
   */
  public static final String ACTION_VIEWED_GALLERY_ITEM = "VIEWED_GALLERY_ITEM";

  // 自身の肌レコーダー
  public static final String SELF_SKIN_CHECK_SOFINA = "SELF_SKIN_CHECK_SOFINA";
  public static final String SELF_SKIN_CHECK_HARI_TECK = "SELF_SKIN_CHECK_HARI_TECK";
  public static final String SELF_SKIN_CHECK_HADA_PASHA = "SELF_SKIN_CHECK_HADA_PASHA";

  //ポイントカード交換
  public static final String ACTION_TAPPED_POINTCARD_EXCHANGE = "TAPPED_POINTCARD_EXCHANGE";

  /**
   * Null until the first prepareFirebaseApp call and then reused for as long as the class is
   * loaded; every method that logs must call prepareFirebaseApp before touching it.
   */
  private static FirebaseAnalytics firebaseAnalytics;

  /**
   * Bundle keys for event parameters: the ma_ keys go with user-action and screen events, and the
   * other three go with coupon events.
   */
  private class Parameters {

    static final String EVENT_CATEGORY = "ma_event_category";

    static final String EVENT_ACTION = "ma_event_action";

    static final String EVENT_LABEL = "ma_event_label";

    static final String SCREEN_NAME = "ma_screen_name";

    static final String DMP_COUPON_ID = "coupon_id";

    static final String DMP_COUPON_TITLE = "coupon_name";

    static final String DMP_COUPON_CODE = "jan_code";

  }

  /**
   * Event names handed to logEvent: USER_ACTION by send, SCREEN_OPEN by sendScreen, and the four
   * DMP names by sendDMPCouponEvent.
   */
  private class LogEvents {

    static final String USER_ACTION = "ma_user_action";

    static final String SCREEN_OPEN = "ma_screen_open";

    static final String DMP_COUPON_CLICK_LIST = "coupon_click_list";

    static final String DMP_COUPON_SCRUB_LIST = "coupon_scrub_list";

    static final String DMP_COUPON_CLICK_DETAIL = "coupon_click_detail";

    static final String DMP_COUPON_SCRUB_DETAIL = "coupon_scrub_detail";
  }

  private static String getTrackingId() {
    return ModuleSettingManager.GOOGLE_ANALYTICS_TRACKING_ID;
  }

  /**
   * 良く使うイベントを送信
   *
   * @param context
   * @param action
   */
  public static void send(Context context, String action) {
    // Delegates with a null label, which send replaces with an empty string.
    send(context, action, null);
  }

  /**
   * label付きでイベントを送信
   *
   * @param context
   * @param action
   * @param label
   */
  public static void send(Context context, String action, String label) {
    // Both values are written to the debug log before the empty check, so a call that is dropped
    // still shows up there.
    LogUtil.d("ga:action:" + action);
    LogUtil.d("ga:label:" + label);
    // A null or empty action returns without initializing Firebase or logging anything.
    if (TextUtils.isEmpty(action)) {
      return;
    }

    // Must run before logEvent, because firebaseAnalytics stays null until this has succeeded
    // once.
    prepareFirebaseApp(context);

    Bundle params = new Bundle();
    params.putString(Parameters.EVENT_CATEGORY, CATEGORY);
    params.putString(Parameters.EVENT_ACTION, action);
    // A null label is sent as an empty string, so the label parameter is present on every
    // user-action event.
    params.putString(Parameters.EVENT_LABEL, (label == null) ? "" : label);
    firebaseAnalytics.logEvent(LogEvents.USER_ACTION, params);

  }

  /**
   * スクリーン名のみを送信
   *
   * @param context
   * @param screenName
   */
  public static void sendScreen(Context context, String screenName) {
    LogUtil.d("ga:screenName: " + screenName);
    // A null or empty screen name is dropped; this also covers a name that
    // sendIfNeededCustomScreen passes through unchanged.
    if (TextUtils.isEmpty(screenName)) {
      return;
    }

    prepareFirebaseApp(context);

    Bundle params = new Bundle();
    params.putString(Parameters.SCREEN_NAME, screenName);
    firebaseAnalytics.logEvent(LogEvents.SCREEN_OPEN, params);
  }

  /**
   * 上書きしたい画面名がある場合のみ差し替え
   *
   * @param context
   * @param screenName
   * @param subScreenName
   */
  public static void sendIfNeededCustomScreen(Context context, String screenName, String subScreenName) {
    // Looks up an override for subScreenName in the screen-override setting, and the override
    // replaces screenName only when it is non-empty. For example, if the setting maps
    // subScreenName to another name, that name is sent. If there is no setting, or the entry is
    // null or empty, screenName is sent as given.
    ModuleSettingData gaScreenName = ModuleSettingManager.getInstance().getGaScreenOverWriteName();
    String customScreenName = null;
    if (gaScreenName != null) {
      customScreenName = gaScreenName.getString(subScreenName);
    } else {
      sendScreen(context, screenName);
      return;
    }

    if (!TextUtils.isEmpty(customScreenName)) {
      screenName = customScreenName;
    }
    sendScreen(context, screenName);
  }

  /**
   * クーポンリスト表示
   *
   * @param context
   * @param couponId
   * @param couponTitle
   * @param couponCode
   */
  public static void sendDMPCouponClickListEvent(Context context, String couponId, String couponTitle, String couponCode) {
    // The four coupon senders differ only in the event name they pass to sendDMPCouponEvent.
    sendDMPCouponEvent(context, LogEvents.DMP_COUPON_CLICK_LIST, couponId, couponTitle, couponCode);
  }

  /**
   * クーポンリストのCDスキャン押下
   *
   * @param context
   * @param couponId
   * @param couponTitle
   * @param couponCode
   */
  public static void sendDMPCouponScrubListEvent(Context context, String couponId, String couponTitle, String couponCode) {
    sendDMPCouponEvent(context, LogEvents.DMP_COUPON_SCRUB_LIST, couponId, couponTitle, couponCode);
  }

  /**
   * クーポン詳細表示
   *
   * @param context
   * @param couponId
   * @param couponTitle
   * @param couponCode
   */
  public static void sendDMPCouponClickDetailEvent(Context context, String couponId, String couponTitle, String couponCode) {
    sendDMPCouponEvent(context, LogEvents.DMP_COUPON_CLICK_DETAIL, couponId, couponTitle, couponCode);
  }

  /**
   * クーポン詳細のCDスキャン押下
   *
   * @param context
   * @param couponId
   * @param couponTitle
   * @param couponCode
   */
  public static void sendDMPCouponScrubDetailEvent(Context context, String couponId, String couponTitle, String couponCode) {
    sendDMPCouponEvent(context, LogEvents.DMP_COUPON_SCRUB_DETAIL, couponId, couponTitle, couponCode);
  }

  // 各種イベント送信
  private static void sendDMPCouponEvent(Context context, String event, String couponId, String couponTitle, String couponCode) {
    // NULLの場合ダミー文字に置換
    if (couponTitle == null) couponTitle = "";
    // Only title and code get the empty-string replacement; couponId is put into the Bundle as
    // received.
    if (couponCode == null) couponCode = "";

    prepareFirebaseApp(context);

    Bundle params = new Bundle();
    params.putString(Parameters.DMP_COUPON_ID, couponId);
    params.putString(Parameters.DMP_COUPON_TITLE, couponTitle);
    params.putString(Parameters.DMP_COUPON_CODE, couponCode);
    // event is one of the four LogEvents coupon names, chosen by the public wrapper that called
    // this method.
    firebaseAnalytics.logEvent(event.toString(), params);
  }

  /**
   * 会員のコード
   *
   * @param context
   */
  public static void setUserId(Context context) {
    // Initializes first because setUserId goes through the cached analytics instance. The id is
    // the member attribute stored under attribute_manage_code and is passed on as read.
    prepareFirebaseApp(context);
    String userId = MemberAttributeManager.getValue("attribute_manage_code");
    firebaseAnalytics.setUserId(userId);
  }

  /**
   * Returns at once when the analytics instance is already cached, so the FirebaseApp check runs
   * only on the first successful call. FirebaseApp.getInstance throws when the default app has not
   * been initialized, and the catch treats that as the signal to initialize it from the
   * application context. The name log on the success path is only informational.
   */
  private static void prepareFirebaseApp(Context context) {
    if (firebaseAnalytics != null) return;
    try {
     LogUtil.i("FA", "App: " + FirebaseApp.getInstance().getName());
    } catch (Exception e) {
      FirebaseApp.initializeApp(context.getApplicationContext());
    }
    firebaseAnalytics = FirebaseAnalytics.getInstance(context.getApplicationContext());
  }
}
