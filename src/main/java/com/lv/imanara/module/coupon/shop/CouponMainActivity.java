/*
 * Runs the shop search screen: a map with brand pins and a horizontal shop strip, a vertical
 * result list, and a sliding panel where search conditions are edited. Panel edits go into the
 * temporary ShopSearchCondition held by ShopSearchConditionUtil; pressing search copies it to the
 * current condition, geocodes the prefecture and municipality text, and then either moves the map
 * or starts the fetches directly. Map moves are debounced by a CountDownTimer that saves center,
 * range and zoom to User before starting separate map and list fetches, each tagged with a request
 * time so older responses can be ignored. Results, scroll positions and the list/map mode survive
 * trips to the input and detail screens through static fields, User state and resumeType, which
 * onActivityResult sets and onMapReady reads.
 */
package com.lv.imanara.module.coupon.shop;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Marker;
import com.lv.imanara.core.base.logic.GoogleMapControl;
import com.lv.imanara.core.base.logic.MAActivity;
import com.lv.imanara.core.base.logic.MAToast;
import com.lv.imanara.core.base.logic.PermissionsCallback;
import com.lv.imanara.core.base.logic.ShopSearchExecutor;
import com.lv.imanara.core.base.logic.network.result.ApiGeocodingListResult;
import com.lv.imanara.core.base.manager.ApiConnectManager;
import com.lv.imanara.core.base.manager.ModuleSettingManager;
import com.lv.imanara.core.base.manager.ShopSearchConditionUtil;
import com.lv.imanara.core.base.util.CoreUtil;
import com.lv.imanara.core.base.util.GoogleAnalyticsUtil;
import com.lv.imanara.core.base.util.LogUtil;
import com.lv.imanara.core.base.util.MADateTimeUtil;
import com.lv.imanara.core.base.util.MapUtil;
import com.lv.imanara.core.maapi.result.entity.Shop;
import com.lv.imanara.core.model.actor.User;
import com.lv.imanara.core.model.view.component.LocationManager;
import com.lv.imanara.core.module.data.AddressComponent;
import com.lv.imanara.core.module.data.LVLocation;
import com.lv.imanara.core.module.data.ModuleSettingData;
import com.lv.imanara.core.module.data.ShopSearchCondition;
import com.lv.imanara.custom.shop.CustomShopUtil;
import com.lv.imanara.custom.shop.activity.SelectShopSearchMultiConditionActivity;
import com.lv.imanara.custom.shop.manager.ShopSearchTagListManager;
import com.lv.imanara.custom.shop.model.view.SearchShopMultiConditionModel;
import com.dortalor.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 店舗検索アクティビティ
 */
