package com.lv.imanara.core.model.view.component;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.dortalor.R;

/**
 * HTML5（動画の全画面表示など）に対応した WebView
 * 全画面表示の動画は Activity のコンテンツ領域の上に重ねる。
 */
public class HTML5WebView extends WebView {
    private final Activity mActivity;
    private View mCustomView;
    private WebChromeClient.CustomViewCallback mCustomViewCallback;
    private final WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // すでに表示されている場合は新しいものを閉じる
            if (mCustomView != null || mActivity == null) {
                // Answering the callback at once tells the page fullscreen was declined, so at
                // most one custom view exists at a time.
                callback.onCustomViewHidden();
                return;
            }
            mCustomView = view;
            mCustomViewCallback = callback;
            ViewGroup content = mActivity.findViewById(android.R.id.content);
            // The view fills the Activity content area on top of everything else, and the WebView
            // stays hidden until it closes.
            content.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            HTML5WebView.this.setVisibility(GONE);
        }

        @Override
        public void onHideCustomView() {
            // Repeat calls, including ones from hideCustomView, do nothing once the view is gone.
            if (mCustomView == null) {
                return;
            }
            // The view may already be detached, so removal is skipped when it has no parent.
            ViewGroup parent = (ViewGroup) mCustomView.getParent();
            if (parent != null) {
                parent.removeView(mCustomView);
            }
            mCustomView = null;
            HTML5WebView.this.setVisibility(VISIBLE);
            mCustomViewCallback.onCustomViewHidden();
        }
    };

    @SuppressLint("SetJavaScriptEnabled")
    public HTML5WebView(Context context) {
        super(context);
        // Fullscreen video needs an Activity; with any other context this stays null and every
        // fullscreen request is refused.
        mActivity = context instanceof Activity ? (Activity) context : null;
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        setWebChromeClient(mWebChromeClient);
        // Only the exact resource text "true" turns this on, and the setting applies to every
        // WebView in the process.
        if ("true".equals(context.getString(R.string.webview_set_web_contents_debugging_enabled))) {
            setWebContentsDebuggingEnabled(true);
        }
    }

    /**
     * UserAgent の末尾に文字列を付ける
     */
    public void setUserAgentPostfix(String postfix) {
        WebSettings settings = getSettings();
        // Each call appends again, so calling twice with "x" adds " x x".
        settings.setUserAgentString(settings.getUserAgentString() + " " + postfix);
    }

    /**
     * 動画が全画面表示されているか
     */
    public boolean inCustomView() {
        return mCustomView != null;
    }

    /**
     * 全画面表示の動画を閉じる
     */
    public void hideCustomView() {
        mWebChromeClient.onHideCustomView();
    }
}
