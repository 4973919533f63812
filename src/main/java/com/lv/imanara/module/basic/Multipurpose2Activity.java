/*
 * Multipurpose screen 2 takes its toolbar title from the module settings, reports its view to
 * analytics on start, and runs an extension check on every resume. A coupon helper builds its
 * options menu and returns the badge view, which setupBadge hands back to the helper later.
 */
package com.lv.imanara.module.basic;

import android.os.Bundle;
import android.view.Menu;
import android.widget.TextView;

import com.lv.imanara.core.base.manager.ModuleSettingManager;
import com.lv.imanara.core.base.util.GoogleAnalyticsUtil;
import com.lv.imanara.yume.core.extension.MultiPurpose2ActivityExtKt;
import com.lv.imanara.yume.coupon.CouponMenuHelper;

/**
 * 多目的画面2.
 */
public class Multipurpose2Activity extends MultipurposeActivity {
    /** 画面名. */
    private static final String SCREEN_NAME = "多目的画面2";

    /**
     * Null until onCreateOptionsMenu runs, so an earlier setupBadge call passes null to the
     * helper.
     */
    private TextView badgeTextView;

    @Override
    public void onCreateCalled(final Bundle savedInstanceState) {
        super.onCreateCalled(savedInstanceState);
        setToolbarTitle(ModuleSettingManager.getInstance().getMultipurpose2().getString("title"));
        setToolbarVisible(true);
    }

    @Override
    protected void onAddingKeywords(){
    }

    @Override
    protected void onStart() {
        super.onStart();

        GoogleAnalyticsUtil.sendIfNeededCustomScreen(getApplicationContext(), SCREEN_NAME, "multipurpose2");
    }


    @Override
    protected void onResume() {
        super.onResume();

        MultiPurpose2ActivityExtKt.check(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the menu built by the helper visible.
        badgeTextView = CouponMenuHelper.Companion.setupOptionMenu(this, menu);
        return true;
    }

    public void setupBadge() {
        CouponMenuHelper.Companion.setupBadge(this, badgeTextView);
    }
}
