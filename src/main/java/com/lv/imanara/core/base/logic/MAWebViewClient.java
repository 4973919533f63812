package com.lv.imanara.core.base.logic;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lv.imanara.core.base.util.LogUtil;

/**
 * 共通WebViewClient
 * ページからの遷移要求を Dispatcher に振り分け、読み込み完了を画面に通知する
 */
public class MAWebViewClient extends WebViewClient {
    private final MAActivity mMAActivity;

    public MAWebViewClient(MAActivity activity) {
        mMAActivity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // appassets のURLは Logic のメソッド呼び出し、それ以外のURLは WebView で読み込む
        return Dispatcher.dispatch(mMAActivity, url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        LogUtil.d("MAWebViewClient onPageFinished url:" + url);
        if (mMAActivity instanceof MACommonResourceHtmlActivity) {
            ((MACommonResourceHtmlActivity) mMAActivity).onWebViewLoadFinished(view, url);
        }
    }
}
