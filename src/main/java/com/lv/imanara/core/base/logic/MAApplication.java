/*
 * Serves as the application object: it runs one-time setup at process start and holds state shared
 * by all screens. onCreate first initializes Realm, then runs init, which loads preferences,
 * clears saved serialized files, checks for a version upgrade, copies assets and unpacks html.zip
 * on a first boot, loads module settings, literals and the database, and records their versions in
 * fields. After that it starts the remaining SDKs, ending with the marketing-cloud SDK. The class
 * also keeps URL-scheme launch data, a push payload and the foreground activity, and receives
 * messaging SDK callbacks that it logs or forwards to that activity.
 */
package com.lv.imanara.core.base.logic;

import android.Manifest;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.multidex.MultiDexApplication;

import com.seldedex.bannerimageview.BannerImageView;
import com.seldedex.lvntpclient.LvNtpClient;
import com.seldedex.ma2.core.NautilusGlobalEventListener;
import com.seldedex.ma2.messaging.NautilusMessaging;
import com.seldedex.ma2.messaging.NautilusMessagingEventListener;
import com.seldedex.ma2.messaging.NautilusTransactionListener;
import com.lv.imanara.core.base.device.LocalStorage;
import com.lv.imanara.core.base.device.db.helper.DatabaseHelper;
import com.lv.imanara.core.base.manager.ApiConnectManager;
import com.lv.imanara.core.base.manager.LiteralManager;
import com.lv.imanara.core.base.manager.MemberAttributeManager;
import com.lv.imanara.core.base.manager.ModuleSettingManager;
import com.lv.imanara.core.base.manager.PreferencesManager;
import com.lv.imanara.core.base.util.CoreUtil;
import com.lv.imanara.core.base.util.GoogleAnalyticsUtil;
import com.lv.imanara.core.base.util.LogUtil;
import com.lv.imanara.core.base.util.NotificationHelper;
import com.lv.imanara.core.module.data.PushPayload;
import com.lv.imanara.custom.nautilus.NautilusUtil;
import com.lv.imanara.custom.payment.PaymentSdkWrapper;
import com.lv.imanara.custom.rakuten.RakutenSdkManager;
import com.lv.imanara.custom.sfmc.SFMCUtil;
import com.lv.imanara.yume.realm.RealmManager;
import com.dortalor.R;
import com.salesforce.marketingcloud.MarketingCloudConfig;
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk;
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkModuleConfig;

import java.net.URL;
import java.util.HashMap;
import java.util.Set;

import jp.co.bradavio.AIBeaconSDK.AIBeaconApplication;

import kotlin.Unit;

import net.danlew.android.joda.JodaTimeAndroid;

import permissions.dispatcher.PermissionUtils;

/**
 * アプリケーションの基準点クラス
 */
