package com.seldedex.bannerimageview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.seldedex.bannerimageview.domain.entity.BannerLink;
import com.seldedex.bannerimageview.domain.entity.BannerLinkType;
import com.seldedex.bannerimageview.ui.view.BannerCarouselView;
import com.seldedex.bannerimageview.ui.view.BannerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // until MAApplication (which initialises BannerImageView) compiles
public class BannerCarouselViewTest {
    /**
     * The stub server answers this URL with a set of two banners.
     */
    private static final String SET_URL = "https://banner.example/banner_set.json";

    /**
     * Events are kept as strings so one assertion checks both their kind and their order.
     */
    private final List<String> events = new ArrayList<>();
    private final List<BannerLink> taps = new ArrayList<>();
    private final BannerView.EventListener listener = new BannerView.EventListener() {
        @Override public void onShowBanner(int position, Integer bannerSetMetadataId) { events.add("show " + position + " of set " + bannerSetMetadataId); }
        @Override public void onStartBannerLoad() { events.add("start"); }
        @Override public void onFailBannerLoad() { events.add("fail"); }
        @Override public void onFinishBannerLoad(boolean isEmpty) { events.add("finish empty=" + isEmpty); }
        @Override public void onBannerTap(BannerLink link) { taps.add(link); }
    };
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        // The library must be initialised before any carousel is built.
        BannerImageView.INSTANCE.initialize(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void carouselShowsTheBannerSetImagesAndReportsTheTappedLink() throws Exception {
        BannerCarouselView carousel = load(SET_URL);

        // The order matters: start, then a non-empty finish, then exactly one show, for position 1
        // of set 101.
        assertEquals(List.of("start", "finish empty=false", "show 1 of set 101"), events);
        ViewPager pager = carousel.findViewById(R.id.banner_pager);
        assertEquals(2, pager.getAdapter().getCount());
        ImageView first = (ImageView) pager.getChildAt(0);
        // A width of 320 shows the page holds the bitmap decoded from the served image.
        assertEquals(320, ((BitmapDrawable) first.getDrawable()).getBitmap().getWidth());

        first.performClick();
        // The tap reaches the listener synchronously, so it is counted straight away.
        assertEquals(1, taps.size());
        assertEquals(BannerLinkType.INTERNAL, taps.get(0).getType());
        assertEquals("https://www.example/campaign/spring.html", taps.get(0).getWebParameter().getUrlString());
        assertEquals("campaign_spring", taps.get(0).getEvent().getTapEventString());
    }

    @Test
    public void offlineTheStoredBannerSetIsShownUntilItExpires() throws Exception {
        load(SET_URL);
        // Clearing is needed because otherwise the wait in load would end at once on the first
        // load's finish.
        events.clear();
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app see no connection at all.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        // This second load can only come from the stored set.
        BannerCarouselView carousel = load(SET_URL);

        assertTrue(events.contains("finish empty=false"));
        ViewPager pager = carousel.findViewById(R.id.banner_pager);
        assertEquals(2, pager.getAdapter().getCount());
    }

    @Test
    public void aBannerSetTheServerDoesNotHaveReportsAFailedLoad() throws Exception {
        load("https://banner.example/no_such_set.json");

        // A failed load reports no finish and no show after fail.
        assertEquals(List.of("start", "fail"), events);
    }

    /** The carousel as a screen holds it, loaded from the URL of its layout attribute. */
    private BannerCarouselView load(String url) throws InterruptedException {
        // The URL is given as a layout attribute, the same way inflating the carousel from XML
        // would supply it.
        AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.banner_set_json_url, url).build();
        BannerCarouselView carousel = new BannerCarouselView(activity, attrs);
        // The carousel is attached to the window before loading begins.
        activity.setContentView(carousel);
        carousel.addEventListener(listener);
        carousel.prepareBannerSet();
        // The wait ends on fail or on a non-empty finish, capped at 30 s. An empty set, "finish
        // empty=true", always waits out the full 30 s.
        long until = System.currentTimeMillis() + 30_000;
        while (!events.contains("fail") && !events.contains("finish empty=false") && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle();
            // Sleeping in real time lets background loading progress between idles.
            Thread.sleep(20);
        }
        // The last idle delivers callbacks posted after the ending event, such as the show event.
        shadowOf(Looper.getMainLooper()).idle();
        return carousel;
    }
}
