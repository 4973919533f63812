package com.lv.imanara.custom.member.etc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dortalor.AppUser;
import com.dortalor.R;
import com.lv.imanara.custom.specific.RedirectParam;
import com.lv.imanara.module.basic.WebServiceActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.net.HttpURLConnection;
import java.net.URL;

import stubserver.StubServer;

/** The other tab's web rows open the platform's redirect page for their key; the page redirects to the key's page. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class WebLinksTest {
    /**
     * A row's key is appended raw to this prefix.
     */
    private static final String REDIRECT = "https://platform.example/redirect?redirect_param=";

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        AppUser.newProcess();
    }

    @Test
    public void internalAndExternalRowsOpenTheRedirectPageOfTheirKey() throws Exception {
        // Built without logging in; these rows need no member.
        EtcActivity etc = Robolectric.buildActivity(EtcActivity.class).setup().get();

        etc.findViewById(R.id.custom_etc_faq).performClick();
        Intent internal = shadowOf(etc).getNextStartedActivity();
        assertEquals(WebServiceActivity.class.getName(), internal.getComponent().getClassName());
        String faq = internal.getStringExtra(WebServiceActivity.EXTRA_KEY_URL);
        assertEquals(REDIRECT + RedirectParam.FAQ.getRawValue(), faq);
        assertEquals("https://www.shop.example/faq/", location(faq));

        etc.findViewById(R.id.custom_etc_facebook).performClick();
        Intent external = shadowOf(etc).getNextStartedActivity();
        // External rows leave the app: an ACTION_VIEW intent with the redirect URL as data, not
        // WebServiceActivity.
        assertEquals(Intent.ACTION_VIEW, external.getAction());
        assertEquals(REDIRECT + RedirectParam.FACEBOOK.getRawValue(), external.getDataString());
        assertEquals("https://www.facebook.com/shop.example", location(external.getDataString()));

        HttpURLConnection unknown = (HttpURLConnection) new URL(REDIRECT + "nothing_app").openConnection();
        // An unknown key is refused with 404 instead of a redirect.
        assertEquals(404, unknown.getResponseCode());
    }

    private static String location(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Without this, HttpURLConnection follows the redirect and reports the target page's
        // status, hiding the 302 and its Location.
        connection.setInstanceFollowRedirects(false);
        assertEquals(302, connection.getResponseCode());
        return connection.getHeaderField("Location");
    }
}
