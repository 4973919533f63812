/*
 * Routes script commands from an MAActivity to screen transitions, dialogs, phone and mail
 * actions, external app launches and analytics events. Most public methods take a string map whose
 * entries become Intent extras when initTransIntent starts the target Activity; others read fixed
 * keys from that map or ignore it. gcmCommandTranslate and inAppMessageCommandTranslate split a
 * command string and call the same transition methods, each gated by a flag in the direct-launch
 * module setting. State is shared through the one MAActivity held from construction and through
 * the User singleton's selected shop, news and benefit, which several methods read rather than
 * taking values from their parameters. Amplitude events are sent before or alongside many
 * transitions.
 */
package com.lv.imanara.core.base.logic;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ShareCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.material.snackbar.Snackbar;
import com.lv.imanara.core.base.device.db.dao.MemberAttributeBrandMasterDao;
import com.lv.imanara.core.base.manager.LiteralManager;
import com.lv.imanara.core.base.manager.MemberAttributeManager;
import com.lv.imanara.core.base.manager.ModuleSettingManager;
import com.lv.imanara.core.base.manager.PreferencesManager;
import com.lv.imanara.core.base.util.CoreUtil;
import com.lv.imanara.core.base.util.DialogUtil;
import com.lv.imanara.core.base.util.GoogleAnalyticsUtil;
import com.lv.imanara.core.base.util.LogUtil;
import com.lv.imanara.core.base.util.NotificationHelper;
import com.lv.imanara.core.base.util.SharedPreferencesUtil;
import com.lv.imanara.core.maapi.result.entity.BenefitData;
import com.lv.imanara.core.maapi.result.entity.Shop;
import com.lv.imanara.core.model.actor.User;
import com.lv.imanara.core.module.data.InfoData;
import com.lv.imanara.core.module.data.InternalWebBrowserSetting;
import com.lv.imanara.core.module.data.ModuleSettingData;
import com.lv.imanara.core.module.data.TabBarItemData;
import com.lv.imanara.custom.amplitude.AmplitudeEventData;
import com.lv.imanara.custom.amplitude.AmplitudeManager;
import com.lv.imanara.custom.amplitude.AmplitudeUtil;
import com.lv.imanara.custom.amplitude.EventProperty;
import com.lv.imanara.custom.cosmetics.CustomCosmeticsHistoryActivity;
import com.lv.imanara.custom.cosmetics.CustomCosmeticsMessageActivity;
import com.lv.imanara.custom.coupon.CouponDetailActivity;
import com.lv.imanara.custom.coupon.CouponListActivity;
import com.lv.imanara.custom.member.card.PointCardActivity;
import com.lv.imanara.custom.member.card.PointCardInitialActivity;
import com.lv.imanara.custom.member.common.MemberInfo;
import com.lv.imanara.custom.member.etc.EtcActivity;
import com.lv.imanara.custom.member.login.LoginActivity;
import com.lv.imanara.custom.member.mail.SendMailActivity;
import com.lv.imanara.custom.member.mypage.NewMyPageActivity;
import com.lv.imanara.custom.member.register.CardRegisterActivity;
import com.lv.imanara.custom.member.scan.ScanActivity;
import com.lv.imanara.custom.payment.PaymentSdkWrapper;
import com.lv.imanara.custom.publishcoupon.PublishCouponRepositoryImpl;
import com.lv.imanara.custom.sfmc.SFMCUtil;
import com.lv.imanara.custom.skin.Multipurpose8Activity;
import com.lv.imanara.module.basic.IntroductionActivity;
import com.lv.imanara.module.basic.LicensesActivity;
import com.lv.imanara.module.basic.Multipurpose1Activity;
import com.lv.imanara.module.basic.Multipurpose2Activity;
import com.lv.imanara.module.basic.Multipurpose3Activity;
import com.lv.imanara.module.basic.Multipurpose4Activity;
import com.lv.imanara.module.basic.Multipurpose5Activity;
import com.lv.imanara.module.basic.Multipurpose6Activity;
import com.lv.imanara.module.basic.Multipurpose7Activity;
import com.lv.imanara.module.basic.NativeIntroductionUtil;
import com.lv.imanara.module.benefits.BenefitRepositoryImpl;
import com.lv.imanara.module.benefits.BenefitsDetailActivity;
import com.lv.imanara.module.benefits.BenefitsListActivity;
import com.lv.imanara.module.benefits.PickUpBenefitsListActivity;
import com.lv.imanara.module.codereader.CodeReader;
import com.lv.imanara.module.coupon.shop.CouponMainActivity;
import com.lv.imanara.module.coupon.shop.FavoriteShopListActivity;
import com.lv.imanara.module.coupon.shop.MyCouponActivity;
import com.lv.imanara.module.coupon.shop.ShopDetailHtmlActivity;
import com.lv.imanara.module.coupon.shop.ShopListActivity;
import com.lv.imanara.module.coupon.shop.ShopMapActivity;
import com.lv.imanara.module.eventlist.CalendarActivity;
import com.lv.imanara.module.eventlist.EventListActivity;
import com.lv.imanara.module.gallery.GalleryListActivity;
import com.lv.imanara.module.member.MemberAttributeEditorActivity;
import com.lv.imanara.module.member.MembershipCardActivity;
import com.lv.imanara.module.news.NewsActivity;
import com.lv.imanara.module.news.NewsDetailActivity;
import com.lv.imanara.module.pushbox.PushBoxActivity;
import com.lv.imanara.module.reciptocr.ReceiptOCRReader;
import com.lv.imanara.module.stamp.ExplicitCheckInExecutor;
import com.lv.imanara.module.stamp.StampCardActivity;
import com.lv.imanara.module.stamp.StampRallyActivity;
import com.lv.imanara.yume.core.extension.CustomMyStoreManager;
import com.lv.imanara.yume.coupon.CouponTabActivity;
import com.lv.imanara.yume.coupon.common.CouponCategory;
import com.dortalor.R;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * MAActivity共通： 各スクリプトメソッドに対応したlogicメソッドの実装クラス
 */
public class Logic {

    /**
     * Compared by exact match against the PARAM_TAB_PUSH_FLAG value in checkParamToBoolean, so
     * "TRUE" or "1" count as false there.
     */
    public static final String VALUE_STRING_TRUE = "true";

    /**
     * Key of the phone number that callTelephone reads from its parameter map.
     */
    private static final String PARAM_KEY_TEL = "PARAM_KEY_TEL";

    /**
     * Written into the map by transShopMap, transMyCouponMap and transCheckPointMap, so
     * ShopMapActivity receives it as an extra that selects which map target to show.
     */
    public static final String PARAM_KEY_SHOW_MAP_TARGET = "PARAM_KEY_SHOW_MAP_TARGET";

    /**
     * URL read by transWebContents; navigateToInstallApp also writes it to send a store or
     * download page through that method.
     */
    public static final String PARAM_KEY_OUTSIDE_URL = "PARAM_KEY_OUTSIDE_URL";

    /**
     * Passed to CoreUtil.startWebBrowser as its redirect argument, separately from the URL.
     */
    public static final String PARAM_KEY_REDIRECT_PARAM = "PARAM_KEY_REDIRECT_PARAM";

    public static final String PARAM_KEY_OUTSIDE_TITLE = "PARAM_KEY_OUTSIDE_TITLE";

    /**
     * Its value decides back-button visibility in isVisibleBackButton: "true" hides the button,
     * and any other value or no value shows it.
     */
    public static final String PARAM_TAB_PUSH_FLAG = "PARAM_TAB_PUSH_FLAG";

    /**
     * Only the exact string "false" has an effect: it hides a back button that would otherwise be
     * visible.
     */
    public static final String PARAM_SHOW_RETURN_BUTTON = "PARAM_SHOW_RETURN_BUTTON";

    /**
     * Only the value "int" selects the internal browser; "ext", any other value or a missing key
     * passes false.
     */
    public static final String PARAM_KEY_BROWSE_TYPE = "PARAM_KEY_BROWSE_TYPE";

    /**
     * Read through getParamShopId and by transShopDetail; gcmCommandTranslate fills it from the
     * command's second part for shop_detail.
     */
    private static final String PARAM_KEY_SHOP_ID = "PARAM_KEY_SHOP_ID";

    public static final String PARAM_KEY_MENU_ID = "PARAM_KEY_MENU_ID";

    public static final String PARAM_KEY_MENU_TITLE = "PARAM_KEY_MENU_TITLE";

    private static final String PARAM_KEY_VERSIONUP_TYPE = "PARAM_KEY_VERSIONUP_TYPE";

    private static final String PARAM_KEY_MAIL_ADDRESS = "PARAM_KEY_MAIL_ADDRESS";

    private static final String PARAM_KEY_MAIL_TITLE = "PARAM_KEY_MAIL_TITLE";

    private static final String PARAM_KEY_MAIL_TEXT = "PARAM_KEY_MAIL_TEXT";

    public static final String PARAM_KEY_STAMPCARD_ID = "PARAM_KEY_STAMPCARD_ID";

    public static final String PARAM_KEY_STAMPRALLY_ID = "PARAM_KEY_STAMPRALLY_ID";

    private static final String PARAM_KEY_NOTICE_TITLE = "PARAM_KEY_NOTICE_TITLE";

    private static final String PARAM_KEY_NOTICE_MESSAGE = "PARAM_KEY_NOTICE_MESSAGE";

    /**
     * The three append keys are lowercase script keys parsed with Boolean.parseBoolean, so only
     * "true" in any letter case turns the option on.
     */
    public static final String PARAM_KEY_APPEND_CID = "appendCID";

    public static final String PARAM_KEY_APPEND_MANAGE_CODE = "appendManageCode";

    public static final String PARAM_KEY_APPEND_IMANARA_ID = "appendImanaraID";

    /**
     * The three PARAM_OTHER_APP keys are read by startOtherAppli and copied into the ANDROID_*
     * keys before runOtherApp runs.
     */
    private static final String PARAM_OTHER_APP_URL = "PARAM_OTHER_APP_URL";

    private static final String PARAM_OTHER_APP_PACKAGE_NAME = "PARAM_OTHER_APP_PACKAGE_NAME";

    private static final String PARAM_OTHER_APP_CLASS_NAME = "PARAM_OTHER_APP_CLASS_NAME";


    /** Native Coupon 共通クーポン */
    public static final String COMMAND_COMMON_COUPON = "common_coupon";

    /** Native Coupon 個別クーポン */
    public static final String COMMAND_INDIVIDUAL_COUPON = "individual_coupon";

    /** Native　チェックイン後に取得可能となる共通クーポン */
    public static final String COMMAND_COMMON_CHECK_IN_ACTIVE_COUPON = "common_active_coupon";

    /** Native　チェックイン後に取得可能となる個別クーポン */
    public static final String COMMAND_INDIVIDUAL_CHECK_IN_ACTIVE_COUPON = "individual_active_coupon";


    /** Native ベネフィット アプリ共通 */
    public static final String COMMAND_TRANS_BENEFIT_APP = "benefit_app";

    /** Native ベネフィット 店舗別 */
    public static final String COMMAND_TRANS_BENEFIT_STORE = "benefit_store";

    /** Native ベネフィット 個別ベネフィット */
    public static final String COMMAND_TRANS_BENEFIT_INDIVIDUAL = "benefit_individual";

    /** Native プッシュボックス */
    public static final String COMMAND_TRANS_PUSHBOX = "pushbox";

    /** Native イベントリスト */
    public static final String COMMAND_TRANS_EVENTLIST = "eventlist";

