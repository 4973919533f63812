package com.seldedex.ma2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.amplitude.api.Amplitude;
import com.google.gson.JsonObject;
import com.seldedex.ma2.analytics.NautilusAnalytics;
import com.seldedex.ma2.banner.Banner;
import com.seldedex.ma2.banner.BannerApiError;
import com.seldedex.ma2.banner.BannerAppLink;
import com.seldedex.ma2.banner.BannerCategory;
import com.seldedex.ma2.banner.BannerWebLink;
import com.seldedex.ma2.banner.NautilusBanner;
import com.seldedex.ma2.banner.NautilusBannerViewActionListener;
import com.seldedex.ma2.banner.NautilusBannerViewEventListener;
import com.seldedex.ma2.banner.view.NautilusBannerCarouselView;
import com.seldedex.ma2.config.NautilusConfig;
import com.seldedex.ma2.core.DevelopmentEnvironment;
import com.seldedex.ma2.core.NautilusApp;
import com.seldedex.ma2.core.NautilusAppConfig;
import com.seldedex.ma2.core.NautilusGlobalEventListener;
import com.seldedex.ma2.core.datetime.DatetimeUtilImplJava8;
import com.seldedex.ma2.identify.IdentifyApiError;
import com.seldedex.ma2.identify.NautilusIdentify;
import com.seldedex.ma2.messaging.NautilusMessaging;
import com.seldedex.ma2.messaging.NautilusMessagingEventListener;
import com.seldedex.ma2.messaging.NautilusTransactionListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubserver.AmplitudeHandler;
import stubserver.IdentifyHandler;
import stubserver.StubServer;

