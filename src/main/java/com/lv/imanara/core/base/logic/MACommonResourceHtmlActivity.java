/*
 * Base screen that renders a locally stored HTML template in a WebView and pushes JSON messages
 * into the page. onCreateCalled chooses either the layout WebView or a WebView supplied by a
 * subclass, then configures it. It collects keywords from the subclass and from the device
 * environment, and loads html/<subclass simple name>.html after Mustache substitution.
 * executeJavaScriptFunction serializes data to JSON and adds it to a queue. A combined Rx stream
 * flushes that queue, but only after the page has called onJsReady and native code has queued a
 * message. The lifecycle callbacks pause, resume, stop and destroy the WebView, with extra steps
 * when a custom WebView is in use.
 */
package com.lv.imanara.core.base.logic;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.webkit.WebViewAssetLoader;

import com.google.gson.GsonBuilder;
import com.lv.imanara.core.base.device.LocalStorage;
import com.lv.imanara.core.base.manager.ModuleSettingManager;
import com.lv.imanara.core.base.util.AssetUtil;
import com.lv.imanara.core.base.util.CoreUtil;
import com.lv.imanara.core.base.util.LogUtil;
import com.lv.imanara.core.base.util.MustacheConverter;
import com.lv.imanara.core.model.actor.User;
import com.lv.imanara.custom.benefits.CustomBenefitsHTML5WebView;
import com.dortalor.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Observer;
import rx.Subscription;

/**
 * 共通HTMLを表示するActivity
 */
public abstract class MACommonResourceHtmlActivity extends MAActivity {
    private static final String TAG = MACommonResourceHtmlActivity.class.getSimpleName();

    /**
     * A subclass sets this before onCreateCalled runs, to replace the layout's WebView. onPause
     * casts it to CustomBenefitsHTML5WebView, so it must be of that type.
     */
    protected WebView mCustomWebView = null;
    /**
     * When non-null, this client is installed as-is, so the internal-storage request interception
     * built in setupWebView is not set up.
     */
    protected MAWebViewClient mCustomWebViewClient = null;
    /**
     * The WebView actually in use: either mCustomWebView or the layout's topWebView.
     */
    private WebView mWebView;
    private final MustacheConverter mMustacheConverter = new MustacheConverter();
    private static final String MIME_TYPE = "text/html";
    private static final String LOAD_DATA_ENCODING = "base64";
    private JsReadyListener mjsReadyListener;
    private NativeMessageListener mNativeMessageListener;
    /**
     * Set to true by onJsReady and reset by reload, so queued messages wait until the newly loaded
     * page reports that it is ready.
     */
    private boolean jsReady = false;
    /**
     * JSON strings waiting to be sent to the page; the queue is cleared only by a flush that runs
     * while jsReady is true.
     */
    private final ArrayList<MessageForWebView> messageQueue = new ArrayList<>();
    private String jsonTrace;
    private boolean isCustomWebView;
    /**
     * Kept so that onDestroy can unsubscribe the combined readiness and message stream.
     */
    private Subscription nativeToJSMessageSubscription;

