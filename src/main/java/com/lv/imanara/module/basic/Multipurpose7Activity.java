/*
 * Hosts the multipurpose web screen under a fixed toolbar title and logs a screen view to Google
 * Analytics on each start; it adds no keywords and no logic of its own.
 */
package com.lv.imanara.module.basic;

import android.os.Bundle;

import com.lv.imanara.core.base.util.GoogleAnalyticsUtil;

public class Multipurpose7Activity extends MultipurposeActivity {

    private static final String SCREEN_NAME = "多目的画面7";
    private static final String MULTIPURPOSE_TITLE = "化粧品台帳";


    @Override
    public void onCreateCalled(Bundle savedInstanceState) {
        super.onCreateCalled(savedInstanceState);
        setToolbarTitle(MULTIPURPOSE_TITLE);
        setToolbarVisible(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        GoogleAnalyticsUtil.sendScreen(getApplicationContext(), SCREEN_NAME);
    }

    @Override
    public void onAddingKeywords() {

    }
}
