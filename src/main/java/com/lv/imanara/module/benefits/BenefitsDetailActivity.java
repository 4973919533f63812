/*
 * Shows the details of the user's selected benefit in a web view whose page files come from the
 * app's internal storage. Text fields of the selected BenefitData are turned into template
 * keywords, and the page's ext_text and coupon-published state are passed to the page's JavaScript
 * after each reload. A local broadcast reports coupon publishing, which this activity reflects in
 * the page and in a dialog. Links the page opens are routed by scheme: phone, mail and intent
 * links go to other apps, other web links go to openBrowser, and links to the local asset host
 * stay inside the web view.
 */
package com.lv.imanara.module.benefits;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.webkit.WebViewAssetLoader;

import com.lv.imanara.core.base.logic.Logic;
import com.lv.imanara.core.base.logic.MAActivity;
import com.lv.imanara.core.base.logic.MACommonResourceHtmlActivity;
import com.lv.imanara.core.base.logic.MAWebViewClient;
import com.lv.imanara.core.base.util.DialogUtil;
import com.lv.imanara.core.base.util.GoogleAnalyticsUtil;
import com.lv.imanara.core.base.util.LogUtil;
import com.lv.imanara.core.base.util.MADateTimeUtil;
import com.lv.imanara.core.maapi.result.entity.BenefitData;
import com.lv.imanara.core.model.actor.User;
import com.lv.imanara.custom.benefits.CustomBenefitsHTML5WebView;
import com.lv.imanara.custom.member.common.MemberInfo;
import com.lv.imanara.custom.member.common.PublishCouponSuccessReceiver;
import com.dortalor.R;

import java.io.File;
import java.net.URISyntaxException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 汎用コンテンツ詳細を表示するActivityです.
 *
 */
public class BenefitsDetailActivity extends MACommonResourceHtmlActivity implements PublishCouponSuccessReceiver.Listener {

    private Map<String, Object> keyValueMap;
    /**
     * Keyword names passed to addKeyword in initText, each paired with one BenefitData field.
     */
    private final static String KEY_TEMP_SHOP_ID = "shop_id";
    private final static String KEY_TEMP_SHOP_ACCOUNT_ID = "shop_account_id";
    private final static String KEY_TEMP_COMPANY_NAME = "company_name";
    private final static String KEY_TEMP_SHOP_ACCOUNT_BENEFIT_ID = "shop_account_benefit_id";
    private final static String KEY_TEMP_BENEFIT_TITLE = "benefit_title";
    private final static String KEY_TEMP_BENEFIT_IMAGE = "benefit_image";
    private final static String KEY_TEMP_BENEFIT_TEXT = "benefit_text";
    private final static String KEY_TEMP_NOTICE_TEXT = "notice_text";
    private final static String KEY_TEMP_RELEASE_DAY = "release_day";
    private final static String KEY_TEMP_CLOSE_DAY = "close_day";
    private final static String KEY_TEMP_URL = "url";
    private final static String KEY_BENEFIT_TYPE = "benefit_type";
    private final static String KEY_CATGORY_ID = "category_id";
    private final static String KEY_CATEGORY_NAME = "category_name";
    private final static String KEY_CATEGORY_ORDER = "category_order";
    private final static String KEY_FLG_SHOP_ATTACH = "flg_shop_attach";
    private final static String KEY_TEMP_LINK_TYPE = "link_type";

    /**
     * Screen name reported to Google Analytics each time onStart runs.
     */
    private static final String SCREEN_NAME = "汎用コンテンツ詳細";

    /**
     * Registered in onCreateCalled and unregistered and cleared in onDestroy.
     */
    private PublishCouponSuccessReceiver receiver;

    /**
     * Coupon code taken from ext_text in addMemberAttributeJsonString, or "" when there is none;
     * onPublishCouponSuccess only reacts to broadcasts carrying this same code.
     */
    private String mPublishCode = "";

