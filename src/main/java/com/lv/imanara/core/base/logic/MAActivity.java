/*
 * Base activity for the app's screens. It fixes the orientation, sets up the toolbar, tab bar and
 * drawer, and hands the layout to a subclass through onCreateCalled. For the tab-1 base screen and
 * TopActivity it also creates badge, location and point helpers, which onResume starts and onPause
 * stops or cancels. Runtime permissions go through PermissionsDispatcher: callers queue
 * PermissionsCallback objects for each permission, only the first queued entry triggers a request,
 * and the grant or denial handler settles and clears the whole queue. A push or URL-scheme command
 * stored on MAApplication is used once at startup.
 */
package com.lv.imanara.core.base.logic;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.transition.Explode;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.lv.imanara.core.base.manager.ApiConnectManager;
import com.lv.imanara.core.base.manager.IfLiteral;
import com.lv.imanara.core.base.manager.LVWindowManager;
import com.lv.imanara.core.base.manager.LiteralManager;
import com.lv.imanara.core.base.manager.MemberAttributeManager;
import com.lv.imanara.core.base.manager.ModuleSettingManager;
import com.lv.imanara.core.base.util.CoreUtil;
import com.lv.imanara.core.base.util.FCMUtil;
import com.lv.imanara.core.base.util.GoogleAnalyticsUtil;
import com.lv.imanara.core.base.util.LogUtil;
import com.lv.imanara.core.maapi.result.MaBaasApiGetPointHistoryTotalResult;
import com.lv.imanara.core.maapi.result.entity.Shop;
import com.lv.imanara.core.model.actor.User;
import com.lv.imanara.core.module.data.PushPayload;
import com.lv.imanara.core.module.data.TabBarItemData;
import com.lv.imanara.custom.amplitude.AmplitudeEventData;
import com.lv.imanara.custom.amplitude.AmplitudeManager;
import com.lv.imanara.custom.amplitude.EventProperty;
import com.lv.imanara.custom.amplitude.UserProperty;
import com.lv.imanara.custom.member.card.PointCardPopUpActivity;
import com.lv.imanara.module.basic.OpeningActivity;
import com.lv.imanara.module.basic.TopActivity;
import com.lv.imanara.module.codereader.CodeReader;
import com.lv.imanara.module.reciptocr.ReceiptOCRReader;
import com.lv.imanara.module.stamp.ExplicitCheckInExecutor;
import com.dortalor.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.PermissionUtils;
import permissions.dispatcher.RuntimePermissions;

/**
 * MAアクティビティ
 */
