/*
 * Shows a product's stock status across shops inside the multipurpose web screen. When the page
 * finishes loading, the activity reads the product, thresholds and search type from the launching
 * intent. It then gets shops one of two ways: a one-time location fix followed by a nearby shop
 * search, or a lookup of the user's favorite shops. It sends the shops' zero-padded codes to the
 * stock search executor, and onCompleted merges each shop's stock count with the shop data and one
 * product entry into a map handed to JavaScript. onStop halts whichever executors and location
 * manager exist.
 */
package com.lv.imanara.module.basic;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.webkit.WebView;

import com.google.android.gms.common.util.CollectionUtils;
import com.lv.imanara.core.base.logic.PermissionsCallback;
import com.lv.imanara.core.base.logic.ShopSearchExecutor;
import com.lv.imanara.core.base.util.DialogUtil;
import com.lv.imanara.core.base.util.GoogleAnalyticsUtil;
import com.lv.imanara.core.maapi.result.entity.ProductInfo;
import com.lv.imanara.core.maapi.result.entity.Shop;
import com.lv.imanara.core.model.actor.User;
import com.lv.imanara.core.model.view.component.LocationManager;
import com.lv.imanara.core.module.data.LVLocation;
import com.lv.imanara.core.module.data.ShopSearchCondition;
import com.lv.imanara.custom.member.common.MemberInfo;
import com.lv.imanara.custom.member.common.StringExtensionKt;
import com.lv.imanara.custom.member.network.executor.ExecutorListener;
import com.lv.imanara.custom.member.network.executor.SearchStockExecutor;
import com.lv.imanara.custom.member.network.request.SearchStockRequest;
import com.lv.imanara.custom.member.network.result.StockInformation;
import com.lv.imanara.custom.member.network.result.StockSearchResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit.client.Response;

/**
 * Registered as the listener of the stock search executor, so stock results arrive through
 * onCompleted.
 */
public class Multipurpose6Activity extends MultipurposeActivity implements ExecutorListener<StockSearchResult> {

    private static final String SCREEN_NAME = "多目的画面6";
    private static final String MULTIPURPOSE_TITLE = "在庫状況";
    /**
     * Shop codes are padded to this width both in the request and when matching results back to
     * shops, so a code "12" is sent and compared as "0012".
     */
    private static final int LENGTH_SHOP_CODE = 4;

    private SearchStockExecutor mSearchStockExecutor;
    private ShopSearchExecutor mShopSearchExecutor;

    /**
     * Filled from the intent in startShopSearch and read again in toMap to build the single
     * product entry; both thresholds fall back to "0" when missing or empty.
     */
    private String mSearchType, mGoodThreshold, mBadThreshold;
    private String mMarkerName, mProductName, mJanCode;
    /**
     * Shops sent in the latest stock request; toMap builds one entry per shop in this list, so it
     * must be set before the stock result arrives.
     */
    private List<Shop> mShopLists;
    /**
     * Created only after location permission is granted, so onStop null-checks it.
     */
    LocationManager locationManager;

    @Override
    public void onCreateCalled(Bundle savedInstanceState) {
        super.onCreateCalled(savedInstanceState);
        setToolbarTitle(MULTIPURPOSE_TITLE);
        setToolbarVisible(true);
    }

    /**
     * Runs on every page-load finish; with no intent nothing is read and no search starts.
     */
    private void startShopSearch() {
        Intent intent = getIntent();
        if (intent != null) {
            mMarkerName = intent.getStringExtra("maker_name");
            mProductName = intent.getStringExtra("product_name");
            mJanCode = intent.getStringExtra("jan_code");
            //基準値がない場合初期値利用.
            mGoodThreshold = intent.getStringExtra("good_threshold");
            if (TextUtils.isEmpty(mGoodThreshold)) {
                mGoodThreshold = "0";
            }
            //基準値がない場合初期値利用.
            mBadThreshold = intent.getStringExtra("bad_threshold");
            if (TextUtils.isEmpty(mBadThreshold)) {
                mBadThreshold = "0";
            }
            // A missing extra yields null, which fails the "0" check and so takes the favorites
            // path.
            mSearchType = intent.getStringExtra("search_type");
            //0 nearby, otherwise favorite.
            if ("0".equals(mSearchType)) {
                getNearShops(mJanCode);
            } else {
                getFavoriteShops(mJanCode);
            }
        }
    }