public class CouponMainActivity
        extends MAActivity implements OnMapReadyCallback {

    /**
     * The timer runs 1500 ms with a 1400 ms tick interval; onTick is empty, so only onFinish
     * matters and the pair work as a 1.5 second wait after the map stops moving.
     */
    private static final int VALUE_SEARCH_SHOP_COUNT_DOWN_INTERVAL = 1400;
    private static final int VALUE_SEARCH_SHOP_COUNT_DOWN = 1500;
    /**
     * Request codes for startActivityForResult; onActivityResult treats 1002, 1003, 1004 and 1006
     * as returns from condition input screens, 1001 as the return from shop detail and 1005 as the
     * return from the Play services warning.
     */
    private static final int ACTIVITY_RESULT_SHOP_DETAIL = 1001;
    private static final int ACTIVITY_RESULT_SHOP_SEARCH_KEYWORD = 1002;
    private static final int ACTIVITY_RESULT_SHOP_SEARCH_BUSINESS_CATEGORY = 1003;
    public static final int ACTIVITY_RESULT_SHOP_SEARCH_PREFECTURE_AND_MUNICIPALITY = 1004;
    /**
     * Result code an input screen returns when this activity should finish as well; it is checked
     * only for the four condition input request codes.
     */
    public static final int ACTIVITY_RESULT_CODE_FINISH_PARENT_ACTIVITY = 100;
    public static final int ACTIVITY_RESULT_GOOGLE_PLAY_SERVICE_END = 1005;
    public static final int ACTIVITY_RESULT_SHOP_SEARCH_TAGS = 1006;
    private static final String SCREEN_NAME = "店舗検索";
    /**
     * Intent extra key and the one value of it that makes shouldShowInductionDialog show the
     * favorites dialog; any other value, or no extra, shows nothing.
     */
    public static final String KEY_FROM_INTENT = "From";
    public static final String FROM_INDUCTION_ADD_FAVORITES = "InductionAddFavorites";
    /**
     * Boolean extra passed to every input screen; onResume passes true when it opens a screen
     * straight from a start type, and the panel's own taps pass false.
     */
    public static final String FINISH_PARENT_ACTIVITY_IF_INPUT_CANCELED = "FINISH_PARENT_ACTIVITY_IF_INPUT_CANCELED";
    /**
     * The marker currently drawn with the selected icon and its position in mMarkerList; both are
     * written only by changeActiveMarker, and the index is what a marker tap copies into the strip
     * focus.
     */
    private Marker mCurrentSelectedMarker;
    private int mCurrentSelectedIndex;
    /**
     * Debounce timer for searches driven by map movement; counting is set true just before start
     * and checked in onFinish, so a timer that was replaced does nothing when it finishes.
     */
    private CountDownTimer countDownTimer;
    private boolean counting = false;

    /**
     * Static, so these values outlive one activity instance within the process; they hold the
     * vertical list's first visible row, its pixel offset and the horizontal strip's focused
     * index, restored after returning from the detail screen.
     */
    private static int saveFocusIndexOfVerticalList = 0;
    private static int saveFocusIndexOfHorizontalScrollView = 0;
    private static int saveYOfVerticalList = 0;

    private ListView resultListListView;
    private LVHorizontalScrollView resultMapHorizontalScrollView;
    /**
     * Markers in the same order as shopSearchResultForHorizontalList, so a strip index and a
     * marker index point to the same shop; marker swaps replace entries in place to keep that
     * alignment.
     */
    private List<Marker> mMarkerList;
    /**
     * Set by a marker tap so that the position callback the strip fires after setIndex does not
     * highlight a marker a second time; the callback clears it.
     */
    private boolean markerTapFlag = false;
    /**
     * Set when onMapReady restores existing results; the next camera-idle event then clears both
     * flags instead of scheduling a search, so restoring the map position does not refetch.
     */
    private boolean doNotSearchMap = false;
    private boolean doNotSearchList = false;
    /**
     * Static tags for the newest map and list fetches; each fetch callback compares its own
     * request time with these to decide whether it is still the newest.
     */
    private static long latestMapSearchRequestTime = 0;
    private static long latestListSearchRequestTime = 0;
    /**
     * Written in onActivityResult and read in onMapReady to choose between reusing results and
     * searching again; RESUME_TYPE_DEFAULT means an ordinary start or an unrelated return.
     */
    private int resumeType = RESUME_TYPE_DEFAULT;
    private static final int RESUME_TYPE_DEFAULT = 0;
    private static final int RESUME_TYPE_RESUME_FROM_INPUTS = 1;
    private static final int RESUME_TYPE_RESUME_FROM_DETAIL = 2;
    /**
     * Values of the startType extra that onResume acts on, and only during the first resume after
     * creation.
     */
    private static final String START_TYPE_KEYWORD_INPUT = "keywordInput";
    private static final String START_TYPE_PREFECTURE_INPUT = "addressInput";
    private static final String START_TYPE_BUSINESS_CATEGORY_INPUT = "categoryInput";
    private static final String START_TYPE_CURRENT_LOCATION = "currentLocation";
    private static final String EXTRA_START_TYPE = "startType";
    /**
     * Paging guards for the vertical list: mIsApiExecute blocks another add-more while one is
     * pending, and mIsAllContentAcquired stops paging once a page came back short or empty.
     */
    private boolean mIsApiExecute = false;
    private boolean mIsAllContentAcquired = false;

    private GoogleMap mGoogleMap;
    /**
     * Results behind the vertical list and the map strip; each stays null until its first
     * successful search, which lets onMapReady and the timer tell never searched apart from has
     * results.
     */
    private List<Shop> shopSearchResultForVerticalList;
    private List<Shop> shopSearchResultForHorizontalList;
    /**
     * Kept as fields so onPause can stop them; every search replaces the field with a new
     * executor.
     */
    private ShopSearchExecutor mMapShopSearchExecutor;
    private ShopSearchExecutor mVerticalListShopSearchExecutor;
    private ShopSearchExecutor mAddMoreShopForVerticalListShopSearchExecutor;
    private float mMapZoomLevel;
    /**
     * True only until onActivityResult runs, so the startType branches in onResume fire on the
     * first resume and not after returning from a child screen.
     */
    private boolean firstOnCreateFlag = true;
    /**
     * Created only once location permission is granted; onPause and onStop stop it when it exists.
     */
    private LocationManager locationManager;
    private static final int HORIZONTAL_SCROLL_VIEW_DRAW_DELAY_TIME_MILLISEC = 50;

    private static final int PANEL_DELAY_TIME = 100;

    @Override
    public void onCreateCalled(Bundle savedInstanceState) {
        // Called before setContentView, when the sliding layout cannot be found yet;
        // loggingViewStatuses checks for null to handle this.
        loggingViewStatuses(getClass().getSimpleName() + " onCreateCalled");
        setContentView(R.layout.main_activity);
        addTabBar();
        // タイトルバーの文字色を設定
        setToolbarTitleTextColor();
        // マップの設定
        initializeSearchResultMapLayout();
        // リストの設定
        initializeSearchResultListLayout();
        // 検索条件入力の設定
        initializeSearchConditionLayout();
        // ツールバーメニュー(リストと地図の切り替え)の設定
        initializeListMapToggle();
        ((Toolbar) findViewById(R.id.tool_bar)).setTitle(getStr("header_shop_coupon_search"));
        ((TextView) findViewById(R.id.no_search_text)).setText(getStr("label_no_result_item"));
        // お気に入り登録を促すダイアログを表示
        shouldShowInductionDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        loggingViewStatuses(getClass().getSimpleName() + " onActivityResult requestCode:" + requestCode + " resultCode:" + resultCode);
        // onActivityResult runs before onResume, so clearing the flag here keeps onResume from
        // applying the startType again after a child screen returns.
        firstOnCreateFlag = false;
        // Reset first so a request code outside the branches below leaves the default resume
        // behaviour.
        resumeType = RESUME_TYPE_DEFAULT;
        // The four condition input screens share this path; only the tag screen's result map is
        // copied into the condition in this method.
        if ((requestCode == ACTIVITY_RESULT_SHOP_SEARCH_KEYWORD
                || requestCode == ACTIVITY_RESULT_SHOP_SEARCH_BUSINESS_CATEGORY
                || requestCode == ACTIVITY_RESULT_SHOP_SEARCH_TAGS
                || requestCode == ACTIVITY_RESULT_SHOP_SEARCH_PREFECTURE_AND_MUNICIPALITY)) {
            if (data != null) {
                // For the keyword, category and area codes the temporary condition is read and
                // written back without change in this method.
                ShopSearchCondition temporaryShopSearchCondition = ShopSearchConditionUtil.getTemporaryShopSearchCondition();
                // The cast is unchecked; it fails at run time only if the extra is not a HashMap,
                // and the element types are not verified.
                HashMap<String, String> mapResult = (HashMap<String, String>) data.getSerializableExtra("EXTRA_KEY_RESULT");

                if (requestCode == ACTIVITY_RESULT_SHOP_SEARCH_TAGS) {
                    // Tags are cleared before copying, so the returned map replaces the earlier
                    // selection instead of merging with it; an empty map leaves no tags set.
                    temporaryShopSearchCondition.setupTag(null, null);
                    for (String key : mapResult.keySet()) {
                        temporaryShopSearchCondition.setTag(key, mapResult.get(key));
                    }
                }
                ShopSearchConditionUtil.setTemporaryShopSearchCondition(temporaryShopSearchCondition);
            }
            // Set even when data is null, so onMapReady still restores or reruns the searches
            // after any input screen returns.
            resumeType = RESUME_TYPE_RESUME_FROM_INPUTS;

            // 入力画面から親画面の終了を求められたときに、finish
            if (resultCode == ACTIVITY_RESULT_CODE_FINISH_PARENT_ACTIVITY) {
                finish();
            }
        } else if (requestCode == ACTIVITY_RESULT_SHOP_DETAIL) {
            // From detail, onMapReady restores scroll positions instead of searching again, as
            // long as results already exist.
            resumeType = RESUME_TYPE_RESUME_FROM_DETAIL;
        } else if (requestCode == ACTIVITY_RESULT_GOOGLE_PLAY_SERVICE_END) {
            // Googleプレイサービスの警告画面からのリターンのため画面を終了する
            finish();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Sent on every start, including each return from a child screen.
        GoogleAnalyticsUtil.sendScreen(getApplicationContext(), SCREEN_NAME);
    }

    @Override
    public void onResume() {
        super.onResume();
        loggingViewStatuses(getClass().getSimpleName() + " onResume");
        Intent intent = getIntent();
        String startType = intent.getStringExtra(EXTRA_START_TYPE);
        // Each start-type branch clears the temporary condition, copies it to the current one and
        // empties the saved map center, so the flow begins with no conditions and onMapReady falls
        // back to the default and device location.
        if (firstOnCreateFlag && START_TYPE_KEYWORD_INPUT.equals(startType)) {
            // クリアしたのち、キーワード入力画面開く
            clearAllTemporarySearchCondition();
            ShopSearchConditionUtil.overwriteCurrentShopSearchConditionByTemporaryShopSearchCondition();
            User.getInstance().saveCenterPositionOfShopSearchMap(new LVLocation(null, null));
            // True tells the input screen to finish this activity too if the input is cancelled,
            // since the user arrived only to enter this condition.
            inputKeyword(true);
        } else if (firstOnCreateFlag && START_TYPE_PREFECTURE_INPUT.equals(startType)) {
            // クリアしたのち、都道府県・市区町村入力画面開く
            clearAllTemporarySearchCondition();
            ShopSearchConditionUtil.overwriteCurrentShopSearchConditionByTemporaryShopSearchCondition();
            User.getInstance().saveCenterPositionOfShopSearchMap(new LVLocation(null, null));
            selectPrefectureAndMunicipality(true);
        } else if (firstOnCreateFlag && START_TYPE_BUSINESS_CATEGORY_INPUT.equals(startType)) {
            // クリアしたのち、業種入力画面開く
            clearAllTemporarySearchCondition();
            ShopSearchConditionUtil.overwriteCurrentShopSearchConditionByTemporaryShopSearchCondition();
            User.getInstance().saveCenterPositionOfShopSearchMap(new LVLocation(null, null));
            selectBusinessCategory(true);
        } else if (firstOnCreateFlag && START_TYPE_CURRENT_LOCATION.equals(startType)) {
            // クリアしたのち、現在地で検索
            clearAllTemporarySearchCondition();
            ShopSearchConditionUtil.overwriteCurrentShopSearchConditionByTemporaryShopSearchCondition();
            User.getInstance().saveCenterPositionOfShopSearchMap(new LVLocation(null, null));
            // No input screen here: the view mode follows the now empty current condition, which
            // selects the map.
            changeResultViewByCurrentSearchCondition();
        }
        // Run on every resume so the panel and status bar show whatever the input screens or
        // clears left in the conditions.
        reflectTemporarySearchConditionToSearchConditionInputLayout();
        reflectCurrentSearchConditionToSearchConditionStatusLayout();

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.org_map);
        // getMapAsync leads to onMapReady, where markers, listeners, searches and the map position
        // are set up; without Play services none of that runs.
        if (GoogleMapControl.isGooglePlayServicesAvailable(this) && mapFragment != null) {
            mapFragment.getMapAsync(this);
        } else {
            // google playサービスが有効でなければ処理中断
            CoreUtil.checkGooglePlayServiceUser(this);
        }

        // Tags are requested only when none are held; they feed the list that selectService passes
        // to the service screen.
        if (!ShopSearchTagListManager.getInstance().hasSearchShopTagList()) {
            ShopSearchTagListManager.getInstance().requestShopSearchTag(this, null);
        }
    }

    /**
     * 全Viewは描画されていないが、onCreate, onResumeの実行後に実行される
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        loggingViewStatuses(getClass().getSimpleName() + " onWindowFocusChanged");

        // スライディングレイアウトの高さを取得するのに1回の実行では高さ0となってしまうので、ThreadとpostDelayedで遅らせて再設定する
        SlidingUpPanelLayout slidingUpPanelLayout = findViewById(R.id.sliding_layout);
        // The Handler is created on the UI thread, so the runnable posted from the worker thread
        // still runs on the UI thread, 100 ms later, when the status layout has a real height.
        Handler handler = new Handler();
        new Thread(() -> handler.postDelayed(() -> {
            slidingUpPanelLayout.setPanelHeight(
                    findViewById(R.id.search_condition_status_layout).getHeight());
            changeSearchConditionInputLayoutBySavedViewState();
        }, PANEL_DELAY_TIME)).start();
        // Also applied at once, so the panel reflects the saved state during the 100 ms wait as
        // well.
        changeSearchConditionInputLayoutBySavedViewState();
    }

    /**
     * 現在地を表示
     */
    private void moveCenterPositionOfShopSearchMapToStarterPosition() {
        loggingViewStatuses(getClass().getSimpleName() + " moveCenterPositionOfShopSearchMapToStarterPosition");
        // A message with what of -1 means no location was obtained and shows a toast; any other
        // message carries an android Location in obj.
        Handler locationChangedHandler = new Handler(msg -> {
            LogUtil.d("LocationChangedHandler");
            if (msg.what == -1) {
                LogUtil.e("位置情報が取得できませんでした");
                MAToast.makeText(CouponMainActivity.this, getStr("dlg_not_location"), Toast.LENGTH_LONG).show();
            } else {
                Location location = (Location) msg.obj;
                // Stored as strings through MapUtil; the same current location in User is what
                // each shop's calculateDistance later measures from.
                LVLocation currentLocation = new LVLocation(MapUtil.toString(location.getLatitude()),
                        MapUtil.toString(location.getLongitude()));
                // Moving to the device location also resets the zoom to the default level.
                mMapZoomLevel = MapUtil.getDefaultZoomLevel();
                GoogleMapControl.changeMapPosition(mGoogleMap, currentLocation, mMapZoomLevel);
                User.getInstance().setCurrentLocation(currentLocation);
            }
            return false;
        });

        // Once permission has been denied no request is made, so the map stays wherever it was
        // placed before this call.
        if (!mLocationPermissionDenied) {
            requestAccessFineLocationPermissionWithCheck(new PermissionsCallback() {
                @Override
                public void onPermitted() {
                    // MyLocationの許可が取れれば
                    GoogleMapControl.enableMyLocation(mGoogleMap);

                    locationManager = new LocationManager(CouponMainActivity.this, locationChangedHandler);
                    // A single location fix is requested; the result reaches
                    // locationChangedHandler above.
                    locationManager.startOnce(CouponMainActivity.this);
                }

                @Override
                public void onDenied() {
                }
            });
        }
    }

    @Override
    protected void onPause() {
        loggingViewStatuses(getClass().getSimpleName() + " onPause");
        // Stops location updates and each executor that has been created; fields are null until
        // their first use, hence the checks.
        if (locationManager != null) {
            locationManager.stop();
        }
        if (mVerticalListShopSearchExecutor != null) {
            mVerticalListShopSearchExecutor.stop();
        }
        if (mAddMoreShopForVerticalListShopSearchExecutor != null) {
            mAddMoreShopForVerticalListShopSearchExecutor.stop();
        }
        if (mMapShopSearchExecutor != null) {
            mMapShopSearchExecutor.stop();
        }
        ShopSearchTagListManager.getInstance().cancel();
        super.onPause();
    }

    /**
     * 位置情報の取得を止め、横スクロールビューのフォーカス位置を保存済みの位置に合わせる
     */
    @Override
    public void onStop() {
        loggingViewStatuses(getClass().getSimpleName() + " onStop");
        if (locationManager != null) {
            locationManager.stop();
        }
        if (resultMapHorizontalScrollView != null) {
            // Refocuses the strip on the saved index so it shows the same shop when the screen
            // comes back.
            resultMapHorizontalScrollView.setIndex(saveFocusIndexOfHorizontalScrollView);
        }
        super.onStop();
    }

    /**
     * 検索条件入力レイアウト(画面下部から入力するレイアウト)の初期化
     */
    private void initializeSearchConditionLayout() {

        loggingViewStatuses(getClass().getSimpleName() + " initializeSearchConditionLayout");
        // The enable flags in this setting decide which inputs are shown; the code below hides
        // each disabled input and adjusts the dividers to match.
        ModuleSettingData moduleSettingData = ModuleSettingManager.getInstance().getShopCouponSearchSetting();

        // スライディングパネル関連のViewを取得
        final SlidingUpPanelLayout slidingUpPanelLayout = findViewById(R.id.sliding_layout);
        final LinearLayout searchConditionStatusLayout = findViewById(R.id.search_condition_status_layout);
        final View searchConditionBackgroundMask = findViewById(R.id.search_condition_background_mask);

        // 背景色とタップ時の処理を設定
        LinearLayout searchConditionLayout = findViewById(R.id.search_condition_layout);
        searchConditionLayout.setBackgroundColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_BACKGROUND));
        // An empty listener makes the panel clickable, so taps on its blank areas are consumed
        // instead of reaching the mask behind it and closing the panel.
        searchConditionLayout.setOnClickListener(v -> {
        });
        searchConditionStatusLayout.setBackgroundColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_BACKGROUND));
        // Tapping the status bar toggles the panel: an expanded panel collapses, and any other
        // state expands.
        searchConditionStatusLayout.setOnClickListener(view -> {
            if (view.getId() == R.id.search_condition_status_layout) {
                if (slidingUpPanelLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
                    closeSearchConditionInputLayout();
                } else {
                    openSearchConditionInputLayout();
                }
            }
        });
        // With every condition disabled there is nothing to edit, so the status bar and the
        // condition text above the results are removed.
        if ((!moduleSettingData.getBoolean("enable_keyword_search")
                && !moduleSettingData.getBoolean("enable_address_search")
                && !moduleSettingData.getBoolean("enable_category_search")
                && !moduleSettingData.getBoolean("enable_coupon_only_setting"))) {
            // 全ての検索条件が無効に設定されている場合、視界に入らないようにする
            searchConditionStatusLayout.setVisibility(View.GONE);
            findViewById(R.id.search_result_condition_spacer_text).setVisibility(View.GONE);
        }

        // SlidingUpPanelの操作関連でリスナを設定
        slidingUpPanelLayout.setPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            /**
             * 操作中にマスクのON/OFF
             */
            @Override
            public void onPanelSlide(View panel, float slideOffset) {
                // The mask appears once the panel is more than half open; for example an offset of
                // 0.3 hides it and 0.7 shows it.
                if (slideOffset < 0.5f) {
                    searchConditionBackgroundMask.setVisibility(View.GONE);
                } else {
                    searchConditionBackgroundMask.setVisibility(View.VISIBLE);
                }
            }

            /**
             * 閉じた検索条件入力状態として記録しておく
             */
            @Override
            public void onPanelCollapsed(View view) {
                LogUtil.d("onPanelCollapsed");
                // The saved open or closed state is reapplied by
                // changeSearchConditionInputLayoutBySavedViewState when window focus changes.
                User.getInstance().setSavedCurrentStateOfShopSearchConditionView(false);
            }

            /**
             * 完全に開いた検索条件入力状態として記録しておく
             */
            @Override
            public void onPanelExpanded(View view) {
                LogUtil.d("onPanelExpanded");
                User.getInstance().setSavedCurrentStateOfShopSearchConditionView(true);
            }

            @Override
            public void onPanelAnchored(View view) {

            }

            @Override
            public void onPanelHidden(View view) {

            }
        });

        // 検索条件入力部分以外をタップされたら、パネルのクローズ
        searchConditionBackgroundMask.setOnClickListener(view -> {
            if (view.getId() == R.id.search_condition_background_mask) {
                closeSearchConditionInputLayout();
            }
        });
        // Returning false leaves the touch unconsumed, so the click listener above still receives
        // the tap.
        searchConditionBackgroundMask.setOnTouchListener((v, event) -> {
            return false;
        });

        // キーワード入力のイベントを設定
        EditText keywordEditText = findViewById(R.id.search_condition_keyword_input_edittext);
        keywordEditText.setClickable(true);
        // Not focusable, so no keyboard appears here; the tap opens the keyword input screen
        // instead.
        keywordEditText.setFocusable(false);
        keywordEditText.setHint(getStr("search_default_keyword"));
        keywordEditText.setHintTextColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_TEXT_SUB));
        keywordEditText.setTextColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_TEXT));
        keywordEditText.setOnClickListener(view -> {
            if (view.getId() == R.id.search_condition_keyword_input_edittext) {
                // False means cancelling the keyword screen only returns here and does not finish
                // this activity.
                inputKeyword(false);
            }
        });
        findViewById(R.id.search_condition_keyword_clear_button).setOnClickListener(view -> {
            if (view.getId() == R.id.search_condition_keyword_clear_button) {
                clearKeyword();
            }
        });
        if (!moduleSettingData.getBoolean("enable_keyword_search")) {
            // キーワード検索が無効の場合、キーワードのレイアウトを非表示に
            findViewById(R.id.search_condition_keyword_input_layout).setVisibility(View.GONE);
            findViewById(R.id.search_condition_keyword_input_bottom_border).setVisibility(View.GONE);
        }

        // 都道府県・市区町村入力のイベントを設定
        EditText prefectureAndMunicipalityEditText = findViewById(R.id.search_condition_prefecture_municipality_input_edittext);
        prefectureAndMunicipalityEditText.setClickable(true);
        prefectureAndMunicipalityEditText.setFocusable(false);
        prefectureAndMunicipalityEditText.setHint(getStr("search_default_address"));
        prefectureAndMunicipalityEditText.setHintTextColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_TEXT_SUB));
        prefectureAndMunicipalityEditText.setTextColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_TEXT));
        prefectureAndMunicipalityEditText.setOnClickListener(view -> {
            if (view.getId() == R.id.search_condition_prefecture_municipality_input_edittext) {
                selectPrefectureAndMunicipality(false);
            }
        });
        findViewById(R.id.search_condition_prefecture_munisipality_clear_button).setOnClickListener(view -> {
            if (view.getId() == R.id.search_condition_prefecture_munisipality_clear_button) {
                clearPrefectureAndMunicipality();
            }
        });
        if (!moduleSettingData.getBoolean("enable_address_search")) {
            // 都道府県・市区町村検索が無効の場合、都道府県・市区町村のレイアウトを非表示に
            findViewById(R.id.search_condition_prefecture_munisipality_input_layout).setVisibility(View.GONE);
            findViewById(R.id.search_condition_prefecture_munisipality_input_bottom_border).setVisibility(View.GONE);
        }

        // 業種入力のイベントを設定
        EditText businessCategoryEditText = findViewById(R.id.search_condition_business_category_input_edittext);
        businessCategoryEditText.setClickable(true);
        businessCategoryEditText.setFocusable(false);
        businessCategoryEditText.setHint(getStr("search_default_category"));
        businessCategoryEditText.setHintTextColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_TEXT_SUB));
        businessCategoryEditText.setTextColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_TEXT));
        businessCategoryEditText.setOnClickListener(view -> {
            if (view.getId() == R.id.search_condition_business_category_input_edittext) {
                selectBusinessCategory(false);
            }
        });
        findViewById(R.id.search_condition_business_category_clear_button).setOnClickListener(view -> {
            if (view.getId() == R.id.search_condition_business_category_clear_button) {
                clearBusinessCategory();
            }
        });
        if (!moduleSettingData.getBoolean("enable_category_search")) {
            // 業種検索が無効の場合、業種のレイアウトを非表示に
            findViewById(R.id.search_condition_business_category_input_layout).setVisibility(View.GONE);
        }

        // クーポンありのみ入力のイベントを設定
        Switch couponOnlyInputSwitch = findViewById(R.id.search_condition_coupon_only_switch);
        couponOnlyInputSwitch.setText(getStr("search_title_coupon_only"));
        couponOnlyInputSwitch.setTextColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_TEXT));
        // The switch writes straight into the temporary condition; it reaches the current
        // condition only when search is pressed. setChecked in
        // reflectTemporarySearchConditionToSearchConditionInputLayout can also fire this with the
        // value already stored.
        couponOnlyInputSwitch.setOnCheckedChangeListener((v, checked) -> {
            if (v.getId() == R.id.search_condition_coupon_only_switch) {
                ShopSearchCondition temporaryShopSearchCondition =
                        ShopSearchConditionUtil.getTemporaryShopSearchCondition();
                temporaryShopSearchCondition.setCouponOnlySearch(checked);
                ShopSearchConditionUtil.setTemporaryShopSearchCondition(temporaryShopSearchCondition);
            }
        });
        // When both the coupon switch and the category input are hidden, the divider under the
        // last shown input is removed: under the address input if enabled, otherwise under the
        // keyword input.
        if (!moduleSettingData.getBoolean("enable_coupon_only_setting")) {
            // クーポンありのみ条件設定が無効に設定されている場合、視界に入らないようにする
            findViewById(R.id.search_condition_coupon_only_input_layout).setVisibility(View.GONE);
            // 最後に表示される入力欄の区分線を非表示にする
            if (!moduleSettingData.getBoolean("enable_category_search")) {
                if (moduleSettingData.getBoolean("enable_address_search")) {
                    findViewById(R.id.search_condition_prefecture_munisipality_input_bottom_border).setVisibility(View.GONE);
                } else if (moduleSettingData.getBoolean("enable_keyword_search")) {
                    findViewById(R.id.search_condition_keyword_input_bottom_border).setVisibility(View.GONE);
                }
            }
        }

        // クリアボタンのイベントを設定
        Button allClearButton = findViewById(R.id.search_condition_all_clear_button);
        allClearButton.setTextColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_ACCENT));
        allClearButton.setText(getStr("clear_button_title"));
        allClearButton.setOnClickListener(view -> {
            if (view.getId() == R.id.search_condition_all_clear_button) {
                // Clears only the temporary condition; the current condition and the shown results
                // stay until search is pressed.
                clearAllTemporarySearchCondition();
            }
        });

        // 検索開始ボタンのイベントを設定
        Button searchButton = findViewById(R.id.search_condition_search_button);
        searchButton.setText(getStr("search_button_title"));
        searchButton.setTextColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_ACCENT_OPPOSITE));
        searchButton.setOnClickListener(view -> {
            if (view.getId() == R.id.search_condition_search_button) {
                // The current condition must be overwritten first, because
                // changeResultViewByCurrentSearchCondition and searchShop both read it.
                ShopSearchConditionUtil.overwriteCurrentShopSearchConditionByTemporaryShopSearchCondition();
                changeResultViewByCurrentSearchCondition();
                searchShop();
            }
        });

        // 全ての検索条件が無効に設定されている場合か、全体の設定が無効に設定されている場合、視界に入らないようにする
        if ((!moduleSettingData.getBoolean("enable_keyword_search")
                && !moduleSettingData.getBoolean("enable_address_search")
                && !moduleSettingData.getBoolean("enable_category_search")
                && !moduleSettingData.getBoolean("enable_coupon_only_setting"))
                || !moduleSettingData.getBoolean("use")) {
            // The use flag hides the search button, the status bar and the condition text even
            // when single inputs are enabled.
            findViewById(R.id.search_condition_search_action_layout).setVisibility(View.GONE);
            findViewById(R.id.search_condition_status_layout).setVisibility(View.GONE);
            findViewById(R.id.search_result_condition_spacer_text).setVisibility(View.GONE);
        }

        ((TextView) findViewById(R.id.search_condition_status_label)).setTextColor(
                CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_TEXT));

        findViewById(R.id.search_condition_input_layout).setBackgroundColor(
                CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_BACKGROUND));
        findViewById(R.id.search_condition_keyword_input_layout).setBackgroundColor(
                CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_BACKGROUND));
        findViewById(R.id.search_condition_business_category_input_layout).setBackgroundColor(
                CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_BACKGROUND));
        findViewById(R.id.search_condition_prefecture_munisipality_input_layout).setBackgroundColor(
                CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_BACKGROUND));
        findViewById(R.id.search_condition_coupon_only_input_layout).setBackgroundColor(
                CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_BACKGROUND));
        findViewById(R.id.search_condition_search_action_layout).setBackgroundColor(
                CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_BACKGROUND));
        findViewById(R.id.search_result_condition_spacer_layout).setBackgroundColor(
                CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_BACKGROUND));
        findViewById(R.id.search_condition_service_input_layout).setBackgroundColor(
                CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_BACKGROUND));

        findViewById(R.id.search_condition_keyword_input_bottom_border).setBackgroundColor(
                CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_BORDER));
        findViewById(R.id.search_condition_business_category_input_bottom_border).setBackgroundColor(
                CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_BORDER));
        findViewById(R.id.search_condition_prefecture_munisipality_input_bottom_border).setBackgroundColor(
                CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_BORDER));
        findViewById(R.id.search_condition_action_layout_top_border).setBackgroundColor(
                CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_BORDER));

        // 機能（サービス）入力のイベントを設定
        EditText serviceEdit = findViewById(R.id.search_condition_service_input_edittext);
        serviceEdit.setClickable(true);
        serviceEdit.setFocusable(false);
        // Hint and the service screen title come from an Android string resource instead of
        // getStr.
        serviceEdit.setHint(getString(R.string.search_default_service));
        serviceEdit.setHintTextColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_TEXT_SUB));
        serviceEdit.setTextColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_TEXT));
        serviceEdit.setOnClickListener(view -> {
            if (view.getId() == R.id.search_condition_service_input_edittext) {
                // False means cancelling the service screen only returns here.
                selectService(false);
            }
        });
        findViewById(R.id.search_condition_service_clear_button).setOnClickListener(view -> {
            if (view.getId() == R.id.search_condition_service_clear_button) {
                clearService();
            }
        });

    }

    /**
     * 検索結果のリストレイアウトの初期化
     */
    private void initializeSearchResultListLayout() {
        loggingViewStatuses(getClass().getSimpleName() + " initializeSearchResultListLayout");
        findViewById(R.id.search_result_list_layout).setBackgroundColor(
                CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_DARK_BACKGROUND));

        // アイテムが見つからなかった場合のレイアウトの初期化
        TextView noItemTipsText = findViewById(R.id.result_list_no_item_tips);
        noItemTipsText.setText(getStr("label_shop_list_non_item_tips"));
        noItemTipsText.setTextColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_DARK_TEXT));

        TextView noItemDescriptionText = findViewById(R.id.result_list_no_item_description);
        noItemDescriptionText.setText(getStr("label_shop_list_non_item_description"));
        noItemDescriptionText.setTextColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_DARK_TEXT));

        resultListListView = findViewById(R.id.favorite_list);
        resultListListView.setBackgroundColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_BACKGROUND));
        // タップイベントの設定
        resultListListView.setOnItemClickListener((parent, view, position, id) -> {

            // First visible row and its pixel offset are stored so onMapReady can restore the
            // exact scroll with setSelectionFromTop after the detail screen.
            saveFocusIndexOfVerticalList = resultListListView.getFirstVisiblePosition();
            saveYOfVerticalList = resultListListView.getChildAt(0).getTop();

            // position indexes shopSearchResultForVerticalList, which the search callbacks fill in
            // the same loop and order as the adapter rows.
            Shop shop = shopSearchResultForVerticalList.get(position);
            GoogleAnalyticsUtil.send(getApplicationContext(), "TAPPED_SHOP_SEARCH_RESULT_ITEM", shop.getShopId());
            // Detail opens only when checkOverLimitCoupon returns true, that is no coupon or a
            // coupon whose end time is still ahead; otherwise the tap only sends the analytics
            // event.
            if (checkOverLimitCoupon(shop)) {
                User.getInstance().setSelectedShopEntity(getApplicationContext(), shop);
                // お気に入り判定

                List<String> favoriteList = User.getInstance().getFavoriteList(CouponMainActivity.this);
                boolean isFavorite = false;
                // Only the first favorite entry is compared, so the source is Favorite when the
                // tapped shop is that first entry and Search otherwise, including when the list is
                // null or empty.
                if (favoriteList != null && !favoriteList.isEmpty()) {
                    if (favoriteList.get(0).equals(shop.getShopId())) {
                        isFavorite = true;
                    }
                }
                String from;
                if (isFavorite) {
                    from = "Favorite";
                } else {
                    from = "Search";
                }
                sendAmplitudeShopDetail(from);

                // This request code makes onActivityResult set RESUME_TYPE_RESUME_FROM_DETAIL, so
                // the results are kept when detail closes.
                startActivityForResult(new Intent(CouponMainActivity.this, ShopDetailHtmlActivity.class), ACTIVITY_RESULT_SHOP_DETAIL);
            }
        });

        // スクロールの挙動
        resultListListView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                // Paging is skipped while an add-more fetch is pending or after the last page has
                // arrived.
                if (!mIsApiExecute && !mIsAllContentAcquired) {

                    // Lists with fewer than two rows never page; this also ignores the scroll
                    // calls made while the list is empty.
                    if (totalItemCount < 2) return;

                    // True when the last row is on screen; for example a first visible item of 25
                    // with 5 visible and 30 in total gives 30 == 30 and loads more.
                    if (firstVisibleItem + visibleItemCount == totalItemCount) {
                        // 一番下までスクロールされたら
                        LogUtil.d("継ぎ足し契機");
                        addMoreResultForVerticalList();
                        // Blocks further triggers from later scroll events until the add-more
                        // callback clears it.
                        mIsApiExecute = true;
                    }
                }
            }
        });

        // 追加読み込み時のUIに色・線をつける
        findViewById(R.id.list_additional_loading_background).setBackgroundColor(
                CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_DARK_BACKGROUND));
        findViewById(R.id.list_additional_loading_border)
                .setBackgroundColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_BORDER));
        ((TextView) findViewById(R.id.list_additional_loading_text)).setTextColor(
                CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_TEXT_SUB));

        // 上記で初期化したらあとは通常のスタイルに変更
        changeVerticalListToNormalState();
    }

    /**
     * 検索結果の地図レイアウトの初期化
     */
    private void initializeSearchResultMapLayout() {
        loggingViewStatuses(getClass().getSimpleName() + " initializeSearchResultMapLayout");

        ((TextView) findViewById(R.id.no_search_text)).setTextColor(
                CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_DARK_TEXT));

        // 下段エリアに横スクロールの店舗表示エリア作成
        resultMapHorizontalScrollView = new LVHorizontalScrollView(this);
        resultMapHorizontalScrollView.setId(R.id.horizonalScrollView);
        resultMapHorizontalScrollView.setBackgroundColor(
                CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_DARK_BACKGROUND));
        // Hands the strip the arrows, the small progress bar and the no-result text that it shows
        // and hides itself.
        resultMapHorizontalScrollView.initOtherResource(
                (ImageView) findViewById(R.id.gallery_right),
                (ImageView) findViewById(R.id.gallery_left),
                (ProgressBar) findViewById(R.id.map_progressbar_small),
                (TextView) findViewById(R.id.no_search_text)
        );
        resultMapHorizontalScrollView.setProgressVisibility(View.VISIBLE);
        RelativeLayout bottemSlider = findViewById(R.id.bottom_slider);
        bottemSlider.setBackgroundColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_DARK_BACKGROUND));
        bottemSlider.addView(resultMapHorizontalScrollView, 0);

        // Created here because clearAllMarkers and setMarkerIndex use it before any search has
        // run.
        mMarkerList = new ArrayList<>();
    }

    @Override
    public void onMapReady(final GoogleMap googleMap) {
        LogUtil.d("CouponMainActivity onMapReady");
        // Every marker and camera call in this class goes through this field, which is null until
        // this callback.
        mGoogleMap = googleMap;
        GoogleMapControl.setupGoogleMap(googleMap);
        if (!mLocationPermissionDenied) {
            requestAccessFineLocationPermissionWithCheck(new PermissionsCallback() {
                @Override
                public void onPermitted() {
                    // MyLocationの許可が取れれば
                    GoogleMapControl.enableMyLocation(mGoogleMap);
                }

                @Override
                public void onDenied() {
                }
            });
        }

        // Each time the camera settles a search is scheduled, except the one settle after a
        // restore, which only clears both skip flags.
        mGoogleMap.setOnCameraIdleListener(() -> {
            LogUtil.d("■■■■■■■■■onCameraChange");
            if (doNotSearchList || doNotSearchMap) {
                doNotSearchList = false;
                doNotSearchMap = false;
            } else {
                startTimerOfStartSearchShop(mGoogleMap.getCameraPosition());
            }
        });

        mGoogleMap.setOnMarkerClickListener(marker -> {
            changeActiveMarker(marker);
            // The strip follows the tapped marker by index; changeActiveMarker has just updated
            // mCurrentSelectedIndex.
            saveFocusIndexOfHorizontalScrollView = mCurrentSelectedIndex;
            LogUtil.e("check_index:" + saveFocusIndexOfHorizontalScrollView);
            markerTapFlag = true;
            // Posted so setIndex runs after this listener returns, with markerTapFlag already set.
            new Handler().post(() -> {
                resultMapHorizontalScrollView.setIndex(saveFocusIndexOfHorizontalScrollView);
            });
            // Returning true consumes the tap, so the map skips its default marker behaviour of
            // moving the camera and opening an info window.
            return true;
        });

        // Called by the strip when its focused item changes, with the index in arg1; it saves the
        // index and highlights the matching marker unless the change came from a marker tap.
        Handler movePositionHandler = new Handler(msg -> {
            if (markerTapFlag) {
                markerTapFlag = false;
            } else {
                if (msg != null) {
                    saveFocusIndexOfHorizontalScrollView = msg.arg1;
                    setMarkerIndex(msg.arg1);
                }
            }
            return false;
        });

        resultMapHorizontalScrollView.setChangePostionHandler(movePositionHandler);

        if (resumeType == RESUME_TYPE_RESUME_FROM_INPUTS || resumeType == RESUME_TYPE_RESUME_FROM_DETAIL) {
            // アクティビティの再開が入力画面・詳細画面からのときに実行する
            LogUtil.d("onResume RESUME_TYPE_RESUME_FROM_INPUTS or RESUME_TYPE_RESUME_FROM_DETAIL");
            // No list yet means a fresh search; otherwise the saved scroll is restored and the
            // next camera-idle search is skipped.
            if (shopSearchResultForVerticalList == null) {
                startSearchShopForVerticalList();
            } else {
                // スクロールの制御をする
                resultListListView.setSelectionFromTop(saveFocusIndexOfVerticalList, saveYOfVerticalList);
                doNotSearchList = true;
            }

            // Same rule for the map strip: search when empty, otherwise refocus the saved shop and
            // skip the next camera-idle search.
            if (shopSearchResultForHorizontalList == null) {
                startSearchShopForMapResult();
            } else {
                resultMapHorizontalScrollView.setIndex(saveFocusIndexOfHorizontalScrollView);
                doNotSearchMap = true;
            }
        } else {
            // それ以外の再開時は検索条件入力レイアウトを閉じた状態として記録する
            LogUtil.d("onResume RESUME_TYPE_DEFAULT");
            // Any other resume starts with the condition panel recorded as closed.
            User.getInstance().setSavedCurrentStateOfShopSearchConditionView(false);
        }

        // 現在のマップを動かす
        LVLocation currentLocation = User.getInstance().loadCenterPositionOfShopSearchMap();
        // No saved center: show the default location at default zoom, then try to move to the
        // device location.
        if (currentLocation.isEmpty()) {
            // 保存された中心位置がない場合
            currentLocation = MapUtil.getDefaultLocation();
            mMapZoomLevel = MapUtil.getDefaultZoomLevel();
            // The default location may be null, in which case only the device location request can
            // move the map.
            if (currentLocation != null) {
                GoogleMapControl.changeMapPosition(mGoogleMap, currentLocation, mMapZoomLevel);
            }
            moveCenterPositionOfShopSearchMapToStarterPosition();

        } else {
            // 保存されたズームレベルを読み込む
            mMapZoomLevel = User.getInstance().loadZoomLevelOfShopSearchMap();

            // マップの表示箇所などの設定
            GoogleMapControl.changeMapPosition(mGoogleMap, currentLocation, mMapZoomLevel);
        }

        // Applies the list or map mode saved in User, which changeResultViewToVerticalList and
        // changeResultViewToMap record.
        changeResultViewBySavedViewState();
    }

    /**
     * タイトルバー右上にある地図・リストの表示切替の初期化
     */
    private void initializeListMapToggle() {
        loggingViewStatuses(getClass().getSimpleName() + " initializeListMapToggle");
        Toolbar toolbar = findViewById(R.id.tool_bar);
        toolbar.inflateMenu(R.menu.menu_shop_search);
        Menu menu = toolbar.getMenu();
        // 検索メニューは表示しないようにする
        MenuItem listItem = menu.findItem(R.id.action_search);
        // The search item is hidden, so only the list and map items can be tapped; each switches
        // the view and also collapses the condition panel.
        listItem.setVisible(false);
        // メニュー押下時の処理
        toolbar.setOnMenuItemClickListener(item -> {
            SlidingUpPanelLayout slidingUpPanelLayout = findViewById(R.id.sliding_layout);
            if (item.getItemId() == R.id.action_search) {
                if (slidingUpPanelLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
                    closeSearchConditionInputLayout();
                } else {
                    openSearchConditionInputLayout();
                }
            } else if (item.getItemId() == R.id.action_show_result_by_list) {
                changeResultViewToVerticalList();
                closeSearchConditionInputLayout();
            } else if (item.getItemId() == R.id.action_show_result_by_map) {
                changeResultViewToMap();
                closeSearchConditionInputLayout();
            }
            // Returning false leaves the menu click unconsumed.
            return false;
        });
    }


    /**
     * 抱えている一時検索条件オブジェクトを参照し、入力レイアウトの表示を切り替える
     */
    private void reflectTemporarySearchConditionToSearchConditionInputLayout() {
        loggingViewStatuses(getClass().getSimpleName() + " reflectTemporarySearchConditionToSearchConditionInputLayout");
        // Reads the temporary condition, not the current one, so the panel shows edits that have
        // not been searched yet.
        ShopSearchCondition temporaryShopSearchCondition = ShopSearchConditionUtil.getTemporaryShopSearchCondition();
        ((EditText) findViewById(R.id.search_condition_keyword_input_edittext))
                .setText(temporaryShopSearchCondition.getKeyword());
        ((EditText) findViewById(R.id.search_condition_prefecture_municipality_input_edittext))
                .setText(temporaryShopSearchCondition.getPrefectureAndMunicipalityName());
        ((EditText) findViewById(R.id.search_condition_business_category_input_edittext))
                .setText(temporaryShopSearchCondition.getBusinessCategoryName());
        ((Switch) findViewById(R.id.search_condition_coupon_only_switch))
                .setChecked(temporaryShopSearchCondition.isCouponOnlySearch());

        ImageButton keywordClearButton = findViewById(R.id.search_condition_keyword_clear_button);
        // INVISIBLE instead of GONE keeps each row's layout fixed when its clear button hides.
        if (TextUtils.isEmpty(temporaryShopSearchCondition.getKeyword())) {
            keywordClearButton.setVisibility(View.INVISIBLE);
        } else {
            keywordClearButton.setVisibility(View.VISIBLE);
        }

        ImageButton addressClearButton = findViewById(R.id.search_condition_prefecture_munisipality_clear_button);
        // The address clear button shows when either the prefecture or the municipality name is
        // set.
        if (TextUtils.isEmpty(temporaryShopSearchCondition.getPrefectureName())
                && TextUtils.isEmpty(temporaryShopSearchCondition.getMunicipalityName())) {
            addressClearButton.setVisibility(View.INVISIBLE);
        } else {
            addressClearButton.setVisibility(View.VISIBLE);
        }

        ImageButton businessCategoryClearButton = findViewById(R.id.search_condition_business_category_clear_button);
        if (TextUtils.isEmpty(temporaryShopSearchCondition.getBusinessCategoryName())) {
            businessCategoryClearButton.setVisibility(View.INVISIBLE);
        } else {
            businessCategoryClearButton.setVisibility(View.VISIBLE);
        }

        ((EditText) findViewById(R.id.search_condition_service_input_edittext))
                .setText(temporaryShopSearchCondition.getTagName());

        ImageButton searviceClearButton = findViewById(R.id.search_condition_service_clear_button);
        // The service clear button follows the tag name of the temporary condition, the same text
        // shown in the service field.
        if (TextUtils.isEmpty(temporaryShopSearchCondition.getTagName())) {
            searviceClearButton.setVisibility(View.INVISIBLE);
        } else {
            searviceClearButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 現在検索条件をステータス表示に反映する
     */
    private void reflectCurrentSearchConditionToSearchConditionStatusLayout() {
        loggingViewStatuses(getClass().getSimpleName() + " reflectCurrentSearchConditionToSearchConditionStatusLayout");
        // The status label in the panel and the spacer text above the results show the same
        // condition description.
        ShopSearchCondition currentShopSearchCondition = ShopSearchConditionUtil.getCurrentShopSearchCondition();
        ((TextView) findViewById(R.id.search_condition_status_label))
                .setText(currentShopSearchCondition.getConditionDescriptionString(
                        getStr("search_log_default"),
                        getStr("search_log_prefix"),
                        getStr("search_title_coupon_only")
                ));
        ((TextView) findViewById(R.id.search_result_condition_spacer_text))
                .setText(currentShopSearchCondition.getConditionDescriptionString(
                        getStr("search_log_default"),
                        getStr("search_log_prefix"),
                        getStr("search_title_coupon_only")
                ));
        ((SlidingUpPanelLayout) findViewById(R.id.sliding_layout)).setPanelHeight(
                findViewById(R.id.search_condition_status_layout).getHeight());
    }


    /**
     * スライディングレイアウトを開く
     */
    private void openSearchConditionInputLayout() {
        loggingViewStatuses(getClass().getSimpleName() + " openSearchConditionInputLayout");
        ((SlidingUpPanelLayout) findViewById(R.id.sliding_layout))
                .setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
    }

    /**
     * スライディングレイアウトを閉じる
     */
    private void closeSearchConditionInputLayout() {
        loggingViewStatuses(getClass().getSimpleName() + " closeSearchConditionInputLayout");
        ((SlidingUpPanelLayout) findViewById(R.id.sliding_layout))
                .setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
    }

    /**
     * 条件入力レイアウトの表示をユーザーデータの状態に合わせる
     */
    private void changeSearchConditionInputLayoutBySavedViewState() {
        // Reapplies the state that the panel listeners saved on collapse and expand.
        if (User.getInstance().getSavedCurrentStateOfShopSearchConditionView()) {
            openSearchConditionInputLayout();
        } else {
            closeSearchConditionInputLayout();
        }
    }

    /**
     * 画面を店舗リスト表示に変更
     */
    private void changeResultViewToVerticalList() {
        loggingViewStatuses(getClass().getSimpleName() + " changeResultViewToVerticalList");
        LinearLayout mapLayoutLL = findViewById(R.id.search_result_map_layout);
        LinearLayout listLayoutLL = findViewById(R.id.search_result_list_layout);

        Toolbar toolbar = findViewById(R.id.tool_bar);
        MenuItem listItem = toolbar.getMenu().findItem(R.id.action_show_result_by_list);
        MenuItem mapItem = toolbar.getMenu().findItem(R.id.action_show_result_by_map);

        // 地図とリストを表示
        mapLayoutLL.setVisibility(View.VISIBLE);
        // In list mode both layouts are VISIBLE and the toolbar offers the map item.
        listLayoutLL.setVisibility(View.VISIBLE);
        // タイトルバーの地図ボタンを表示、リストボタンを非表示に
        mapItem.setVisible(true);
        listItem.setVisible(false);

        // True in User means list mode, read back by changeResultViewBySavedViewState.
        User.getInstance().setSavedCurrentStateOfShopSearchResultView(true);
    }

    /**
     * 画面を店舗マップ表示に変更
     */
    private void changeResultViewToMap() {
        loggingViewStatuses(getClass().getSimpleName() + " changeResultViewToMap");
        LinearLayout mapLayout = findViewById(R.id.search_result_map_layout);
        LinearLayout listLayout = findViewById(R.id.search_result_list_layout);

        Toolbar toolbar = findViewById(R.id.tool_bar);
        MenuItem listItem = toolbar.getMenu().findItem(R.id.action_show_result_by_list);
        MenuItem mapItem = toolbar.getMenu().findItem(R.id.action_show_result_by_map);

        // リストビューを見れないように、マップを表示
        mapLayout.setVisibility(View.VISIBLE);
        // INVISIBLE hides the list while keeping its layout space.
        listLayout.setVisibility(View.INVISIBLE);
        // タイトルバーのリストボタンを表示、マップボタンを非表示に
        mapItem.setVisible(false);
        listItem.setVisible(true);

        User.getInstance().setSavedCurrentStateOfShopSearchResultView(false);
    }

    /**
     * 現在検索条件に基づいて最適な画面に変更
     */
    private void changeResultViewByCurrentSearchCondition() {
        loggingViewStatuses(getClass().getSimpleName() + " changeResultViewByCurrentSearchCondition");
        ShopSearchCondition shopSearchCondition = ShopSearchConditionUtil.getCurrentShopSearchCondition();
        // Map mode only when prefecture, municipality and keyword are all null; a business
        // category, tags or coupon-only alone keep the map.
        if (shopSearchCondition.getPrefectureId() == null
                && shopSearchCondition.getMunicipalityId() == null
                && shopSearchCondition.getKeyword() == null) {
            changeResultViewToMap();
        } else {
            changeResultViewToVerticalList();
        }
    }

    /**
     * ユーザーデータの状態に基づいて最適な画面に変更
     */
    private void changeResultViewBySavedViewState() {
        loggingViewStatuses(getClass().getSimpleName() + " changeResultViewBySavedViewState");
        if (User.getInstance().getSavedCurrentStateOfShopSearchResultView()) {
            changeResultViewToVerticalList();
        } else {
            changeResultViewToMap();
        }
    }

    /**
     * キーワード入力画面遷移
     */
    private void inputKeyword(boolean finishParentActivityIfInputCanceled) {
        loggingViewStatuses(getClass().getSimpleName() + " inputKeyword");
        Intent intent = new Intent(CouponMainActivity.this, ShopSearchKeywordInputActivity.class);
        intent.putExtra(FINISH_PARENT_ACTIVITY_IF_INPUT_CANCELED, finishParentActivityIfInputCanceled);
        startActivityForResult(intent, ACTIVITY_RESULT_SHOP_SEARCH_KEYWORD);
        // The keyword screen opens with no transition animation; the other input screens keep the
        // default one.
        overridePendingTransition(0, 0);
    }

    /**
     * 都道府県・市区町村入力画面遷移
     */
    private void selectPrefectureAndMunicipality(boolean finishParentActivityIfInputCanceled) {
        loggingViewStatuses(getClass().getSimpleName() + " selectPrefectureAndMunicipality");
        Intent intent = new Intent(CouponMainActivity.this, ShopSearchPrefectureInputActivity.class);
        intent.putExtra(FINISH_PARENT_ACTIVITY_IF_INPUT_CANCELED, finishParentActivityIfInputCanceled);
        startActivityForResult(intent, ACTIVITY_RESULT_SHOP_SEARCH_PREFECTURE_AND_MUNICIPALITY);
    }

    /**
     * 業種名入力画面遷移
     */
    private void selectBusinessCategory(boolean finishParentActivityIfInputCanceled) {
        loggingViewStatuses(getClass().getSimpleName() + " selectBusinessCategory");
        Intent intent = new Intent(CouponMainActivity.this, ShopSearchBusinessCategoryInputActivity.class);
        intent.putExtra(FINISH_PARENT_ACTIVITY_IF_INPUT_CANCELED, finishParentActivityIfInputCanceled);
        startActivityForResult(intent, ACTIVITY_RESULT_SHOP_SEARCH_BUSINESS_CATEGORY);
    }

    /**
     * 一時検索条件のキーワードだけをクリアする
     */
    private void clearKeyword() {
        loggingViewStatuses(getClass().getSimpleName() + " clearKeyword");
        ShopSearchCondition temporaryShopSearchCondition = ShopSearchConditionUtil.getTemporaryShopSearchCondition();
        // Each clear method edits the temporary condition and refreshes the panel; results change
        // only when search is pressed.
        temporaryShopSearchCondition.setKeyword(null);
        ShopSearchConditionUtil.setTemporaryShopSearchCondition(temporaryShopSearchCondition);
        reflectTemporarySearchConditionToSearchConditionInputLayout();
    }

    /**
     * 一時検索条件の都道府県・市区町村の検索条件だけをクリアする
     */
    private void clearPrefectureAndMunicipality() {
        loggingViewStatuses(getClass().getSimpleName() + " clearPrefectureAndMunicipality");
        ShopSearchCondition temporaryShopSearchCondition = ShopSearchConditionUtil.getTemporaryShopSearchCondition();
        // Both prefecture and municipality are cleared together, since the address field shows
        // them as one value.
        temporaryShopSearchCondition.setPrefecture(null, null);
        temporaryShopSearchCondition.setMunicipality(null, null);
        ShopSearchConditionUtil.setTemporaryShopSearchCondition(temporaryShopSearchCondition);
        reflectTemporarySearchConditionToSearchConditionInputLayout();
    }

    /**
     * 一時検索条件の業種名の検索条件だけをクリアする
     */
    private void clearBusinessCategory() {
        loggingViewStatuses(getClass().getSimpleName() + " clearBusinessCategory");
        ShopSearchCondition temporaryShopSearchCondition = ShopSearchConditionUtil.getTemporaryShopSearchCondition();
        temporaryShopSearchCondition.setBusinessCategory(null, null);
        ShopSearchConditionUtil.setTemporaryShopSearchCondition(temporaryShopSearchCondition);
        reflectTemporarySearchConditionToSearchConditionInputLayout();
    }

    /**
     * 一時検索条件を全てクリアする
     */
    private void clearAllTemporarySearchCondition() {
        loggingViewStatuses(getClass().getSimpleName() + " clearAllTemporarySearchCondition");
        // A new ShopSearchCondition resets every field at once, including tags and the coupon-only
        // flag.
        ShopSearchConditionUtil.setTemporaryShopSearchCondition(new ShopSearchCondition());
        reflectTemporarySearchConditionToSearchConditionInputLayout();
    }

    /**
     * 条件入力レイアウトを閉じて、ステータスレイアウトを更新し、マップの状態変更後に検索処理を開始する
     */
    private void searchShop() {
        loggingViewStatuses(getClass().getSimpleName() + " searchShop");
        // The status bar is updated before the geocode so it shows the new condition while the
        // search runs.
        reflectCurrentSearchConditionToSearchConditionStatusLayout();
        closeSearchConditionInputLayout();
        changeMapToSearchingState();
        changeVerticalListToSearchingState();
        // The geocode callback either moves the map or starts the fetches; nothing is fetched
        // directly here.
        startGeoCodeByCurrentSearchCondition();
    }


    /**
     * ジオコーディングをして、マップの移動およびリストの表示結果(Horizontal,Vertical)を更新する
     */
    private void startGeoCodeByCurrentSearchCondition() {
        loggingViewStatuses(getClass().getSimpleName() + " startGeoCodeByCurrentSearchCondition");
        // Runs when the geocoding API answers; msg.obj may be null, and then the search goes ahead
        // with place data cleared.
        Handler geoCodeHandler = new Handler(msg -> {
            ApiGeocodingListResult geocodingResult = (ApiGeocodingListResult) msg.obj;
            ShopSearchCondition temporaryShopSearchCondition =
                    ShopSearchConditionUtil.getTemporaryShopSearchCondition();
            boolean isUpdated = false;
            if (geocodingResult != null) {
                List<AddressComponent> addressComponentList = geocodingResult.getAddressComponentList();
                AddressComponent addressComponent = null;
                // An empty component list throws here and leaves addressComponent null, which
                // falls through to the not-updated path below.
                try {
                    addressComponent = addressComponentList.get(0);
                } catch (IndexOutOfBoundsException e) {
                    if (!TextUtils.isEmpty(e.getMessage())) {
                        LogUtil.e("CouponMainActivity: " + e.getMessage());
                    }
                }

                if (addressComponent != null) {
                    // With a viewport the condition takes its center, address and range, and the
                    // map is fitted to the south-west and north-east corners.
                    if (addressComponent.getViewportNorthEastLatLng() != null
                            && addressComponent.getViewportNorthEastLatLng() != null) {
                        temporaryShopSearchCondition.setNameOfPlace(addressComponent.getAddress());
                        temporaryShopSearchCondition.setCenterLatLng(addressComponent.getViewportCenterLatLng());
                        // getRange() is narrowed with intValue() before being stored as the search
                        // range.
                        temporaryShopSearchCondition.setRange(addressComponent.getRange().intValue());
                        ShopSearchConditionUtil.setTemporaryShopSearchCondition(temporaryShopSearchCondition);
                        // 上書きしたタイミングで、マップに位置指定
                        ShopSearchConditionUtil.overwriteCurrentShopSearchConditionByTemporaryShopSearchCondition();
                        reflectCurrentSearchConditionToSearchConditionStatusLayout();
                        // When updated, the direct fetches below are skipped; the searches then
                        // depend on the map move raising a camera-idle event and the debounce
                        // timer.
                        isUpdated = true;
                        GoogleMapControl.fitBounds(mGoogleMap,
                                addressComponent.getViewportSouthWestLatLng(),
                                addressComponent.getViewportNorthEastLatLng());
                    } else if (addressComponent.getLatLng() != null) {
                        temporaryShopSearchCondition.setNameOfPlace(addressComponent.getAddress());
                        temporaryShopSearchCondition.setCenterLatLng(addressComponent.getLatLng());
                        temporaryShopSearchCondition.setRange(0L);
                        ShopSearchConditionUtil.setTemporaryShopSearchCondition(temporaryShopSearchCondition);
                        // 上書きしたタイミングで、マップに位置指定
                        ShopSearchConditionUtil.overwriteCurrentShopSearchConditionByTemporaryShopSearchCondition();
                        reflectCurrentSearchConditionToSearchConditionStatusLayout();
                        isUpdated = true;
                        mMapZoomLevel = MapUtil.getDefaultZoomLevel();
                        GoogleMapControl.changeMapPosition(mGoogleMap, addressComponent.getLatLng(), mMapZoomLevel);
                    }
                }
            }

            // Covers a null result, an empty list and a component with neither viewport nor point:
            // place, center and range are cleared and both fetches start at once.
            if (!isUpdated) {
                temporaryShopSearchCondition.setNameOfPlace(null);
                temporaryShopSearchCondition.setCenterLatLng(null);
                temporaryShopSearchCondition.setRange(0L);
                ShopSearchConditionUtil.setTemporaryShopSearchCondition(temporaryShopSearchCondition);
                // 位置が特定できなかったため、位置情報をクリアしてそのまま検索する
                ShopSearchConditionUtil.overwriteCurrentShopSearchConditionByTemporaryShopSearchCondition();
                reflectCurrentSearchConditionToSearchConditionStatusLayout();

                // Both fetches start together and each keeps its own request time.
                startSearchShopForVerticalList();
                startSearchShopForMapResult();
            }


            return false;
        });
        ShopSearchCondition currentShopSearchCondition = ShopSearchConditionUtil.getCurrentShopSearchCondition();
        // Prefecture and municipality names are joined with no separator, a null part counting as
        // empty, then trimmed; with neither set the query is an empty string.
        String targetString = (currentShopSearchCondition.getPrefectureName() == null ?
                "" : currentShopSearchCondition.getPrefectureName()) + (currentShopSearchCondition.getMunicipalityName()
                == null ? "" : currentShopSearchCondition.getMunicipalityName());
        targetString = targetString.trim();
        ApiConnectManager.getInstance().getGeocodingList(getWindowId(), this, targetString, geoCodeHandler);
    }


    /**
     * 地図の移動後、一定時間待ってから店舗検索を開始する
     */
    private void startTimerOfStartSearchShop(final CameraPosition position) {
        loggingViewStatuses(getClass().getSimpleName() + " startTimerOfStartSearchShop");
        // counting is cleared before the old timer is cancelled, so its onFinish does nothing if
        // it still runs; it is set true again just before the new timer starts.
        counting = false;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        LogUtil.e("タイマーセットします");
        // A camera-idle event at 0 ms and another at 1000 ms cancel the first timer, so the search
        // runs about 2500 ms after the first event.
        countDownTimer = new CountDownTimer(VALUE_SEARCH_SHOP_COUNT_DOWN,
                VALUE_SEARCH_SHOP_COUNT_DOWN_INTERVAL) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                if (counting) {
                    counting = false;

                    // 地図の位置やズームレベルを保存する
                    User.getInstance()
                            .saveCenterPositionOfShopSearchMap(GoogleMapControl.getCenterPositionOfMap(mGoogleMap));
                    User.getInstance()
                            .saveRangeOfShopSearchMap(MapUtil.getRange(GoogleMapControl.getLatitudeSpan(mGoogleMap)));
                    // The zoom comes from the position captured when the timer was set and is
                    // truncated, so 15.7 is stored as 15.
                    User.getInstance().saveZoomLevelOfShopSearchMap((int) position.zoom);

                    // A pending skip flag is consumed here, but the fetch still runs when no
                    // result exists yet.
                    if (doNotSearchList) {
                        doNotSearchList = false;
                        if (shopSearchResultForVerticalList == null) {
                            // 検索結果がまだなければ検索する
                            startSearchShopForVerticalList();
                        }
                    } else {
                        startSearchShopForVerticalList();
                    }

                    if (doNotSearchMap) {
                        doNotSearchMap = false;
                        if (shopSearchResultForHorizontalList == null) {
                            startSearchShopForMapResult();
                        }
                    } else {
                        startSearchShopForMapResult();
                    }
                }
            }
        };
        counting = true;
        countDownTimer.start();
    }

    /**
     * マップ用検索実行する
     */
    private void startSearchShopForMapResult() {
        loggingViewStatuses(getClass().getSimpleName() + " startSearchShopForMapResult");
        // Pins are removed before the fetch, so the map shows none until the response arrives.
        clearAllMarkers();
        changeMapToSearchingState();
        final LVLocation position = User.getInstance().loadCenterPositionOfShopSearchMap();
        final ShopSearchCondition searchCondition = ShopSearchConditionUtil.getCurrentShopSearchCondition();

        // Center and range come from User, as saved by the debounce timer.
        int range = User.getInstance().loadRangeOfShopSearchMap();
        latestMapSearchRequestTime = System.currentTimeMillis();
        LogUtil.d("mapSearch Start");
        mMapShopSearchExecutor = new ShopSearchExecutor(CouponMainActivity.this);
        // 30 is the same page size the list uses; the request time is passed so the callback can
        // tell which request it answers.
        mMapShopSearchExecutor.fetch(position, range, searchCondition, 30, 0, null, null, latestMapSearchRequestTime, (shops, requestTime) -> {
            // A response whose time differs from the newest map request is ignored, unless its own
            // time is 0.
            if (requestTime != latestMapSearchRequestTime && requestTime != 0) {
                LogUtil.d("map old response");
                return;
            }
            LogUtil.d("map latest response");
            if (shops == null || shops.size() == 0) {
                resultMapHorizontalScrollView.showNoItem();
            } else {

                if (shopSearchResultForHorizontalList == null) {
                    shopSearchResultForHorizontalList = new ArrayList<>();
                } else {
                    shopSearchResultForHorizontalList.clear();
                }

                // A new result resets the strip focus to the first shop.
                saveFocusIndexOfHorizontalScrollView = 0;

                LogUtil.d("map shops: start");
                for (Shop shop : shops) {
                    // Distance is measured from the current location stored in User.
                    shop.calculateDistance(
                            User.getInstance().getCurrentLocation().getLatToDouble(),
                            User.getInstance().getCurrentLocation().getLonToDouble());
                    LogUtil.d("map shops:" + shop.getCompanyName());
                }
                LogUtil.d("map shops: end");
                ShopSearchCondition searchCondition1 = ShopSearchConditionUtil.getCurrentShopSearchCondition();
                List<Shop> removeList = new ArrayList<>();
                for (Shop shop : shops) {
                    // In coupon-only mode shops without a limited coupon are removed after the
                    // fetch, so fewer than 30 can remain.
                    if (searchCondition1.isCouponOnlySearch()) {
                        if (shop.hasLimitedCoupon()) {
                        } else {
                            removeList.add(shop); //削除
                        }
                    }
                }
                shops.removeAll(removeList);

                // All shops filtered out shows the no-result state, and the strip keeps no new
                // items.
                if (shops.size() <= 0) {
                    resultMapHorizontalScrollView.showNoItem();
                    return;
                }

                for (Shop shop : shops) {
                    if (shop == null) {
                        continue;
                    }
                    shopSearchResultForHorizontalList.add(shop);
                }

                // The strip and the markers are rebuilt from the same list, keeping their indexes
                // aligned.
                resultMapHorizontalScrollView.clear();
                addPin(shopSearchResultForHorizontalList);

                LVHorizontalScrollViewItem shopSearchResultMapShopItem = new LVHorizontalScrollViewItem(getApplicationContext());
                List<View> childItemList;
                //  詳細へ飛ばす
                Handler transitionDetail = new Handler(msg -> {
                    if (msg != null) {
                        int index = msg.arg1;
                        saveFocusIndexOfHorizontalScrollView = index;
                        LogUtil.e("trans_shop_detail:" + index);
                        Shop shop = shopSearchResultForHorizontalList.get(index);
                        GoogleAnalyticsUtil.send(getApplicationContext(), "TAPPED_SHOP_SEARCH_RESULT_ITEM", shop.getShopId());
                        // Same coupon check as the list; the source label is Map unless the shop
                        // is the first favorite.
                        if (checkOverLimitCoupon(shop)) {

                            // お気に入り判定

                            List<String> favoriteList = User.getInstance().getFavoriteList(CouponMainActivity.this);
                            boolean isFavorite = false;
                            if (favoriteList != null && !favoriteList.isEmpty()) {
                                if (favoriteList.get(0).equals(shop.getShopId())) {
                                    isFavorite = true;
                                }
                            }
                            String from;
                            if (isFavorite) {
                                from = "Favorite";
                            } else {
                                from = "Map";
                            }
                            User.getInstance().setSelectedShopEntity(getApplicationContext(), shop);
                            sendAmplitudeShopDetail(from);

                            startActivityForResult(new Intent(CouponMainActivity.this, ShopDetailHtmlActivity.class), ACTIVITY_RESULT_SHOP_DETAIL);
                        }
                    }
                    return false;
                });
                shopSearchResultMapShopItem.setClickHandle(transitionDetail);
                childItemList = shopSearchResultMapShopItem.getViewList(shopSearchResultForHorizontalList);
                resultMapHorizontalScrollView.addChildItemList(childItemList);
                resultMapHorizontalScrollView.showScrollView();
                // Focus, visibility and the marker highlight are deferred 50 ms, after the new
                // child views have been added.
                new Handler().postDelayed(() -> {
                    resultMapHorizontalScrollView.init();
                    resultMapHorizontalScrollView.setIndex(saveFocusIndexOfHorizontalScrollView);
                    resultMapHorizontalScrollView.setVisibility(View.VISIBLE);
                    setMarkerIndex(saveFocusIndexOfHorizontalScrollView);
                }, HORIZONTAL_SCROLL_VIEW_DRAW_DELAY_TIME_MILLISEC);

                // Reapplies the saved list or map mode once results arrive.
                changeResultViewBySavedViewState();
            }
        });
    }

    /**
     * 縦リスト用検索実行する
     */
    private void startSearchShopForVerticalList() {
        loggingViewStatuses(getClass().getSimpleName() + " startSearchShopForVerticalList");
        changeVerticalListToSearchingState();
        final ShopSearchCondition searchCondition = ShopSearchConditionUtil.getCurrentShopSearchCondition();
        LVLocation location;
        // A geocoded center takes precedence over the saved map center; the list passes range 0.
        if (searchCondition.getCenterLatLng() != null) {
            location = new LVLocation(
                    searchCondition.getCenterLatLng().latitude,
                    searchCondition.getCenterLatLng().longitude
            );
        } else {
            location = User.getInstance().loadCenterPositionOfShopSearchMap();
        }

        LogUtil.d("listSearch Start");
        latestListSearchRequestTime = System.currentTimeMillis();
        mVerticalListShopSearchExecutor = new ShopSearchExecutor(this);
        mVerticalListShopSearchExecutor.fetch(
                location,
                0,
                searchCondition,
                30,
                0,
                null,
                null,
                latestListSearchRequestTime,
                (shops, requestTime) -> {

                    // Responses are ignored when their time differs from the newest list request
                    // and that newest time is nonzero.
                    if (requestTime != latestListSearchRequestTime && latestListSearchRequestTime != 0) {
                        LogUtil.d("list old response");
                        return;
                    }
                    LogUtil.d("list latest response");
                    if (shops == null || shops.size() == 0) {
                        changeVerticalListToNoItemState();
                    } else {

                        // Either way paging restarts: the flag is reset and earlier rows are
                        // discarded.
                        if (shopSearchResultForVerticalList == null) {
                            shopSearchResultForVerticalList = new ArrayList<>();
                            mIsAllContentAcquired = false;
                        } else {
                            // 再検索が起動されたら、今までの状態を破棄。
                            shopSearchResultForVerticalList.clear();
                            mIsAllContentAcquired = false;
                        }


                        // Scroll memory is reset so a new result is shown from the top.
                        saveFocusIndexOfVerticalList = 0;
                        saveYOfVerticalList = 0;

                        // A new adapter per search; addMoreResultForVerticalList appends to the
                        // one set on the ListView here.
                        FavoriteShopCouponAdapter adapter = new FavoriteShopCouponAdapter(this);

                        LogUtil.d("list shops: start");
                        for (Shop shop : shops) {
                            shop.calculateDistance(
                                    User.getInstance().getCurrentLocation().getLatToDouble(),
                                    User.getInstance().getCurrentLocation().getLonToDouble());
                            LogUtil.d("list shops:" + shop.getCompanyName());
                        }
                        LogUtil.d("list shops: end");
                        ShopSearchCondition searchCondition1 = ShopSearchConditionUtil.getCurrentShopSearchCondition();
                        List<Shop> removeList = new ArrayList<>();
                        for (Shop shop : shops) {
                            if (searchCondition1.isCouponOnlySearch()) {
                                if (shop.hasLimitedCoupon()) {
                                } else {
                                    removeList.add(shop); //削除
                                }
                            }
                        }
                        shops.removeAll(removeList);
                        if (shops.size() <= 0) {
                            changeVerticalListToNoItemState();
                            return;
                        }

                        // A page is full at 30; fewer left after the coupon filter counts as the
                        // last page, so 30 fetched with 4 removed leaves 26 and ends paging.
                        if (30 > shops.size()) {
                            // 取得したショップが規定数に達していないということは、全てのコンテンツを取得済み
                            mIsAllContentAcquired = true;
                        }

                        for (Shop shop : shops) {
                            if (shop == null) {
                                continue;
                            }
                            shopSearchResultForVerticalList.add(shop);
                            adapter.add(shop);
                        }

                        ListView couponListView = findViewById(R.id.favorite_list);
                        // The adapter replaces any earlier one, and the ListView starts from the
                        // top.
                        couponListView.setAdapter(adapter);

                        changeVerticalListToNormalState();

                        // リスト表示に変化させる
                        changeResultViewBySavedViewState();
                    }
                });
    }

    /**
     * 縦リストの追加読み込み
     */
    private void addMoreResultForVerticalList() {
        loggingViewStatuses(getClass().getSimpleName() + " addMoreResultForVerticalList");
        // Shows the footer loading view until the callback hides it.
        findViewById(R.id.list_additional_loading_layout).setVisibility(View.VISIBLE);
        final ShopSearchCondition searchCondition = ShopSearchConditionUtil.getCurrentShopSearchCondition();
        LVLocation location;
        if (searchCondition.getCenterLatLng() != null) {
            location = new LVLocation(
                    searchCondition.getCenterLatLng().latitude,
                    searchCondition.getCenterLatLng().longitude
            );
        } else {
            location = User.getInstance().loadCenterPositionOfShopSearchMap();
        }

        mAddMoreShopForVerticalListShopSearchExecutor = new ShopSearchExecutor(this);
        // The fifth argument is the number of shops already listed, where the first search passes
        // 0, and the request time is 0.
        mAddMoreShopForVerticalListShopSearchExecutor.fetch(
                location,
                0,
                searchCondition,
                30,
                shopSearchResultForVerticalList.size(),
                null,
                null,
                0,
                (shops, requestTime) -> {
                    // An empty page ends paging, clears the guard and hides the footer.
                    if (shops == null || shops.size() == 0) {
                        mIsAllContentAcquired = true;
                        mIsApiExecute = false;
                        findViewById(R.id.list_additional_loading_layout).setVisibility(View.GONE);
                    } else {

                        if (shopSearchResultForVerticalList == null) {
                            shopSearchResultForVerticalList = new ArrayList<>();
                        }

                        ListView couponListView = findViewById(R.id.favorite_list);
                        // Appends to the adapter set by startSearchShopForVerticalList, so the
                        // rows and shopSearchResultForVerticalList grow together.
                        FavoriteShopCouponAdapter adapter = (FavoriteShopCouponAdapter) couponListView.getAdapter();
                        ShopSearchCondition searchCondition1 = ShopSearchConditionUtil.getCurrentShopSearchCondition();
                        List<Shop> removeList = new ArrayList<>();
                        for (Shop shop : shops) {
                            if (searchCondition1.isCouponOnlySearch()) {
                                if (shop.hasLimitedCoupon()) {
                                } else {
                                    removeList.add(shop); //削除
                                }
                            }
                        }
                        shops.removeAll(removeList);
                        // Same short-page rule as the first search, applied after the coupon
                        // filter.
                        if (30 > shops.size()) {
                            // 取得したショップが規定数に達していないということは、全てのコンテンツを取得済み
                            mIsAllContentAcquired = true;
                        }

                        for (Shop shop : shops) {
                            if (shop == null) {
                                continue;
                            }
                            shopSearchResultForVerticalList.add(shop);
                            adapter.add(shop);
                        }

                        // The scroll listener's guard is released once the response is handled;
                        // an empty response instead marks all content as acquired, so no further
                        // add-more request fires.
                        mIsApiExecute = false;
                        changeVerticalListToNormalState();

                        // リスト表示に変化させる
                        changeResultViewBySavedViewState();

                        findViewById(R.id.list_additional_loading_layout).setVisibility(View.GONE);
                    }
                });
    }


    /**
     * マップ用レイアウトを「検索中」状態に遷移させる
     */
    private void changeMapToSearchingState() {
        loggingViewStatuses(getClass().getSimpleName() + " changeMapToSearchingState");
        // The strip itself switches to its searching display.
        resultMapHorizontalScrollView.setSearchingState();
    }

    /**
     * 縦リスト用レイアウトを「検索中」状態に遷移させる
     */
    private void changeVerticalListToSearchingState() {
        loggingViewStatuses(getClass().getSimpleName() + " changeVerticalListToSearchingState");
        RelativeLayout resultListLayout = findViewById(R.id.result_list_layout);
        ListView favoriteList = findViewById(R.id.favorite_list);
        LinearLayout noItemLayout = findViewById(R.id.result_list_no_item_layout);
        ProgressBar progressBarSearching = findViewById((R.id.list_progressbar_small));
        // Searching: the container stays, the list and no-item view hide and the progress bar
        // shows.
        resultListLayout.setVisibility(View.VISIBLE);
        favoriteList.setVisibility(View.GONE);
        noItemLayout.setVisibility(View.GONE);
        progressBarSearching.setVisibility(View.VISIBLE);
    }

    /**
     * 縦リスト用レイアウトを「アイテムなし」状態に遷移させる
     */
    private void changeVerticalListToNoItemState() {
        loggingViewStatuses(getClass().getSimpleName() + " changeVerticalListToNoItemState");
        RelativeLayout resultListLayout = findViewById(R.id.result_list_layout);
        ListView favoriteList = findViewById(R.id.favorite_list);
        LinearLayout noItemLayout = findViewById(R.id.result_list_no_item_layout);
        ProgressBar progressBarSearching = findViewById((R.id.list_progressbar_small));
        // No items: the whole result container hides and only the no-item view remains.
        favoriteList.setVisibility(View.GONE);
        resultListLayout.setVisibility(View.GONE);
        noItemLayout.setVisibility(View.VISIBLE);
        progressBarSearching.setVisibility(View.GONE);
    }

    /**
     * 縦リスト用レイアウトを「通常」状態に遷移させる
     */
    private void changeVerticalListToNormalState() {
        loggingViewStatuses(getClass().getSimpleName() + " changeVerticalListToNormalState");
        RelativeLayout resultListLayout = findViewById(R.id.result_list_layout);
        ListView favoriteList = findViewById(R.id.favorite_list);
        LinearLayout noItemLayout = findViewById(R.id.result_list_no_item_layout);
        ProgressBar progressBarSearching = findViewById((R.id.list_progressbar_small));
        favoriteList.setVisibility(View.VISIBLE);
        resultListLayout.setVisibility(View.VISIBLE);
        noItemLayout.setVisibility(View.GONE);
        progressBarSearching.setVisibility(View.GONE);

        // The no-item view is recoloured each time the list returns to normal.
        noItemLayout.setBackgroundColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_DARK_BACKGROUND));
    }

    /**
     * マーカーの追加
     */
    private void addPin(final List<Shop> shops) {
        // Old markers are removed first so mMarkerList matches the given shops one to one.
        clearAllMarkers();
        if (shops == null) return;

        for (Shop shop : shops) {
            LVLocation location = new LVLocation(
                    shop.getShopGpsLat(), shop.getShopGpsLon());

            // Falls back to the normal pin when no brand pin exists for the business name.
            Integer pinImage = CustomShopUtil.INSTANCE.getBrandPinImage(shop.businessName);
            if (pinImage == null) {
                pinImage = R.drawable.map_pin_normal;
            }
            Marker newMarker = GoogleMapControl.addMarker(mGoogleMap, location, pinImage);
            // The pin resource is stored as the tag so the marker can be redrawn selected or
            // unselected later.
            newMarker.setTag(pinImage);
            mMarkerList.add(newMarker);
        }
    }

    /**
     * 店舗のクーポンが遷移できるか否かの判定をする
     */
    private boolean checkOverLimitCoupon(Shop shop) {
        // Starts true, so a shop without a coupon ID is allowed through.
        boolean isOverLimitCoupon = true;

        if (shop == null) {
            return false;
        }

        if (shop.getCouponId() != null) {
            // The coupon end text is parsed as JST yyyyMMddHHmm and must still be in the future.
            isOverLimitCoupon = MADateTimeUtil.isFutureDateTime(MADateTimeUtil.convertFromJSTyyyyMMddHHmm(shop.getCouponTo()));
        }
        return isOverLimitCoupon;
    }

    private void loggingViewStatuses(String heaterString) {
        // Null before setContentView, so calls from the start of onCreateCalled log nothing.
        final SlidingUpPanelLayout slidingUpPanelLayout = findViewById(R.id.sliding_layout);
        if (slidingUpPanelLayout != null) {
            LogUtil.d(heaterString + " sliding_layout: panelHeight"
                    + slidingUpPanelLayout.getPanelHeight());
            LogUtil.d(heaterString + " sliding_layout: panelState"
                    + (slidingUpPanelLayout.getPanelState() == null ? "NULL" : slidingUpPanelLayout.getPanelState().toString()));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtil.i("onDestroy");
        clearAllMarkers();
    }

    /**
     * map横の移動後、選択されたマーカーの処理
     *
     * @param index
     */
    private void setMarkerIndex(int index) {

        // Indexes beyond the marker list are ignored, such as a strip position reported before the
        // pins exist.
        if (index < mMarkerList.size()) {
            changeActiveMarker(mMarkerList.get(index));
        }

    }

    private void clearAllMarkers() {
        LogUtil.d(getClass().getSimpleName() + " clearAllMarkers");
        // mCurrentSelectedMarker is left as is; changeCurrentActiveMarkerToInactive then finds it
        // missing from the list and does nothing.
        GoogleMapControl.clearMarkers(mGoogleMap);
        mMarkerList.clear();
    }

    private void changeActiveMarker(Marker addedMarker) {
        // A null tag defaults to the selected pin here, while the inactive path defaults to the
        // normal pin.
        Integer originPinType = (Integer) addedMarker.getTag();
        if (originPinType == null) originPinType = R.drawable.map_pin_selected;

        int selectedIcon = CustomShopUtil.INSTANCE.getSelectedBrandPin(originPinType);
        // A marker not in mMarkerList is left unchanged.
        int index = mMarkerList.indexOf(addedMarker);
        if (index > -1) {
            // The previous selection is reverted first, so at most one marker shows the selected
            // icon.
            changeCurrentActiveMarkerToInactive();
            // The icon changes by adding a new marker and removing the old one; the new marker
            // keeps the original pin type as its tag and takes the same list slot.
            Marker selectedMarker = GoogleMapControl
                    .addMarker(mGoogleMap, addedMarker.getPosition(), addedMarker.getTitle(), addedMarker.getSnippet(), selectedIcon);
            selectedMarker.setTag(originPinType);
            addedMarker.remove();
            mMarkerList.set(index, selectedMarker);
            mCurrentSelectedMarker = selectedMarker;
            mCurrentSelectedIndex = index;
        }
    }

    private void changeCurrentActiveMarkerToInactive() {
        if (mCurrentSelectedMarker == null) return;
        Integer originPinType = (Integer) mCurrentSelectedMarker.getTag();
        if (originPinType == null) originPinType = R.drawable.map_pin_normal;

        // Skips when the stored marker is no longer in the list, such as after clearAllMarkers.
        int index = mMarkerList.indexOf(mCurrentSelectedMarker);
        if (index > -1) {
            Marker addedMarker = GoogleMapControl
                    .addMarker(mGoogleMap, mCurrentSelectedMarker.getPosition(), mCurrentSelectedMarker.getTitle(), mCurrentSelectedMarker.getSnippet(), originPinType);
            mCurrentSelectedMarker.remove();
            addedMarker.setTag(originPinType);
            mMarkerList.set(index, addedMarker);
        }
    }

    /**
     * お気に入り登録の誘導から遷移してきた場合にお気に入り登録を促す
     */
    private void shouldShowInductionDialog() {
        String fromString = getIntent().getStringExtra(KEY_FROM_INTENT);
        // Only the exact favorites induction value shows the dialog; it has a single button that
        // dismisses it.
        if (fromString != null && fromString.equals(FROM_INDUCTION_ADD_FAVORITES)) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setTitle(getStr("dlg_favorite_induction_title_on_map"));
            dialog.setMessage(getStr("label_favorite_induction_message_on_map"));
            dialog.setPositiveButton(getStr("button_ok"), (dialogInterface, i) -> dialogInterface.dismiss());
            dialog.create().show();
        }
    }

    /**
     * サービス(機能)の入力画面の表示
     */
    private void selectService(boolean finishParentActivityIfInputCanceled) {
        loggingViewStatuses(getClass().getSimpleName() + " selectService");
        Intent intent = new Intent(CouponMainActivity.this, SelectShopSearchMultiConditionActivity.class);

        // タイトル
        intent.putExtra("EXTRA_KEY_TITLE", getString(R.string.search_default_service));

        // 複数チェックを許可するか
        intent.putExtra("EXTRA_KEY_ALLOW_MULTI_SELECTION", true);

        // リスト
        ArrayList<SearchShopMultiConditionModel> serviceList = ShopSearchTagListManager.getInstance().getServiceModelList();
        ShopSearchCondition temporaryShopSearchCondition = ShopSearchConditionUtil.getTemporaryShopSearchCondition();
        // Models without an ID are skipped; each other model is checked only when the temporary
        // condition's tag map holds its ID.
        for (SearchShopMultiConditionModel model : serviceList) {
            // IDのないモデルは対象外
            if (TextUtils.isEmpty(model.getId())) {
                continue;
            }

            // 選択モデルの判定　一時検索条件のタグに含まれる場合のみ選択状態として表示する
            model.setChecked(temporaryShopSearchCondition.getTag().containsKey(model.getId()));
        }

        // リスト
        intent.putParcelableArrayListExtra("EXTRA_KEY_LIST", serviceList);
        // False from the panel tap means cancelling the service screen only returns here; the
        // result arrives under the tags request code.
        intent.putExtra(FINISH_PARENT_ACTIVITY_IF_INPUT_CANCELED, finishParentActivityIfInputCanceled);

        // 実行
        startActivityForResult(intent, ACTIVITY_RESULT_SHOP_SEARCH_TAGS);
    }

    /**
     * 機能をクリアする
     */
    private void clearService() {
        loggingViewStatuses(getClass().getSimpleName() + " clearService");
        final ShopSearchCondition temporaryShopSearchCondition = ShopSearchConditionUtil.getTemporaryShopSearchCondition();
        // Clearing with null removes the tags, so the service field and its clear button empty on
        // refresh.
        temporaryShopSearchCondition.setTag(null, null);
        ShopSearchConditionUtil.setTemporaryShopSearchCondition(temporaryShopSearchCondition);
        reflectTemporarySearchConditionToSearchConditionInputLayout();
    }
}
