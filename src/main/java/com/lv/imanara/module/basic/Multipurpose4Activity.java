/*
 * Multipurpose screen 4 runs a product search each time its web page finishes loading and pushes
 * the results into that page. Search terms come from the launching intent. Maker and product name
 * fall back to empty strings when the extra is absent, and the JAN code is passed as given. Null
 * fields in each result are replaced with defaults before the list is sent to the page's
 * JavaScript under the name products. Stopping the screen stops the current search.
 */
package com.lv.imanara.module.basic;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.lv.imanara.core.base.logic.ProductSearchExecutor;
import com.lv.imanara.core.base.manager.ModuleSettingManager;
import com.lv.imanara.core.base.util.GoogleAnalyticsUtil;
import com.lv.imanara.core.maapi.result.entity.ProductInfo;
import com.dortalor.R;

import java.util.List;

/**
 * 多目的画面4.
 */
public class Multipurpose4Activity extends MultipurposeActivity {
    /** 画面名. */
    private static final String SCREEN_NAME = "多目的画面4";

    /**
     * Replaced on each page load; onStop stops only the most recent executor.
     */
    private ProductSearchExecutor mProductSearchExecutor;

    private String mJanCode;
    private String mMakerName;
    private String mProductName;

    @Override
    public void onCreateCalled(final Bundle savedInstanceState) {
        super.onCreateCalled(savedInstanceState);
        setToolbarTitle(ModuleSettingManager.getInstance().getMultipurpose4().getString("title"));
        setToolbarVisible(true);
    }

    @Override
    protected void onAddingKeywords(){
    }

    @Override
    protected void onStart() {
        super.onStart();

        GoogleAnalyticsUtil.sendIfNeededCustomScreen(getApplicationContext(), SCREEN_NAME, "multipurpose4");
    }
    @Override
    protected void onStop() {
        super.onStop();

        if (mProductSearchExecutor != null) {
            mProductSearchExecutor.stop();
        }
    }

    /**
     * WebView読み込み完了時の処理.
     * @param view web view
     * @param url url
     */
    @Override
    public void onWebViewLoadFinished(final WebView view, final String url) {
        super.onWebViewLoadFinished(view, url);
        // Called for every finished load, so a reload starts a fresh search.
        startSearchProduct();
    }

    private void startSearchProduct() {
        Intent intent = getIntent();
        if (intent != null) {
            // An absent extra becomes an empty string, not null; e.g. an intent carrying only
            // jan_code searches with empty maker and product names.
            if (intent.hasExtra("maker_name")) {
                mMakerName = intent.getStringExtra("maker_name");
            } else {
                mMakerName = "";
            }
            if (intent.hasExtra("product_name")) {
                mProductName = intent.getStringExtra("product_name");
            } else {
                mProductName = "";
            }
            mJanCode = intent.getStringExtra("jan_code");

            mProductSearchExecutor = new ProductSearchExecutor(this);
            // The shop account id comes from string resources, and the request carries the base
            // class's user agent; the numeric arguments are the same on every call.
            mProductSearchExecutor.fetch(getString(R.string.shop_account_id), mProductName, mMakerName, mJanCode, 0, 100, super.getUserAgent(), 0,
                    (list, status) -> {
                        // A null list sends nothing to the page, whatever the status.
                        if (list != null) {
                            // 未設定の項目をデフォルト値に置き換える
                            for(ProductInfo info : list) {
                                info.toDefaultIfNull();
                            }
                            deliverToCommonResource(list);
                        }
                    });
        }
    }

    private void deliverToCommonResource(List<ProductInfo> productList) {
        if (productList != null) {
            executeJavaScriptFunction("products", productList);

        }
    }
}