    /** Native カレンダー */
    public static final String COMMAND_TRANS_CALENDAR = "calendar";

    /** Native 近くのお店を探す */
    public static final String COMMAND_TRANS_SHOP_SEARCH = "shop_search";

    /** Native お気に入りのお店 */
    public static final String COMMAND_TRANS_SHOP_FAVORITE = "shop_favorite";

    /** Native 店舗一覧 */
    public static final String COMMAND_TRANS_SHOP_LIST = "shop_list";

    /** Native 店舗詳細 */
    public static final String COMMAND_TRANS_SHOP_DETAIL = "shop_detail";

    /** Native アプリからブラウザ */
    public static final String COMMAND_TRANS_WEB = "web";

    /** Native スクラッチ */
    public static final String COMMAND_TRANS_SCRATCH = "scratch";

    /** Native お知らせ一覧 */
    public static final String COMMAND_TRANS_NEWS = "news";

    /** Native メンバー属性編集 */
    public static final String COMMAND_TRANS_MEMBER_ATTRIBUTE = "memberattribute";

    /** Native 画像一覧 */
    public static final String COMMAND_TRANS_GALLERY = "gallery";

    /** Native　自由入力1 */
    public static final String COMMAND_TRANS_MULTIPURPOSE_1 = "multipurpose1";

    /** Native　自由入力2 */
    public static final String COMMAND_TRANS_MULTIPURPOSE_2 = "multipurpose2";

    /** Native　自由入力3 */
    public static final String COMMAND_TRANS_MULTIPURPOSE_3 = "multipurpose3";

    /** Native　自由入力4 */
    public static final String COMMAND_TRANS_MULTIPURPOSE_4 = "multipurpose4";

    /** Native　自由入力5 */
    public static final String COMMAND_TRANS_MULTIPURPOSE_5 = "multipurpose5";

    /** Native　自由入力6 */
    public static final String COMMAND_TRANS_MULTIPURPOSE_6 = "multipurpose6";

    /** Native 会員証 */
    public static final String COMMAND_TRANS_MEMBERSHIP_CARD = "membershipcard";

    /** Native スタンプカード */
    public static final String COMMAND_TRANS_STAMP_CARD = "stamp";

    /** Native スタンプラリー */
    public static final String COMMAND_TRANS_STAMP_RALLY = "stamp_rally";

    /** Native 商品バーコードの読取 */
    public static final String COMMAND_TRANS_SCAN_PRODUCT_BARCODE = "scan_product_barcode";

    /** Native チェックイン スキャン */
    public static final String COMMAND_TRANS_CHECKIN = "check_in";

    /** Native ポイントカード */
    public static final String COMMAND_TRANS_POINTCARD = "pointcard";

    /** Native レシートOCR */
    public static final String COMMAND_TRANS_RECEIPT_OCR = "receipt_ocr";

    /**
     * The ANDROID_* keys and the two confirmation-message keys that follow form the parameter set
     * runOtherApp reads; any of them may be absent.
     */
    private static final String ANDROID_URL_SCHEME = "ANDROID_URL_SCHEME";

    private static final String ANDROID_APPLICATION_ID = "ANDROID_APPLICATION_ID";

    private static final String ANDROID_PACKAGE_NAME = "ANDROID_PACKAGE_NAME";

    private static final String ANDROID_CLASS_NAME = "ANDROID_CLASS_NAME";

    private static final String ANDROID_DL_SITE = "ANDROID_DL_SITE";

    private static final String RUN_CONFIRMATION_MESSAGE = "RUN_CONFIRMATION_MESSAGE";

    private static final String INSTALL_CONFIRMATION_MESSAGE = "INSTALL_CONFIRMATION_MESSAGE";

    /**
     * The one activity used as Context, launcher and dialog owner by every method; set once in the
     * constructor.
     */
    private final MAActivity mMAActivity;

    public Logic(MAActivity activity) {
        mMAActivity = activity;
    }