public class MAApplication extends MultiDexApplication
        implements NautilusGlobalEventListener, NautilusTransactionListener, NautilusMessagingEventListener{

    //URLスキームからの起動情報
    private boolean launchedByURLScheme = false;
    /**
     * Command part of the URL scheme that launched the app; set by callers and read back
     * unchanged, with no parsing here.
     */
    private String schemeCommand;
    /**
     * Accumulates query parameters across addSchemeQuery calls until clearSchemeQuery empties it;
     * getSchemeQuery hands out copies only.
     */
    HashMap<String, String> schemeQuery = new HashMap<String, String>();

    //zipデータのバージョン情報 /html/version.txt
    private String zipFileVersion;

    //モジュール基本設定データのバージョン情報
    private String mouduleSettingFileVersion;

    //リテラルデータのバージョン情報
    private String literalFileVersion;

    /**
     * Push payload kept by callers through setPushPayload; this class only stores it and never
     * reads it.
     */
    private PushPayload payload;

    //起動しているアクティビティ
    private MAActivity currentActivity;

    /**
     * Compares stored flags against the version name "5.2.5" to detect the first launch after an
     * upgrade. It must run before init checks isFirstBoot, because an upgrade sets the first-boot
     * flag again so that assets and html.zip are unpacked anew.
     */
    private static void checkVersion() {
        LogUtil.d("MAApplication#checkVersion called: " + "VERSION_NAME: 5.2.5");

        PreferencesManager.setSavedAppVersionName("5.2.5"); // 現在のバージョン名を登録

        // 初回起動でなく、VersionUpで初回起動の場合
        if ((!PreferencesManager.getVersionUpInitFlag("5.2.5")) && (!PreferencesManager.isFirstBoot())) {
            LogUtil.e("MAApplication#checkVersion version_up_first_boot");
            PreferencesManager.setVersionUpFirst(true);
        }

        // 派生アプリでVersionUpをするたびに呼ばれる処理
        if (!PreferencesManager.getVersionUpInitFlag("5.2.5")) {
            LogUtil.d("MAApplication#checkVersion 派生アプリのバージョンアップ有り 派生アプリの共通リソース更新処理");

            // 1. 初回起動フラグを設定
            PreferencesManager.setFirstBoot(true);

            // 2. VersionUpInitFlagに現在のバージョン名を設定
            PreferencesManager.setVersionUpInitFlag("5.2.5");

            // 3. 紹介画面表示済みフラグをクリア
            PreferencesManager.setIsIntroductionAlreadyDisplayed(false);

        } else {
            LogUtil.d("MAApplication#checkVersion 派生アプリのバージョンアップ無し");
        }
    }


    /**
     * zipファイルのバージョン番号を取得する
     *
     * @param context Contextオブジェクト
     * @return zipファイルのバージョン（取得できない場合は "Z00"）
     */
    public static String getZipFileVersion(Context context) {
        final String FILE_PATH = "html/version.txt";
        // Returns the "Z00" fallback when the file is missing, or when it is read as null or
        // empty. Otherwise the text is trimmed, so a trailing newline is dropped from the version.
        if (!LocalStorage.exists(context, FILE_PATH)) return "Z00";
        String zipVersion = LocalStorage.readFile(context, FILE_PATH);
        return TextUtils.isEmpty(zipVersion) ? "Z00" : zipVersion.trim();
    }

    /**
     * zipファイルのバージョンを取得する
     */
    public String getZipFileVersion() {
        // Value copied from preferences during init; it stays null if init failed before that
        // step.
        return zipFileVersion;
    }
    /**
     * zipファイルのバージョンを設定する
     */
    private void setZipFileVersion(String zipFileVersion) {
        this.zipFileVersion = zipFileVersion;
    }

    /** モジュール基本設定データのバージョンを取得する */
    public String getMouduleSettingFileVersion() {
        return mouduleSettingFileVersion;
    }
    /** モジュール基本設定データのバージョンを設定する */
    private void setMouduleSettingFileVersion(String mouduleSettingFileVersion) {
        this.mouduleSettingFileVersion = mouduleSettingFileVersion;
    }

    /** リテラルデータのバージョンを取得する */
    public String getLiteralFileVersion() {
        return literalFileVersion;
    }

    /** リテラルデータのバージョンを設定する */
    private void setLiteralFileVersion(String literalFileVersion) {
        this.literalFileVersion = literalFileVersion;
    }

    /** URLスキーム：コマンドを取得する */
    public String getSchemeCommand() {
        return this.schemeCommand;
    }
    /** URLスキームから渡されたコマンドを設定する */
    public void setSchemeCommand(String command) {
        this.schemeCommand = command;
    }

    /** URLスキーム：スキームクエリーを取得する */
    public HashMap<String, String> getSchemeQuery() {
        // Returns a new map, so callers can change their copy without touching the stored query.
        return new HashMap<String, String>(this.schemeQuery);
    }

    /** URLスキームから渡されたuri中のクエリーをすべて設定する */
    public void addSchemeQuery(Uri uri) {
        if (uri == null) return;
        // If a key repeats in the URI, getQueryParameter returns only its first value. A key
        // already stored from an earlier URI is overwritten by the new value.
        Set<String> queries = uri.getQueryParameterNames();
        for(String query : queries ) {
            this.schemeQuery.put(query, uri.getQueryParameter(query));
        }
    }

    /** URLスキームのクエリーをクリアする */
    public void clearSchemeQuery() {
        this.schemeQuery.clear();
    }

    public void setPushPayload(PushPayload payload) {
        this.payload = payload;
    }

    public PushPayload getPushPayload() {
        return this.payload;
    }

    public boolean isLaunchedByURLScheme(){
        return this.launchedByURLScheme;
    }

    public void setLaunchedByURLScheme(boolean launchedByURLScheme){
        this.launchedByURLScheme = launchedByURLScheme;
    }

    public MAActivity getCurrentActivity() {
        return currentActivity;
    }

    public void setCurrentActivity(MAActivity currentActivity) {
        this.currentActivity = currentActivity;
    }

    @Override
    public void onCreate() {
        // Realm is set up before init, so it is ready even if init throws. The SDK steps after the
        // try block also run when init fails, though the managers it should have loaded may then
        // be missing.
        super.onCreate();
        LogUtil.d("MAApplication#onCreate called");

        // realm 初期化
        RealmManager.Companion.initialize(this);

        try {
            // Any Throwable, including Errors, is caught and only logged, so a failure partway
            // through skips the rest of init without stopping startup.
            init();
        }catch(Throwable e){
            LogUtil.d("MAApplication#onCreate Throwable:" + e);
        }

        // rakuten sdk
        RakutenSdkManager.Companion.getInstance(this).initialize();

        // 時刻同期ライブラリの初期化
        LvNtpClient.init(this, getApplicationContext().getString(R.string.ma_baas_url));

        // AIBeaconプラットフォーム適用
        AIBeaconApplication.setup(this);

        // 決済SDK初期化
        PaymentSdkWrapper.initialize(this);

        // sfmc 初期化
        initSFMC();
    }

    private void init() throws Throwable {
        LogUtil.d("MAApplication#init called");

        // Preferences must be ready before deleteSavedSerializeData and checkVersion, since
        // checkVersion reads and writes them.
        JodaTimeAndroid.init(getApplicationContext());
        PreferencesManager.init(getApplicationContext());
        this.deleteSavedSerializeData();
        checkVersion();

        // 初回起動時のみアセットをコピーしてhtml.zipを展開
        if (PreferencesManager.isFirstBoot()) {
            LogUtil.d("初回起動のみ、ファイルをコピーする");

            LocalStorage.copyFromAssets(getApplicationContext());
            LocalStorage.deCompress(getApplicationContext(), "html.zip");
            LogUtil.i("Zip Load OK");

            // The unpacked version is saved before first boot is cleared. If extraction throws
            // first, the flag stays true and the copy is tried again on the next launch.
            PreferencesManager.setZipFileVersion(getZipFileVersion(getApplicationContext()));
            PreferencesManager.setFirstBoot(false);
        }
        // Settings and literals load only after the unpack step, so after an upgrade they read the
        // newly extracted files.
        ModuleSettingManager.getInstance().init(getApplicationContext());
        LiteralManager.getInstance().init(getApplicationContext());
        DatabaseHelper.getInstance(getApplicationContext());
        DatabaseHelper.createDatabase();
        ApiConnectManager.init(getApplicationContext());

        // Reads the zip version from preferences, not from the file, so it matches what was saved
        // at the last unpack.
        setZipFileVersion(PreferencesManager.getZipFileVersion());
        setMouduleSettingFileVersion(ModuleSettingManager.getInstance().getSettingFileVersion());
        setLiteralFileVersion(LiteralManager.getInstance().getLiteralFileVersion());

        this.createDefaultNotificationChannel();

        // Bannerライブラリ初期化
        BannerImageView.INSTANCE.initialize(this);

        // Nautilus SDK の設定
        NautilusUtil.initialize(this);
        // Registers this object to receive messaging events such as the in-app transition and
        // message display callbacks below.
        NautilusMessaging.setEventListener(this);
    }

    private void initSFMC() {
        // SFMC_SDK config
        MarketingCloudConfig config = SFMCUtil.INSTANCE.generatePushModuleConfig(this);

        // Configuration runs asynchronously. The status callback receives the result, and only
        // status 1 leads to setup and a profile update.
        SFMCSdk.configure(
                this,
                SFMCSdkModuleConfig.build(builder -> {
                    builder.setPushModuleConfig(config);
                    builder.build();
                    return Unit.INSTANCE;
                }),
                initializationStatus -> {
                    LogUtil.d("MarketingCloudSdk complete : " + initializationStatus.getStatus());
                    // Only 1 and -1 have their own branches. Any other status is logged once above
                    // and needs no further action.
                    switch(initializationStatus.getStatus()){
                        case 1:
                            MemberAttributeManager.getValue("attribute_manage_code");
                            LogUtil.d("MarketingCloudSdk SUCCESS");
                            SFMCUtil.INSTANCE.setupInSfmc();
                            SFMCUtil.INSTANCE.updateProfile(this);
                            break;
                        case -1:
                            LogUtil.d("MarketingCloudSdk FAILURE : Failed Marketing Cloud failed to initialize.");
                            break;
                    }
                    return null;
                });
    }


    /**
     * デフォルトの通知チャネルを作成する
     */
    private void createDefaultNotificationChannel() {
        // On Android 13 and above, the channel is created only when notification permission has
        // already been granted. Without it, this method creates nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                !PermissionUtils.hasSelfPermissions(this, Manifest.permission.POST_NOTIFICATIONS)) {

            // Android 13以上かつパーミッションを許可していない場合は作成しない
            return;
        }
        NotificationHelper.createDefaultNotificationChannel(getApplicationContext());
    }

    /**
     * 保存済みのシリアライズファイルを削除する
     */
    private void deleteSavedSerializeData() {
        LogUtil.d("MAApplication#deleteSavedSerializeData called");
        // Removes the three serialized selection files, so coupon, shop and menu selections saved
        // earlier do not carry over to the new process.
        CoreUtil.deleteSerialData(getApplicationContext(), "selectDownloadCoupon.dat");
        CoreUtil.deleteSerialData(getApplicationContext(), "selectShopEntity.dat");
        CoreUtil.deleteSerialData(getApplicationContext(), "selectMenuData.dat");
    }

    @Override
    public void onNautilusInitializeFailed(Throwable t) {
        LogUtil.d("MAApplication#onNautilusInitializeFailed called" + t.getMessage());
    }

    @Override
    public void onNautilusInitialized() {
        LogUtil.d("MAApplication#onNautilusInitialized called");
        // Activation waits for this success callback. When initialization fails, the failure
        // callback only logs, so the SDK is never activated.
        NautilusUtil.activate(this);
    }

    @Override
    public void invokeInAppTransition(String transitionParams) {
        LogUtil.d(String.format("MAApplication#invokeInAppTransition called: transitionParams: %s", transitionParams));
        // Transitions that arrive while no activity is registered are dropped, not queued. Callers
        // must keep currentActivity set through setCurrentActivity.
        if(currentActivity != null){
            Logic logic = new Logic(currentActivity);
            logic.inAppMessageCommandTranslate(transitionParams);
        }
    }

    /**
     * Nautilusの実装のdummy
     */
    @Override
    public boolean isAppHandlingTransactUrl(URL url){return false;}
    /**
     * Returning false from isAppHandlingTransactUrl leaves URL handling to the SDK, and
     * transactUrl does nothing.
     */
    @Override
    public void transactUrl(URL url){}

    @Override
    public void afterCloseInAppMessage(Integer messageId) {
        // The display and close callbacks only log the message id. The two button-click callbacks
        // below also send an analytics event.
        LogUtil.d("MAApplication", String.format("afterCloseInAppMessage messageId:%d", messageId));
    }

    @Override
    public void afterDisplayInAppMessage(Integer messageId) {
        LogUtil.d("MAApplication", String.format("afterDisplayInAppMessage messageId:%d", messageId));
    }

    @Override
    public void beforeCloseInAppMessage(Integer messageId) {
        LogUtil.d("MAApplication", String.format("beforeCloseInAppMessage messageId:%d", messageId));
    }

    @Override
    public void beforeDisplayInAppMessage(Integer messageId) {
        LogUtil.d("MAApplication", String.format("beforeDisplayInAppMessage messageId:%d", messageId));
    }

    @Override
    public void onClickActionButtonInAppMessage(Integer messageId, int buttonId) {
        LogUtil.d("MAApplication", String.format("onClickActionButtonInAppMessage messageId:%d buttonId:%d", messageId, buttonId));
        // Sends the message id as a string label. A null id becomes the text "null" instead of
        // throwing.
        GoogleAnalyticsUtil.send(this, "APP_MESSAGE_TAP", String.valueOf(messageId));
    }

    @Override
    public void onClickCloseButtonInAppMessage(Integer messageId) {
        LogUtil.d("MAApplication", String.format("onClickCloseButtonInAppMessage called: messageId: %d", messageId));
        // Close taps use a different event name from action-button taps, so the two can be told
        // apart in analytics.
        GoogleAnalyticsUtil.send(this, "APP_MESSAGE_MODAL_CLOSE", String.valueOf(messageId));
    }
}
