/*
 * Wraps a JavaScript-enabled WebView so that HTML5 video can play full screen. Construction
 * inflates a container layout, places the WebView inside it and installs a chrome client, and the
 * host puts getLayout() on screen. When a page asks for full screen, the client hides the WebView
 * and the toolbar, moves the video view into the activity's webview_parent and lets the screen
 * rotate. Hiding reverses those steps and locks portrait. mCustomView is the shared state that
 * tells both paths, and inCustomView(), whether a full-screen view is showing.
 */
package com.lv.imanara.custom.benefits;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.dortalor.R;

/**
 * HTML5に対応したWebView
 */
public class CustomBenefitsHTML5WebView extends WebView {


    /**
     * Outer holder returned by getLayout(), which holds the inflated layout and, through it, this
     * WebView.
     */
    private FrameLayout webViewLayout;
    /**
     * The fullscreen_custom_content view of the inflated layout, whose visibility is switched
     * around full-screen playback.
     */
    private FrameLayout customViewLayout;
    private ExtendsWebChromeClient mWebChromeClient;
    /**
     * Full-screen view passed to onShowCustomView. It is non-null while one is showing and is
     * cleared in onHideCustomView.
     */
    private View mCustomView;
    private WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * Both chrome-client callbacks cast this to Activity, so any other Context type throws
     * ClassCastException once video goes full screen.
     */
    private Context targetActivityContext;

    public CustomBenefitsHTML5WebView(Context context) {
        super(context);
        init(context);
    }

    /**
     * このクラスをインスタンス化する前に、ActivityからContextを取得すること<br>
     *
     * @param context 指定クーポン画面で使われるWebViewが画面に描画されているActivityがもつcontext
     */
    private void init(Context context) {
        this.targetActivityContext = context;
        // Inflated with no parent, then wrapped in webViewLayout at match-parent size.
        FrameLayout layout = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.custom_screen, null);

        customViewLayout = (FrameLayout) layout.findViewById(R.id.fullscreen_custom_content);
        webViewLayout = new FrameLayout(context);
        webViewLayout.addView(layout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mWebChromeClient = new ExtendsWebChromeClient();
        // The client holds the show and hide logic, so it is set before any page can request full
        // screen.
        setWebChromeClient(mWebChromeClient);

        init();
        FrameLayout containerLayout = (FrameLayout) layout.findViewById(R.id.main_content);
        // The WebView now has a parent, so it cannot be added to another view directly; callers
        // add getLayout() instead.
        containerLayout.addView(this);
    }

    /**
     * WebViewのSettingをつかさどる
     */
    @SuppressLint({"SetJavaScriptEnabled", "NewApi"})
    private void init() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        // DOM storage APIを有効にする
        settings.setDomStorageEnabled(true);
        // Together with the wide viewport, pages are laid out at their viewport width and zoomed
        // out to fit the screen.
        settings.setLoadWithOverviewMode(true);

        settings.setUseWideViewPort(true);

        // Debugging is turned on only when this resource string is exactly "true".
        // setWebContentsDebuggingEnabled is static and applies to every WebView in the process.
        String debugPushFlg = getContext().getApplicationContext().getString(R.string.webview_set_web_contents_debugging_enabled);
        if ("true".equals(debugPushFlg)) {
            setWebContentsDebuggingEnabled(true);
        }

    }

    /**
     * 動画が再生されているかを判定する
     *
     * @return 動画が再生されている場合はTure
     */
    public boolean inCustomView() {
        return (mCustomView != null);
    }

    /**
     * WebChromeClient.onHideCustomView()を呼び出して動画再生を終了させる（浮いた画面を消す）
     */
    public void hideCustomView() {
        // Does nothing when no full-screen view is showing, because onHideCustomView returns early
        // on a null mCustomView.
        mWebChromeClient.onHideCustomView();
    }

    /**
     * WebViewが載ったレイアウトを渡す
     *
     * @return WebViewが乗ったレイアウト
     */
    public FrameLayout getLayout() {
        return webViewLayout;
    }

    /**
     * 縦画面、横画面のサイズに合わせてWebViewを調整、再生開始ボタン押下時に
     * viewを浮かすための処理、動画終了後のviewの処理を担う
     */
    private class ExtendsWebChromeClient extends WebChromeClient {
        /**
         * viewを浮かすための処理を行う
         *
         * @param view            viewが生成されたViewクラス
         * @param customViewCalle viewを終了させるためのコールバック
         */
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void onShowCustomView(View view, CustomViewCallback customViewCalle) {
            CustomBenefitsHTML5WebView.this.setVisibility(GONE);

            final Activity activity = (Activity) targetActivityContext;

            //縦画面でタブバーナビバーを消す
            hideTabAndNaviBar(activity);

            // すでに表示されているCustomViewがある場合、以降の処理は行わない
            if (mCustomView != null) {
                customViewCalle.onCustomViewHidden();
                return;
            }
            //再生ボタン押下時にviewを浮かす処理
            customViewLayout.addView(view);
            mCustomView = view;
            customViewCallback = customViewCalle;
            RelativeLayout webView_Parent = (RelativeLayout) activity.findViewById(R.id.webview_parent);
            // ContainerからViewを取り除く
            ViewGroup targetParent = (ViewGroup) mCustomView.getParent();
            if (targetParent != null) {
                targetParent.removeView(mCustomView);
            }
            // webView_Parentに追加して全画面表示する
            webView_Parent.addView(mCustomView);
            customViewLayout.setVisibility(VISIBLE);
            //画面の向きの固定を解除する
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }

        /**
         * viewを終了させる処理を行う
         */
        @Override
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        public void onHideCustomView() {
            if (mCustomView == null) {
                return;
            }
            final Activity activity = (Activity) targetActivityContext;

            mCustomView.setVisibility(GONE);
            ViewGroup currentParent = (ViewGroup) mCustomView.getParent();
            if (currentParent != null) {
                currentParent.removeView(mCustomView);
            }

            // Videoが全画面化した時に取得したViewを破棄する
            mCustomView = null;

            customViewLayout.setVisibility(GONE);
            customViewCallback.onCustomViewHidden();
            CustomBenefitsHTML5WebView.this.setVisibility(VISIBLE);

            //動画を再生終了させたとき、縦画面にタブバーナビバーを戻す
            showTabAndNaviBar(activity);
            //縦画面に固定する
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        //縦画面でタブバーナビバーを消す
        private void hideTabAndNaviBar(final Activity activity) {
            changeTabAndNaviBarVisibleStatus(activity, false);
        }

        //縦画面にタブバーナビバーを戻す
        private void showTabAndNaviBar(final Activity activity) {
            changeTabAndNaviBarVisibleStatus(activity, true);
        }

        //タブバーナビバーの表示を変更（表示または非表示に）する
        private void changeTabAndNaviBarVisibleStatus(final Activity activity, final boolean visible) {
            // Only tool_bar is changed, and if the activity has no such view nothing happens.
            View toolbar = activity.findViewById(R.id.tool_bar);
            int visibility = View.GONE;
            if (visible) {
                visibility = View.VISIBLE;
            }
            if (toolbar != null) {
                toolbar.setVisibility(visibility);
            }
        }
    }
}
