/*
 * Opens a URL taken from the launching Intent inside an HTML5WebView. It can add install, CID,
 * imanara ID or manage-code parameters, and picks GET or POST according to which ones are added.
 * An inner WebViewClient keeps tel:, mailto: and intent: links out of the page, shows a progress
 * layout during loads, takes the toolbar title from the page unless the Intent fixed one, and
 * hides the view after a load error. Lifecycle methods pause and resume the WebView, sync cookies
 * on stop and save its state, and the back key first closes a custom view, then goes back in
 * history, then finishes.
 */
package com.lv.imanara.module.basic;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.HttpAuthHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.lv.imanara.core.base.logic.MAActivity;
import com.lv.imanara.core.base.logic.MAToast;
import com.lv.imanara.core.base.manager.MemberAttributeManager;
import com.lv.imanara.core.base.manager.PreferencesManager;
import com.lv.imanara.core.base.util.DialogUtil;
import com.lv.imanara.core.base.util.GoogleAnalyticsUtil;
import com.lv.imanara.core.base.util.LogUtil;
import com.lv.imanara.core.cipher.CreateMd5;
import com.lv.imanara.core.model.actor.User;
import com.lv.imanara.core.model.view.component.HTML5WebView;
import com.dortalor.R;

import java.net.URISyntaxException;

/**
 * 「Webサービスモジュール」を実装.
 */
public class WebServiceActivity extends MAActivity {

    /**
     * A non-empty value fixes the toolbar title, so page titles never replace it.
     */
    public static final String EXTRA_KEY_TITLE = "TITLE";

    /**
     * When this extra is absent, no page is loaded at all.
     */
    public static final String EXTRA_KEY_URL = "url";

    /**
     * REQUESTパラメータに付加するCID
     */
    public static final String EXTRA_KEY_APPEND_CID = "appendCID";
    /**
     * REQUESTパラメータに付加するimanara ID
     */
    public static final String EXTRA_KEY_APPEND_IMANARA_ID = "appendImanaraID";

    /**
     * REQUESTパラメータに付加するmanage_code
     */
    public static final String EXTRA_KEY_APPEND_MANAGE_CODE = "appendManageCode";

    /**
     * REQUESTパラメータに付加する スクラッチチケット用のIDs
     */
    public static final String EXTRA_KEY_APPEND_SCRATCH_IDS = "appendScratchIDs";

    /**
     * ウィンドウID
     */
    public static final String EXTRA_KEY_WINDOW_ID = "WINDOW_ID";

    private static final String SCREEN_NAME = "WebView";

    /**
     * Up ButtonやBack Buttonを表示するか否か
     */
    public static final String EXTRA_KEY_ENABLE_UP_BUTTON = "SHOW_BACK_BUTTON";

    private static final String HTTP_METHOD_GET = "GET";
    private static final String HTTP_METHOD_POST = "POST";

    /**
     * プログレスを消去するまでのミリ秒
     */
    private static final int PROGRESS_DELAY_MILLISECOND = 500;

    /**
     * Created with the activity on the main thread, so progressRun runs on that thread and may
     * touch views.
     */
    private final Handler mHandler = new Handler();
    /**
     * Posted by finishProgress and cancelled by startProgress. A page that starts within 500 ms
     * after the previous one finished therefore keeps the progress layout visible without it
     * flickering off.
     */
    private final Runnable progressRun = new Runnable() {
        /**
         * プログレスバーの表示を消す。
         */
        @Override
        public void run() {
            if (progressBarLayout != null) {
                progressBarLayout.setVisibility(View.GONE);
            }
        }
    };

    private HTML5WebView mWebView;
    private LinearLayout progressBarLayout;

    /**
     * Set by onReceivedError, cleared by onPageStarted and read by onPageFinished, so it only
     * covers the load currently in progress.
     */
    private boolean mErrorReceived = false;

    /**
     * True only when the Intent supplied a non-empty title. A null or "" title leaves it false,
     * and the page title is then used.
     */
    private boolean mFixedTitle = false;

