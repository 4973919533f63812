/*
 * Self-measurement screen built on the shared multipurpose screen. Unlike the other numbered
 * screens, it sets a fixed toolbar title instead of reading one from module settings, shows the
 * toolbar, and reports a screen view to Google Analytics on every start.
 */
package com.lv.imanara.custom.skin;

import android.os.Bundle;

import com.lv.imanara.core.base.util.GoogleAnalyticsUtil;
import com.lv.imanara.module.basic.MultipurposeActivity;

/**
 * 多目的画面8.
 */
public class Multipurpose8Activity extends MultipurposeActivity {
    /** 画面名. */
    private static final String SCREEN_NAME = "多目的画面8";

    private static final String MULTIPURPOSE_TITLE = "セルフ測定";

    @Override
    public void onCreateCalled(final Bundle savedInstanceState) {
        super.onCreateCalled(savedInstanceState);
        setToolbarTitle(MULTIPURPOSE_TITLE);
        setToolbarVisible(true);
    }

    /**
     * Left empty, so this screen adds no keywords of its own.
     */
    @Override
    protected void onAddingKeywords(){
    }

    @Override
    protected void onStart() {
        super.onStart();

        GoogleAnalyticsUtil.sendScreen(getApplicationContext(), SCREEN_NAME);
    }
}
