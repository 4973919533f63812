package com.lv.imanara.module.basic;

import android.os.Bundle;

import com.lv.imanara.core.base.manager.ModuleSettingManager;
import com.lv.imanara.core.base.util.GoogleAnalyticsUtil;

/**
 * 多目的画面1.
 */
public class Multipurpose1Activity extends MultipurposeActivity {
    /** 画面名. */
    private static final String SCREEN_NAME = "多目的画面1";

    @Override
    public void onCreateCalled(final Bundle savedInstanceState) {
        super.onCreateCalled(savedInstanceState);
        // The title comes from the "title" key of the multipurpose1 module setting.
        setToolbarTitle(ModuleSettingManager.getInstance().getMultipurpose1().getString("title"));
        setToolbarVisible(true);
    }

    @Override
    protected void onAddingKeywords(){
    }

    @Override
    protected void onStart() {
        super.onStart();

        // "multipurpose1" is passed alongside the screen name when a custom screen is sent.
        GoogleAnalyticsUtil.sendIfNeededCustomScreen(getApplicationContext(), SCREEN_NAME, "multipurpose1");
    }
}