    @Override
    public void onCreateCalled(Bundle savedInstanceState) {
        LogUtil.d("MACommonResourceHtmlActivity onCreateCalled: " + this.getClass().getName());
        setContentView(R.layout.activity_base_html);
        setToolbarTitleTextColor();
        setSupportActionBar((Toolbar) findViewById(R.id.tool_bar));
        addTabBar();
        // A custom WebView is moved into webview_parent, and the layout's own topWebView is
        // hidden.
        if (mCustomWebView != null) {
            isCustomWebView = true;

            // 用意済みのWebViewをレイアウト上のWebViewと差し替える
            mWebView = mCustomWebView;
            WebView topWebView = findViewById(R.id.topWebView);
            if (topWebView != null)
                topWebView.setVisibility(View.GONE);

            // A View can have only one parent, and addView throws if the child is still attached,
            // so the custom WebView is first detached from any previous parent.
            ViewGroup prevParent = (ViewGroup) mWebView.getParent();
            if (prevParent != null) {
                prevParent.removeView(mWebView);
            }
            ViewGroup parent = findViewById(R.id.webview_parent);
            if (parent != null)
                parent.addView(mWebView);
        } else {
            mWebView = findViewById(R.id.topWebView);
        }
        setupWebView(mWebView);
        // Subclass keywords are added before loading so that the Mustache conversion in
        // loadHtmlIntoWebView can substitute them.
        onAddingKeywords();
        // Saved state is restored only for a custom WebView; the layout WebView always reloads and
        // re-renders its template.
        if (isCustomWebView && savedInstanceState != null) {
            mWebView.restoreState(savedInstanceState);
        } else {
            loadHtmlIntoWebView(mWebView);
        }

        // JS、Native側からメッセージを投げた時に準備ができている場合送信。できていない場合は準備できたらonJSReadyを起動して送信。
        nativeToJSMessageSubscription = Observable.combineLatest(
                Observable.create((Observable.OnSubscribe<Boolean>) subscriber ->
                        mjsReadyListener = () -> subscriber.onNext(true)),
                Observable.create((Observable.OnSubscribe<Boolean>) subscriber ->
                        mNativeMessageListener = () -> subscriber.onNext(true)),
                (jsReady, nativeMessage) -> true)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // combineLatest emits once both sources have emitted at least once, and
                        // again on every later emission from either. The listeners are assigned
                        // only when subscribe runs. Example: onResume queues member_attribute and
                        // notifies the stream, but nothing is sent; when the page then calls
                        // onJsReady, both sources have emitted and the queued message is flushed.
                        flushMessagesToWebView();
                    }
                });

    }

    /**
     * webviewへ任意の文字列・キーワードを付加する
     */
    protected abstract void onAddingKeywords();

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores into getWebView(), which in the layout case looks up topWebView rather than
        // reading mWebView.
        if (savedInstanceState != null) {
            getWebView().restoreState(savedInstanceState);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mWebView != null) {
            mWebView.onResume();
            mWebView.resumeTimers();
        }
        // If the page was already ready, re-emitting readiness flushes anything queued while the
        // screen was paused. The member_attribute message queued next is then flushed straight
        // away by its own notification.
        if (jsReady) {
            onJsReady();
        }

        // member_attribute送信
        addMemberAttributeJsonString();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mWebView != null) {
            // For a custom WebView, every pause stops loading and clears the cache.
            if (isCustomWebView) {
                mWebView.stopLoading();
                mWebView.clearCache(true);
            }
            mWebView.pauseTimers();
            if (isCustomWebView) {
                ((CustomBenefitsHTML5WebView) mWebView).hideCustomView();
            }
            mWebView.onPause();
        }

        // 輝度をユーザー設定の状態に戻す
        CoreUtil.backToUserSetBrightness();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mWebView != null) {
            if (isCustomWebView) {
                mWebView.stopLoading();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The clients are detached before destroy and both references are set to null, so a later
        // flush skips loadUrl.
        if (mCustomWebView != null) {
            mCustomWebView.stopLoading();
            mCustomWebView.setWebChromeClient(null);
            mCustomWebView.setWebViewClient(null);
            mCustomWebView.destroy();
            mCustomWebView = null;
            mWebView = null;
        } else {
            if (mWebView != null) {
                mWebView.destroy();
            }
        }
        // Stops the combined stream, so later readiness or message notifications no longer trigger
        // a flush.
        if (nativeToJSMessageSubscription != null) {
            nativeToJSMessageSubscription.unsubscribe();
        }
    }

    protected void setToolbarTitle(final String title) {
        // The action bar is set in onCreateCalled, so this must only be called after that.
        getSupportActionBar().setTitle(title);
    }

    protected void setToolbarVisible(boolean isToolbarVisible) {
        if (isToolbarVisible) {
            getSupportActionBar().show();
        } else {
            getSupportActionBar().hide();
        }
    }

    /**
     * Keywords build up in the shared converter and take effect on the next load; clearKeyWord
     * empties them.
     */
    protected void addKeyword(final String key, final String val) {
        mMustacheConverter.addKeyword(key, val);
    }

    public void addList(Object list) {
        mMustacheConverter.addList(list);
    }

    protected void clearKeyWord() {
        mMustacheConverter.clear();
    }

    private void setupWebView(WebView webview) {
        webview.setBackgroundColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_DARK_BACKGROUND));
        // 長押し無効化
        webview.setOnLongClickListener(v -> true);
        if (mCustomWebViewClient != null) {
            webview.setWebViewClient(mCustomWebViewClient);
        } else {
            File filesDir = getFilesDir();
            File htmlDir = new File(filesDir, "html");
            LogUtil.d(TAG, "setupWebView htmlDir:" + htmlDir.getAbsolutePath());
            // Requests on the loader's domain are served from app internal storage. Paths under
            // /html/ map to filesDir/html, and other paths map to filesDir; the /html/ handler is
            // registered first.
            final WebViewAssetLoader assetLoader = new WebViewAssetLoader.Builder()
                    .addPathHandler("/html/", new WebViewAssetLoader.InternalStoragePathHandler(this, htmlDir))
                    .addPathHandler("/", new WebViewAssetLoader.InternalStoragePathHandler(this, filesDir))
                    .build();
            webview.setWebViewClient(new MAWebViewClient(this) {
                @Override
                public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                    // The loader returns null for requests it does not handle, and a null response
                    // lets the WebView load them normally.
                    return assetLoader.shouldInterceptRequest(request.getUrl());
                }
            });
        }
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setDomStorageEnabled(true);
        // Webviewデバッグ取得を有効化
        String enableDebug = getString(R.string.webview_set_web_contents_debugging_enabled);
        // Only the exact string resource value "true" enables remote debugging, which is a
        // process-wide static setting.
        if ("true".equals(enableDebug)) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
    }

    /**
     * Loads html/<simple class name>.html. For a subclass named CouponActivity, that is
     * html/CouponActivity.html in local storage.
     */
    private void loadHtmlIntoWebView(WebView webview) {
        // Environment keywords are added again on every load, including reload.
        addOSAndEnvironmentKeywords();
        try {
            boolean enableLoadAssetHTML = false;
            if (enableLoadAssetHTML) {
                // assetのhtmlファイルを表示する
                loadFileFromAssets(webview, this.getClass().getSimpleName() + ".html");
            } else {
                // localstorageに保存してあるhtmlファイルを表示する
                loadFileFromLocalStorage(webview, this.getClass().getSimpleName() + ".html");
            }
        } catch (IOException e) {
            Toast.makeText(this, "HTMLファイルを表示できません", Toast.LENGTH_SHORT).show();
        }

    }

    private void loadFileFromAssets(WebView webView, String htmlFileName) throws IOException {
        String html = AssetUtil.getAssetsFile(this, "html/" + htmlFileName);
        html = mMustacheConverter.convert2(html);
        webView.loadDataWithBaseURL(LocalStorage.getLocalStorageURIPathToHTML(), html,
                MIME_TYPE, LOAD_DATA_ENCODING, null);
    }

    private void loadFileFromLocalStorage(WebView webView, String htmlFileName) {
        String localStoragePath = "html/" + htmlFileName;
        // A missing file only logs an error, and the WebView is left without new content.
        if (LocalStorage.exists(this, localStoragePath)) {
            String htmlData = LocalStorage.readFile(this, localStoragePath);
            // キーワードを変換する
            String formatedHtmlData = mMustacheConverter.convert2(htmlData);
            // baseUrlにlocalstorageのhtmlのパスを設定することでhtmlと同じディレクトリに含まれる相対パスで指定したリソースを参照できる
            String baseUrl = LocalStorage.getLocalStorageURIPathToHTML();
            LogUtil.d(TAG, "loadFileFromLocalStorage "
                    + "baseUrl:" + baseUrl
                    + " data:\n" + formatedHtmlData);
            webView.loadDataWithBaseURL(baseUrl, formatedHtmlData,
                    MIME_TYPE, LOAD_DATA_ENCODING, null);
        } else {
            LogUtil.e("ローカルストレージに存在しない" + localStoragePath);
        }
    }

    /**
     * With a custom WebView this returns mWebView. Otherwise it looks up topWebView from the
     * layout, which is the same view that onCreateCalled assigned to mWebView.
     */
    protected WebView getWebView() {
        if (mCustomWebView != null) {
            return mWebView;
        } else {
            return findViewById(R.id.topWebView);
        }
    }

    /**
     * WebViewをリロードする
     */
    protected void reload() {
        // Clearing readiness first stops flushMessagesToWebView from sending into the page being
        // replaced until that page calls onJsReady again.
        jsReady = false;
        loadHtmlIntoWebView(mWebView);
    }

    /**
     * member_attributeの現在値をJson化して送信
     */
    protected void addMemberAttributeJsonString() {
        // The value is a String, so Gson sends it as a quoted JSON string inside
        // {"member_attribute": ...} rather than as a nested object.
        executeJavaScriptFunction("member_attribute", User.getInstance().getMemberAttributeJsonString(getApplicationContext()));
    }

    /**
     * OS、リリース環境等のキーワードを追加する
     */
    private void addOSAndEnvironmentKeywords() {
        // OS
        addKeyword("OS", "android");
        addKeyword("iOS", "false");
        addKeyword("Android", "true");

        // Androidバージョン
        addKeyword("AndroidOSVersion", Build.VERSION.RELEASE);
        // APIレベル
        addKeyword("AndroidAPILevel", Integer.toString(Build.VERSION.SDK_INT));

        // IOSバージョン
        addKeyword("iOSVersion", "");

        //　View Component
        addKeyword("ViewComponent", "WebView");

        // 環境
        addKeyword("LVEnvironment", getString(R.string.environment_lv_system));
        String environment = getString(R.string.environment_external_system);
        addKeyword("ExtEnvironment", environment);
        addKeyword("CoreVersion", "1.27.0");
    }

    /**
     * Wraps one pair in a map; for example, ("point", 5) becomes {"point":5}.
     */
    protected void executeJavaScriptFunction(String key, Object value) {
        Map<String, Object> keyValueMap = new HashMap<>();
        keyValueMap.put(key, value);
        executeJavaScriptFunction(keyValueMap);
    }

    /**
     * 引数に受け取った Map を JSON に変換して JavaScript 関数に引数として渡す
     */
    public void executeJavaScriptFunction(Map<String, Object> keyValueMap) {
        // serializeNulls keeps null values, so ("a", null) becomes {"a":null} instead of {}.
        String jsonData = new GsonBuilder().serializeNulls().create().toJson(keyValueMap);
        LogUtil.d("MACommonResourceHtmlActivity executeJavaScriptFunction JSON Data:" + jsonData);

        // The message is always queued first. If the stream is not yet subscribed, it waits for a
        // later notification.
        messageQueue.add(new MessageForWebView(jsonData));

        if (mNativeMessageListener != null) {
            mNativeMessageListener.onNativeMessage();
        }
    }

    /**
     * キューに溜まったメッセージをWebViewへ送信する
     */
    private synchronized void flushMessagesToWebView() {
        LogUtil.d("MACommonResourceHtmlActivity flushMessagesToWebView: messageQueue.size(): " + messageQueue.size());
        // Messages are held while jsReady is false. After a ready flush the whole queue is
        // cleared, even for entries that were skipped because mWebView was null or whose send
        // threw.
        if (jsReady && !messageQueue.isEmpty()) {
            for (final MessageForWebView messageForWebView : messageQueue) {
                try {
                    if (mWebView != null) {
                        // Each message becomes a javascript: URL that calls updateAsync.setData
                        // with the JSON as its argument, for example
                        // javascript:updateAsync.setData({"a":1});.
                        String formatted = "javascript:updateAsync.setData(%s);";
                        formatted = String.format(formatted, messageForWebView.message);
                        LogUtil.d("MACommonResourceHtmlActivity flushMessagesToWebView formatted:" + formatted);
                        mWebView.loadUrl(formatted);
                    }
                } catch (Exception e) {
                    LogUtil.d("MACommonResourceHtmlActivity flushMessagesToWebView error:" + e);
                }
            }
            messageQueue.clear();
        }
    }

    public void onWebViewLoadFinished(WebView view, String url) {
        LogUtil.d("MACommonResourceHtmlActivity onWebViewLoadFinished");
    }

    /**
     * JS側の準備完了を通知する
     */
    public void onJsReady() {
        LogUtil.d("MACommonResourceHtmlActivity onJsReady");
        // The flag is set before notifying, so the flush that the listener triggers already sees
        // jsReady as true.
        jsReady = true;
        if (mjsReadyListener != null) {
            mjsReadyListener.onJSReady();
        }
    }

    /**
     * Together with NativeMessageListener, this bridges the plain onJsReady and
     * executeJavaScriptFunction calls into the two Rx sources built in onCreateCalled.
     */
    private interface JsReadyListener {
        void onJSReady();
    }

    private interface NativeMessageListener {
        void onNativeMessage();
    }
}
