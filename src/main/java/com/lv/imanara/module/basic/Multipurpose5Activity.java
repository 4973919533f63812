/*
 * Displays a store stock result. On each resume it copies product name, maker, JAN code, shop URL
 * and the good and bad thresholds from the launching intent into one ProductInfo. When the web
 * page finishes loading, it sends that product to the page as a one-item list, with a
 * ShowStockResult flag set to true.
 */
package com.lv.imanara.module.basic;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import com.lv.imanara.core.base.manager.ModuleSettingManager;
import com.lv.imanara.core.base.util.GoogleAnalyticsUtil;
import com.lv.imanara.core.maapi.result.entity.ProductInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * MP5 店舗在庫有無検索結果表示.
 */
@SuppressWarnings("deprecation")
public class Multipurpose5Activity extends MultipurposeActivity {
    private static final String SCREEN_NAME = "多目的画面5";
    /**
     * Created with the activity and reused, so each resume overwrites the same object's fields
     * instead of building a new one.
     */
    private ProductInfo productInfo = new ProductInfo();

    @Override
    public void onCreateCalled(final Bundle savedInstanceState) {
        super.onCreateCalled(savedInstanceState);
        setToolbarTitle(ModuleSettingManager.getInstance().getMultipurpose5().getString("title"));
        setToolbarVisible(true);
    }

    @Override
    protected void onAddingKeywords(){
    }

    @Override
    protected void onResume() {
        super.onResume();

        Intent intent = getIntent();
        if (intent != null) {
            productInfo.setProductName(intent.getStringExtra("product_name"));
            productInfo.setMakerName(intent.getStringExtra("maker_name"));
            productInfo.setJanCode(intent.getStringExtra("jan_code"));
            productInfo.setEShopUrl(intent.getStringExtra("eshop_url"));
            String goodThreshold = intent.getStringExtra("good_threshold");
            // A missing or empty threshold becomes "0"; e.g. no good_threshold extra gives "0".
            // Any other value is passed on as text without checking.
            if (TextUtils.isEmpty(goodThreshold)) {
                goodThreshold = "0";
            }
            productInfo.setGoodThreshold(goodThreshold);
            String badThreshold = intent.getStringExtra("bad_threshold");
            if (TextUtils.isEmpty(badThreshold)) {
                badThreshold = "0";
            }
            productInfo.setBadThreshold(badThreshold);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        GoogleAnalyticsUtil.sendIfNeededCustomScreen(getApplicationContext(), SCREEN_NAME, "multipurpose5");
    }

    private void deliverProductListToCommonResource(ProductInfo productInfo) {
        if (productInfo != null) {
            Map<String, Object> objectMap = new HashMap<>();
            // Wrapped in a list under the products key, the same key Multipurpose4Activity uses
            // for its search results.
            List<ProductInfo> products = new ArrayList<>();
            products.add(productInfo);
            objectMap.put("products", products);
            // Always true here, and sent in the same map as the product list.
            objectMap.put("ShowStockResult", true);
            executeJavaScriptFunction(objectMap);
        }
    }

    @Override
    public void onWebViewLoadFinished(final WebView view, final String url) {
        super.onWebViewLoadFinished(view, url);
        // The field is set at construction and never reassigned, so the null check passes and the
        // page receives the map on every load.
        deliverProductListToCommonResource(productInfo);
    }
}
