/*
 * Shows the license text of one open-source library. The library name and the license text arrive
 * as intent extras; the name becomes the toolbar subtitle under a fixed title. The text is kept in
 * a field so that every onResume can turn it into a linkified SpannableString on a worker thread.
 * A Handler created on the main thread then receives that text, fills the text view, hides the
 * progress bar and reveals the scroll view.
 */
package com.lv.imanara.module.basic;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.lv.imanara.core.base.logic.MAActivity;
import com.lv.imanara.core.base.manager.ModuleSettingManager;
import com.lv.imanara.core.base.util.CoreUtil;
import com.lv.imanara.core.base.util.GoogleAnalyticsUtil;
import com.dortalor.R;

/**
 * オープンソースライセンスの詳細画面を表すクラスです。<br /><br />
 *
 * 本アクティビティはライセンス詳細を表示します。<br /><br />
 */
@SuppressWarnings("deprecation")
public class LicensesDetailActivity extends MAActivity {
    /** 画面名 */
    private static final String SCREEN_NAME = "OSSライセンス詳細";

    /**
     * ライブラリ名.
     */
    static final String EXTRA_LIBRARY_NAME = "EXTRA_LIBRARY_NAME";

    /**
     * ライセンステキスト.
     */
    static final String EXTRA_LICENSE_TEXT = "EXTRA_LICENSE_TEXT";

    /**
     * ライセンステキスト.
     */
    private String mLicenseText;

    @Override
    public void onCreateCalled(final Bundle savedInstanceState) {
        // レイアウトの設定
        setContentView(R.layout.activity_licenses_detail);
        setToolbarTitleTextColor();

        Intent intent = getIntent();
        if (intent == null) {
            finish();
        }

        // インテントから情報を抽出
        String libraryName = intent.getStringExtra(EXTRA_LIBRARY_NAME);
        // Kept in a field because onResume, not onCreate, builds the displayed text from it.
        mLicenseText = intent.getStringExtra(EXTRA_LICENSE_TEXT);

        // Both extras are required; TextUtils.isEmpty treats null and an empty string alike.
        if (TextUtils.isEmpty(libraryName) || TextUtils.isEmpty(mLicenseText)) {
            finish();
        }

        // toolbar 設定
        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        toolbar.setTitle("Open Source Licenses");
        toolbar.setSubtitle(libraryName);

        LinearLayout linearLayout = (LinearLayout)findViewById(R.id.background);
        // Background color comes from the module settings, the same source as the text color set
        // later in the handler.
        linearLayout.setBackgroundColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_BACKGROUND));
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * GoogleAnalytics へ画面表示を通知する
     */
    @Override
    protected void onStart() {
        super.onStart();

        GoogleAnalyticsUtil.sendScreen(getApplicationContext(), SCREEN_NAME);
    }

    /**
     * onResume実装メソッド.
     */
    @Override
    public void onResume() {
        super.onResume();

        // The Handler is built without an explicit Looper inside onResume, which runs on the main
        // thread. handleMessage therefore runs on the main thread, where views may be changed.
        Handler handler = new Handler(new Handler.Callback() {
            public boolean handleMessage(Message msg) {
                TextView textView = (TextView) findViewById(R.id.license_text_view);
                textView.setTextColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_TEXT));
                // The cast relies on the worker thread below always putting a SpannableString in
                // msg.obj.
                textView.setText((SpannableString) msg.obj);
                // LinkMovementMethod makes the spans that Linkify added clickable.
                textView.setMovementMethod(LinkMovementMethod.getInstance());
                findViewById(R.id.progress_bar).setVisibility(View.GONE);
                findViewById(R.id.scrollView).setVisibility(View.VISIBLE);
                // Returning false lets Handler fall through to its own handleMessage, which does
                // nothing for a plain Handler.
                return false;
            }
        });

        // Each resume starts a new worker thread and sets the text again. Only the finished
        // message crosses back to the main thread; no view is touched on the worker.
        new Thread(() -> {
            SpannableString message = new SpannableString(mLicenseText);
            // Linkify.ALL marks web URLs, email addresses, phone numbers and map addresses.
            Linkify.addLinks(message, Linkify.ALL);
            Message msg = new Message();
            msg.obj = message;
            handler.sendMessage(msg);
        }).start();
    }
}