    /**
     * レイアウト時の処理です.
     *
     * @param savedInstanceState 情報保持バンドル
     */
    @Override
    public void onCreateCalled(Bundle savedInstanceState) {
        // The web view and its client are assigned before super.onCreateCalled runs further down,
        // so they are already in place during the base setup.
        mCustomWebView = new CustomBenefitsHTML5WebView(this);
        mCustomWebViewClient = new CustomBenefitsMAWebViewClient(this);

        File filesDir = getFilesDir();
        File htmlDir = new File(filesDir, "html");
        LogUtil.d("setupWebView htmlDir:" + htmlDir.getAbsolutePath());
        // Handlers map request paths to files: a path under /html/ is looked up inside
        // filesDir/html, and any other path inside filesDir. For example, /html/detail.html
        // resolves to filesDir/html/detail.html, and /img/a.png resolves to filesDir/img/a.png.
        final WebViewAssetLoader assetLoader = new WebViewAssetLoader.Builder()
                .addPathHandler("/html/", new WebViewAssetLoader.InternalStoragePathHandler(this, htmlDir))
                .addPathHandler("/", new WebViewAssetLoader.InternalStoragePathHandler(this, filesDir))
                .build();

        // Replaces the client created above with one that also intercepts requests. The asset
        // loader returns null for URLs it does not handle, and the web view then loads those
        // normally.
        mCustomWebViewClient = new CustomBenefitsMAWebViewClient(this) {
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                return assetLoader.shouldInterceptRequest(request.getUrl());
            }
        };

        super.onCreateCalled(savedInstanceState);

        setToolbarVisible(true);
        // The title comes from the "HeaderBarTitle" extra of the launching intent.
        setToolbarTitle(getIntent().getStringExtra("HeaderBarTitle"));