    /**
     * 指定したActivityで、Intentを初期化する
     */
    private void initTransIntent(HashMap<String, String> m, Class<?> c, boolean clearFlg) {
        // The flags are mutually exclusive because setFlags replaces the whole set: clearFlg true
        // gives CLEAR_TOP only, and false gives NEW_TASK only.
        Intent intent = new Intent(mMAActivity, c);
        if (clearFlg) {
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        // A null map is allowed and starts the screen with no extras; otherwise each entry becomes
        // a string extra under the same key.
        if (m != null) {
            for (Map.Entry<String, String> s : m.entrySet()) {
                intent.putExtra(s.getKey(), s.getValue());
            }
        }
        // overridePendingTransition must follow startActivity to affect this transition; passing
        // 0,0 removes the animation.
        mMAActivity.startActivity(intent);
        // 画面遷移アニメーション無効に設定
        mMAActivity.overridePendingTransition(0, 0);
    }

    /**
     * The param map is ignored. The first tab bar item (index 0) must exist, or get(0) throws.
     * After the tab tap is handed to TabBarController, the current activity finishes so it is not
     * left on the stack.
     */
    public void transTopAndClearStack(HashMap<String, String> param) {
        NotificationHelper.createDefaultNotificationChannel(mMAActivity.getApplicationContext());
        TabBarItemData tabBarItemData =
                (TabBarItemData) ModuleSettingManager.getInstance().getTabBarItemDataList().get(0);
        TabBarController.onTappedBottomNavigationItem(tabBarItemData, mMAActivity);
        mMAActivity.finish();
    }

    /**
     * ホーム画面の一番トップに遷移する
     *
     * @param param
     */
    public void transTop(HashMap<String, String> param) {
        // The param map is ignored; the login status alone picks the screen, and every status
        // other than NoCard opens the point card screen.
        if (MemberInfo.Companion.getInstance(mMAActivity).loginStatus() == MemberInfo.LoginStatus.NoCard) {
            // ログインしていない、提携カードの登録がない場合はカードスキャン画面
            PointCardInitialActivity.Companion.start(mMAActivity);
        } else {
            // カードスキャン画面以外
            // ポイントカード画面へ
            PointCardActivity.Companion.start(mMAActivity);
        }
    }

    /**
     * マップ画面に遷移する
     *
     * @param m
     */
    public void transMap(HashMap<String, String> m) {
        initTransIntent(m, CouponMainActivity.class, true);
    }

    /**
     * 店舗詳細へ遷移
     */
    public void transShopDetail(HashMap<String, String> m) {
        // A null or empty shop ID ends the call quietly. The transition happens later, inside the
        // fetch callback, and does not happen at all if the search returns nothing.
        String shopId = m.get(PARAM_KEY_SHOP_ID);
        if (TextUtils.isEmpty(shopId))
            return;

        ShopSearchExecutor executor = new ShopSearchExecutor(mMAActivity);
        // The search is restricted to a single-element ID list; the callback stores the first
        // result as the User's selected shop before starting ShopDetailHtmlActivity without
        // CLEAR_TOP.
        executor.fetch(null, 0, null, 1, 0, null, null, 0L, Collections.singletonList(shopId), (result, totalCount) -> {
                if (result == null || result.isEmpty()) return;
                //ID指定なのでこの階層まで来ることはないと思うけど考慮しておく
                User.getInstance().setSelectedShopEntity(mMAActivity, result.get(0));
                initTransIntent(m, ShopDetailHtmlActivity.class, false);
        });
    }

    /**
     * 最寄りの店舗の詳細画面に遷移
     */
    public void transNearestShopInfo(HashMap<String, String> m) {
        // With no nearest shop stored on the User, nothing happens; otherwise that shop becomes
        // the selected shop before the detail screen opens.
        Shop shop = User.getInstance().getNearestShopEntity(mMAActivity);
        if (shop != null) {
            User.getInstance().setSelectedShopEntity(mMAActivity, shop);
            initTransIntent(m, ShopDetailHtmlActivity.class, false);
        }
    }

    public void transMyCoupon(HashMap<String, String> m) {
        initTransIntent(m, MyCouponActivity.class, true);
    }

    /**
     * 設定ページへ遷移します
     */
    public void transSetting(HashMap<String, String> param) {
        // The param map is ignored; the screen starts first and the "View Other" event is sent
        // afterwards.
        EtcActivity.Companion.start(mMAActivity);

        // Amplitude
        AmplitudeEventData data = new AmplitudeEventData("View Other");
        AmplitudeManager.getInstance().sendEvent(data);
    }

    /**
     * お気に入り画面に遷移する
     *
     * @param m
     */
    public void transFavorite(HashMap<String, String> m) {
        initTransIntent(m, FavoriteShopListActivity.class, true);
    }

    /**
     * 店舗一覧画面に遷移
     */
    public void transShopList(HashMap<String, String> m) {

        initTransIntent(m, ShopListActivity.class, true);
    }

    public void transShopListWithSelectedBenefit(HashMap<String, String> m) {
        // Adds the selected benefit's ID and type to the caller's own map so they travel as
        // extras; with no selected benefit the call acts like transShopList.
        BenefitData benefitData = User.getInstance().getSelectedBenefitData(mMAActivity);
        if (benefitData != null) {
            m.put("EXTRA_KEY_BENEFIT_ID", benefitData.benefitId);
            m.put("EXTRA_KEY_BENEFIT_TYPE", benefitData.benefitType);
        }
        initTransIntent(m, ShopListActivity.class, true);
    }

    //TODO: 個別クーポン用をお願いします
    public void transCommonCouponList(HashMap<String, String> m) {
        // A null map or a missing "source" key passes null as the source.
        String source = (m != null) ? m.get("source") : null;
        CouponListActivity.Companion.start(mMAActivity, source);
    }

    /**
     * 画像一覧画面を表示します
     *
     * @param m
     */
    public void transMenu(HashMap<String, String> m) {
        initTransIntent(m, GalleryListActivity.class, true);
    }

    /**
     * お知らせ一覧画面に遷移
     *
     * @param m
     */
    public void transNews(HashMap<String, String> m) {
        initTransIntent(m, NewsActivity.class, true);
    }

    /**
     * 選択されたお知らせの内容表示画面に遷移
     *
     * @param m
     */
    public void transNewsDetail(HashMap<String, String> m) {
        initTransIntent(m, NewsDetailActivity.class, false);
    }

    /**
     * 自由入力画面に遷移
     *
     * @param m
     */
    public void transMultipurpose1(HashMap<String, String> m) {
        initTransIntent(m, Multipurpose1Activity.class, true);
    }

    public void transMultipurpose2(HashMap<String, String> m) {
        initTransIntent(m, Multipurpose2Activity.class, true);
    }

    public void transMultipurpose3(HashMap<String, String> m) {
        initTransIntent(m, Multipurpose3Activity.class, true);
    }

    public void transMultipurpose4(HashMap<String, String> m) {
        initTransIntent(m, Multipurpose4Activity.class, true);
    }

    public void transMultipurpose5(HashMap<String, String> m) {
        initTransIntent(m, Multipurpose5Activity.class, true);
    }

    public void transMultipurpose6(HashMap<String, String> m) {
        initTransIntent(m, Multipurpose6Activity.class, true);
    }

    /**
     * バーコードスキャン画面遷移処理
     *
     * @param m
     */
    public void transCustomScanProductBarcode(HashMap<String, String> m) {
        // Scanning starts only once camera permission is granted; the onDenied path does nothing,
        // so a denial leaves the user on the current screen.
        mMAActivity.requestCameraPermissionWithCheck(new PermissionsCallback() {
            @Override
            public void onPermitted() {
                CodeReader.customScanProductBarcode(mMAActivity);
            }

            @Override
            public void onDenied() {

            }
        });
    }

    /**
     * バーコードスキャン画面遷移処理(旧)
     *
     * @param m
     */
    public void transBarcodeReader(HashMap<String, String> m) {
        mMAActivity.requestCameraPermissionWithCheck(new PermissionsCallback() {
            @Override
            public void onPermitted() {
                CodeReader.readBarcode(mMAActivity);
            }

            @Override
            public void onDenied() {

            }
        });
    }

    /**
     * QRコードスキャン画面遷移処理
     *
     * @param m
     */
    public void transQRCodeReader(HashMap<String, String> m) {
        mMAActivity.requestCameraPermissionWithCheck(new PermissionsCallback() {
            @Override
            public void onPermitted() {
                CodeReader.readQRCode(mMAActivity);
            }

            @Override
            public void onDenied() {

            }
        });
    }

    /**
     * 初回起動時の説明画面遷移処理
     *
     * @param m
     */
    public void transIntroduction(HashMap<String, String> m) {
        // Only "native" and "commonResource" lead anywhere. "none", which comes back when the
        // opening setting is missing, and any other value do nothing.
        if ("native".equals(getIntroductionType())) {
            NativeIntroductionUtil.startNativeIntroduction(mMAActivity);

        } else if ("commonResource".equals(getIntroductionType())) {
            initTransIntent(m, IntroductionActivity.class, false);

        }
    }

    /**
     * Returns "none" when there is no opening setting; otherwise returns the raw showIntroduction
     * string, which may be any value.
     */
    private String getIntroductionType() {
        ModuleSettingData data = ModuleSettingManager.getInstance().getOpening();
        if (data == null) {
            return "none";
        }
        return data.getString("showIntroduction");
    }

    // TODO: 共通系のユーテリティに移動
    /**
     * ディスプレイの輝度を上げスクリーンを常時表示させる
     *
     * @param param
     */
    public void brightnessIncrease(HashMap<String, String> param) {
        // The param map is ignored; CoreUtil applies the brightness and keep-screen-on change to
        // mMAActivity.
        CoreUtil.brightnessIncrease(mMAActivity);
    }

    /**
     * 現在表示されているActivityを閉じる
     *
     * @param param
     */
    public void closeScreen(HashMap<String, String> param) {
        // RESULT_OK is set before finish so that a caller that started this screen for a result
        // receives OK. Any exception is logged and swallowed.
        try {
            if (mMAActivity != null) {
                mMAActivity.setResult(Activity.RESULT_OK);
                mMAActivity.finish();
            }
        } catch (Exception e) {
            LogUtil.e(e.toString());
        }
    }

    /**
     * お知らせ一覧画面で選択されたお知らせの内容がHTMLだった場合、ブラウザで表示します
     *
     * @param param
     */
    public void transWebContentsOfSelectedNewsData(HashMap<String, String> param) {
        // Without a selected news item nothing opens. Otherwise its link URL goes to the browser
        // utility with no redirect, internal flag false and no browser setting.
        InfoData infoData = User.getInstance().getSelectedNewsData(mMAActivity);
        if (infoData == null) {
            return;
        }
        //TODO:仕様が固まればリファクタリング
        CoreUtil.startWebBrowser(mMAActivity, infoData.getLink_url(), null, false, null);
    }

    /**
     * タブTop画面に遷移した際にActivity復帰すかどうかを判定
     *
     * @param param
     */
    private boolean checkParamToBoolean(HashMap<String, String> param) {
        // Returns true only for the exact string "true"; a missing key, "True" or "1" all give
        // false.
        String paramString = param.get(PARAM_TAB_PUSH_FLAG);
        boolean flag = (paramString != null) && (paramString.equals(VALUE_STRING_TRUE));

        return flag;
    }

    private boolean isVisibleBackButton(HashMap<String, String> param) {
        // Inverts the tab-push flag: a screen opened from a tab (flag "true") gets no back button,
        // and every other screen shows one.
        return !checkParamToBoolean(param);
    }

    /**
     * 固定の電話番号に電話をかける
     *
     * @param param
     */
    public void callTelephone(HashMap<String, String> param) {
        // A null map ends the call; a missing PARAM_KEY_TEL still reaches CoreUtil.callTelephone
        // as null.
        if (param == null) {
            return;
        }
        CoreUtil.callTelephone(mMAActivity, param.get(PARAM_KEY_TEL));
    }

    /**
     * 選択されている店舗の電話番号に電話をかける
     *
     * @param param
     */
    public void callTelephonetoSelectedShop(HashMap<String, String> param) {
        // The number comes from the User's selected shop, not from the param map.
        Shop shopEntity = User.getInstance().getSelectedShopEntity(mMAActivity);
        CoreUtil.callTelephone(mMAActivity, shopEntity.getTel());
    }

    /**
     * 選択されたダウンロード済みクーポンの店舗の電話番号に電話をかける
     *
     * @param param
     */
    public void callTelephoneToSelectedMyCoupon(HashMap<String, String> param) {
        // The number comes from the shop of the selected downloaded coupon held by the User.
        Shop p = User.getInstance().getSelectedDownloadedCoupon(mMAActivity);
        CoreUtil.callTelephone(mMAActivity, p.getTel());
    }

    /**
     * 問い合わせ方法の選択ダイアログを表示
     *
     * @param param
     */
    public void showToiawaseDialog(HashMap<String, String> param) {
        DialogUtil.showToiawaseDialog(mMAActivity);
    }

    /**
     * プッシュ通知設定ダイアログ表示
     * @param param
     */
    public void showPushSettingDialog(HashMap<String, String> param) {
        DialogUtil.showGCMSettingDlg(mMAActivity);
    }

    public void transWebContents(HashMap<String, String> param) {
        // A null map ends the call, because every setting below is read from the map.
        if (param == null) {
            return;
        }

        // Two rules combine here. Example: with no tab flag and PARAM_SHOW_RETURN_BUTTON "false",
        // the button starts visible and is then hidden. With tab flag "true", it is already hidden
        // whatever the other key says.
        boolean isVisibleBackButton = isVisibleBackButton(param);
        if (isVisibleBackButton && "false".equals(param.get(PARAM_SHOW_RETURN_BUTTON))) {
            isVisibleBackButton = false;
        }
        // 遷移先URLに応じたAmplitudeイベント送信
        String outsideUrl = param.get(PARAM_KEY_OUTSIDE_URL);
        // The analytics event is chosen from the URL's host and path and is sent before the
        // browser starts, even if the browser then fails to open.
        sendAmplitudeEvents(outsideUrl);

        // The window ID is left null, unlike the tab-bar variants, which pass a fixed ID per tab.
        InternalWebBrowserSetting setting = new InternalWebBrowserSetting.Builder()
                .setTitle(param.get(PARAM_KEY_OUTSIDE_TITLE))
                .setUpButtonEnable(isVisibleBackButton)
                .setAppendCID(getParamBooleanValue(param.get(PARAM_KEY_APPEND_CID)))
                .setAppendManageCode(getParamBooleanValue(param.get(PARAM_KEY_APPEND_MANAGE_CODE)))
                .setAppendImanaraID(getParamBooleanValue(param.get(PARAM_KEY_APPEND_IMANARA_ID)))
                .setWindowID(null)
                .create();
        // The URL is read from the map again here; the browse-type check gives internal only for
        // "int".
        CoreUtil.startWebBrowser(mMAActivity, param.get(PARAM_KEY_OUTSIDE_URL), param.get(PARAM_KEY_REDIRECT_PARAM),
                "int".equals(param.get(PARAM_KEY_BROWSE_TYPE)), setting);
    }

    public void transWebContents_TabBar1(HashMap<String, String> param) {
        // Each tab-bar method ignores its map and hands its own module setting and a fixed window
        // ID to transWebContentsFromTabBar.
        transWebContentsFromTabBar(getModuleSettingManager().getTransWebContentsTabBar1(), "WT01");
    }

    public void transWebContents_TabBar2(HashMap<String, String> param) {
        transWebContentsFromTabBar(getModuleSettingManager().getTransWebContentsTabBar2(), "WT02");
    }

    public void transWebContents_TabBar3(HashMap<String, String> param) {
        transWebContentsFromTabBar(getModuleSettingManager().getTransWebContentsTabBar3(), "WT03");
    }

    public void transWebContents_TabBar4(HashMap<String, String> param) {
        ModuleSettingData moduleSetting = getModuleSettingManager().getTransWebContentsTabBar4();
        // Tab 4 sends an extra Amplitude event before opening its page.
        sendHeaLisAmplitudeEvent("");
        transWebContentsFromTabBar(moduleSetting, "WT04");
    }

    public void transWebContents_TabBar5(HashMap<String, String> param) {
        transWebContentsFromTabBar(getModuleSettingManager().getTransWebContentsTabBar5(), "WT05");
    }

    private void transWebContentsFromTabBar(ModuleSettingData moduleSetting, String windowId) {
        // The module setting must be non-null. Every browser option comes from its keys, and the
        // back button is always off because these pages are tab roots.
        boolean isInternalBrowser = "int".equals(moduleSetting.getString("browse_type"));
        String redirectParam = moduleSetting.getString("redirect_param");
        String outsideUrl = moduleSetting.getString("url");

        InternalWebBrowserSetting setting = new InternalWebBrowserSetting.Builder()
                .setTitle(moduleSetting.getString("title"))
                .setUpButtonEnable(false)
                .setAppendCID(moduleSetting.getBoolean("append_cid"))
                .setAppendImanaraID(moduleSetting.getBoolean("append_imanaraID"))
                .setWindowID(windowId)
                .create();
        CoreUtil.startWebBrowser(mMAActivity, outsideUrl, redirectParam,
                isInternalBrowser, setting);
    }

    /**
     * Boolean.parseBoolean returns false for null and for anything other than "true" in any letter
     * case.
     */
    private boolean getParamBooleanValue(String value) {
        return Boolean.parseBoolean(value);
    }

    public void transShopMap(HashMap<String, String> param) {
        // Writes the map target into the caller's map, so the map must be non-null and keeps the
        // added key afterwards.
        param.put(PARAM_KEY_SHOW_MAP_TARGET, "SHOW_MAP_TARGET_SELECTED_SHOP");
        initTransIntent(param, ShopMapActivity.class, true);
    }

    public void transMyCouponMap(HashMap<String, String> param) {
        // Same as transShopMap but targets the selected downloaded coupon's shop.
        param.put(PARAM_KEY_SHOW_MAP_TARGET, "SHOW_MAP_TARGET_SELECTED_DOWNLOADED_COUPON");
        initTransIntent(param, ShopMapActivity.class, true);
    }

    public void transCheckPointMap(HashMap<String, String> param) {
        // Same as transShopMap but targets the selected check-point.
        param.put(PARAM_KEY_SHOW_MAP_TARGET, "SHOW_MAP_TARGET_SELECTED_CHECKPOINT");
        initTransIntent(param, ShopMapActivity.class, true);
    }

    public void addFavorite(HashMap<String, String> param) {
        // Rejects both a missing ID and the literal text "null", and logs an error; either way no
        // dialog appears.
        String shopID = getParamShopId(param);
        if ((shopID == null) || TextUtils.equals(shopID, "null")) {
            LogUtil.e("店舗IDがありません");
            return;
        }
        // The window ID is passed so the dialog utility knows which screen requested it; the click
        // listener only closes the dialog.
        DialogUtil.showFavoriteAddDlg(mMAActivity.getWindowId(), mMAActivity, shopID, (dialog, which) -> {
            dialog.dismiss();
        });
    }

    public void addFavoriteInduction(HashMap<String, String> param) {
        String shopID = getParamShopId(param);
        if ((shopID == null) || TextUtils.equals(shopID, "null")) {
            LogUtil.e("店舗IDがありません");
            return;
        }
        // Unlike addFavorite, closing this dialog also shows the activity's floating dialog, so
        // the two run one after the other.
        DialogUtil.showInductionFavoriteAddDlg(mMAActivity.getWindowId(), mMAActivity, shopID, (dialog, which) -> {
            dialog.dismiss();
            mMAActivity.showFloatingDialog();
        });
    }

    public void delFavorite(HashMap<String, String> param) {
        String shopID = getParamShopId(param);
        if ((shopID == null) || TextUtils.equals(shopID, "null")) {
            LogUtil.e("店舗IDがありません");
            return;
        }
        // Uses the same ID validation as addFavorite; the delete dialog gets no click listener
        // from here.
        DialogUtil.showFavoriteDelDlg(mMAActivity.getWindowId(), mMAActivity, shopID);
    }

    public void getCoupon(HashMap<String, String> param) {
        // The param map is ignored; the dialog is keyed by the fixed string "CP_02".
        DialogUtil.showDlOKDlg("CP_02", mMAActivity);
    }

    /**
     * 指定されたメールアドレス宛にメール送信画面に遷移
     *
     * @param param
     */
    public void sendMail(HashMap<String, String> param) {
        // A null map ends the call; missing address, title or body keys still reach
        // CoreUtil.sendMail as null.
        if (param == null) {
            return;
        }
        //アドレス
        String address = param.get(PARAM_KEY_MAIL_ADDRESS);
        String title = param.get(PARAM_KEY_MAIL_TITLE);
        String mail_text = param.get(PARAM_KEY_MAIL_TEXT);
        CoreUtil.sendMail(mMAActivity, address, title, mail_text);

    }

    /**
     * 強制アップデートを案内するダイアログを表示
     *
     * @param param
     */
    @Deprecated
    public void showVersionUpDialogCompulsion(HashMap<String, String> param) {

        // Both buttons end the process with System.exit(-1); the positive one first opens the Play
        // Store listing, so the app closes behind it.
        DialogUtil.showForceVersionUpDialog(
                mMAActivity,
                (dialog, which) -> {
                    // Googleプレイストアに遷移し、アプリ終了
                    CoreUtil.startGooglePlay(mMAActivity);
                    System.exit(-1);
                },
                (dialog, which) -> {
                    // アプリ終了
                    System.exit(-1);
                }
        );
    }

    /**
     * バージョンアップを案内するダイアログを表示
     */
    public void showVersionUpDialog(HashMap<String, String> param) {
        if (param == null) {
            return;
        }

        // Type "1" shows a dialog that can be dismissed, and type "2" shows the forced dialog
        // whose other button also exits; any other value shows nothing.
        String type = param.get(PARAM_KEY_VERSIONUP_TYPE);
        // Shared by both dialog types so that agreeing to update always opens the store and then
        // exits the process.
        DialogInterface.OnClickListener positiveListener = (dialog, which) -> {
            // Googleプレイストアに遷移し、アプリ終了
            CoreUtil.startGooglePlay(mMAActivity);
            System.exit(-1);
        };
        switch (type) {
            case "1":
                DialogUtil.showNormalVersionUpDialog(
                        mMAActivity,
                        positiveListener,
                        (dialog, which) -> {
                            dialog.dismiss();
                        }
                );
                break;
            case "2":
                DialogUtil.showForceVersionUpDialog(
                        mMAActivity,
                        positiveListener,
                        (dialog, which) -> {
                            // アプリ終了
                            System.exit(-1);
                        }
                );
                break;
        }
    }

    /**
     * 選択された店舗をアプリ外にシェアします
     */
    public void showShareMenuBySelectedShopData(HashMap<String, String> param) {
        // Nothing happens without a selected shop; otherwise its share text goes to the system
        // chooser as plain text.
        Shop shopEntity = User.getInstance().getSelectedShopEntity(mMAActivity);
        if (shopEntity != null) {
            ShareCompat.IntentBuilder.from(mMAActivity).setText(shopEntity.toShareString()).setType("text/plain").startChooser();
        }
    }

    /**
     * 選択されたダウンロード済クーポンの店舗をアプリ外にシェアします
     */
    public void showShareMenuBySelectedDownloadedCouponData(HashMap<String, String> param) {
        // Shares the shop attached to the selected downloaded coupon, not the selected shop.
        Shop shopEntity = User.getInstance().getSelectedDownloadedCoupon(mMAActivity);
        if (shopEntity != null) {
            ShareCompat.IntentBuilder.from(mMAActivity).setText(shopEntity.toShareString()).setType("text/plain").startChooser();
        }
    }

    /**
     * 選択されたお知らせをアプリ外にシェアします
     */
    public void showShareMenuBySelectedNewsData(HashMap<String, String> param) {
        // Shares the selected news item's share text; nothing happens if none is selected.
        InfoData infoData = User.getInstance().getSelectedNewsData(mMAActivity);
        if (infoData != null) {
            ShareCompat.IntentBuilder.from(mMAActivity).setText(infoData.toShareString()).setType("text/plain").startChooser();
        }
    }

    /**
     * 連携アプリの起動または案内
     *
     * @param param
     */
    public void startOtherAppli(HashMap<String, String> param) {
        // 起動するアプリの情報入手
        String packageName = param.get(PARAM_OTHER_APP_PACKAGE_NAME);
        // The app is launched or offered through CoreUtil first. The same values are then copied
        // into the caller's map under the ANDROID_* keys and runOtherApp runs with that map, so
        // both launch paths run for one call.
        String className = param.get(PARAM_OTHER_APP_CLASS_NAME);
        String url = param.get(PARAM_OTHER_APP_URL);
        // アプリの起動または案内
        CoreUtil.startOtherAppli(mMAActivity, packageName, className, url);
        // 連携アプリ起動インデント設定
        param.put(ANDROID_PACKAGE_NAME, packageName);
        param.put(ANDROID_CLASS_NAME, className);
        param.put(ANDROID_DL_SITE, url);
        runOtherApp(param);
    }

    // TODO: 共通系Utilityに移動
    public void runOtherApp(HashMap<String, String> param) {
        //アプリ起動時の確認メッセージを取得
        String runConfirmationMessage = param.get(RUN_CONFIRMATION_MESSAGE);
        //インストール確認メッセージを取得
        String installConfirmationMessage = param.get(INSTALL_CONFIRMATION_MESSAGE);
        //起動するIntentの情報を取得
        String urlScheme = param.get(ANDROID_URL_SCHEME);
        // All inputs may be null. Only packageName affects the installed check; the others steer
        // launching, installing and analytics.
        String applicationId = param.get(ANDROID_APPLICATION_ID);
        String packageName = param.get(ANDROID_PACKAGE_NAME);
        String className = param.get(ANDROID_CLASS_NAME);
        String dlSite = param.get(ANDROID_DL_SITE);
        LogUtil.d("shin: runConfirmationMessage = " + runConfirmationMessage);
        LogUtil.d("shin: installConfirmationMessage = " + installConfirmationMessage);
        LogUtil.d("shin: urlScheme = " + urlScheme);
        LogUtil.d("shin: applicationId = " + applicationId);
        LogUtil.d("shin: packageName = " + packageName);
        LogUtil.d("shin: className = " + className);
        LogUtil.d("shin: dlSite = " + dlSite);
        try {
            // The installed check relies on getApplicationInfo throwing NameNotFoundException for
            // an absent package, which sends control to the install branch below.
            ApplicationInfo applicationInfo = mMAActivity.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            if (applicationInfo != null) {
                // アプリが存在する場合はアプリ起動時の確認メッセージの有無を判断
                if (TextUtils.isEmpty(runConfirmationMessage)) {
                    // アプリ起動時の確認メッセージが存在しないので確認ダイアログ表示なしでアプリ起動
                    runApp(packageName, className, urlScheme);
                } else {
                    // アプリ起動時の確認メッセージが存在するのでメッセージを表示
                    AlertDialog.Builder builder = new AlertDialog.Builder(mMAActivity);
                    builder.setMessage(runConfirmationMessage);
                    builder.setPositiveButton(getStr("button_ok"), (dialog, which) -> {
                        // アプリを起動させる
                        runApp(packageName, className, urlScheme);
                    });
                    builder.setNegativeButton(getStr("button_cancel"), (dialog, which) -> {
                        dialog.dismiss();
                    });
                    builder.setOnCancelListener(dialog -> dialog.dismiss());
                    builder.show();
                }
            }
            // The "アプリ" event is sent once the dialog is shown or the app is launched, so it
            // records the offer, not whether the user confirmed.
            sentAmplitudeGroupAppsEvent(AmplitudeUtil.obtainAppGenre(urlScheme), "アプリ");
        } catch (PackageManager.NameNotFoundException e) {
            // インストール確認メッセージの有無を判断
            if (TextUtils.isEmpty(installConfirmationMessage)) {
                // インストール確認メッセージが存在しないので確認ダイアログ表示なしでインストール画面を表示
                navigateToInstallApp(dlSite, applicationId);
            } else {
                // インストール確認メッセージが存在するのでメッセージを表示
                AlertDialog.Builder builder = new AlertDialog.Builder(mMAActivity);
                builder.setMessage(installConfirmationMessage);
                builder.setPositiveButton(getStr("button_ok"), (dialog, which) -> {
                    // インストール画面を表示
                    navigateToInstallApp(dlSite, applicationId);
                });
                builder.setNegativeButton(getStr("button_cancel"), (dialog, which) -> {
                    dialog.dismiss();
                });
                builder.setOnCancelListener(dialog -> dialog.dismiss());
                builder.show();
            }
            // The store-side event is sent with the same genre, derived from urlScheme, which may
            // be null.
            sentAmplitudeGroupAppsEvent(AmplitudeUtil.obtainAppGenre(urlScheme), "ストア");
        } catch (Exception e) {
            // Any other failure, including one from runApp or the dialog, is logged and not
            // rethrown.
            LogUtil.e("Logic#runOtherApp Exception=" + e.toString());
        }
    }

    /**
     * Chooses one launch route by priority: a URL scheme wins, then package plus class, then the
     * package's launch intent. Example: scheme empty, package "a.b", class "a.b.Main" gives an
     * explicit ACTION_VIEW Intent to that class.
     */
    private void runApp(String packageName, String className, String urlScheme) {
        // URLスキームで起動することが指定された場合はそれを最優先
        if (!TextUtils.isEmpty(urlScheme)) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlScheme));
            // NEW_TASK makes the other app start in its own task rather than on top of this app's
            // stack.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            LogUtil.d("shin: urlScheme起動 urlScheme = " + urlScheme);
            mMAActivity.startActivity(intent);
            return;
        }
        // patkageNameとclassNameの組み合わせ
        if (!TextUtils.isEmpty(packageName) && !TextUtils.isEmpty(className)) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName(packageName, className);
            LogUtil.d("shin: packageName.className起動 packageName.className = " + packageName + "." + className);
            mMAActivity.startActivity(intent);
            return;
        }
        // patkageNameのみの場合
        Intent intent = mMAActivity.getPackageManager().getLaunchIntentForPackage(packageName);
        LogUtil.d("shin: packageName起動 packageName = " + packageName);
        mMAActivity.startActivity(intent);
    }

    /**
     * A download site URL takes priority. It opens through transWebContents with a fresh map that
     * has no browse type, so it uses the non-internal browser and shows a back button.
     */
    private void navigateToInstallApp(String dlSite, String applicationId) {
        if (!TextUtils.isEmpty(dlSite)) {
            // urlの指定があったのでブラウザで開く
            HashMap<String, String> param = new HashMap<>();
            param.put(PARAM_KEY_OUTSIDE_URL, dlSite);
            LogUtil.d("shin: transWebContents = " + dlSite);
            transWebContents(param);
            return;
        }
        // urlの指定無しの場合はアプリ名から起動
        // playstoreApp起動用インテントの生成
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + applicationId));
        try {
            // playstoreAppの起動を試みる
            LogUtil.d("shin: Google Play Store起動 applicationId = " + applicationId);
            mMAActivity.startActivity(intent);
        } catch (Exception e) {
            // GooglePlayStoreAppが端末に入っていないと思われるのでGoogle Playストアのウェブページを開く
            HashMap<String, String> param = new HashMap<>();
            param.put(PARAM_KEY_OUTSIDE_URL, "https://play.google.com/store/apps/details?id=" + applicationId);
            param.put(PARAM_KEY_BROWSE_TYPE, "ext");
            LogUtil.d("shin: transWebContents = https://play.google.com/store/apps/details?id=" + applicationId);
            transWebContents(param);
        }
    }

    public void showLegalNotices(HashMap<String, String> param) {
        // The map goes along as extras, and CLEAR_TOP reuses an existing licenses screen in the
        // stack.
        initTransIntent(param, LicensesActivity.class, true);
    }

    /**
     * アプリ内ID（IMANARA ID）の再取得を行う
     *
     * @param param
     */
    public void refreshImanaraID(HashMap<String, String> param) {
        // The param map is ignored; the dialog utility handles the whole re-fetch flow.
        DialogUtil.showRefreshImanaraID(mMAActivity);
    }

    private String getParamShopId(HashMap<String, String> param) {
        // A null map gives null, which each caller treats like a missing ID.
        return (param != null) ? param.get(PARAM_KEY_SHOP_ID) : null;
    }

    private String getStr(String key) {
        // Looks up a display string by key in LiteralManager; used for dialog button labels.
        return LiteralManager.getInstance().getStr(key);
    }

    private ModuleSettingManager getModuleSettingManager() {
        return ModuleSettingManager.getInstance();
    }

    private ModuleSettingData getModuleSettingData(String moduleSettingName) {
        return ModuleSettingManager.getInstance().getModuleSetting(moduleSettingName);
    }

    /**
     * メンバー属性情報の登録画面へ遷移します
     *
     * @param param
     */
    public void transMemberAttributeEditor(HashMap<String, String> param) {
        // The listener is registered before update() so it is in place when the update finishes.
        // Navigation therefore happens in that callback, not in this method.
        BrandListUpdater updater = new BrandListUpdater(mMAActivity);
        updater.setBrandListUpdateListener(() -> {
            // ブランド項目があるのに、ブランド一覧がない場合メッセージ表示をするようにする
            if (MemberAttributeManager.getProperty("attribute_brand").isUse() &&
                    new MemberAttributeBrandMasterDao(mMAActivity).selectBrandAll().size() == 0) {
                DialogUtil.showAlertDialog(mMAActivity, getStr("member_attribute_editor_trans_ng"));
            } else {
                initTransIntent(param, MemberAttributeEditorActivity.class, true);
            }
        });
        //ブランドマスタが必要なときに更新する
        updater.update();
    }

    /**
     * 会員属性情報を更新し、ベネフィット一覧も更新します
     */
    public void updateMemberAttribute(HashMap<String, String> param) {
        // Member attributes are saved from the same map first, and then every benefit is fetched
        // again.
        User.getInstance().updateMemberAttribute(mMAActivity, param);
        BenefitRepositoryImpl.getInstance(mMAActivity).fetchAll(null, mMAActivity);
        // Gated on the opening setting's regist_member_attribute flag through
        // isShowRegisterMember, the same gate didFinishRegistMemberAttributeView uses.
        if (isShowRegisterMember()) {
            if (PreferencesManager.getIsRegisterMemberAlreadyDisplayed()) {
                //会員登録画面をすでに表示しているというフラグ保存
                PreferencesManager.setIsRegisterMemberAlreadyDisplayed(true);
                //Top画面にスタックごと遷移
                transTopAndClearStack(param);
            }
        }
    }

    //TODO: 個別ベネフィットへの対応

    public void transBenefitsList(HashMap<String, String> m) {
        // The event carries properties only when a non-empty source is given; a null map sends the
        // event with no properties and opens the list with no extras.
        EventProperty ep = null;
        if (m != null) {
            String source = m.get("source");
            if (!TextUtils.isEmpty(source)) {
                ep = new EventProperty();
                ep.addEventProperty("Source", source);
            }

            String categoryId = m.get("category_id");
            if (!TextUtils.isEmpty(categoryId)) {
                // Copies category_id into the key the list screen takes, in the same map, so both
                // keys are sent as extras.
                m.put("EXTRA_KEY_BENEFIT_CATEGORY_ID", categoryId);
            }
        }
        AmplitudeEventData data = new AmplitudeEventData("View Information List", ep);
        AmplitudeManager.getInstance().sendEvent(data);
        initTransIntent(m, BenefitsListActivity.class, true);
    }

    public void transPushBox(HashMap<String, String> m) {
        initTransIntent(m, PushBoxActivity.class, true);
    }

    public void transEventList(HashMap<String, String> m) {
        initTransIntent(m, EventListActivity.class, true);
    }

    public void transCalendar(HashMap<String, String> m) {
        initTransIntent(m, CalendarActivity.class, true);
    }


    /**
     * ベネフィット詳細画面を表示します
     *
     * @param param
     */
    public void transBenefitsDetail(HashMap<String, String> param) {
        initTransIntent(param, BenefitsDetailActivity.class, true);
    }

    /**
     * 店舗一覧ベネフィット画面を表示します
     *
     * @param param
     */
    public void transPickUpBenefitsList(HashMap<String, String> param) {
        // The shop-list event comes from the selected shop and is skipped when none is selected;
        // the transition happens either way.
        sendAmplitudeShopListEvent();
        initTransIntent(param, PickUpBenefitsListActivity.class, true);
    }

    /**
     * 会員証画面を表示します
     *
     * @param param
     */
    public void transMembershipCard(HashMap<String, String> param) {
        initTransIntent(param, MembershipCardActivity.class, false);
    }

    /**
     * スタンプカード画面を表示します
     *
     * @param param
     */
    public void transStampCard(HashMap<String, String> param) {
        // Clears the stored current stamp card selection before the screen opens.
        SharedPreferencesUtil.setString("STAMP_CARD_CURRENT_SELECTED_ID", null);
        initTransIntent(param, StampCardActivity.class, false);
    }

    /**
     * スタンプラリー画面を表示します
     *
     * @param param
     */
    public void transStampRally(HashMap<String, String> param) {
        // Clears the stored current stamp rally selection before the screen opens.
        SharedPreferencesUtil.setString("STAMP_RALLY_CURRENT_SELECTED_ID", null);
        initTransIntent(param, StampRallyActivity.class, false);
    }

    /**
     * チェックイン画面を表示します
     *
     * @param param
     */
    public void checkIn(HashMap < String, String > param) {

        // Both modes come from string resources that must equal "true" exactly. With neither
        // enabled, a camera QR check-in is used; with dsd the check-in waits for record-audio
        // permission; with only ble it starts at once.
        boolean enablebeacon = "true".equals(mMAActivity.getString(R.string.airstamp_enable_dsd));
        boolean enableble = "true".equals(mMAActivity.getString(R.string.airstamp_enable_ble));

        if (!enablebeacon && !enableble) {
            mMAActivity.requestCameraPermissionWithCheck(new PermissionsCallback() {
                @Override
                public void onPermitted() {
                    CodeReader.readQRCodeForCheckIn(mMAActivity);
                }

                @Override
                public void onDenied() {

                }
            });
        }

        // AirStamp使用の場合、デジタルサイネージデモ
        if (enablebeacon) {
            // If both resources are "true", this dsd branch wins because the ble case is an
            // else-if.
            mMAActivity.requestRecordAudioPermissionWithCheck(new PermissionsCallback() {
                @Override
                public void onPermitted() {

                    // The executor is kept on the activity's field, which leaves the running
                    // check-in reachable from the activity after this callback returns.
                    mMAActivity.mExplicitCheckInExecutor = new ExplicitCheckInExecutor(mMAActivity);
                    if (mMAActivity.mExplicitCheckInExecutor != null) {
                        mMAActivity.mExplicitCheckInExecutor.startCheckInWithBeacon();
                    }
                }

                @Override
                public void onDenied() {

                }
            });
        } else if (enableble) {
            // The BLE path requests no runtime permission here and starts the beacon check-in
            // directly.
            mMAActivity.mExplicitCheckInExecutor = new ExplicitCheckInExecutor(mMAActivity);
            if (mMAActivity.mExplicitCheckInExecutor != null) {
                mMAActivity.mExplicitCheckInExecutor.startCheckInWithBeacon();
            }
        }

    }

    /**
     * ポイントカード画面を表示します
     *
     * @param param
     */
    //TODO: 旧ポイントカード。DEPRECATED
    public void transPointCard(HashMap<String, String> param) {
        // Fully qualified because the imported PointCardActivity is a different class from the one
        // this method opens.
        initTransIntent(param, com.lv.imanara.module.point.PointCardActivity.class, false);
    }

    // 問い合わせコード表示ダイアログ表示処理
    public void showContactCode(HashMap<String, String> param) {
        // The fetch runs through ContactCodeFetcher and the dialog is built in its callback. An
        // empty or null code shows nothing.
        new ContactCodeFetcher(mMAActivity, contactCdStr -> {
            if ((mMAActivity != null) && !TextUtils.isEmpty(contactCdStr)) {
                new AlertDialog.Builder(mMAActivity)
                        .setTitle(mMAActivity.getStr("contact_cd_dialog_title"))
                        .setCancelable(true)
                        .setMessage(contactCdStr)
                        .setNeutralButton(mMAActivity.getStr("button_close"), (dlg, which) -> dlg.dismiss())
                        .setPositiveButton("クリップボードにコピー", (dialog, which) -> {
                            dialog.dismiss();
                            CoreUtil.copyStringToClipBoard(contactCdStr, mMAActivity);

                            // Android 13以上はシステムがコピー通知を表示するため、それ未満のみSnackBarを表示
                            if (Build.VERSION.SDK_INT <  Build.VERSION_CODES.TIRAMISU){
                                Snackbar.make(mMAActivity.getSnackBarParent(), "コピーしました", Snackbar.LENGTH_SHORT).show();
                            }
                        })
                        .create()
                        .show();
            }
        }).start();
    }

    /**
     * OKボタンのみある通知ダイアログを表示する
     * @param param
     */
    public void showNoticeDialog(HashMap<String, String> param) {
        // The title is set only when non-empty; the message may be null and shows an empty body.
        AlertDialog.Builder builder = new AlertDialog.Builder(mMAActivity);
        String t = param.get(PARAM_KEY_NOTICE_TITLE);
        if (t != null && t.length() > 0) {
            builder.setTitle(t);
        }
        builder.setMessage(param.get(PARAM_KEY_NOTICE_MESSAGE));
        // Both OK and back-cancel only close the dialog; no result is reported to the caller.
        builder.setPositiveButton("OK", (dialog, which) -> dialog.dismiss());
        builder.setOnCancelListener(dialog -> dialog.dismiss());
        builder.show();
    }

    public void transOCR(HashMap<String, String> param) {
        // The receipt reader starts only once camera permission is granted; denial does nothing.
        mMAActivity.requestCameraPermissionWithCheck(new PermissionsCallback() {
            @Override
            public void onPermitted() {
                ReceiptOCRReader.readReceipt(mMAActivity);
            }

            @Override
            public void onDenied() {

            }
        });
    }

    // NativeIntroductionの終了通知
    public void didFinishIntroductionView(HashMap<String, String> param) {
        // Delegates to closeScreen so that finishing the native introduction also returns
        // RESULT_OK.
        closeScreen(param);
    }

    public void informJsReady(HashMap<String, String> param) {
        LogUtil.d("Logic informJsReady called");
        // Only a MACommonResourceHtmlActivity receives the JS-ready callback; in any other
        // activity the call just logs.
        if (mMAActivity instanceof MACommonResourceHtmlActivity) {
            ((MACommonResourceHtmlActivity) mMAActivity).onJsReady();
        }
    }

    private boolean isShowRegisterMember() {
        ModuleSettingData openingData = getModuleSettingManager().getOpening();
        // False when the opening setting is missing; otherwise mirrors its regist_member_attribute
        // boolean.
        return (openingData != null && openingData.getBoolean("regist_member_attribute"));
    }

    // 会員登録画面からの終了通知
    public void didFinishRegistMemberAttributeView(HashMap<String, String> param) {
        if (isShowRegisterMember()) {
            if (PreferencesManager.getIsRegisterMemberAlreadyDisplayed()) {
                //会員登録画面をすでに表示しているというフラグ保存
                PreferencesManager.setIsRegisterMemberAlreadyDisplayed(true);
                //Top画面にスタックごと遷移
                transTopAndClearStack(param);
            }
        }
    }

    public void transScratch(HashMap<String, String> param) {
        // A null map ends the call; gcmCommandTranslate passes an empty map, so the back button is
        // shown for that route.
        if (param == null) {
            return;
        }
        InternalWebBrowserSetting setting = new InternalWebBrowserSetting.Builder()
                .setTitle(LiteralManager.getInstance().getStr("header_scratch"))
                .setUpButtonEnable(isVisibleBackButton(param))
                .setAppendCID(false)
                .setAppendImanaraID(false)
                .setWindowID(null)
                .create();

        // The landing URL is a fixed string resource and always opens in the internal browser with
        // no redirect.
        CoreUtil.startWebBrowser(mMAActivity, mMAActivity.getString(R.string.scratch_landing_page_url), null, true, setting);
    }

    /**
     * Firebaseからのコマンドの内容を解析し、該当の対象をTransさせる
     * @param gcmCmd コマンド文字列
     * @param isFromPushNotice Push通知からきたか
     * @param isFromWebControl 本部管理画面からきたか
     */
    public void gcmCommandTranslate(String gcmCmd, boolean isFromPushNotice, boolean isFromWebControl) {
        // Convenience form with no Firebase extras; the "check" command then sees a null one-time
        // token.
        gcmCommandTranslate(gcmCmd, isFromPushNotice, isFromWebControl, null);
    }

    /**
     * @param _extras Firebaseから受け取ったextra情報 (不要な場合null)
     */
    public void gcmCommandTranslate(String gcmCmd, boolean isFromPushNotice, boolean isFromWebControl, HashMap < String, String > _extras) {
        if (gcmCmd == null) {
            return;
        }

        // SFMCのアプリリンク
        if (gcmCmd.startsWith("https://applink/topics")) {
            SFMCUtil.INSTANCE.transTopics(gcmCmd, mMAActivity);
            return;
        } else if (gcmCmd.startsWith("https://applink/coupon")) {
            SFMCUtil.INSTANCE.transCoupon(gcmCmd, mMAActivity);
            return;
        }

        //　本部からのメッセージを停止ステータスの場合に受け付けない
        ModuleSettingData openingData = ModuleSettingManager.getInstance().getOpening();
        boolean showTermsDialog = (openingData != null && openingData.getBoolean("show_terms"));
        if (showTermsDialog && PreferencesManager.isAgreedToTerms()) {
            return;
        }

        //コマンドをいくつかのパラメータに分割する
        List<String> commandList = new ArrayList<>();
        // Splits on ":" and keeps at most two parts. Example: "benefit_app:123" gives
        // ["benefit_app","123"], and "news" gives ["news", null]. A bare ":" splits to an empty
        // array and returns.
        String[] stringArray = gcmCmd.split(":");
        if (stringArray.length < 1) {
            return;
        } else if (stringArray.length < 2) {
            commandList.add(stringArray[0]);
            commandList.add(null);
        } else {
            commandList.add(stringArray[0]);
            commandList.add(stringArray[1]);
        }

        // The direct-launch setting must exist; each block below needs both its flag and a
        // matching command name.
        ModuleSettingData directLaunchSetting = ModuleSettingManager.getInstance().getDirectLaunchSetting();

        //お知らせ一覧ダイレクト
        if (directLaunchSetting.getBoolean("enable_news") && COMMAND_TRANS_NEWS.equals(commandList.get(0))) {
            LogUtil.e("[お知らせ一覧]を起動");
            HashMap<String, String> param = new HashMap<>();
            transNews(param);
        }

        // 全店共通ベネフィットダイレクト
        if (directLaunchSetting.getBoolean("enable_benefit_app") && COMMAND_TRANS_BENEFIT_APP.equals(commandList.get(0))) {
            LogUtil.e("be:全店共通を起動:" + commandList.get(1));

            // A non-empty ID opens the pick-up list for that benefit with type "1" and
            // isShopBenefit "false"; without an ID, the full benefit list opens.
            if (commandList.size() >= 2 && !TextUtils.isEmpty(commandList.get(1))) {
                HashMap<String, String> param = new HashMap<>();
                param.put("benefitID", commandList.get(1));
                param.put("benefitType", "1");
                param.put("isShopBenefit", "false");
                transPickUpBenefitsList(param);
            } else {
                HashMap<String, String> param = new HashMap<>();
                transBenefitsList(param);
            }

        }

        // 店舗別ベネフィットダイレクト
        if (directLaunchSetting.getBoolean("enable_benefit_store") && COMMAND_TRANS_BENEFIT_STORE.equals(commandList.get(0))) {
            LogUtil.e("be:店舗別を起動:" + commandList.get(1));
            if (commandList.size() >= 2 && !TextUtils.isEmpty(commandList.get(1))) {
                HashMap<String, String> param = new HashMap<>();
                param.put("benefitID", commandList.get(1));
                param.put("benefitType", "1");
                param.put("isShopBenefit", "true");
                transPickUpBenefitsList(param);
            } else {
                HashMap<String, String> param = new HashMap<>();
                transBenefitsList(param);
            }
        }

        // 個別ベネフィットダイレクト
        if (directLaunchSetting.getBoolean("enable_benefit_app") && COMMAND_TRANS_BENEFIT_INDIVIDUAL.equals(commandList.get(0))) {
            LogUtil.e("be:全店共通を起動:" + commandList.get(1));

            if (commandList.size() >= 2 && !TextUtils.isEmpty(commandList.get(1))) {
                HashMap<String, String> param = new HashMap<>();
                param.put("benefitID", commandList.get(1));
                param.put("benefitType", "2");
                param.put("isShopBenefit", "false");
                transPickUpBenefitsList(param);
            } else {
                HashMap<String, String> param = new HashMap<>();
                transBenefitsList(param);
            }

        }

        // Native 共通クーポン
        if (directLaunchSetting.getBoolean("enable_common_coupon") && COMMAND_COMMON_COUPON.equals(commandList.get(0))) {
            LogUtil.e("be:全店共通クーポンを起動:" + commandList.get(1));

            // Coupon type codes used below: "1" common, "2" individual, "3" common
            // check-in-active, "4" individual check-in-active. With an ID, types 1 and 2 open the
            // detail screen directly; without one, they open the list.
            if (!TextUtils.isEmpty(commandList.get(1))) {
                CouponDetailActivity.Companion.start(mMAActivity, commandList.get(1), "1");
            } else {
                HashMap<String, String> param = new HashMap<>();
                param.put("common_coupon_id", commandList.get(1));
                param.put("coupon_type", "1");
                transCommonCouponList(param);
            }
        }

        // Native 個別クーポン
        if (directLaunchSetting.getBoolean("enable_common_coupon") && COMMAND_INDIVIDUAL_COUPON.equals(commandList.get(0))) {
            LogUtil.e("be:全店共通クーポンを起動:" + commandList.get(1));
            if (!TextUtils.isEmpty(commandList.get(1))) {
                CouponDetailActivity.Companion.start(mMAActivity, commandList.get(1), "2");
            } else {
                HashMap<String, String> param = new HashMap<>();
                param.put("common_coupon_id", commandList.get(1));
                param.put("coupon_type", "2");
                transCommonCouponList(param);
            }
        }

        // Native Check in ActiveCoupon共通クーポン
        if (directLaunchSetting.getBoolean("enable_common_coupon") && COMMAND_COMMON_CHECK_IN_ACTIVE_COUPON.equals(commandList.get(0))) {
            LogUtil.e("be:全店共通クーポンを起動:" + commandList.get(1));
            HashMap<String, String> param = new HashMap<>();
            param.put("common_coupon_id", commandList.get(1));
            param.put("coupon_type", "3");
            transCommonCouponList(param);
        }

        // Native Check in ActiveCoupon個別クーポン
        if (directLaunchSetting.getBoolean("enable_common_coupon") && COMMAND_INDIVIDUAL_CHECK_IN_ACTIVE_COUPON.equals(commandList.get(0))) {
            LogUtil.e("be:全店共通クーポンを起動:" + commandList.get(1));
            HashMap<String, String> param = new HashMap<>();
            param.put("common_coupon_id", commandList.get(1));
            param.put("coupon_type", "4");
            transCommonCouponList(param);
        }

        //スクラッチダイレクト
        if (directLaunchSetting.getBoolean("enable_scratch") && COMMAND_TRANS_SCRATCH.equals(commandList.get(0))) {
            LogUtil.e("be:スクラッチを起動:");
            HashMap<String, String> param = new HashMap<>();
            transScratch(param);
        }

        //プッシュボックスダイレクト
        if (directLaunchSetting.getBoolean("enable_pushbox") && COMMAND_TRANS_PUSHBOX.equals(commandList.get(0)) && !isFromPushNotice) {
            LogUtil.e("be:プッシュボックスを起動:");
            HashMap<String, String> param = new HashMap<>();
            transPushBox(param);
        }

        //イベントリストダイレクト
        if (directLaunchSetting.getBoolean("enable_eventlist") && COMMAND_TRANS_EVENTLIST.equals(commandList.get(0))) {
            LogUtil.e("be:イベントリストを起動:");
            HashMap<String, String> param = new HashMap<>();
            transEventList(param);
        }

        //カレンダーダイレクト
        if (directLaunchSetting.getBoolean("enable_calendar") && COMMAND_TRANS_CALENDAR.equals(commandList.get(0))) {
            LogUtil.e("be:ゴミカレンダーを起動:");
            HashMap<String, String> param = new HashMap<>();
            transCalendar(param);
        }

        //近くのお店を探すダイレクト
        if (directLaunchSetting.getBoolean("enable_shop_search") && COMMAND_TRANS_SHOP_SEARCH.equals(commandList.get(0))) {
            HashMap<String, String> param = new HashMap<>();
            transMap(param);
        }

        //店舗一覧ダイレクト
        if (directLaunchSetting.getBoolean("enable_shop_list") && COMMAND_TRANS_SHOP_LIST.equals(commandList.get(0))) {
            HashMap<String, String> param = new HashMap<>();
            transShopList(param);
        }

        //お気に入りのお店ダイレクト
        if (directLaunchSetting.getBoolean("enable_shop_favorite") && COMMAND_TRANS_SHOP_FAVORITE.equals(commandList.get(0))) {
            HashMap<String, String> param = new HashMap<>();
            transFavorite(param);
        }

        //画像ギャラリーダイレクト
        if (directLaunchSetting.getBoolean("enable_gallery") && COMMAND_TRANS_GALLERY.equals(commandList.get(0))) {
            HashMap<String, String> param = new HashMap<>();
            transMenu(param);
        }
        //会員属性登録情報の登録へ遷移
        if (directLaunchSetting.getBoolean("enable_member_attribute") && COMMAND_TRANS_MEMBER_ATTRIBUTE.equals(commandList.get(0))) {
            HashMap<String, String> param = new HashMap<>();
            transMemberAttributeEditor(param);
        }
        //電子会員証ダイレクト
        if (directLaunchSetting.getBoolean("enable_membership_card") && COMMAND_TRANS_MEMBERSHIP_CARD.equals(commandList.get(0))) {
            HashMap<String, String> param = new HashMap<>();
            transMembershipCard(param);
        }

        //自由入力画面1
        if (directLaunchSetting.getBoolean("enable_multipurpose1") && COMMAND_TRANS_MULTIPURPOSE_1.equals(commandList.get(0))) {
            HashMap<String, String> param = new HashMap<>();
            transMultipurpose1(param);
        }

        //自由入力画面2
        if (directLaunchSetting.getBoolean("enable_multipurpose2") && COMMAND_TRANS_MULTIPURPOSE_2.equals(commandList.get(0))) {
            HashMap<String, String> param = new HashMap<>();
            transMultipurpose2(param);
        }

        //自由入力画面3
        if (directLaunchSetting.getBoolean("enable_multipurpose3") && COMMAND_TRANS_MULTIPURPOSE_3.equals(commandList.get(0))) {
            HashMap<String, String> param = new HashMap<>();
            transMultipurpose3(param);
        }

        //自由入力画面4
        if (directLaunchSetting.getBoolean("enable_multipurpose4") && COMMAND_TRANS_MULTIPURPOSE_4.equals(commandList.get(0))) {
            HashMap<String, String> param = new HashMap<>();
            transMultipurpose4(param);
        }

        //自由入力画面5
        if (directLaunchSetting.getBoolean("enable_multipurpose5") && COMMAND_TRANS_MULTIPURPOSE_5.equals(commandList.get(0))) {
            HashMap<String, String> param = new HashMap<>();
            transMultipurpose5(param);
        }

        //自由入力画面6
        if (directLaunchSetting.getBoolean("enable_multipurpose6") && COMMAND_TRANS_MULTIPURPOSE_6.equals(commandList.get(0))) {
            HashMap<String, String> param = new HashMap<>();
            transMultipurpose6(param);
        }

        //商品バーコードスキャンダイレクト
        if (directLaunchSetting.getBoolean("enable_scan_product_barcode") && COMMAND_TRANS_SCAN_PRODUCT_BARCODE.equals(commandList.get(0))) {
            HashMap<String, String> param = new HashMap<>();
            transCustomScanProductBarcode(param);
        }

        //店舗詳細
        if (directLaunchSetting.getBoolean("enable_shop_detail") && COMMAND_TRANS_SHOP_DETAIL.equals(commandList.get(0))) {
            HashMap<String, String> param = new HashMap<>();
            // The ID may be null when the command has no second part; transShopDetail then returns
            // without opening anything.
            param.put(PARAM_KEY_SHOP_ID, commandList.get(1));
            transShopDetail(param);
        }

        //スタンプカード
        if (directLaunchSetting.getBoolean("enable_stampcard") && COMMAND_TRANS_STAMP_CARD.equals(commandList.get(0))) {
            HashMap<String, String> param = new HashMap<>();
            transStampCard(param);
        }

        //スタンプラリー
        if (directLaunchSetting.getBoolean("enable_stamprally") && COMMAND_TRANS_STAMP_RALLY.equals(commandList.get(0))) {
            HashMap<String, String> param = new HashMap<>();
            transStampRally(param);
        }

        //チェックイン起動
        if (directLaunchSetting.getBoolean("enable_checkin") && COMMAND_TRANS_CHECKIN.equals(commandList.get(0))) {
            HashMap<String, String> param = new HashMap<>();
            checkIn(param);
        }

        //ポイントカード
        if (directLaunchSetting.getBoolean("enable_pointcard") && COMMAND_TRANS_POINTCARD.equals(commandList.get(0))) {
            HashMap<String, String> param = new HashMap<>();
            transPointCard(param);
        }

        //レシートOCRスキャン起動
        if (directLaunchSetting.getBoolean("enable_recipt_ocr") && COMMAND_TRANS_RECEIPT_OCR.equals(commandList.get(0))) {
            HashMap<String, String> param = new HashMap<>();
            transOCR(param);
        }

        //指定ページを内部ブラウザで表示
        if (isFromWebControl && COMMAND_TRANS_WEB.equals(commandList.get(0))) {
            transWebFromURLScheme(commandList.get(1));
        }

        // サインアップ用 (会員属性の登録・更新)
        if ("check".equals(commandList.get(0))) {

            // The sign-up key is the second command part, and the token comes from the Firebase
            // extras' "onetime_token". "status" and "mail" open card registration with true and
            // false, and "updateLoginId" broadcasts the token.
            String key = null;
            if (commandList.size() > 1) {
                key = commandList.get(1);
            }

            String tokenKey = null;
            if (_extras != null) {
                tokenKey = _extras.get("onetime_token");
            }
            if ("status".equals(key)) {
                CardRegisterActivity.Companion.start(mMAActivity, tokenKey,true);
            }

            if ("mail".equals(key)) {
                CardRegisterActivity.Companion.start(mMAActivity, tokenKey,false);
            }

            if("updateLoginId".equals(key)) {
                // 連携アカウントのログインIDを保存
                updateLoginId(tokenKey);
            }

        }

        // Login
        if ("login".equals(commandList.get(0))) {
            // "login" and the payment SDK command are not gated by any direct-launch flag.
            transLogin();
        }

        // Native 決済SDK
        if ("tsuruhabankpaysdk".equals(commandList.get(0))) {
            PaymentSdkWrapper.startActivity(mMAActivity,true);
        }

        if (!isFromWebControl) {
            // Push通知や直接の起動の際はここで表示する
            transWebFromGcmCommand(gcmCmd);
        }

    }

    // TODO: 共通に移行
    private void transWebFromURLScheme(String url) {
        // The URL goes in as the redirect argument with a null main URL, in the internal browser
        // with an empty title and a visible back button.
        InternalWebBrowserSetting webSetting = new InternalWebBrowserSetting.Builder()
                .setTitle("")
                .setUpButtonEnable(true)
                .setAppendCID(false)
                .setAppendImanaraID(false)
                .setWindowID(null)
                .create();
        CoreUtil.startWebBrowser(mMAActivity, null, url, true, webSetting);
    }

    private void transWebFromGcmCommand(String gcmCmd) {
        // "^http" with find() matches any string starting with "http", including "https"; other
        // commands open nothing here.
        Pattern p = Pattern.compile("^http");
        Matcher m = p.matcher(gcmCmd);
        if (m.find()) {
            CoreUtil.startWebBrowser(mMAActivity, gcmCmd, null, false, null);
        }
    }

    //健康・栄養管理アプリへのURLスキーム起動処理
    public void transHealis(HashMap<String, String> param) {
        // The scheme and package are fixed. When installed, runApp uses the scheme, because a
        // non-empty scheme has priority over the package name.
        String urlScheme = "healis://healthloglink.net";
        String packageName = "jp.co.infot.healisplus";
        LogUtil.d("shin: urlScheme = " + urlScheme);
        LogUtil.d("shin: packageName = " + packageName);
        try {
            ApplicationInfo applicationInfo = mMAActivity.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            if (applicationInfo != null) {
                runApp(packageName, null, urlScheme);
            }
            // The app-side event is sent after runApp returns, or after the installed check if
            // runApp is skipped.
            sendHeaLisAmplitudeEvent("アプリ");
        } catch (PackageManager.NameNotFoundException e) {
            // インストールを案内するメッセージを表示
            AlertDialog.Builder builder = new AlertDialog.Builder(mMAActivity);
            builder.setMessage(mMAActivity.getString(R.string.custom_dialog_install_healis));
            builder.setPositiveButton(getStr("button_ok"), (dialog, which) -> {
                // インストール画面を表示
                navigateToInstallApp(null, packageName);
            });
            builder.setNegativeButton(getStr("button_cancel"), (dialog, which) -> {
                dialog.dismiss();
            });
            builder.setOnCancelListener(dialog -> dialog.dismiss());
            builder.show();
            sendHeaLisAmplitudeEvent("ストア");
        } catch (Exception e) {
            LogUtil.e("Logic#transHealis Exception=" + e.toString());
        }
    }

    /**
     * 連携アカウントのログインIDを保存
     * @param token ワンタイムトークン
     */
    private void updateLoginId(String token) {
        // Sends a local broadcast that only receivers in this app process registered for
        // ACTION_UPDATE_LOGIN_ID receive; a null token is sent as a null extra.
        Intent intent = new Intent();
        intent.setAction("ACTION_UPDATE_LOGIN_ID");
        intent.putExtra("INTENT_KEY_TOKEN", token);
        LocalBroadcastManager.getInstance(mMAActivity).sendBroadcast(intent);
    }

    private void sendHeaLisAmplitudeEvent(String navigate) {
        EventProperty ep = new EventProperty();

        AmplitudeEventData data = new AmplitudeEventData("View Okusuritecho", ep);
        AmplitudeManager.getInstance().sendEvent(data);
    }

    /**
     * Records the genre and whether the user was sent to the app or to the store ("アプリ" or "ストア").
     */
    private void sentAmplitudeGroupAppsEvent(String genre, String navigate) {
        EventProperty ep = new EventProperty();
        ep.addEventProperty("Genre", genre);
        ep.addEventProperty("Type", navigate);

        AmplitudeEventData data = new AmplitudeEventData("View Group Apps", ep);
        AmplitudeManager.getInstance().sendEvent(data);
    }

    // 選択中店舗のベネフィット一覧表示イベントを送信
    private void sendAmplitudeShopListEvent() {
        EventProperty ep = new EventProperty();
        Shop entity = User.getInstance().getSelectedShopEntity(mMAActivity);
        // With no selected shop nothing is sent, because the event's whole content comes from that
        // shop.
        if (entity == null)
            return;
        ep.addEventProperty("Shop_Name", entity.getCompanyName());
        ep.addEventProperty("Shop_ID", entity.getShopId());

        AmplitudeEventData data = new AmplitudeEventData("View Information Shop List", ep);
        AmplitudeManager.getInstance().sendEvent(data);
    }

    /**
     * Classifies the URL by host and path: one fixed host gives the flyer event, and another fixed
     * host or the path "/shop" on any host gives the shop-detail event. A null URL sends nothing,
     * and a malformed one is logged.
     */
    private void sendAmplitudeEvents(String url) {
        if (url == null)
            return;

        try {

            URL urlData = new URL(url);
            String outsideUrlHost = urlData.getHost();
            String outsideUrlPath = urlData.getPath();
            // Amplitude
            if ("asp.shufoo.net".equals(outsideUrlHost)) {
                // チラシ
                AmplitudeEventData data = new AmplitudeEventData("View Flyer", createFlyerProperties());
                AmplitudeManager.getInstance().sendEvent(data);
            } else if ("www.drugstore.example".equals(outsideUrlHost) || "/shop".equals(outsideUrlPath)) {
                // 店舗詳細
                AmplitudeEventData data = new AmplitudeEventData("View Shop Detail More", createShopDetailMoreProperties());
                AmplitudeManager.getInstance().sendEvent(data);
            }
        } catch (MalformedURLException e) {
            LogUtil.e("Logic#transWebContents Amplitude Exception=" + e.toString());
        }
    }

    private EventProperty createFlyerProperties() {
        EventProperty ep = new EventProperty();
        // Returns an empty property set when no shop is selected, so the flyer event is still sent
        // without shop data.
        Shop entity = User.getInstance().getSelectedShopEntity(mMAActivity);
        if (entity == null)
            return ep;
        ep.addEventProperty("Shop_Name", entity.getCompanyName());
        ep.addEventProperty("Shop_ID", entity.getShopId());
        String source = "general";
        // Source is "favorite" when the selected shop is in the user's favorites and "general"
        // otherwise.
        if (User.getInstance().isFavoriteIn(mMAActivity, entity.getShopId())) {
            source = "favorite";
        }
        ep.addEventProperty("Source", source);
        return ep;
    }

    private EventProperty createShopDetailMoreProperties() {
        EventProperty ep = new EventProperty();
        // Like createFlyerProperties but without the source property; empty when no shop is
        // selected.
        Shop entity = User.getInstance().getSelectedShopEntity(mMAActivity);
        if (entity == null)
            return ep;
        ep.addEventProperty("Shop_Name", entity.getCompanyName());
        ep.addEventProperty("Shop_ID", entity.getShopId());
        return ep;
    }

    public void transCustomCouponList(HashMap<String, String> m) {
        // A null map or a missing "tabId" passes null, leaving the starting tab to
        // CouponTabActivity.
        String tabId = (m != null) ? m.get("tabId") : null;
        CouponTabActivity.Companion.start(mMAActivity, tabId);
    }

    public void transReserveCouponList(HashMap<String, String> _m) {
        // Amplitude
        AmplitudeEventData data = new AmplitudeEventData("View Yume Coupon Detail");
        AmplitudeManager.getInstance().sendEvent(data);
        // Opens the reserve category of the coupon list with no extra argument; the map is
        // ignored.
        com.lv.imanara.yume.coupon.CouponListActivity.Companion.start(mMAActivity, CouponCategory.Companion.makeReserve(), null);
    }

    /**
     * マイ店舗設定処理
     *
     * @param param
     */
    public void setMyStore(HashMap<String, String> param) {
        // 店舗IDを取得
        String shopID = getParamShopId(param);
        // Uses the same null and literal-"null" ID check as the favorite methods; the whole map,
        // not just the ID, goes to CustomMyStoreManager.
        if ((shopID == null) || TextUtils.equals(shopID, "null")) {
            LogUtil.e("店舗IDがありません");
            return;
        }
        CustomMyStoreManager customMyStoreManager = new CustomMyStoreManager(mMAActivity);
        customMyStoreManager.showCustomMyStoreSetDlg(param);
    }

    /**
     * マイ店舗削除処理
     *
     * @param param
     */
    public void delMyStore(HashMap<String, String> param) {
        // 店舗IDを取得
        String shopID = getParamShopId(param);
        // Mirror of setMyStore that shows the delete dialog instead of the set dialog.
        if ((shopID == null) || TextUtils.equals(shopID, "null")) {
            LogUtil.e("店舗IDがありません");
            return;
        }
        CustomMyStoreManager customMyStoreManager = new CustomMyStoreManager(mMAActivity);
        customMyStoreManager.showCustomMyStoreDelDlg(param);
    }

    // クーポン発行機能
    public void publishCouponWithCode(HashMap<String, String> param) {
        // The code is read from the key "a_publish_code" and may be null; the repository carries
        // out the publish using the activity.
        String publishCode = param.get("a_publish_code");
        PublishCouponRepositoryImpl.Companion.getInstance().executePublishCoupon(publishCode, mMAActivity);
    }


    /**
     * 自由入力ホーム画面を表示します
     *
     * @param param
     */
    public void transMultipurpose7(HashMap<String, String> param) {
        // Unlike transMultipurpose1 to 6, this one starts with NEW_TASK instead of CLEAR_TOP.
        initTransIntent(param, Multipurpose7Activity.class, false);
    }

    public void transCustomCosmeticsMessage(HashMap<String, String> m) {
        // Amplitude
        AmplitudeEventData data = new AmplitudeEventData("Tap Messages from adviser");
        AmplitudeManager.getInstance().sendEvent(data);
        initTransIntent(m, CustomCosmeticsMessageActivity.class, false);
    }

    public void transCustomCosmeticsHistory(HashMap<String, String> m) {
        // Amplitude
        AmplitudeEventData data = new AmplitudeEventData("Tap Cosmetic purchase list");
        AmplitudeManager.getInstance().sendEvent(data);
        initTransIntent(m, CustomCosmeticsHistoryActivity.class, false);
    }

    public void transSendMail(MAActivity activity) {
        // Uses the activity passed in rather than the stored mMAActivity.
        SendMailActivity.Companion.start(activity);
    }

    public void transCustomCardScan() {
        ScanActivity.Companion.start(mMAActivity);
    }

    /**
     * Unlike gcmCommandTranslate, parts are separated by commas and checked against the array
     * length. "coupon,common_coupon,42" opens coupon 42's detail with type "1" if enabled. A lone
     * "coupon" opens the list without any flag check, and a two-part command does nothing.
     */
    public void inAppMessageCommandTranslate(String cmd) {
        if (cmd == null) {
            return;
        }
        //　本部からのメッセージを停止ステータスの場合に受け付けない
        ModuleSettingData openingData = ModuleSettingManager.getInstance().getOpening();
        boolean showTermsDialog = (openingData != null && openingData.getBoolean("show_terms"));
        if (showTermsDialog && PreferencesManager.isAgreedToTerms()) {
            return;
        }

        //コマンドをいくつかのパラメータに分割する
        String[] stringArray = cmd.split(",");
        ModuleSettingData directLaunchSetting = ModuleSettingManager.getInstance().getDirectLaunchSetting();
        // Native クーポン
        if ("coupon".equals(stringArray[0])) {
            // Both the type and the ID must be non-empty; an unknown type with a valid ID opens
            // nothing.
            if (stringArray.length > 2 && !TextUtils.isEmpty(stringArray[1])
                    && !TextUtils.isEmpty(stringArray[2])) {
                String couponType = stringArray[1];
                String couponID = stringArray[2];
                if (COMMAND_COMMON_COUPON.equals(couponType)) {
                    if (directLaunchSetting.getBoolean("enable_common_coupon")) {
                        CouponDetailActivity.Companion.start(mMAActivity, couponID, "1");
                    }
                } else if (COMMAND_INDIVIDUAL_COUPON.equals(couponType)) {
                    if (directLaunchSetting.getBoolean("enable_common_coupon")) {
                        CouponDetailActivity.Companion.start(mMAActivity, couponID, "2");
                    }
                }
            } else if (stringArray.length == 1) {
                HashMap<String, String> param = new HashMap<>();
                transCommonCouponList(param);
            }
        }

        // Native ベネフィット
        if ("benefit".equals(stringArray[0])) {
            // Uses the same benefitType and isShopBenefit mapping as gcmCommandTranslate. Example:
            // "benefit,benefit_store,7" opens the pick-up list for benefit 7 with isShopBenefit
            // "true" when enable_benefit_store is on.
            if (stringArray.length > 2 && !TextUtils.isEmpty(stringArray[1])
                    && !TextUtils.isEmpty(stringArray[2])) {
                String benefitType = stringArray[1];
                String benefitID = stringArray[2];
                if (COMMAND_TRANS_BENEFIT_APP.equals(benefitType)) {
                    if (directLaunchSetting.getBoolean("enable_benefit_app")) {
                        HashMap<String, String> param = new HashMap<>();
                        param.put("benefitID", benefitID);
                        param.put("benefitType", "1");
                        param.put("isShopBenefit", "false");
                        transPickUpBenefitsList(param);
                    }
                } else if (COMMAND_TRANS_BENEFIT_STORE.equals(benefitType)) {
                    // 店舗別ベネフィットダイレクト
                    if (directLaunchSetting.getBoolean("enable_benefit_store")) {
                        HashMap<String, String> param = new HashMap<>();
                        param.put("benefitID", benefitID);
                        param.put("benefitType", "1");
                        param.put("isShopBenefit", "true");
                        transPickUpBenefitsList(param);
                    }
                } else if (COMMAND_TRANS_BENEFIT_INDIVIDUAL.equals(benefitType)) {
                    // 個別ベネフィット
                    if (directLaunchSetting.getBoolean("enable_benefit_app")) {
                        HashMap<String, String> param = new HashMap<>();
                        param.put("benefitID", benefitID);
                        param.put("benefitType", "2");
                        param.put("isShopBenefit", "false");
                        transPickUpBenefitsList(param);
                    }
                }
            } else if (stringArray.length == 1) {
                HashMap<String, String> param = new HashMap<>();
                transBenefitsList(param);
            }
        }
    }

    public void transMyPage(HashMap<String, String> _m) {
        NewMyPageActivity.Companion.start(mMAActivity);
    }

    public void transMultipurpose8(HashMap<String, String> _param) {
        initTransIntent(_param, Multipurpose8Activity.class, false);
    }

    public void transSkinAnalysis(HashMap<String, String> _param) {
        // Analytics are sent before the URL opens; the URL opens through ACTION_VIEW in whatever
        // app handles it, with NEW_TASK, not in the in-app browser.
        String urlString = _param.get("PARAM_SKIN_URL");
        String skinType = _param.get("PARAM_SKIN_TYPE");
        sendSkinAnalysisAmplitudeEvent(skinType);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlString));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        LogUtil.d("外部ブラウザーで起動 url = " + urlString);
        mMAActivity.startActivity(intent);
    }

    private void sendSkinAnalysisAmplitudeEvent(String skinType) {

        String eventName;
        String gaEvent;
        // "lissage" and "sofina" each map to their own event pair; any other type, including null,
        // falls through to the hadapasha pair.
        if ("lissage".equals(skinType)) {
            eventName = "Tap Lissage HARI-TECH";
            gaEvent = "SELF_SKIN_CHECK_HARI_TECK";
        } else if ("sofina".equals(skinType)) {
            eventName = "Tap Sofina Skin id";
            gaEvent = "SELF_SKIN_CHECK_SOFINA";
        } else {
            eventName = "Tap hadapasha";
            gaEvent = "SELF_SKIN_CHECK_HADA_PASHA";
        }

        // Each tap is recorded twice, once through GoogleAnalyticsUtil and once through Amplitude,
        // under different names.
        GoogleAnalyticsUtil.send(mMAActivity, gaEvent);
        AmplitudeEventData data = new AmplitudeEventData(eventName);
        AmplitudeManager.getInstance().sendEvent(data);
    }

    public void transLogin() {
        // NextActivity.NONE is passed, telling the login screen that no follow-up screen is
        // requested.
        LoginActivity.Companion.start(mMAActivity, LoginActivity.NextActivity.NONE);
    }

    public void transPickUpCouponList(HashMap<String, String> param) {
    }
}