/**
 * The marketing SDK as the app starts it (NautilusUtil / MAApplication: initialize, then activate and the
 * listeners) and its jobs against the stand-in servers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // until MAApplication compiles
public class NautilusSdkTest {
    /**
     * This list holds the callbacks from all three listeners, in the order they arrived.
     */
    private final List<String> events = new ArrayList<>();

    /** what MAApplication implements: the three SDK listeners */
    private class App implements NautilusGlobalEventListener, NautilusTransactionListener, NautilusMessagingEventListener {
        @Override public void onNautilusInitializeFailed(Throwable t) { events.add("initialize failed " + t); }
        /**
         * The SDK is activated and the transaction listener set only after initialisation
         * succeeds.
         */
        @Override public void onNautilusInitialized() {
            events.add("initialized");
            // NautilusUtil.activate
            NautilusConfig.activate();
            NautilusMessaging.setTransactionListener(this);
        }
        @Override public boolean isAppHandlingTransactUrl(URL url) { return false; }
        @Override public void transactUrl(URL url) { }
        @Override public void invokeInAppTransition(String transitionParams) { events.add("transition " + transitionParams); }
        @Override public void afterCloseInAppMessage(Integer messageId) { events.add("afterClose " + messageId); }
        @Override public void afterDisplayInAppMessage(Integer messageId) { events.add("afterDisplay " + messageId); }
        @Override public void beforeCloseInAppMessage(Integer messageId) { events.add("beforeClose " + messageId); }
        @Override public void beforeDisplayInAppMessage(Integer messageId) { events.add("beforeDisplay " + messageId); }
        @Override public void onClickActionButtonInAppMessage(Integer messageId, int buttonId) { events.add("action " + messageId + " " + buttonId); }
        @Override public void onClickCloseButtonInAppMessage(Integer messageId) { events.add("close " + messageId); }
    }

    private final App app = new App();

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        start(true);
    }

    /** as MAApplication.init: NautilusUtil.initialize(this) then NautilusMessaging.setEventListener(this) */
    private void start(boolean waitForActivation) throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        NautilusApp.initialize(application,
                new NautilusAppConfig.Builder(DatetimeUtilImplJava8.INSTANCE)
                        .setEnvironment(DevelopmentEnvironment.PUBLIC_PRODUCTION)
                        .build(),
                app);
        // The event listener is set right after initialize, before initialisation has finished,
        // the same way the app does it.
        NautilusMessaging.setEventListener(app);
        if (waitForActivation) waitFor(() -> events.contains("initialized"));
    }

    /**
     * Each round runs looper work due within 20 ms, which covers delayed posts, and also sleeps 20
     * ms of real time so network threads can proceed. The cap of 500 rounds gives about 10 s of
     * real time.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            Thread.sleep(20);
        }
        // A final idle, then the test fails with "timed out" if the condition still does not hold.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", condition.getAsBoolean());
    }

    @Test
    public void startUpReportsInitializedOnce() {
        // Exactly one initialised event is expected, and no failure.
        assertEquals(List.of("initialized"), events);
    }

    @Test
    public void inAppMessageIsShownOverTheScreenAndItsButtonReachesTheListeners() throws Exception {
        // The in-app message, message 501 from the server, appears over a started activity.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        TextView text = dialog.findViewById(com.seldedex.ma2.messaging.R.id.nautilus_iam_modal_text);
        assertEquals("新しいクーポンが届きました。お会計で使えます。", text.getText().toString());
        assertEquals("クーポンを見る", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // This is the full callback order. The positive button is action 1, and the message ends
        // with a transition carrying its parameters.
        assertEquals(List.of("initialized", "beforeDisplay 501", "afterDisplay 501", "action 501 1",
                "beforeClose 501", "afterClose 501", "transition coupon,common_coupon,7001"), events);
        assertFalse(dialog.isShowing());
        activity.finish();
    }

    @Test
    public void aShownMessageIsNotShownAgainOnTheSameDevice() throws Exception {
        Robolectric.buildActivity(Activity.class).setup();
        waitFor(() -> events.contains("afterDisplay 501"));
        // The negative button closes the message without any action.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(events.contains("afterClose 501"));
        // Real time passes so the "displayed" report reaches the server before the message is
        // fetched again.
        Thread.sleep(300); // the "displayed" report

        // Resetting clears the latest dialog, so a null afterwards means nothing new was shown.
        ShadowAlertDialog.reset();
        events.clear();
        NautilusConfig.activate(); // fetches again at once
        Robolectric.buildActivity(Activity.class).setup();
        // A fixed wait is used because the check is for something that must not happen.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(List.of(), events);
    }

    @Test
    public void analyticsThroughTheWrapperReachTheAnalyticsServer() throws Exception {
        // as AmplitudeManager: sendEvent, setUserProperty + sendUserProperty, setUserId
        NautilusAnalytics.setUserId("M00077777");
        NautilusAnalytics.setUserProperty("member_rank", "gold");
        NautilusAnalytics.sendUserProperty();
        NautilusAnalytics.sendEvent("coupon_view", Map.of("coupon_id", "100"));
        // Uploading forces the batch out now rather than on the SDK's own schedule.
        Amplitude.getInstance("nautilus").uploadEvents();

        // Uploads can hold other events too, so the event is matched by both its type and its
        // user.
        waitFor(() -> AmplitudeHandler.EVENTS.stream().anyMatch(e -> "coupon_view".equals(e.get("event_type").getAsString())
                && "M00077777".equals(e.get("user_id").getAsString())));
        JsonObject event = AmplitudeHandler.EVENTS.stream()
                .filter(e -> "coupon_view".equals(e.get("event_type").getAsString()) && "M00077777".equals(e.get("user_id").getAsString()))
                .findFirst().get();
        assertEquals("100", event.getAsJsonObject("event_properties").get("coupon_id").getAsString());
        assertEquals("store-app-amplitude-key", event.get("api_key").getAsString());
        // The sent user property arrives as an $identify event carrying the property.
        assertTrue(AmplitudeHandler.EVENTS.stream().anyMatch(e -> "$identify".equals(e.get("event_type").getAsString())
                && e.getAsJsonObject("user_properties").toString().contains("gold")));
    }

    /**
     * Each identify outcome is recorded as one string.
     */
    private final List<String> identifyResults = new ArrayList<>();
    private final NautilusIdentify.SetManageCodeAndExternalIdListener identifyListener = new NautilusIdentify.SetManageCodeAndExternalIdListener() {
        @Override public void onSuccess(Boolean isCreated) { identifyResults.add("success " + isCreated); }
        @Override public void onApiProcessFailure(IdentifyApiError error) { identifyResults.add("api " + error.getErrorCode()); }
        @Override public void onFailure(Exception e) { identifyResults.add("failure " + e.getMessage()); }
    };

    @Test
    public void identifyRegistersTheManageCodeOnceOnTheServer() throws Exception {
        NautilusIdentify.setManageCode("M00012345", "M00012345", identifyListener);
        waitFor(() -> identifyResults.size() == 1);
        // The same code is sent a second time. The server answers isCreated false, so it registers
        // the code only once.
        NautilusIdentify.setManageCode("M00012345", "M00012345", identifyListener);
        waitFor(() -> identifyResults.size() == 2);

        assertEquals(List.of("success true", "success false"), identifyResults);
        assertEquals("M00012345", IdentifyHandler.MEMBERS.get("production M00012345").get("externalId").getAsString());
    }

    @Test
    public void identifyReportsTheServersRefusal() throws Exception {
        // The server refuses this code, and the refusal arrives through onApiProcessFailure, not
        // onFailure.
        NautilusIdentify.setManageCode("x!", "x!", identifyListener);
        waitFor(() -> identifyResults.size() == 1);
        assertEquals(List.of("api INVALID_MANAGE_CODE"), identifyResults);
    }

    @Test
    public void beforeActivationFeaturesReportTheyAreUnavailable() throws Exception {
        // Clearing first means the wait below sees this initialisation, not the one from setUp.
        events.clear();
        // Initialising again without activation leaves the SDK's features unavailable.
        NautilusApp.initialize(RuntimeEnvironment.getApplication(),
                new NautilusAppConfig.Builder(DatetimeUtilImplJava8.INSTANCE).build(),
                new NautilusGlobalEventListener() {
                    @Override public void onNautilusInitializeFailed(Throwable t) { }
                    @Override public void onNautilusInitialized() { events.add("initialized"); } // no activate
                });
        waitFor(() -> events.contains("initialized"));
        NautilusIdentify.setManageCode("M00012345", "M00012345", identifyListener);
        waitFor(() -> identifyResults.size() == 1);
        // An unavailable feature is reported through onFailure with this message.
        assertEquals(List.of("failure この機能は現在ご利用いただけません。"), identifyResults);
    }

    @Test
    public void pointCardBannerShowsThePublishedArutanaBannersAndOpensTheTappedLink() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        List<String> seen = new ArrayList<>();
        // as PointCardActivity.loadBanner / loadArutanaBanner / loadArutanaBannerView
        NautilusBanner.getBannerCategoryList(new NautilusBanner.CategoryListResponseListener() {
            @Override public void onSuccess(List<BannerCategory> result) {
                for (BannerCategory category : result) {
                    // Only the category with alias ARUTANA is used.
                    if (!"ARUTANA".equals(category.getAlias())) continue;
                    NautilusBanner.getBannerList(category.getCategoryId(), new NautilusBanner.BannerListResponseListener() {
                        @Override public void onSuccess(List<Banner> banners) {
                            // An empty list adds no carousel, so the wait for finish would time
                            // out.
                            if (banners.isEmpty()) return;
                            NautilusBannerCarouselView carousel = (NautilusBannerCarouselView) NautilusBanner.getBannerCarouselView(activity);
                            carousel.setCurrentBannerCategory(category);
                            carousel.setBannerActionListener(new NautilusBannerViewActionListener() {
                                @Override public boolean onClickBannerExternalLink(Banner banner, BannerWebLink link) { seen.add("external " + link.getLinkUrl()); return true; }
                                @Override public void onClickBannerInAppLink(Banner banner, BannerAppLink link) { seen.add("app"); }
                                @Override public boolean onClickBannerInternalLink(Banner banner, BannerWebLink link) {
                                    seen.add("internal " + link.getLinkUrl() + " " + link.getAppBrowserTitle() + " cid=" + link.getFlgUseCid());
                                    return true;
                                }
                            });
                            carousel.setBannerEventListener(new NautilusBannerViewEventListener() {
                                @Override public void onStartBannerLoad() { seen.add("start"); }
                                @Override public void onFailBannerLoad() { seen.add("fail"); }
                                @Override public void onFinishBannerLoad() { seen.add("finish"); }
                            });
                            // The carousel is added only after both listeners are set, so its load
                            // events are all seen.
                            container.addView(carousel);
                        }
                        @Override public void onFailure(Exception exception) { seen.add("fail " + exception); }
                        @Override public void onApiProcessFailure(BannerApiError error) { seen.add("fail " + error.getErrorCode()); }
                    });
                }
            }
            @Override public void onFailure(Exception exception) { seen.add("fail " + exception); }
            @Override public void onApiProcessFailure(BannerApiError error) { seen.add("fail " + error.getErrorCode()); }
        });
        // The finish event shows the carousel has loaded its banners.
        waitFor(() -> seen.contains("finish"));

        NautilusBannerCarouselView carousel = (NautilusBannerCarouselView) container.getChildAt(0);
        assertEquals(List.of(101, 102), carousel.getBanners().stream().map(Banner::getBannerId).toList());
        // The first banner's page sits two levels below the carousel.
        android.view.ViewGroup pages = (android.view.ViewGroup) ((android.view.ViewGroup) carousel.getChildAt(0)).getChildAt(0);
        pages.getChildAt(0).performClick();
        // The internal link handler returns true, and the link's title and cid flag arrive with
        // its URL.
        assertEquals(List.of("start", "finish", "internal https://www.example.com/campaign/point ポイントキャンペーン cid=true"), seen);
    }
}