        // This activity is the receiver's listener, so local broadcasts with the action
        // "ACTION_PUBLISH_COUPON_SUCCESS" end up in onPublishCouponSuccess.
        receiver = new PublishCouponSuccessReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("ACTION_PUBLISH_COUPON_SUCCESS");
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);

        // Cleared so the first onResume always performs a full load.
        this.isAlreadyLoaded = false;
    }

    /**
     * keywordを追加する
     */
    @Override
    protected void onAddingKeywords() {
        // Fills the keywords from the currently selected benefit.
        initText();
    }

    /**
     * 開始処理です.
     */
    @Override
    protected void onStart() {
        super.onStart();
        // 「Google Analyticsへのイベントログ送付」を呼び出します。
        GoogleAnalyticsUtil.sendIfNeededCustomScreen(getApplicationContext(), SCREEN_NAME, "benefits_detail");

    }

    /**
     * Becomes true after the first full load in onResume; together with isIncludeExtText it
     * decides whether later resumes reload the page.
     */
    private boolean isAlreadyLoaded = false;

    /**
     * 復帰処理です.
     */
    @Override
    public void onResume() {
        super.onResume();

        // A benefit without ext_text is rebuilt and reloaded on every resume. A benefit with
        // ext_text is rebuilt and reloaded only on the first resume, so its page is kept as it is
        // when the screen returns.
        if (this.isIncludeExtText() && this.isAlreadyLoaded) {
            return;
        }

        // Keywords are refreshed before the reload, and the JavaScript attributes are sent after
        // it.
        this.initText();
        this.reload();
        this.addMemberAttributeJsonString();
        this.isAlreadyLoaded = true;
    }

    /**
     * 破棄時の処理です.
     */
    @Override
    protected void onDestroy() {
        // The null check lets the receiver be unregistered only once.
        if (null != receiver) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
            receiver = null;
        }
        super.onDestroy();
    }

    /**
     * キー押下時の処理です.
     * 戻るキーではWebViewの表示を戻し、戻れない場合は画面を閉じます。
     *
     * @param keyCode キーコード
     * @param event   キーイベント
     * @return 処理した場合はtrue
     */
    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {

        // The back key closes a custom view first, then steps back in the web history, and only
        // finishes the activity when neither applies. It is always reported as handled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The cast relies on the web view being the CustomBenefitsHTML5WebView created in
            // onCreateCalled.
            CustomBenefitsHTML5WebView webView = (CustomBenefitsHTML5WebView) this.getWebView();
            if (webView != null && webView.inCustomView()) {
                webView.hideCustomView();

            } else if (webView != null && webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
            return true;

        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * 状態を保存します.
     *
     * @param outState 保存された状態
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        CustomBenefitsHTML5WebView webView = (CustomBenefitsHTML5WebView) this.getWebView();

        super.onSaveInstanceState(outState);
        if (webView != null) {
            // Stores the web view's back/forward history in the same bundle after the base state.
            webView.saveState(outState);
        }
    }

    /**
     * テキストを初期化します.
     */
    private void initText() {
        // Each non-null text field has every literal backslash-n pair (the two characters \ and n,
        // not a newline) replaced with <BR>; for example A\nB becomes A<BR>B. A null field adds no
        // keyword at all. Nothing is added when no benefit is selected.
        BenefitData benefitData = User.getInstance().getSelectedBenefitData(getApplicationContext());
        if (null != benefitData) {
            if (null != benefitData.shopId) {
                String shopId = benefitData.shopId.replace("\\n", "<BR>");
                addKeyword(KEY_TEMP_SHOP_ID, shopId);
            }
            if (null != benefitData.shopAccountId) {
                String shopAccountId = benefitData.shopAccountId.replace("\\n", "<BR>");
                addKeyword(KEY_TEMP_SHOP_ACCOUNT_ID, shopAccountId);
            }
            if (null != benefitData.companyName) {
                String companyName = benefitData.companyName.replace("\\n", "<BR>");
                addKeyword(KEY_TEMP_COMPANY_NAME, companyName);
            }
            if (null != benefitData.benefitId) {
                String benefitId = benefitData.benefitId.replace("\\n", "<BR>");
                addKeyword(KEY_TEMP_SHOP_ACCOUNT_BENEFIT_ID, benefitId);
            }
            if (null != benefitData.benefitTitle) {
                String benefitTitle = benefitData.benefitTitle.replace("\\n", "<BR>");
                addKeyword(KEY_TEMP_BENEFIT_TITLE, benefitTitle);
            }
            if (null != benefitData.benefitImage) {
                String benefitImage = benefitData.benefitImage.replace("\\n", "<BR>");
                addKeyword(KEY_TEMP_BENEFIT_IMAGE, benefitImage);
            }

            if (null != benefitData.benefitText) {
                String benefitText = benefitData.benefitText.replace("\\n", "<BR>");
                addKeyword(KEY_TEMP_BENEFIT_TEXT, benefitText);
            }
            if (null != benefitData.noticeText) {
                String noticeText = benefitData.noticeText.replace("\\n", "<BR>");
                addKeyword(KEY_TEMP_NOTICE_TEXT, noticeText);
            }
            if (null != benefitData.releaseDay) {
                String releaseDay = benefitData.releaseDay.replace("\\n", "<BR>");
                // The release day is parsed as a JST yyyyMMddHHmmss string and shown with date and
                // time. The close day is shown as a date only. The <BR> replacement runs before
                // the parsing.
                addKeyword(KEY_TEMP_RELEASE_DAY, MADateTimeUtil.convertToJSTPresentationDateTimeString(MADateTimeUtil.convertFromJSTyyyyMMddHHmmss(releaseDay)));
            }
            if (null != benefitData.closeDay) {
                String closeDay = benefitData.closeDay.replace("\\n", "<BR>");
                addKeyword(KEY_TEMP_CLOSE_DAY, MADateTimeUtil.convertToJSTPresentationDateString(MADateTimeUtil.convertFromJSTyyyyMMddHHmmss(closeDay)));
            }
            if (null != benefitData.url) {
                String url = benefitData.url.replace("\\n", "<BR>");
                addKeyword(KEY_TEMP_URL, url);
            }
            if (null != benefitData.benefitType) {
                String benefitType = benefitData.benefitType.replace("\\n", "<BR>");
                addKeyword(KEY_BENEFIT_TYPE, benefitType);
            }
            if (null != benefitData.categoryId) {
                String categoryId = benefitData.categoryId.replace("\\n", "<BR>");
                addKeyword(KEY_CATGORY_ID, categoryId);
            }
            if (null != benefitData.categoryName) {
                String categoryName = benefitData.categoryName.replace("\\n", "<BR>");
                addKeyword(KEY_CATEGORY_NAME, categoryName);
            }
            // The category order is a primitive and is always added; for example 3 becomes "3".
            addKeyword(KEY_CATEGORY_ORDER, Integer.toString(benefitData.categoryOrder));
            // The flag keyword is added as "true" only when the value is exactly "1". For any
            // other value it is left out rather than set to false.
            if (null != benefitData.flgShopAttach && "1".equals(benefitData.flgShopAttach)) {
                addKeyword(KEY_FLG_SHOP_ATTACH, "true");
            }
            if (null != benefitData.linkType) {
                String linkType = benefitData.linkType.replace("\\n", "<BR>");
                addKeyword(KEY_TEMP_LINK_TYPE, linkType);
            }
        }
    }

    @Override
    protected void addMemberAttributeJsonString() {
        // After the base attributes are sent, a benefit with non-empty ext_text gets one more
        // JavaScript call. That call carries the ext_text and whether the coupon code found in it
        // appears among the member's published coupon codes. This step also refreshes
        // mPublishCode.
        super.addMemberAttributeJsonString();

        BenefitData benefitData = User.getInstance().getSelectedBenefitData(getApplicationContext());
        if (null != benefitData) {
            String extText = benefitData.extText;
            if (!TextUtils.isEmpty(extText)) {
                Map<String, Object> attributes = new HashMap<>();
                attributes.put("ext_text", extText);
                mPublishCode = getPublichCodeStringFromExtText(extText);

                // 公開済みか
                String[] publishedCodes = MemberInfo.Companion.getInstance(this).getPublishedCouponCodes();
                attributes.put("is_published_coupon", Arrays.asList(publishedCodes).contains(mPublishCode));
                executeJavaScriptFunction(attributes);
            }
        }
    }

    // PublishCouponSuccessReceiver.Listener
    @Override
    public void onPublishCouponSuccess(String response, String publishCode, boolean withConatctInformation) {
        // An empty response shows the no-network dialog, and any response other than "ok" shows
        // the communication-failure dialog. An "ok" response only acts when its code matches this
        // page's coupon code.
        if (TextUtils.isEmpty(response)) {
            DialogUtil.showNoNetworkDialog(BenefitsDetailActivity.this);
        } else if (!TextUtils.equals(response, "ok")) {
            // 失敗
            DialogUtil.showOKDialog(BenefitsDetailActivity.this, "通信に失敗しました。", null);
        } else {
            // 成功
            if (!TextUtils.isEmpty(mPublishCode) && TextUtils.equals(mPublishCode, publishCode)) {
                LogUtil.d("onPublishCouponSuccess " + publishCode + ", " + withConatctInformation);
                // Tells the page the coupon was published, then picks the dialog text by the
                // withConatctInformation flag.
                Map<String, Object> attributes = new HashMap<>();
                attributes.put("publish_coupon_result", "ok");
                executeJavaScriptFunction(attributes);

                if (withConatctInformation) {
                    DialogUtil.showOKDialog(BenefitsDetailActivity.this, getString(R.string.custom_dialog_publish_coupon_success), null);
                } else {
                    DialogUtil.showOKDialog(BenefitsDetailActivity.this, getString(R.string.custom_dialog_publish_coupon_failure), null);
                }
            }
        }

    }

    /**
     * True only when a benefit is selected and its ext_text is non-empty.
     */
    private Boolean isIncludeExtText() {
        BenefitData benefitData = User.getInstance().getSelectedBenefitData(getApplicationContext());
        if (null != benefitData && !TextUtils.isEmpty(benefitData.extText)) {
            return true;
        }
        return false;
    }

    /**
     * 外部ブラウザ起動する
     *
     * @param url 起動URL
     */
    private void openBrowser(String url) {
        // Hands the URL to Logic.transWebContents under the key PARAM_KEY_OUTSIDE_URL.
        Logic logic = new Logic(this);
        HashMap<String, String> map = new HashMap<>();
        map.put("PARAM_KEY_OUTSIDE_URL", url);
        logic.transWebContents(map);
    }

    private String getPublichCodeStringFromExtText(String extText) {
        // Takes the shortest text between the first pair of {coupon_code} markers. For example,
        // x{coupon_code}AB12{coupon_code}y gives AB12. Nothing between the markers, or only a
        // single marker, gives "", because .+ needs at least one character and does not cross line
        // breaks.
        Pattern pattern = Pattern.compile("\\{coupon_code\\}(.+?)\\{coupon_code\\}");
        Matcher matcher = pattern.matcher(extText);

        if (matcher.find()) {
            return matcher.group(1);
        }
        return "";
    }

    /**
     * WebViewClientのクラスです.
     * このクラスのインスタンスをWebViewClientとしてWebViewに設定し、
     * 画面遷移の動作をActivity上でコントロールします。
     */
    private class CustomBenefitsMAWebViewClient extends MAWebViewClient {

        public CustomBenefitsMAWebViewClient(MAActivity parentActivity) {
            super(parentActivity);
        }

        /**
         * URL読み込み時の遷移を制御します.
         *
         * @param view コンテキストWebView
         * @param url  ロードされるURL
         * @return 読み込みを横取りした場合はtrue
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Phone and mail links are sent to a VIEW intent and never loaded in the web view. If
            // no app handles them, this is only logged.
            if (url.startsWith("tel:")) {
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    LogUtil.d("no activity for tel: " + e.getMessage());
                }
                return true;

            } else if (url.startsWith("mailto:")) {
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    LogUtil.d("no activity for mailto: " + e.getMessage());
                }
                return true;

            } else if (url.startsWith("intent:")) {
                Intent intent = null;
                try {
                    // A malformed intent URI is consumed without any action.
                    intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                } catch (URISyntaxException ex) {
                    return true;
                }
                // The BROWSABLE category is added and the component and selector are cleared, so
                // the URI can only start an activity through an implicit, browsable match.
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                intent.setSelector(null);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // If no app handles the intent, this opens the store page for the package
                    // named in the intent URI, and only logs if that fails too.
                    String packageURL = "market://details?id=" + intent.getPackage();
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(packageURL));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException ex) {
                        LogUtil.d("no activity for store page: " + ex.getMessage());
                    }
                } finally {
                    // Whether launching succeeded or failed, the web view stops loading and steps
                    // back one page when it has history.
                    view.stopLoading();

                    if (view.canGoBack()) {
                        view.goBack();
                    }
                }
                return true;

            } else if (url.startsWith("https://appassets.androidplatform.net/")) {
                return super.shouldOverrideUrlLoading(view, url);

            } else if (url.matches("^(https?|ftp)(://[-_.!~*'()a-zA-Z0-9;/?:@&=+$,%#]+)$")) {
                LogUtil.i("パラメーターはURLのため、ブラウザ起動する");
                openBrowser(url);
                return true;
            } else {
                return super.shouldOverrideUrlLoading(view, url);
            }
        }
    }
}