    @Override
    public void onCreateCalled(Bundle savedInstanceState) {
        setContentView(R.layout.web_service_activity);
        Intent intent = getIntent();
        String title = intent.getStringExtra(EXTRA_KEY_TITLE);
        boolean enableUpButton = intent.getBooleanExtra(EXTRA_KEY_ENABLE_UP_BUTTON, true);

        Toolbar toolbar = findViewById(R.id.tool_bar);
        toolbar.setTitle(title);
        toolbar.setVisibility(View.VISIBLE);
        setToolbarTitleTextColor();

        // For example, a title of "" leaves mFixedTitle false, so the toolbar follows each page's
        // title.
        if (title != null && !"".equals(title)) {
            mFixedTitle = true;
        }

        progressBarLayout = findViewById(R.id.progress_layout);

        String windowId = intent.getStringExtra(EXTRA_KEY_WINDOW_ID);

        // The window id is applied only when the Intent supplies one.
        if (windowId != null) {
            setWindowId(windowId);
        }
        addTabBar();
        mErrorReceived = false;

        // CookieSyncManager.getInstance throws IllegalStateException unless createInstance has run
        // first, so the order of these two calls matters.
        CookieSyncManager.createInstance(this);
        CookieSyncManager.getInstance().startSync();
        CookieManager.getInstance().setAcceptCookie(true);
        CookieManager.getInstance().removeExpiredCookie();

        // setup the WebView

        mWebView = new HTML5WebView(this);
        mWebView.setWebViewClient(new InternalBrowserWebViewClient());
        // Appends the app's identifying name and a fixed suffix to the WebView's user agent.
        mWebView.setUserAgentPostfix(getString(R.string.app_identify_name) + "/5.2.5");
        // Downloads are handed to another app by URL, since setData clears the type set before;
        // if none can open it, the download is ignored.
        mWebView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            Intent websvcIntent = new Intent(Intent.ACTION_VIEW);
            websvcIntent.setType(mimetype);
            websvcIntent.setData(Uri.parse(url));
            try {
                startActivity(websvcIntent);
            } catch (ActivityNotFoundException e) {
                LogUtil.d("No activity for download: " + mimetype);
            }
        });

        // WebView のインスタンスは getParent() が null であること
        // getParent() で何らかの View が返ってくると例外スローしてしまうため避ける
        ViewGroup vg = (ViewGroup) mWebView.getParent();
        if (vg != null){
            vg.removeView(mWebView);
        }

        ViewGroup parent = findViewById(R.id.webview_parent);
        // Without a webview_parent container in the layout, the WebView is never attached to the
        // screen.
        if (parent != null) {
            parent.addView(mWebView);
        }

        // When this resource reads "true", saved state is ignored and the URL reloads on every
        // creation. Otherwise a saved Bundle restores the previous page and history instead of
        // making a new request.
        if("true".equals(getString(R.string.screen_orientation_unspecified))){
            // screenOrientationがunspecified時は必ずinitial request
            callInitialRequest(intent);
        }else{
            if (savedInstanceState != null) {
                // restore the WebView state
                mWebView.restoreState(savedInstanceState);
            } else {
                callInitialRequest(intent);
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        GoogleAnalyticsUtil.sendScreen(this.getApplicationContext(), SCREEN_NAME);
    }

    /**
     * 初回リクエストを実行
     * @param intent Intent
     */
    private void callInitialRequest(Intent intent) {
        // Every append flag defaults to false, so an Intent that carries only a URL gets a plain
        // GET.
        execInitialRequest(mWebView, intent.getStringExtra(EXTRA_KEY_URL),
                intent.getBooleanExtra(EXTRA_KEY_APPEND_CID, false),
                intent.getBooleanExtra(EXTRA_KEY_APPEND_MANAGE_CODE, false),
                intent.getBooleanExtra(EXTRA_KEY_APPEND_IMANARA_ID, false),
                intent.getBooleanExtra(EXTRA_KEY_APPEND_SCRATCH_IDS, false));
    }

    /**
     * Dispaly the initial request URL identified by resource
     *
     * @param webView the view in which to place the page
     * @param iniUrl the initial URL to open in the activity
     * @param appendCid true if you want to append the cid to the request
     * @param appendManageCode true if you want to append the managecode to the request
     * @param appendImanaraId true if you want to append the imanara id to the request
     * @param appendScratchIds true if you want to append the scratch ticket ids to the request
     */
    private void execInitialRequest(WebView webView, String iniUrl, boolean appendCid, boolean appendManageCode, boolean appendImanaraId, boolean appendScratchIds) {
        // A null URL loads nothing, and the WebView stays blank.
        if (iniUrl != null) {
            String httpMethod;
            StringBuilder parameterBuilder = new StringBuilder();
            // add no parameter as default
            if(appendScratchIds){
                parameterBuilder.append("a_install_id=").
                        append(PreferencesManager.getInstallId()).append("&");
                parameterBuilder.append("n_shop_account_app_id=").
                        append(getString(R.string.shop_account_app_id));
                httpMethod =HTTP_METHOD_GET;
            }else if (appendCid || appendImanaraId) {
                // CIDを含む場合はPOST、含まない場合はGETとする
                if (appendImanaraId && appendCid) {
                    parameterBuilder.append(getCIDKeyValue()).append("&").append(getImanaraIDKeyValue());
                    httpMethod = HTTP_METHOD_POST;
                } else if (!appendCid) {
                    if(appendImanaraId){
                        parameterBuilder.append(getImanaraIDKeyValue());
                    }
                    httpMethod = HTTP_METHOD_GET;
                } else {
                    parameterBuilder.append(getCIDKeyValue());
                    httpMethod = HTTP_METHOD_POST;
                }
            } else {
                httpMethod = HTTP_METHOD_GET;
            }

            // The manage code is added only when the attribute is non-empty, and it forces POST
            // even after scratch ids. For example, scratch ids plus manage code "X" POST the body
            // "a_install_id=…&n_shop_account_app_id=…&manage_code=X".
            String manageCodeKeyValue = getManageCodeKeyValue();
            if (appendManageCode && !TextUtils.isEmpty(manageCodeKeyValue)) {
                // The '&' separator is added only when an earlier parameter precedes the manage
                // code.
                if(parameterBuilder.length() != 0) {
                    parameterBuilder.append("&");
                }
                parameterBuilder.append(getManageCodeKeyValue());
                httpMethod = HTTP_METHOD_POST;
            }

            String postParams = parameterBuilder.toString();
            // For GET, the parameters are concatenated directly onto the URL.
            if (httpMethod.equals(HTTP_METHOD_GET)) {
                StringBuilder parameterUrlBuilder = new StringBuilder();
                parameterUrlBuilder.append(iniUrl).append(postParams);
                LogUtil.d("GET URL: " + parameterUrlBuilder.toString());
                webView.loadUrl(parameterUrlBuilder.toString());
            }
            if (httpMethod.equals(HTTP_METHOD_POST)) {
                LogUtil.d("POST URL: " + iniUrl);
                LogUtil.d("POST Parameters: " + postParams);
                // String.getBytes() encodes the body with the platform default charset.
                webView.postUrl(iniUrl, postParams.getBytes());
            }
        }
    }

    /**
     *  プログレスを消す
     */
    private void finishProgress() {
        // 一定時間後にプログレスを消す
        mHandler.postDelayed(progressRun, PROGRESS_DELAY_MILLISECOND);
    }

    /**
     *  プログレスを出す
     */
    private void startProgress() {
        LogUtil.e("プログレス_START");
        // The layout is shown at once, and any pending hide is cancelled, so a delayed hide left
        // from an earlier page cannot hide the progress of this load.
        progressBarLayout.setVisibility(View.VISIBLE);
        mHandler.removeCallbacks(progressRun);
    }

    /**
     * パラメータにCID=を含むマイコード情報を返す
     *
     * @return CIDのキーと値。CIDが未生成の場合は値を空にする
     */
    private String getCIDKeyValue() {
        StringBuilder cidBuilder = new StringBuilder();
        cidBuilder.append(getString(R.string.cid_request_parameter_name)).append("=");
        // A null CID still produces the key followed by "=", with an empty value.
        String cid = User.getInstance().getCID();
        if (cid != null) {
            cidBuilder.append(cid);
        } else {
            cidBuilder.append("");
        }
        return cidBuilder.toString();
    }

    /**
     * 「imanara_id=hogehoge」的な文字列を返す
     * @return imanara_id=hogehoge
     */
    private String getImanaraIDKeyValue() {
        StringBuilder imanaraIdBuilder = new StringBuilder();
        imanaraIdBuilder.append(getString(R.string.imanara_id_request_parameter_name)).append("=");
        String imanaraId = User.getInstance().getImanaraId();
        // A non-empty key array from resources makes CreateMd5 transform the ID before it is sent.
        int[] key = getResources().getIntArray(R.array.imanara_id_crypt_key_array);
        if (key.length > 0) {
            imanaraIdBuilder.append(CreateMd5.createImanaraIdCipher(imanaraId, key));
        } else {
            // 暗号化キーがない場合はそのままの値を設定する
            imanaraIdBuilder.append(imanaraId);
        }

        return imanaraIdBuilder.toString();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The guard covers callbacks that arrive before onCreateCalled has created the WebView.
        if (mWebView != null) {
            mWebView.onResume();
            // resumeTimers undoes pauseTimers from onPause. Both act on every WebView in the
            // process, not only this one.
            mWebView.resumeTimers();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.d("WebServiceActivity onPause called");
        if ( mWebView != null ) {
            // On pause, the current load is stopped, the cache is cleared including disk files,
            // timers are paused and any fullscreen custom view is closed.
            mWebView.stopLoading();
            mWebView.clearCache(true);
            mWebView.pauseTimers();
            mWebView.hideCustomView();
            mWebView.onPause();
        }
    }

    /**
     * ストップ時処理.
     */
    @Override
    public void onStop(){
        super.onStop();
        if ( mWebView != null ) {
            mWebView.stopLoading();
        }

        // createInstance returns the existing instance when there is one. sync then writes the
        // cookies to storage so they survive after the activity stops.
        CookieSyncManager.createInstance(this);
        CookieManager.getInstance();
        CookieSyncManager.getInstance().sync();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Check if the key event was the Back button and if there's history
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            // The back key is handled in this order: close the fullscreen custom view, then go
            // back one page in history, then finish. It is consumed in every case.
            if ( mWebView != null && mWebView.inCustomView() ) {
                mWebView.hideCustomView();
                return true;
            }
            else if ( mWebView != null && mWebView.canGoBack() ) {
                mWebView.goBack();
                return true;
            }
            // With no history left, the activity finishes instead of passing the key to the
            // default handling.
            finish();
            return true;
        }
        // If it wasn't the Back key, bubble up to the default system behavior
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Webビュー内保存状態について.
     *
     * @param outState 保存状態
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mWebView != null) {
            // The WebView state is saved into the same Bundle that onCreateCalled restores when
            // the orientation resource is not "true".
            mWebView.saveState(outState);
        }
    }

    /**
     * WebViewClient provides hooks for calls that will affect content rendering within a WebView. Clients can use 
     * the hooks provided to affect the handling of navigation events, key events and error recovery. A WebViewClient
     * should be passed to the WebView.setWebViewClient call to begin receiving call backs for the attached WebView.
     *
     */
    private class InternalBrowserWebViewClient extends WebViewClient {
        /**
         * オーバーライドURLローディングのメソッド.
         *
         * @param view WebView
         * @param url URL
         * @return アプリ側で処理した場合はtrue
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, final String url) {
            LogUtil.d("shouldOverrideUrlLoading: URL: " + url);

            // Returning true stops the WebView from loading the URL, so file: URLs are never
            // opened.
            if (url.startsWith("file:")) {
                return true;
            }

            // tel: and mailto: links go to another app. When no app can take them, this is only
            // logged, and the WebView loads neither case.
            if (url.startsWith("tel:") || url.startsWith("mailto:")) {
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                try {
                    startActivity(i);
                } catch (ActivityNotFoundException e) {
                    LogUtil.d("No activity for url: " + url);
                }

                return true;
            }

            if (url.startsWith("intent:")) {
                Intent intent = null;
                try {
                    // An intent: URL that cannot be parsed is dropped without any further action.
                    intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                } catch (URISyntaxException e) {
                    return true;
                }
                // Web由来のIntentはブラウザから起動可能なものに限定する
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                // With component and selector cleared, resolution goes by action, data and
                // categories, so the page cannot name a specific component.
                intent.setComponent(null);
                intent.setSelector(null);

                // アプリが入っていればアプリを起動。なければマーケットへ誘導
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // If no app can handle the intent, its package's store page is opened instead.
                    // If that also fails, the failure is only logged.
                    Uri marketIntentUri = Uri.parse("market://details?id=" + intent.getPackage());
                    Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketIntentUri);
                    marketIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        startActivity(marketIntent);
                    } catch (ActivityNotFoundException ex) {
                        LogUtil.d("No activity for store page: " + ex.getMessage());
                    }
                } finally {
                    // 以前のwebviewに戻す
                    mWebView.stopLoading();
                    // The finally block runs whether the app, the store or nothing opened, and
                    // steps the WebView back one page when it has history.
                    if (mWebView.canGoBack()) {
                        mWebView.goBack();
                    }
                }

                return true;
            }
            // Any other URL is left for the WebView to load itself.
            return false;
        }

        /**
         * 通信失敗時処理.
         * WebView が読み込みに失敗したときにフラグを設定します。
         * 画面を表示させないようにするためです。
         * @param view WebView
         * @param errorCode エラーコード
         * @param description エラー詳細
         * @param failingUrl 失敗URL
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            LogUtil.d("onReceivedError errorCode:" + errorCode + " description:" + description + " failingUrl:" + failingUrl);

            // The flag is set here; onPageFinished reads it, and onPageStarted clears it for
            // each new load.
            mErrorReceived = true;
        }

        /**
         * ページ開始処理.
         *
         * @param view WebView
         * @param url URL
         * @param favicon アイコン
         */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            LogUtil.d("onPageStarted url:" + url);

            // The flag is reset for each load so that an error on an earlier page does not hide
            // this one.
            mErrorReceived = false;
            // Makes the WebView visible again after a previous error hid it.
            mWebView.setVisibility(View.VISIBLE);
            startProgress();

            if (!mFixedTitle) {
                Toolbar mainMenuToolbar = findViewById(R.id.tool_bar);
                // At the start of a load, the page title may still be the previous page's, so
                // onPageFinished sets it once more.
                mainMenuToolbar.setTitle(view.getTitle());
            }
        }

        /**
         * ページ終了処理.
         * WebView が読み込みに失敗したかフラグで判別して画面を表示しないようにします。
         * @param view    WebView
         * @param failUrl 表示するURL
         */
        @Override
        public void onPageFinished(WebView view, String failUrl) {
            super.onPageFinished(view, failUrl);
            LogUtil.d("onPageFinished url:" + failUrl);
            // After an error, the WebView is hidden and a toast is shown. The progress layout is
            // still hidden after the delay below.
            if ( mErrorReceived ) {
                mWebView.setVisibility(View.GONE);
                // 通信できない場合は共通のエラーを表示する
                MAToast.makeText(view.getContext(), "通信できませんでした", Toast.LENGTH_LONG).show();
            }
            if ( !mFixedTitle ) {
                Toolbar mainMenuToolbar = findViewById(R.id.tool_bar);
                mainMenuToolbar.setTitle(view.getTitle());
            }

            // プログレス消す
            finishProgress();
        }

        /**
         * ウェブ上でBasic認証を行う場合のメソッドを処理する
         * @param view WebView
         * @param handler HttpAuthHandler
         * @param host host
         * @param realm realm
         */
        @Override
        public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
            // 認証情報を設定する
            showBasicAuthenticationDialog(view, handler, host, realm);
        }

    }

    /**
     * ウェブ上でBasic認証を行う場合にダイアログを作成する。
     *
     * @param view WebView
     * @param handler HttpAuthHandler
     * @param host host
     * @param realm realm
     */
    private void showBasicAuthenticationDialog(
            final WebView view, final HttpAuthHandler handler, String host, String realm) {
        String username = null;
        String password = null;
        // Stored credentials are used only when the handler allows it and the view is non-null,
        // and they need exactly two entries. For example, a stored pair proceeds without a dialog,
        // while anything else opens the dialog.
        if (handler.useHttpAuthUsernamePassword() && view != null) {
            String[] httpAuthUsernamePassword
                    = view.getHttpAuthUsernamePassword(host, realm);
            if (httpAuthUsernamePassword != null
                    && httpAuthUsernamePassword.length == 2) {
                username = httpAuthUsernamePassword[0];
                password = httpAuthUsernamePassword[1];
            }
        }
        if (username != null && password != null) {
            // Proceeding with the stored pair answers the challenge without asking the user.
            handler.proceed(username, password);
        } else {
            // カスタムレイアウトなしで表示する
            DialogUtil.showHttpAuthDialog(this, view, handler, host, realm, null, null, null);
        }
    }

    private String getManageCodeKeyValue() {
        String manageCode = MemberAttributeManager.getValue(
                "attribute_manage_code");
        // Returns "" for an empty attribute; otherwise a value such as "A1" becomes
        // "manage_code=A1" without any URL encoding.
        return TextUtils.isEmpty(manageCode) ? "" : String.format("manage_code=%s", manageCode);
    }
}
