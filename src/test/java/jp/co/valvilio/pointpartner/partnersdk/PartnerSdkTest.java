package jp.co.valvilio.pointpartner.partnersdk;

import static jp.co.valvilio.pointpartner.partnersdk.PartnerSdkTestSupport.signIn;
import static jp.co.valvilio.pointpartner.partnersdk.PartnerSdkTestSupport.startSdk;
import static jp.co.valvilio.pointpartner.partnersdk.PartnerSdkTestSupport.submitLoginPage;
import static jp.co.valvilio.pointpartner.partnersdk.PartnerSdkTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import org.robolectric.RuntimeEnvironment;
import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;

import java.util.concurrent.atomic.AtomicInteger;

import jp.co.valvilio.pointpartner.partnersdk.init.RPCInitActivity;
import jp.co.valvilio.pointpartner.partnersdk.userguide.RPCUserGuideActivity;
import jp.co.valvilio.pointpartner.partnersdk.web.RPCTermsAndConditionsRPCWebViewActivity;
import jp.co.valvilio.sdtd.user.LoginManager;
import jp.co.valvilio.sdtd.user.ui.LoginWebViewActivity;
import stubserver.PartnerPointHandler;

/**
 * Each test starts the SDK through PartnerSdkTestSupport, and tearDown resets it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PartnerSdkTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() throws Exception {
        // RPCManager.INSTANCE is a singleton; resetting it after each test keeps one test's login
        // from leaking into the next.
        PartnerSdkTestSupport.reset();
    }

    /** The login web view as the init flow opens it: the sign-in page's redirect ends it with the code. */
    private Intent signInThroughWebView(Intent loginIntent, String username, String password) throws Exception {
        LoginWebViewActivity login = Robolectric.buildActivity(LoginWebViewActivity.class, loginIntent).setup().get();
        WebView webView = login.findViewById(R.id.user__webview);
        String page = shadowOf(webView).getLastLoadedUrl();
        String redirect = submitLoginPage(page, username, password);
        // The callback must be consumed (true) and must finish the screen; the result intent
        // carries the code.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, redirect));
        assertTrue(login.isFinishing());
        return shadowOf(login).getResultIntent();
    }

    @Test
    public void onboardingGoesFromUserGuideThroughLoginAndTermsToMailMagazine() throws Exception {
        // The second argument leaves maintenance off; activeMaintenanceReplacesTheBanners passes
        // true.
        startSdk(app, false);
        RPCInitActivity init = Robolectric.buildActivity(RPCInitActivity.class).setup().get();

        Intent guideIntent = shadowOf(init).getNextStartedActivity();
        assertEquals(RPCUserGuideActivity.class.getName(), guideIntent.getComponent().getClassName());
        RPCUserGuideActivity guide = Robolectric.buildActivity(RPCUserGuideActivity.class, guideIntent).setup().get();
        guide.findViewById(R.id.rpcsdk_btn_user_guide_next).performClick();
        // This lets whatever the Next click posted run before the login button is clicked.
        shadowOf(guide.getMainLooper()).idle();
        guide.findViewById(R.id.rpcsdk_btn_user_guide_login).performClick();
        // Robolectric does not pass results between activities, so each screen's result is handed
        // to init by hand.
        shadowOf(init).receiveResult(guideIntent, shadowOf(guide).getResultCode(), shadowOf(guide).getResultIntent());

        Intent loginIntent = shadowOf(init).getNextStartedActivity();
        Intent loginResult = signInThroughWebView(loginIntent, "taro@example.com", "taro-pass");
        shadowOf(init).receiveResult(loginIntent, Activity.RESULT_OK, loginResult);

        // The terms screen only starts once the login has finished, so the test polls for it.
        waitFor(() -> shadowOf(init).peekNextStartedActivity() != null);
        Intent termsIntent = shadowOf(init).getNextStartedActivity();
        assertEquals(RPCTermsAndConditionsRPCWebViewActivity.class.getName(), termsIntent.getComponent().getClassName());
        RPCTermsAndConditionsRPCWebViewActivity terms =
                Robolectric.buildActivity(RPCTermsAndConditionsRPCWebViewActivity.class, termsIntent).setup().get();
        // This box is ticked before agreeing; the last assertion checks that the choice reached
        // the server for member 100001.
        terms.findViewById(R.id.rpcsdk_terms_mail_magazine).performClick();
        terms.findViewById(R.id.rpcsdk_btn_terms_agree).performClick();
        // The terms screen returns only a result code, without data.
        shadowOf(init).receiveResult(termsIntent, shadowOf(terms).getResultCode(), null);

        waitFor(init::isFinishing);
        assertTrue(RPCManager.INSTANCE.isLoggedIn());
        assertTrue(PartnerPointHandler.magazines("100001").contains("266"));
    }

    @Test
    public void loginWebViewHandsTheCodeOverAndTheTokenReachesTheServer() throws Exception {
        startSdk(app, false);
        Intent intent = new LoginWebViewActivity.IntentBuilder(app).setAuthAlias("jid_web").setTitle("card").build();
        Intent result = signInThroughWebView(intent, "taro@example.com", "taro-pass");
        String code = result.getStringExtra("code");
        // The default here is true, so false proves that the extra was set.
        assertFalse(result.getBooleanExtra("register", true));

        // Login runs on its own thread while the test waits for it. An exception thrown there does
        // not fail the test by itself; the isLoggedIn check catches the failure.
        Thread login = new Thread(() -> {
            try {
                LoginManager.instance.getService().login(code);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        login.start();
        waitFor(() -> !login.isAlive());
        assertTrue(RPCManager.INSTANCE.isLoggedIn());

        // the cached token is what the point server accepts
        AtomicInteger points = new AtomicInteger(-1);
        RPCManager.INSTANCE.getPointInformationWithoutCache(new RPCPointRequest.OnPointListener() {
            @Override public void onSuccess(int p) { points.set(p); }
            @Override public void onError() { points.set(-2); }
        });
        waitFor(() -> points.get() != -1);
        assertEquals(1545, points.get());
    }

    @Test
    public void loginPageLeftWithoutCodeCancels() throws Exception {
        startSdk(app, false);
        Intent intent = new LoginWebViewActivity.IntentBuilder(app).setAuthAlias("jid_web").build();
        LoginWebViewActivity login = Robolectric.buildActivity(LoginWebViewActivity.class, intent).setup().get();
        WebView webView = login.findViewById(R.id.user__webview);
        // A callback carrying an error and no code must end the screen as cancelled.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "rpcsdk://jid/callback?error=access_denied");
        assertTrue(login.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(login).getResultCode());
    }

    @Test
    public void rejectedLoginCodeShowsConnectionError() throws Exception {
        startSdk(app, false);
        new jp.co.valvilio.sdtd.user.auth.AuthPrefs(app).setDebugMode(true);
        RPCInitActivity init = Robolectric.buildActivity(RPCInitActivity.class).setup().get();
        Intent loginIntent = shadowOf(init).getNextStartedActivity();
        // A made-up code is handed straight to init, skipping the web view.
        shadowOf(init).receiveResult(loginIntent, Activity.RESULT_OK, new Intent().putExtra("code", "forged-code"));
        waitFor(() -> ShadowAlertDialog.getLatestDialog() != null);
        TextView message = ShadowAlertDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(app.getString(R.string.rpcsdk_connot_connext_message), message.getText().toString());
        assertFalse(RPCManager.INSTANCE.isLoggedIn());
    }

    /** The barcode screen as the app opens it, once the given view shows. */
    private RPCBarcodeActivity openBarcodeScreen(int shownViewId) throws Exception {
        RPCBarcodeActivity activity = Robolectric.buildActivity(RPCBarcodeActivity.class).setup().get();
        waitFor(() -> activity.findViewById(shownViewId) != null
                && activity.findViewById(shownViewId).getVisibility() == View.VISIBLE);
        return activity;
    }

    @Test
    public void barcodeScreenShowsPointsAndOneTimeCode128Barcode() throws Exception {
        startSdk(app, false);
        signIn(app, "taro@example.com", "taro-pass");
        RPCBarcodeActivity activity = openBarcodeScreen(R.id.barcode_card);

        String number = PartnerPointHandler.barcodeNumber("100001");
        TextView shown = activity.findViewById(R.id.barcode_number);
        // Every four characters are followed by four spaces, and the trailing spaces are trimmed.
        // For example, "12345678" is shown as "1234    5678".
        assertEquals(number.replaceAll(".{4}", "$0    ").trim(), shown.getText().toString());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.rpcsdk_barcode_point_card_warning).getVisibility());
        TextView points = activity.findViewById(R.id.rpcsdk_points_value);
        waitFor(() -> points.getText().length() > 0);
        assertEquals("1,545 ポイント", points.getText().toString());

        View barcode = activity.findViewById(R.id.rpdsdk_barcode_image);
        // The view is laid out by hand at 600x80 and row 40 is sampled. Between 100 and 500 black
        // pixels means bars were drawn, neither blank nor solid.
        barcode.layout(0, 0, 600, 80);
        Bitmap drawn = Bitmap.createBitmap(600, 80, Bitmap.Config.ARGB_8888);
        barcode.draw(new Canvas(drawn));
        int dark = 0;
        for (int x = 0; x < 600; x++) if (drawn.getPixel(x, 40) == Color.BLACK) dark++;
        assertTrue("bars drawn: " + dark, dark > 100 && dark < 500);
    }

    @Test
    public void barredMemberGetsPersonaNonGrataDialogAndNoBarcode() throws Exception {
        startSdk(app, false);
        signIn(app, "jiro@example.com", "jiro-pass");
        RPCBarcodeActivity activity = openBarcodeScreen(R.id.rpcsdk_main_activity);
        waitFor(() -> ShadowAlertDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        TextView message = dialog.findViewById(android.R.id.message);
        assertEquals(app.getString(R.string.rpcsdk_barcode_dialog_persona_non_grata), message.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.barcode_card).getVisibility());
    }

    @Test
    public void blacklistedDeviceShowsTheServersMessage() throws Exception {
        // The model is set before the SDK starts, so the model it reports is this one.
        ShadowBuild.setModel("BLACKLISTED-PHONE");
        startSdk(app, false);
        signIn(app, "taro@example.com", "taro-pass");
        RPCBarcodeActivity activity = openBarcodeScreen(R.id.barcode_blacklisted);
        TextView text = activity.findViewById(R.id.blacklist_txt);
        assertTrue(text.getText().toString().contains("BLACKLISTED-PHONE"));
        assertEquals(View.GONE, activity.findViewById(R.id.barcode_card).getVisibility());
    }

    @Test
    public void pointInformationIsFetchedForTheLoggedInMember() throws Exception {
        startSdk(app, false);
        signIn(app, "hanako@example.com", "hanako-pass");
        AtomicInteger points = new AtomicInteger(-1);
        RPCManager.INSTANCE.getPointInformation(new RPCPointRequest.OnPointListener() {
            @Override public void onSuccess(int p) { points.set(p); }
            @Override public void onError() { points.set(-2); }
        });
        waitFor(() -> points.get() != -1);
        assertEquals(80, points.get());
    }

    @Test(expected = RPCNotLoggedInException.class)
    public void pointInformationNeedsALogin() throws Exception {
        startSdk(app, false);
        // The exception is expected before the listener is ever needed, so null is enough here.
        RPCManager.INSTANCE.getPointInformation(null);
    }

    @Test
    public void partnerBannersOfThisServiceInTheirPeriodAreShown() throws Exception {
        startSdk(app, false);
        signIn(app, "taro@example.com", "taro-pass");
        RPCBarcodeActivity activity = openBarcodeScreen(R.id.rpcsdk_banner_viewpager);
        ViewPager pager = activity.findViewById(R.id.rpcsdk_banner_viewpager);
        // b1 and b2 with two copies at each end; b3's period is over, b9 is another service's
        assertEquals(6, pager.getAdapter().getCount());
        assertEquals(View.GONE, activity.findViewById(R.id.rpcsdk_maintenance_info).getVisibility());
    }

    @Test
    public void activeMaintenanceReplacesTheBanners() throws Exception {
        // true turns maintenance on.
        startSdk(app, true);
        signIn(app, "taro@example.com", "taro-pass");
        RPCBarcodeActivity activity = openBarcodeScreen(R.id.rpcsdk_maintenance_info);
        TextView maintenance = activity.findViewById(R.id.rpcsdk_maintenance_info);
        assertEquals("ただいまポイントカードのメンテナンス中です", maintenance.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.rpcsdk_banner_viewpager).getVisibility());
        maintenance.performClick();
        // Clicking the maintenance text opens its information link.
        assertEquals(Uri.parse("https://pointcard.example/info/maintenance"), shadowOf(activity).getNextStartedActivity().getData());
    }
}