@RuntimePermissions
public abstract class MAActivity extends AppCompatActivity implements IfLiteral, NavigationView.OnNavigationItemSelectedListener,
        BadgeUpdater.OnBadgeUpdatedListener, CurrentLocationSender.OnLocationFoundListener, CurrentPointFetcher.OnCurrentPointFetchedListener {
    /**
     * Created only when the app was opened from a push payload. onPause stops it.
     */
    private OpenPushMessageSender openPushMessageSender;
    /**
     * This field is set outside this class. onPause stops it when it is non-null.
     */
    public ExplicitCheckInExecutor mExplicitCheckInExecutor = null;

    /**
     * Subclass hook called in the middle of onCreate. By then the window feature, callback lists,
     * window id and tabBarController are ready. The drawer lock, up button and tab-1 helpers come
     * after it, because they look up views in the layout the subclass provides.
     */
    protected abstract void onCreateCalled(Bundle savedInstanceState);

    /**
     * Snackbar表示用の親View
     */
    private View mSnackBarParent;

    /**
     * Without an explicit parent, the toolbar is looked up on each call. It can be null on layouts
     * that have no R.id.tool_bar.
     */
    public View getSnackBarParent() {
        if(mSnackBarParent == null){
            return findViewById(R.id.tool_bar);
        }else{
            return mSnackBarParent;
        }
    }

    public void setSnackBarParent(View snackBarParent){
        mSnackBarParent = snackBarParent;
    }

    /**
     * Accuracy Fineパーミッションコールバック
     */
    private ArrayList<PermissionsCallback> mAccessFineLocationPermissionsCallBacks;

    /**
     * Camera用パーミッションコールバック
     */
    private ArrayList<PermissionsCallback> mCameraPermissionsCallbacks;

    /**
     * アクティビティ リザルトコールバック
     */
    private ArrayList<MAOnActivityResultCallback> mMaOnActivityResultCallbacks;

    /**
     * 通知用パーミッションコールバック
     */
    private ArrayList<PermissionsCallback> mPostNotificationsPermissionsCallbacks;

    /**
     * Created in onCreate only for the tab-1 base screen or TopActivity, and null everywhere else.
     * That is why onResume and onPause check it before use.
     */
    private BadgeUpdater mBadgeUpdater;
    /**
     * Package-visible so LocationPermissionCallback can start it. It is non-null only for the
     * tab-1 base screen or TopActivity, and being non-null is what makes onResume request location
     * permission.
     */
    CurrentLocationSender mCurrentLocationSender;
    /**
     * Recreated on each onResume and onLocationFound of the tab-1 base screen. It stays null until
     * the first onResume, and LocationPermissionCallback reads it.
     */
    InductionAddFavorites mInductionAddFavorites;
    /**
     * Only TopActivity creates this. It is started in onResume and cancelled in onPause.
     */
    private CurrentPointFetcher mCurrentPointFetcher;

    /* 位置情報の権限が拒否されたかどうか */
    public boolean mLocationPermissionDenied = false;
    /**
     * Kept so that a new floating ad replaces the old one instead of stacking on it, and so that
     * onPause can dismiss it.
     */
    private AppCompatDialog mFloatingAdDialog;

    /**
     * Public and never set back to null here. The null checks only matter for calls made before
     * onCreate has run.
     */
    public TabBarController tabBarController;

    /**
     * Starts empty, so getWindowId returns its fallback until onCreate assigns the id from
     * LVWindowManager.
     */
    private String windowId = "";

    /**
     * One-shot flag for each instance. It is true from construction and cleared by the first
     * showPostNotificationPermissionPrompt, so later calls from onResume or
     * LocationPermissionCallback do nothing.
     */
    private boolean shouldShowPostNotificationPermissionPrompt;

    public MAActivity() {
        super();

        shouldShowPostNotificationPermissionPrompt = true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LogUtil.d("MAActivity onCreate class：" + String.valueOf(this.getClass()));

        super.onCreate(savedInstanceState);

        /* 縦固定 */
        boolean isOpeningActivity = this instanceof OpeningActivity;
        // OpeningActivity keeps its manifest orientation. For every other activity, a string
        // resource equal to exactly "true" leaves orientation free. Otherwise
        // PointCardPopUpActivity follows the activity beneath it and all other activities are
        // locked to portrait.
        if (!isOpeningActivity) {
            String unspecified = getString(R.string.screen_orientation_unspecified);
            if ("true".equals(unspecified)) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            } else {
                if (this instanceof PointCardPopUpActivity) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_BEHIND);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }
        }

        // Window features must be requested before any content is added, so this call comes before
        // onCreateCalled, where subclasses set their layout.
        getWindow().requestFeature(12);
        //トランジションを設定する
        getWindow().setExitTransition(new Explode());

        // The lists are created before onCreateCalled so that a subclass can already queue
        // permission requests there.
        mAccessFineLocationPermissionsCallBacks = new ArrayList<>();
        mCameraPermissionsCallbacks = new ArrayList<>();
        mPostNotificationsPermissionsCallbacks = new ArrayList<>();

        mMaOnActivityResultCallbacks = new ArrayList<>();

        // Only the opening screen reads the launch intent. Later screens read what it stored on
        // MAApplication.
        if (isOpeningActivity) {

            Intent intent = getIntent();
            Bundle bundleFcm = intent.getBundleExtra("this_is_FCM_key");
            // When opened from a notification, the notification permission prompt is shown
            // immediately.
            if (bundleFcm != null) {
                showPostNotificationPermissionPrompt();
            }

            String action = intent.getAction();
            if (Intent.ACTION_VIEW.equals(action)) {
                LogUtil.d("スキーマ起動");

                Uri uri = intent.getData();
                // The command is built as host, a colon, then the path with every slash removed.
                // For example, host "shop" and path "/detail" give "shop:detail". The query
                // parameters are stored separately.
                if (uri != null) {
                    ((MAApplication)getApplicationContext()).setLaunchedByURLScheme(true);
                    ((MAApplication)getApplicationContext()).setSchemeCommand(uri.getHost() + ":" + uri.getPath().replace("/", ""));
                    ((MAApplication)getApplicationContext()).addSchemeQuery(uri);
                }
            }
        }

        /* window id設定 */
        setWindowId(LVWindowManager.getWindowId(this.getClass()));

        //エラーハンドラの初期化
        ApiConnectManager.getInstance().initErrorHandler();

        /* TabBar 準備(子ActivityのonCreateCalledの前でセットすること) */
        tabBarController = new TabBarController(this);

        onCreateCalled(savedInstanceState);

        // Must run after onCreateCalled because the drawer is found in the subclass layout. Locked
        // closed means the drawer cannot be swiped open.
        lockDrawer();

        /* Up ボタン(戻る) */
        initToolbarUpButtonVisibility();

        // The tab-1 base screen gets the logo, badges and location sending. The member-attribute
        // and favorite-shop uploads start right away, not on resume.
        if (isTabBar1BaseActivity()) {

            //Toolbar にロゴを設定し、タイトルを消去
            Toolbar toolbar = findViewById(R.id.tool_bar);
            if (toolbar != null) {
                toolbar.setLogo(R.drawable.toolbar_logo);
                toolbar.setTitle("");
            }

            /* バッジセット */
            mBadgeUpdater = new BadgeUpdater(this);
            mBadgeUpdater.setOnBadgeUpdatedListener(this);

            /* 位置情報取得 */
            mCurrentLocationSender = new CurrentLocationSender(this);
            mCurrentLocationSender.setOnLocationFoundListener(this);

            MemberAttributeSender mMemberAttributeSender = new MemberAttributeSender(this);
            mMemberAttributeSender.start();

            FavoriteShopSender mFavoriteShopSender = new FavoriteShopSender(this);
            mFavoriteShopSender.start();

            // A pending push or URL-scheme command is handled now and onCreate returns early. For
            // this instance, that skips the TopActivity setup, the activity-result readers and the
            // orientation overlay below.
            if(((MAApplication)getApplicationContext()).getPushPayload() != null || ((MAApplication)getApplicationContext()).getSchemeCommand() != null) {
                initCommandTranslate();
                return;
            }
        } else if (this instanceof TopActivity) {
            /* バッジセット */
            mBadgeUpdater = new BadgeUpdater(this);
            mBadgeUpdater.setOnBadgeUpdatedListener(this);
        }

        // If TopActivity is also the tab-1 base, this replaces the location sender created above
        // with a new one.
        if (this instanceof TopActivity) {
            /* 位置情報取得 */
            mCurrentLocationSender = new CurrentLocationSender(this);
            mCurrentLocationSender.setOnLocationFoundListener(this);
            /* ポイント数取得 */
            mCurrentPointFetcher = new CurrentPointFetcher(this);
            mCurrentPointFetcher.setOnCurrentPointFetchedListener(this);

        }

        // Every result that reaches onActivityResult is passed to both readers, in this order.
        CodeReader codeReader = new CodeReader();
        mMaOnActivityResultCallbacks.add(codeReader);
        ReceiptOCRReader receiptOCRReader = new ReceiptOCRReader();
        mMaOnActivityResultCallbacks.add(receiptOCRReader);

        // Only when orientation is left free does the membership-card overlay depend on the
        // current orientation.
        String unspecified = getString(R.string.screen_orientation_unspecified);
        if ("true".equals(unspecified)) {
            toggleMemberShipCardOverlay();
        }
    }

    /**
     * Uses the pending launch command once. A URL scheme takes precedence over a push payload. The
     * matching analytics event is sent, and for a push an open report is also started. The
     * MAApplication copies are cleared before Logic runs, so a later onCreate cannot handle the
     * same command again. If neither source is present, command stays null and is still passed on.
     */
    private void initCommandTranslate(){
        LogUtil.d("MAActivity initCommandTranslate");
        String command = null;
        PushPayload pushPayload = ((MAApplication)getApplicationContext()).getPushPayload();
        boolean launchedByURLScheme = ((MAApplication)getApplicationContext()).isLaunchedByURLScheme();
        HashMap<String, String> queryMap = null;

        if (launchedByURLScheme) {
            command = ((MAApplication)getApplicationContext()).getSchemeCommand();
            queryMap = ((MAApplication)getApplicationContext()).getSchemeQuery();
            GoogleAnalyticsUtil.send(this.getApplicationContext(), "ACTION_BOOT_FROM_URL_SCHEME", command);
        } else if (pushPayload != null) {
            command = pushPayload.command;
            GoogleAnalyticsUtil.send(this.getApplicationContext(), "BOOT_FROM_PUSH_NOTIFICATION", command);
            // Kept in a field so that onPause can stop it.
            openPushMessageSender = new OpenPushMessageSender(pushPayload.pushId, pushPayload.pushIdType, "1", MemberAttributeManager.getValue("attribute_manage_code"), User.getInstance().getCurrentLocation(),getWindowId(),getUserAgent());
            openPushMessageSender.start();
        }

        ((MAApplication)getApplicationContext()).setSchemeCommand(null);
        ((MAApplication)getApplicationContext()).setPushPayload(null);
        ((MAApplication)getApplicationContext()).clearSchemeQuery();

        // queryMap is only filled for scheme launches and stays null for push launches.
        new Logic(this).gcmCommandTranslate(command, false, launchedByURLScheme, queryMap);


    }


    /**
     * Tab1のWindow ID示すActivity(Top) かどうかいずれか判定
     * @return true; tab1のWindow IDを示すActivity
     */
    final boolean isTabBar1BaseActivity() {
        // Only the first entry of the list is compared. A null list gives false.
        List<TabBarItemData> tabBarItemDataList = ModuleSettingManager.getInstance().getTabBarItemDataList();

        boolean result = false;
        if (tabBarItemDataList != null) {
            TabBarItemData tabBarItemData = tabBarItemDataList.get(0);
            if (getWindowId().equals(tabBarItemData.getBaseWindowId())) {
                LogUtil.d("MAActivity isTabBar1BaseActivity true");

                result = true;
            }
        }
        if (!result) {
            LogUtil.d("MAActivity isTabBar1BaseActivity false");
        }

        return result;
    }

    /**
     * TabBarの対象となっているActivity かどうかいずれか判定
     * @return true; TabBarに含まれているBaseWindowId
     */
    public boolean isIncludedInTabBar() {
        // Stops at the first entry whose base window id matches. A null list counts as not being
        // in the tab bar, which also makes the up button appear.
        List<TabBarItemData> tabBarItemDataList = ModuleSettingManager.getInstance().getTabBarItemDataList();

        boolean result = false;
        if (tabBarItemDataList != null) {
            for (TabBarItemData tbid : tabBarItemDataList) {
                if ( getWindowId().equals(tbid.getBaseWindowId()) ) {
                    LogUtil.d("MAActivity isIncludedInTabBar true");
                    result = true;
                    break;
                }
            }
        }

        if (!result) {
            LogUtil.d("MAActivity isIncludedInTabBar false");
        }

        return result;
    }

    /**
     * 現在のTabBarでの順番を取得
     * @return マッチするものが無い場合「－１」を返却
     */
    public int getCurrentOrderOfTabBar() {
        // There is no break, so if several entries match, the order of the last match wins. The
        // result stays -1 when the list is null or nothing matches.
        List<TabBarItemData> tabBarItemDataList = ModuleSettingManager.getInstance().getTabBarItemDataList();

        int result = -1;
        if (tabBarItemDataList != null) {
            for (TabBarItemData tbid : tabBarItemDataList) {
                if ( getWindowId().equals(tbid.getBaseWindowId()) ) {
                    result = tbid.getOrder();
                }
            }
        }

        LogUtil.d("MAActivity getCurrentOrderOfTabBar: " + result);

        return result;
    }

    /**
     * BadgeUpdater listener: it redraws every tab badge after new counts arrive.
     */
    @Override
    public void onBadgeUpdated() {
        LogUtil.d("MAActivity onBadgeUpdated");
        if (null != tabBarController) {
            tabBarController.refreshAllTabBarBadge();
        }
    }


    @SuppressWarnings("ConstantConditions")
    private void lockDrawer() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if(drawer != null) {
            drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }
    }

    /**
     * Looks up display text by literal id through the LiteralManager singleton.
     */
    public String getStr(String literalId) {
        return LiteralManager.getInstance().getStr(literalId);
    }


    /**
     * TextUtils.isEmpty treats null and an empty string the same way. Either one returns the fixed
     * fallback, which then also drives tab-bar matching.
     */
    public String getWindowId() {
        if (!TextUtils.isEmpty(windowId)) {
            return windowId;
        }

        return "B01";
    }

    protected void setWindowId(String windowId) {
        this.windowId = windowId;
    }

    public String getUserAgent() {
        return CoreUtil.getUserAgent(MAActivity.this);
    }


    /**
     * Back in landscape shows a toast and keeps the activity open. Back in portrait finishes it.
     * In both cases the key event still goes on to super.onKeyDown.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //「戻る」を横と縦で分けるようにした
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            if (Configuration.ORIENTATION_LANDSCAPE  == getResources().getConfiguration().orientation) {
                Toast.makeText(this, "端末を縦画面に戻してください", Toast.LENGTH_SHORT).show();
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * TabBarを追加する.
     */
    protected void addTabBar() {
        if(tabBarController != null) {
            tabBarController.addTabBar();
        }
    }

    /**
     * TabBarを隠す.
     */
    protected void hideTabBar() {
        if(tabBarController != null) {
            tabBarController.hideTabBar();
        }
    }

    /**
     * ツールバーのテキストカラー設定
     * 前提：ModuleSettingManagerデータ設定後に実施のこと
     */
    protected void setToolbarTitleTextColor() {
        Toolbar toolbar = findViewById(R.id.tool_bar);
        if (toolbar != null) {
            toolbar.setTitleTextColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_MAIN_TEXT));
            toolbar.setBackgroundColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_MAIN_BACKGROUND));
        }
    }

    /**
     * ツールバー上のUPボタン（戻るために用いるボタン）表示切替え
     */
    private void initToolbarUpButtonVisibility() {
        // Tab-bar screens are top level and get no up arrow. Every other screen gets one.
        if (isIncludedInTabBar()) {
            enableToolbarUpButton(false);
        } else {
            enableToolbarUpButton(true);
        }
    }

    /**
     * ツールバー上のUPボタン（戻るために用いるボタン） 設定
     * @param enable true; UPボタンを表示する
     */
    protected void enableToolbarUpButton(boolean enable) {
        Toolbar toolbar = findViewById(R.id.tool_bar);
        if (null == toolbar) {
            return;
        }

        // The arrow only finishes this activity. It does not start a parent screen.
        if (enable) {
            toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
            toolbar.setNavigationOnClickListener(v -> {
                finish();
            });
        } else {
            toolbar.setNavigationIcon(null);
        }
    }

    /**
     * Grant handler. It settles every queued location callback, and the argument is already among
     * them. If fine location is still not granted, the call is treated as a denial instead. In
     * that case, when location services are also off or unavailable, the GPS user property is
     * recorded as false.
     */
    @NeedsPermission({Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION})
    synchronized void onNeedsAccessFineLocation(PermissionsCallback permissionsCallback) {
        if (!PermissionUtils.hasSelfPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            LogUtil.d(this.getClass().getSimpleName(), "onNeedsAccessFineLocation ACCESS_FINE_LOCATION PERMISSION_DENIED(PermissionDispatcher)");
            // Set here directly, because onDeniedAccessFineLocation only sets it when neither fine
            // nor coarse location is granted.
            mLocationPermissionDenied = true;
            // This denies and empties the queue. The onLocationPermissionDenied call below then
            // finds no callbacks and only records the flag and the property.
            onDeniedAccessFineLocation();
            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            if (locationManager == null || !locationManager.isLocationEnabled()) {
                onLocationPermissionDenied();
            }
            return;
        }

        if (mAccessFineLocationPermissionsCallBacks != null) {
            for (PermissionsCallback callback : mAccessFineLocationPermissionsCallBacks) {
                LogUtil.d("PermissionsCallback onPermitted");
                callback.onPermitted();
                // Runs once for each queued callback. With two waiting callbacks, the GPS property
                // is recorded twice.
                setGpsUserProperty(true);
            }
            // Clearing the queue lets the next request dispatch a fresh check, since a check is
            // only sent when the queue was empty.
            mAccessFineLocationPermissionsCallBacks.clear();
        }
    }

    @NeedsPermission(Manifest.permission.RECORD_AUDIO)
    void onNeedsRecordAudio(PermissionsCallback permissionsCallback) {
        if (permissionsCallback != null) {
            permissionsCallback.onPermitted();
        }
    }

    /**
     * Grant handler for the camera queue: every waiting callback is told, then the queue is
     * emptied.
     */
    @NeedsPermission(Manifest.permission.CAMERA)
    synchronized void onNeedsCamera(PermissionsCallback permissionsCallback) {
        if (mCameraPermissionsCallbacks != null) {
            for (PermissionsCallback callback : mCameraPermissionsCallbacks) {
                LogUtil.d("PermissionsCallback onPermitted");
                callback.onPermitted();
            }
            mCameraPermissionsCallbacks.clear();
        }
    }

    /**
     * Settles the queue filled by requestPostNotifications. initFCMUtil below is gated on the same
     * permission, separately.
     */
    @NeedsPermission(Manifest.permission.POST_NOTIFICATIONS)
    void onNeedsPostNotifications(PermissionsCallback permissionsCallback) {
        if (mPostNotificationsPermissionsCallbacks != null) {
            for (PermissionsCallback callback : mPostNotificationsPermissionsCallbacks) {
                LogUtil.d("PermissionsCallback onPermitted");
                callback.onPermitted();
            }
            mPostNotificationsPermissionsCallbacks.clear();
        }
    }


    /**
     * Location denial handler, also called directly when fine location is missing. The settings
     * hint is shown only when shouldShowRequestPermissionRationale is true for fine or coarse
     * location.
     */
    @OnPermissionDenied({Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION})
    void onDeniedAccessFineLocation() {
        LogUtil.d("onDeniedAccessFineLocation called");
        if (PermissionUtils.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION) ||
                PermissionUtils.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            MAToast.makeText(this, "現在、位置情報取得の許可はオフになっています。現在位置情報を利用するには設定画面から位置情報取得の許可をオンにしてください。",
                    Toast.LENGTH_LONG).toMultipleLineSnackbar().show();
        }

        // Pending callbacks are denied and cleared either way; the denied flag is set only when
        // neither fine nor coarse location is granted.
        boolean hasLocationPermission = hasLocationPermission();
        if(!hasLocationPermission) {
            onLocationPermissionDenied();
        } else {
            denyLocationPermissionsCallBacks();
        }
    }

    /**
     * True when at least one of fine or coarse location is granted.
     */
    private boolean hasLocationPermission() {
        int coarse = checkSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION);
        int fine = checkSelfPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION);
        return coarse == PackageManager.PERMISSION_GRANTED || fine == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Records a full location denial: it sets the flag, denies and clears the queued callbacks,
     * and sets the GPS user property to false. Nothing here sets the flag back to false.
     */
    void onLocationPermissionDenied() {
        LogUtil.d("onLocationPermissionDenied called");
        mLocationPermissionDenied = true;
        denyLocationPermissionsCallBacks();
        setGpsUserProperty(false);
    }

    /**
     * Callbacks get onDenied in queue order, then the queue is emptied so the next request
     * dispatches again.
     */
    private void denyLocationPermissionsCallBacks() {
        if (mAccessFineLocationPermissionsCallBacks != null) {
            for (PermissionsCallback callback : mAccessFineLocationPermissionsCallBacks) {
                callback.onDenied();
            }
            mAccessFineLocationPermissionsCallBacks.clear();
        }
    }

    /**
     * Audio has no queue, so only a message is shown. It is a short request when the rationale
     * applies, and otherwise a pointer to the settings screen.
     */
    @OnPermissionDenied(Manifest.permission.RECORD_AUDIO)
    void onDeniedRecordAudio() {
        if (PermissionUtils.shouldShowRequestPermissionRationale(this, Manifest.permission.RECORD_AUDIO)) {
            MAToast.makeText(this, "チェックインするにはマイクの許可が必要です。", Toast.LENGTH_LONG).show();
        } else {

            MAToast.makeText(this, "現在、マイクの許可はオフになっています。チェックインするには設定画面からマイクを許可してください。",
                    Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Queued camera callbacks are denied first. The settings hint appears only when no rationale
     * would be shown, which is typically after the user chose not to be asked again.
     */
    @OnPermissionDenied(Manifest.permission.CAMERA)
    void onDeniedCamera() {
        LogUtil.d("OnPermissionDenied called");

        if (mCameraPermissionsCallbacks != null) {
            for (PermissionsCallback callback : mCameraPermissionsCallbacks) {
                callback.onDenied();
            }
            mCameraPermissionsCallbacks.clear();
        }

        if (!PermissionUtils.shouldShowRequestPermissionRationale(this, android.Manifest.permission.CAMERA)) {
            MAToast.makeText(this, "現在、カメラの許可はオフになっています。カメラを利用するには設定画面からカメラの許可をオンにしてください。",
                    Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Works like the camera denial handler, but for the notification queue, with a multi-line
     * snackbar hint.
     */
    @OnPermissionDenied(Manifest.permission.POST_NOTIFICATIONS)
    void onDeniedPostNotifications() {
        LogUtil.d("OnPermissionDenied called");

        if (mPostNotificationsPermissionsCallbacks != null) {
            for (PermissionsCallback callback : mPostNotificationsPermissionsCallbacks) {
                callback.onDenied();
            }
            mPostNotificationsPermissionsCallbacks.clear();
        }

        if (!PermissionUtils.shouldShowRequestPermissionRationale(this, android.Manifest.permission.POST_NOTIFICATIONS)) {
            MAToast.makeText(this, "現在、通知の許可はオフになっています。通知を受信するには、設定画面から許可をオンにしてください。", Toast.LENGTH_LONG).toMultipleLineSnackbar().show();
        }
    }

    /**
     * GPS取得パーミッション許可チェック
     *
     */
    public synchronized void requestAccessFineLocationPermissionWithCheck(PermissionsCallback permissionsCallback) {
        // Every callback is queued, but only one that lands in an empty queue starts a permission
        // check. For example, two calls before any answer give sizes 1 and 2. Only the first
        // dispatches, and the single grant or denial then settles both. synchronized keeps adds
        // and handler loops from running at the same time on this activity.
        mAccessFineLocationPermissionsCallBacks.add(permissionsCallback);
        if (mAccessFineLocationPermissionsCallBacks.size() < 2) {
            MAActivityPermissionsDispatcher.onNeedsAccessFineLocationWithPermissionCheck(this, permissionsCallback);
        }
    }

    /**
     * Record Audioパーミッション許可チェック
     *
     */
    void requestRecordAudioPermissionWithCheck(PermissionsCallback permissionsCallback) {
        // Goes straight to the dispatcher, so overlapping audio requests each trigger their own
        // check.
        MAActivityPermissionsDispatcher.onNeedsRecordAudioWithPermissionCheck(this, permissionsCallback);
    }

    /**
     * カメラパーミッション許可チェック
     */
    protected synchronized void requestCameraPermissionWithCheck(PermissionsCallback permissionsCallback) {
        // Same queueing as location: only a call that finds the camera queue empty dispatches a
        // check.
        mCameraPermissionsCallbacks.add(permissionsCallback);
        if (mCameraPermissionsCallbacks.size() < 2) {
            MAActivityPermissionsDispatcher.onNeedsCameraWithPermissionCheck(this, permissionsCallback);
        }
    }

    /**
     * 通知許可チェック
     *
     */
    synchronized void requestPostNotifications(PermissionsCallback permissionsCallback) {
        // Same queueing as location, for notification requests.
        mPostNotificationsPermissionsCallbacks.add(permissionsCallback);
        if (mPostNotificationsPermissionsCallbacks.size() < 2) {
            MAActivityPermissionsDispatcher.onNeedsPostNotificationsWithPermissionCheck(this, permissionsCallback);
        }
    }

    /**
     * Reached through initFCMUtilWithPermissionCheck on API 33 and above, so FCM setup runs only
     * once notifications are allowed.
     */
    @NeedsPermission(Manifest.permission.POST_NOTIFICATIONS)
    public void initFCMUtil() {
       FCMUtil.initFCMMessage(this);
    }

    /**
     * パーミッション許可チェック合否結果処理
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // An empty result array comes from an interrupted request. In that case nothing is
        // forwarded and the queued callbacks stay in their lists.
        if (grantResults.length >= 1) {
            MAActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
        }
    }

    // ======================================================================================================================
    // Activity Event
    // ======================================================================================================================

    @Override
    protected void onResume() {
        LogUtil.d("MAActivity onResume class：" + String.valueOf(this.getClass()));

        super.onResume();
        ((MAApplication) getApplicationContext()).setCurrentActivity(MAActivity.this);

        if (mBadgeUpdater != null) {
            mBadgeUpdater.start();
        }
        if (tabBarController != null) {
            /* TabBar バッジ更新 */
            tabBarController.refreshAllTabBarBadge();

            // Focuses the tab whose base window id matches this screen. If several match, setFocus
            // runs for each in list order.
            if (isIncludedInTabBar()) {
                List<TabBarItemData> tabBarItemDataList = ModuleSettingManager.getInstance().getTabBarItemDataList();

                for (TabBarItemData tbid : tabBarItemDataList) {
                    if ( getWindowId().equals(tbid.getBaseWindowId()) ) {
                        tabBarController.setFocus(tbid);
                    }
                }
            }
        }

        if (mCurrentPointFetcher != null) {
            mCurrentPointFetcher.start();
        }

        // A new InductionAddFavorites is created on each resume. If its dialog will not be shown,
        // the floating ad and the notification prompt appear now. Otherwise the prompt waits for
        // LocationPermissionCallback.
        if (isTabBar1BaseActivity()) {
            LogUtil.d("MAActivity onResume isTabBar1BaseActivity");
            mInductionAddFavorites = new InductionAddFavorites(this);
            if (!mInductionAddFavorites.shouldShowInductionAddFavoritesDialog()) {
                showFloatingDialog();
                showPostNotificationPermissionPrompt();
            }
        }

        // 位置情報の許可を確認して現在地を送る（結果は LocationPermissionCallback が受ける）
        if (mCurrentLocationSender != null) {
            // Each resume queues a new callback, but it only dispatches a check if the location
            // queue was empty.
            requestAccessFineLocationPermissionWithCheck(new LocationPermissionCallback(this));
        }
    }

    /**
     * 通知が許可されているかどうか確認して許可されていなければ許可プロンプトをだす
     */
    final void showPostNotificationPermissionPrompt() {
        // Notifications became a runtime permission at API 33 (TIRAMISU). So FCM setup is gated on
        // a permission check only there, and older versions set it up directly.
        if (shouldShowPostNotificationPermissionPrompt) {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                MAActivityPermissionsDispatcher.initFCMUtilWithPermissionCheck(this);
            } else {
                FCMUtil.initFCMMessage(this);
            }
            shouldShowPostNotificationPermissionPrompt = false;
        }
    }

    /**
     * フローティング広告表示
     */
    public void showFloatingDialog() {
        // Any earlier dialog is dismissed first, so this field holds at most one. The helper's
        // return value then replaces it.
        if (mFloatingAdDialog != null) {
            mFloatingAdDialog.dismiss();
        }
        mFloatingAdDialog = FloatingAdvertisement.showFloatingAdvertisementIfNeeded(this);


    }


    @Override
    protected void onPause() {
        // Cleared first, so that MAApplication stops pointing at this activity as soon as it
        // pauses.
        clearReferences();

        super.onPause();

        LogUtil.d("MAActivity onPause class：" + String.valueOf(this.getClass()));

        // Every running helper is stopped or cancelled. onResume restarts the badges and points,
        // and location restarts through the permission callback.
        if(mExplicitCheckInExecutor != null){
            mExplicitCheckInExecutor.stop();
        }

        if (mBadgeUpdater != null) {
            mBadgeUpdater.stop();
        }


        if (mCurrentLocationSender != null) {
            mCurrentLocationSender.stop();
        }

        if (mFloatingAdDialog != null) {
            mFloatingAdDialog.dismiss();
        }

        if (mInductionAddFavorites != null) {
            mInductionAddFavorites.cancel();
        }

        if (mCurrentPointFetcher != null) {
            mCurrentPointFetcher.cancel();
        }

        if (openPushMessageSender != null) {
            openPushMessageSender.stop();
        }

    }

    @Override
    protected void onDestroy() {
        // Repeats the clean-up done in onPause. If another activity is current by now, nothing
        // changes.
        clearReferences();

        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        LogUtil.d("MAActivity onActivityResult requestCode:" + requestCode + " resultCode:" + resultCode);

        super.onActivityResult(requestCode, resultCode, data);

        // Every registered reader receives the same request code, result and data, along with this
        // activity.
        if (mMaOnActivityResultCallbacks != null) {
            for (MAOnActivityResultCallback callback : mMaOnActivityResultCallbacks) {
                callback.onActivityResult(requestCode, resultCode, data, this);
            }
        }
    }

    /**
     * Hook for subclasses. Here it only logs.
     */
    public void onReloadContents() {
        LogUtil.d("MAActivity onReloadContents");
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        // Only closes the drawer and reports the item as handled.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer != null) {
            drawer.closeDrawer(GravityCompat.START);
        }
        return true;
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onBackPressed() {
        // An open drawer takes the first back press. Normal back handling runs only when the
        // drawer is closed.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer != null && drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    // ======================================================================================================================
    // Callback for get now location
    // ======================================================================================================================

    @Override
    public void onLocationFound(Location location) {
        // Only the tab-1 base screen uses the location. A new InductionAddFavorites searches for
        // shops near it, replacing the one onResume created.
        LogUtil.d("MAActivity onLocationFound");
        if (isTabBar1BaseActivity()) {
            mInductionAddFavorites = new InductionAddFavorites(this);
            mInductionAddFavorites.searchShops(location);
        }
    }


    // ======================================================================================================================
    // Callback for fetch now point
    // ======================================================================================================================

    @Override
    public void onCurrentPointFetched(MaBaasApiGetPointHistoryTotalResult result) {
        // Here this only logs.
        LogUtil.d("MAActivity onCurrentPointFetched");
    }

    // ======================================================================================================================
    // Utility
    // ======================================================================================================================

    private void clearReferences() {
        // Clears MAApplication's current activity only if it is still this one, so a screen that
        // resumed in the meantime keeps its registration.
        Activity currentActivity = ((MAApplication) getApplicationContext()).getCurrentActivity();
        if (this.equals(currentActivity)) {
            ((MAApplication) getApplicationContext()).setCurrentActivity(null);
        }
    }

    // ======================================================================================================================
    // 会員証カバーリング
    // ======================================================================================================================

    private void toggleMemberShipCardOverlay() {

        LogUtil.d("tanabe onConfigurationChanged");
        // In landscape the overlay is shown with an empty click listener, which takes the taps so
        // the views underneath do not react. In portrait it is removed from the layout.
        View view = findViewById(R.id.members_card_overlay);
        if (view != null) {
            if (Configuration.ORIENTATION_LANDSCAPE  == getResources().getConfiguration().orientation) {
                view.setOnClickListener(v -> {
                });
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
        }
    }

    // ======================================================================================================================
    // Amplitude
    // ======================================================================================================================

    /**
     * 店舗画面を閲覧したことをアクセス解析に通知
      * @param source 発信元画面名
     */

    public void sendAmplitudeShopDetail(String source) {
        EventProperty eventProperty = new EventProperty();
        // Nothing is sent when no shop is selected. Otherwise the shop's name and id come from the
        // selected shop.
        Shop shop = User.getInstance().getSelectedShopEntity(this);
        if(shop == null) {
            return;
        }
        eventProperty.addEventProperty("Source", source);
        eventProperty.addEventProperty("Shop_Name", shop.getCompanyName());
        eventProperty.addEventProperty("Shop_ID", shop.getShopId());
        AmplitudeManager.getInstance().sendEvent(
                new AmplitudeEventData(
                        "View Shop Detail",
                        eventProperty));
    }

    public void evaluateLocationPermission(String[] permissions, int[] grantResults) {
        // permissions and grantResults are parallel arrays, and only fine-location entries update
        // the GPS property. For example, [coarse, fine] with [granted, denied] sets it to false.
        for (int i = 0; i < permissions.length; i++) {
            String permission = permissions[i];
            if (Manifest.permission.ACCESS_FINE_LOCATION.equals(permission)) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    setGpsUserProperty(true);
                } else {
                    setGpsUserProperty(false);
                }
            }
        }
    }

    /**
     * 権限許可結果を通知
     * @param eventName イベント名
     * @param permit 許可されたかどうか
     */
    public void sendAmplitudePermissionsEvent(String eventName, boolean permit) {
        // Sends eventName with a single Permit property holding the result.
        EventProperty eventProperty = new EventProperty();
        eventProperty.addEventProperty("Permit", permit);
        AmplitudeManager.getInstance().sendEvent(
                new AmplitudeEventData(
                        eventName,
                        eventProperty));
    }

    private void setGpsUserProperty(boolean permit) {
        // Records GPS consent as a user property through AmplitudeManager, not as an event.
        UserProperty userProperty = new UserProperty();
        userProperty.addUserProperty("GPS許諾", permit);
        AmplitudeManager.getInstance().setUserProperty(userProperty);
    }

    public void showIndicator() {
        // Skipped while the activity is finishing. Layouts without R.id.custom_progress are
        // ignored, and hideIndicator follows the same rule.
        if(isFinishing()) return;

        ConstraintLayout customProgress = findViewById(R.id.custom_progress);
        if (customProgress != null) {
            customProgress.setVisibility(View.VISIBLE);
        }
    }

    public void hideIndicator() {
        if(isFinishing()) return;

        ConstraintLayout customProgress = findViewById(R.id.custom_progress);
        if (customProgress != null) {
            customProgress.setVisibility(View.GONE);
        }
    }

}
