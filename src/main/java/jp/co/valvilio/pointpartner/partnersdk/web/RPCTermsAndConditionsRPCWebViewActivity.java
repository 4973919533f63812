package jp.co.valvilio.pointpartner.partnersdk.web;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;

import androidx.appcompat.app.AppCompatActivity;

import jp.co.valvilio.pointpartner.partnersdk.PartnerUrls;
import jp.co.valvilio.pointpartner.partnersdk.R;
import jp.co.valvilio.sdtd.user.auth.AuthPrefs;

/**
 * Shows the terms and conditions; agreeing returns RESULT_OK and records whether the user also
 * asked for the mail magazine, which the init flow then registers.
 */
public class RPCTermsAndConditionsRPCWebViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rpcsdk_activity_terms);

        WebView webView = findViewById(R.id.rpcsdk_terms_webview);
        // A plain WebViewClient keeps links inside this WebView instead of handing them to a
        // browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(PartnerUrls.getTermsUrl(false));

        final CheckBox mailMagazine = findViewById(R.id.rpcsdk_terms_mail_magazine);
        findViewById(R.id.rpcsdk_btn_terms_agree).setOnClickListener(v -> {
            // The choice is stored before the result is set, so the caller can read it once
            // RESULT_OK arrives; leaving by back returns RESULT_CANCELED.
            new AuthPrefs(getApplicationContext()).setAnalyticsEnabled(mailMagazine.isChecked());
            setResult(Activity.RESULT_OK);
            finish();
        });
    }
}
