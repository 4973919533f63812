/*
 * Shows the terms-of-use text in a toolbar screen with no tab bar and no up button. When the user
 * taps the agree button, it records agreement in preferences, returns RESULT_OK to the caller and
 * closes.
 */
package com.lv.imanara.module.basic;

import android.app.Activity;
import android.os.Bundle;
import android.text.SpannableString;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.lv.imanara.core.base.logic.MAActivity;
import com.lv.imanara.core.base.manager.PreferencesManager;
import com.lv.imanara.core.base.util.GoogleAnalyticsUtil;
import com.dortalor.R;

/**
 * 利用規約画面アクティビティ
 */
public class TermsOfUseActivity extends MAActivity {

    /** 規約画面用リクエストコード. */
    public static final int REQUEST_CODE = 2000;

    private static final String SCREEN_NAME = "利用規約";

    /**
     * 利用規約画面アクティビティ生成時処理.
     *
     * @param savedInstanceState Bundle
     */
    @Override
    public void onCreateCalled(final Bundle savedInstanceState) {
        // The layout must be set before the findViewById calls below, otherwise they return null.
        setContentView(R.layout.activity_terms_of_use);

        setToolbarTitleTextColor();
        Toolbar toolbar = findViewById(R.id.tool_bar);
        toolbar.setTitle(getStr("header_terms_of_use"));
        setSupportActionBar(toolbar);

        // Disabled here and again in onResume, so the toolbar offers no up navigation whenever the
        // screen comes back into view.
        enableToolbarUpButton(false);
        hideTabBar();

        TextView contentTextView = findViewById(R.id.textView);
        SpannableString content = new SpannableString(getStr("terms_of_use_content"));
        contentTextView.setText(content);

        Button agreeButton = findViewById(R.id.agree_button);
        agreeButton.setText(getStr("terms_of_use_agree_button_text"));
        agreeButton.setOnClickListener(v -> {
            // The agreement flag is stored before setResult and finish, so it is already saved
            // when the caller handles RESULT_OK.
            PreferencesManager.setAgreeToTerms(true);
            setResult(Activity.RESULT_OK);
            finish();
        });
    }

    /**
     * オンスタート処理.
     */
    @Override
    protected void onStart() {
        super.onStart();

        // Sent on every start, so returning to this screen from another one reports the screen
        // again.
        GoogleAnalyticsUtil.sendScreen(this.getApplicationContext(), SCREEN_NAME);
    }

    /**
     * 再開処理.
     */
    @Override
    protected void onResume() {
        super.onResume();

        enableToolbarUpButton(false);
    }
}
