/*
 * Hosts a login page in a WebView and turns the redirect back to the configured redirect URI into
 * an activity result. onCreate reads the auth alias extra, asks LoginManager's service for the
 * login URL and loads it. The WebViewClient checks each navigation: when the redirect carries a
 * code it finishes with RESULT_OK and "code" and "register" extras, and otherwise it finishes with
 * RESULT_CANCELED. Https pages on the login host and its subdomains stay in the WebView, and other
 * links go to an external app. A progress bar slides in while loading and out at 100 percent, and
 * a load error swaps the WebView for an error view with a retry button.
 */
package jp.co.valvilio.sdtd.user.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.MenuItem;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import jp.co.valvilio.pointpartner.partnersdk.R;
import jp.co.valvilio.sdtd.user.LoginManager;

public class LoginWebViewActivity extends AppCompatActivity {

    /**
     * Read from the intent in onCreate and passed to the service twice, once to build the login
     * URL and once to get the redirect URI prefix, so both come from the same alias.
     */
    private String authAlias;
    private WebView webView;
    private View errorView;
    @MainThread
    @Override
    public void onBackPressed() {
        // Back first walks the WebView history; only when no earlier page is left does it set
        // RESULT_CANCELED and close the activity.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            setResult(RESULT_CANCELED);
            super.onBackPressed();
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rpcsdk_login_webview_activity);
        webView = findViewById(R.id.user__webview);
        progressView = findViewById(R.id.user__webview_progress);
        errorView = findViewById(R.id.user__webview_error);
        // Retry hides the error view and reloads the current page; clearView blanks the old
        // content before the reload paints.
        findViewById(R.id.user__btn_webview_refresh).setOnClickListener(v -> {
            errorView.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            webView.clearView();
            webView.reload();
        });
        // IntentBuilder.build always puts this extra, so it is null here when setAuthAlias was
        // never called.
        authAlias = getIntent().getStringExtra("rakuten.intent.extra.AUTH_ALIAS");

        Toolbar toolbar = findViewById(R.id.user__webview_toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();

        if (null != actionBar) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            // IntentBuilder.build always writes the title extra, so hasExtra is true even when no
            // title was set, and the bar then gets a null title.
            if (getIntent().hasExtra("rpcsdk.intent.extra.TITLE")) {
                actionBar.setTitle(getIntent().getStringExtra("rpcsdk.intent.extra.TITLE"));
            }
        }

        WebSettings settings = webView.getSettings();
        // Password saving is turned off, JavaScript is enabled for the login page, and cookies are
        // accepted so the login session carries across pages in the flow.
        settings.setSavePassword(false);
        settings.setJavaScriptEnabled(true);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        webView.setWebViewClient(new WebViewClient() {
            // Set once the registration forward page has been passed
            private boolean register = false;

            @Override
            public void onFormResubmission(@NonNull WebView view, @NonNull Message dontResend, @NonNull Message resend) {
                // Every form resubmission is resent at once, so a reloaded POST is repeated
                // without asking the user.
                resend.sendToTarget();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Passing either forward page marks the flow as a registration; the flag stays
                // true for the rest of this activity and is returned as the "register" extra.
                if (url.equals("https://id.login.example/rms/nid/locationfwd") || url.equals("https://stg.id.login.example/rms/nid/locationfwd")) {
                    register = true;
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri u = Uri.parse(url);
                if (url.startsWith(LoginManager.instance.getService().getRedirectUri(authAlias))) {
                    String code = u.getQueryParameter("code");
                    if (code != null) {
                        Intent data = new Intent();
                        data.putExtra("code", code);
                        data.putExtra("register", register);
                        setResult(RESULT_OK, data);
                    } else {
                        setResult(RESULT_CANCELED);
                    }
                    finish();
                    return true;
                }

                String host = u.getHost();
                if (u.getScheme().equals("https") && host != null
                        && (host.equals("login.example") || host.endsWith(".login.example"))) {
                    return false;
                } else {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, u));
                    } catch (ActivityNotFoundException e) {
                        // No installed app handles this link; the current page stays as it is.
                    }
                    return true;
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Errors reported here hide the WebView behind the error view until the retry
                // button is pressed.
                errorView.setVisibility(View.VISIBLE);
                webView.setVisibility(View.GONE);
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar slides up by its own height after 200 ms and is hidden when that
                // animation ends. Below 100 it is shown and slid back only when it was hidden, so
                // repeated progress updates do not restart the animation.
                if (newProgress == 100) {
                    progressView.animate()
                            .translationY(progressView.getHeight() * -1)
                            .setStartDelay(200)
                            .setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                    progressView.setVisibility(View.GONE);
                                }
                            });
                } else {
                    if (progressView.getVisibility() == View.GONE) {
                        progressView.setVisibility(View.VISIBLE);
                        // Clearing the listener removes the hide-on-end listener of an earlier
                        // slide-out, so that listener cannot hide the bar again once it is back.
                        progressView.animate()
                                .translationY(0)
                                .setStartDelay(500)
                                .setListener(null);
                    }
                }
            }
        });
        // Loaded last, after both clients are set, so the first navigation already passes through
        // them.
        String url = LoginManager.instance.getService().getLoginUrl(authAlias);
        webView.loadUrl(url);
    }

    /**
     * Assigned in onCreate and used only by the chrome client's progress callbacks.
     */
    View progressView;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow finishes without calling setResult and without stepping through WebView
            // history, so the caller gets whatever result was set before, RESULT_CANCELED by
            // default.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds the explicit intent for this activity; build writes both extras, null when unset, and
     * returns the same Intent object on every call.
     */
    public static final class IntentBuilder {
        private final Intent intent;
        private String authAlias;
        private String title;

        public IntentBuilder(@NonNull Context context) {
            intent = new Intent(context, LoginWebViewActivity.class);
        }

        @NonNull
        public Intent build() {
            intent.putExtra("rakuten.intent.extra.AUTH_ALIAS", authAlias);
            intent.putExtra("rpcsdk.intent.extra.TITLE", title);
            return intent;
        }

        public IntentBuilder setAuthAlias(String authAlias) {
            this.authAlias = authAlias;
            return this;
        }

        public IntentBuilder setTitle(String title) {
            this.title = title;
            return this;
        }
    }
}