    /**
     * A null list does nothing; otherwise the indicator shown here stays up until onCompleted
     * hides it on every outcome.
     */
    private void startSearchStock(String janCode, List<Shop> dataArray) {
        if (dataArray != null) {
            showIndicator();
            this.mShopLists = dataArray;
            List<String> shopCodeList = new ArrayList<>();
            for (Shop shop : dataArray) {
                //ZERO padding.
                shopCodeList.add(StringExtensionKt.padLeftZeros(shop.tscCd, LENGTH_SHOP_CODE));
            }
            MemberInfo memberInfo = MemberInfo.Companion.getInstance(this);
            String memberCode = memberInfo.getCardNumber();
            SearchStockRequest request = new SearchStockRequest(janCode,
                    "0100", shopCodeList, memberCode);
            // A fresh executor per request; the field keeps only the latest one, for onStop to
            // stop.
            mSearchStockExecutor = new SearchStockExecutor(this);
            mSearchStockExecutor.exec(this, request);
        }
    }

    /**
     * Only null is filtered, so an empty map from toMap is still passed to the page.
     */
    private void deliverToCommonResource(Map<String, Object> data) {
        if (data != null) {
            executeJavaScriptFunction(data);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        GoogleAnalyticsUtil.sendScreen(getApplicationContext(), SCREEN_NAME);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pending shop search, stock search and location work are stopped while the screen is not
        // visible.
        if (mShopSearchExecutor != null) {
            mShopSearchExecutor.stop();
        }
        if (mSearchStockExecutor != null) {
            mSearchStockExecutor.stop();
        }
        if (locationManager != null) {
            locationManager.stop();
        }
    }

    @Override
    protected void onAddingKeywords() {

    }

    @Override
    public void onWebViewLoadFinished(WebView view, String url) {
        super.onWebViewLoadFinished(view, url);
        // The search starts only after the page load, so results are delivered to a page that has
        // finished loading.
        startShopSearch();
    }

    //在庫検索API返却.
    @Override
    public void onCompleted(StockSearchResult result, Response response) {
        // Checks run in order: a non-200 HTTP status, then a null result shown as no network, then
        // an API-level failure with the server's message. A status of 500 therefore gives the
        // generic failure dialog even when a result object exists.
        if (response != null && response.getStatus() != 200) {
            hideIndicator();
            DialogUtil.showOKDialog(Multipurpose6Activity.this, "通信に失敗しました。", null);
            return;
        }
        if (result == null) {
            hideIndicator();
            DialogUtil.showNoNetworkDialog(Multipurpose6Activity.this);
            return;
        }
        if (!result.isSuccess()) {
            hideIndicator();
            String message = result.displayErrorMessage(this);
            DialogUtil.showOKDialog(Multipurpose6Activity.this, message, null);
            return;
        }
        hideIndicator();
        Map<String, Object> resultMap = toMap(result);
        deliverToCommonResource(resultMap);
    }

    /**
     * Linear scan that pads shopCode before comparing, so tscCd "7" matches a result with shop
     * code "0007". Returns null for an empty list or no match, and toMap then records 0 stock.
     */
    private StockInformation getStockResult(List<StockInformation> stocks, String shopCode) {
        if (!CollectionUtils.isEmpty(stocks)) {
            for (StockInformation item : stocks) {
                if (item.getShopCode().equals(StringExtensionKt.padLeftZeros(shopCode, LENGTH_SHOP_CODE))) {
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * Produces {"products": [one ProductInfo], "stock_entities": [one map per shop with
     * "stock_number"]}. It returns an empty map when the result is null or there are no stored
     * shops.
     */
    private Map<String, Object> toMap(StockSearchResult result) {
        Map<String, Object> data = new HashMap<>();
        if (result != null && !CollectionUtils.isEmpty(mShopLists)) {
            List<StockInformation> stockResults = result.getStockList();
            List<Object> shopArrays = new ArrayList<>();
            for (Shop shop : mShopLists) {
                //Calculate distance from current lat - lon.
                shop.calculateDistance(User.getInstance().getCurrentLocation().getLatToDouble(), User.getInstance().getCurrentLocation().getLonToDouble());
                Map<String, Object> item = shop.toMap();
                //商品の所有する在庫数.
                StockInformation stock = getStockResult(stockResults, shop.tscCd);
                if (stock != null) {
                    item.put("stock_number", stock.getStockNumber());
                } else {
                    item.put("stock_number", 0);
                }
                shopArrays.add(item);
            }
            List<ProductInfo> products = new ArrayList<>();
            ProductInfo productInfo = new ProductInfo(mProductName, mMarkerName, mJanCode, mGoodThreshold, mBadThreshold);
            products.add(productInfo);
            data.put("products", products);
            data.put("stock_entities", shopArrays);
        }
        return data;
    }

    /**
     * The indicator shown here is hidden by the shop search callback or by a permission denial.
     * The handler is built on the calling thread's looper, and LocationManager posts the location
     * fix to it.
     */
    private void getNearShops(String janCode) {
        showIndicator();
        LVLocation location = new LVLocation();
        Handler callBackHandler = new Handler(msg -> {
            // A message with what == -1 falls back to the user's stored location, as does any
            // message whose obj is null.
            if (msg.what == -1) {
                location.setLat(User.getInstance().getCurrentLocation().getLat());
                location.setLon(User.getInstance().getCurrentLocation().getLon());
                startNearShopSearch(location, janCode);
                return false;
            }
            Location locationChanged = (Location) msg.obj;
            if (locationChanged != null) {
                location.setLat(String.valueOf(locationChanged.getLatitude()));
                location.setLon(String.valueOf(locationChanged.getLongitude()));
                startNearShopSearch(location, janCode);
            } else {
                location.setLat(User.getInstance().getCurrentLocation().getLat());
                location.setLon(User.getInstance().getCurrentLocation().getLon());
                startNearShopSearch(location, janCode);
            }
            return false;
        });
        // After an earlier denial, or when denied now, no search starts and the indicator shown
        // above is hidden.
        if (!mLocationPermissionDenied) {
            requestAccessFineLocationPermissionWithCheck(new PermissionsCallback() {
                @Override
                public void onPermitted() {
                    locationManager = new LocationManager(Multipurpose6Activity.this, callBackHandler);
                    locationManager.startOnce(Multipurpose6Activity.this);
                }

                @Override
                public void onDenied() {
                    hideIndicator();
                }
            });
        } else {
            hideIndicator();
        }
    }

    /**
     * The callback hides the indicator first, and startSearchStock shows it again. A null or empty
     * shop list ends the flow with the failure dialog, so no stock request is made.
     */
    private void startNearShopSearch(LVLocation location, final String janCode) {
        mShopSearchExecutor = new ShopSearchExecutor(this);
        ShopSearchCondition searchCondition = new ShopSearchCondition();
        searchCondition.setBusinessCategory("360", null);
        mShopSearchExecutor.fetch(location,
                0,
                searchCondition,
                5,
                0,
                null,
                null,
                0L,
                null,
                (shops, featuredImage) -> {
                    hideIndicator();
                    if (shops != null && shops.size() > 0) {
                        startSearchStock(janCode, shops);
                    } else {
                        DialogUtil.showOKDialog(Multipurpose6Activity.this, "通信に失敗しました。", null);
                    }
                }
        );
    }

    private void getFavoriteShops(final String janCode) {
        // Raw list passed straight to the shop search as its favorites argument; an empty or null
        // list stops here with a dialog and no indicator.
        List favoriteList = User.getInstance().getFavoriteList(getApplicationContext());
        if (CollectionUtils.isEmpty(favoriteList)) {
            DialogUtil.showOKDialog(Multipurpose6Activity.this, "お気に入り店舗が登録されていません。", null);
        } else {
            showIndicator();
            mShopSearchExecutor = new ShopSearchExecutor(this);
            ShopSearchCondition searchCondition = new ShopSearchCondition();
            searchCondition.setBusinessCategory("360", null);
            // No location is given here; the favorite list is passed in its place.
            mShopSearchExecutor.fetch(null,
                    0,
                    searchCondition,
                    5,
                    0,
                    null,
                    null,
                    0L,
                    favoriteList,
                    (shops, featuredImage) -> {
                        hideIndicator();
                        if (shops != null && shops.size() > 0) {
                            startSearchStock(janCode, shops);
                        } else {
                            DialogUtil.showOKDialog(Multipurpose6Activity.this, "通信に失敗しました。", null);
                        }
                    }
            );
        }
    }
}
