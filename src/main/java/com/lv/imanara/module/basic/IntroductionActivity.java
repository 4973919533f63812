package com.lv.imanara.module.basic;

import android.os.Bundle;

import com.lv.imanara.core.base.logic.MACommonResourceHtmlActivity;
import com.lv.imanara.core.base.util.GoogleAnalyticsUtil;
import com.lv.imanara.custom.amplitude.AmplitudeEventData;
import com.lv.imanara.custom.amplitude.AmplitudeManager;

/**
 * 初回起動時の説明画面（共通リソースのHTML版）.
 * HTMLから method=didFinishIntroductionView が呼ばれると RESULT_OK で閉じる（Logic#closeScreen）.
 */
public class IntroductionActivity extends MACommonResourceHtmlActivity {
    private static final String SCREEN_NAME = "イントロ画面";

    @Override
    public void onCreateCalled(Bundle savedInstanceState) {
        super.onCreateCalled(savedInstanceState);
        // 説明画面はヘッダ・タブバーなしの全画面
        setToolbarVisible(false);
        hideTabBar();
        // Only on first creation, so recreation after rotation does not send the tutorial event
        // again.
        if (savedInstanceState == null) {
            AmplitudeManager.getInstance().sendEvent(new AmplitudeEventData("Start Viewing Tutorial"));
        }
    }

    @Override
    protected void onAddingKeywords() {
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Sent on every start, including a return from another screen, unlike the one-time event.
        GoogleAnalyticsUtil.sendScreen(getApplicationContext(), SCREEN_NAME);
    }
}
