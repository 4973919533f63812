package jp.co.valvilio.sdtd.analytics;

import static jp.co.valvilio.pointpartner.partnersdk.PartnerSdkTestSupport.signIn;
import static jp.co.valvilio.pointpartner.partnersdk.PartnerSdkTestSupport.startSdk;
import static jp.co.valvilio.pointpartner.partnersdk.PartnerSdkTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import jp.co.valvilio.pointpartner.partnersdk.PartnerSdkTestSupport;
import jp.co.valvilio.pointpartner.partnersdk.RPCBarcodeActivity;
import stubserver.PartnerPointHandler;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PartnerAnalyticsUploadTest {

    /**
     * Without this, the singletons from one test would carry into the next.
     */
    @After
    public void tearDown() throws Exception {
        PartnerSdkTestSupport.reset();
    }

    /** Events stored while the barcode screen was used are uploaded at the next start. */
    @Test
    public void barcodeScreenEventsAreUploadedAtTheNextStart() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        startSdk(app, false);
        signIn(app, "taro@example.com", "taro-pass");
        Robolectric.buildActivity(RPCBarcodeActivity.class).setup();
        // At least two records are needed: the launch click and the barcode page view that are
        // checked below.
        waitFor(() -> AnalyticsDatabase.getInstance(app).getRecordCount() >= 2);
        // Events the server received before the restart are left out of the checks.
        int before = PartnerPointHandler.analyticsEvents().size();

        // The second start stands for the next launch; stored events are uploaded then.
        startSdk(app, false);

        waitFor(() -> PartnerPointHandler.analyticsEvents().size() >= before + 2);
        JsonObject launch = null;
        JsonObject view = null;
        // Only events that arrived after the restart are scanned. If several match, the last one
        // wins.
        for (JsonObject event : PartnerPointHandler.analyticsEvents().subList(before, PartnerPointHandler.analyticsEvents().size())) {
            if (event.has("cp.target")) launch = event;
            if (event.has("pgn") && event.get("etype").getAsString().equals("pv")) view = event;
        }
        assertEquals("click", launch.get("etype").getAsString());
        assertEquals("launch", launch.get("cp.target").getAsString());
        assertEquals("barcode", view.get("pgn").getAsString());
        // The database empties once the upload is done.
        waitFor(() -> AnalyticsDatabase.getInstance(app).getRecordCount() == 0);
    }
}
