package com.lv.imanara.custom.cosmetics;

import static com.lv.imanara.custom.member.MemberTests.pointCard;
import static com.lv.imanara.custom.member.MemberTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import com.dortalor.AppUser;
import com.dortalor.R;
import com.lv.imanara.custom.member.card.PointCardActivity;
import com.lv.imanara.module.basic.Multipurpose7Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubserver.StubServer;

/** J33: the point card shows the ledger icon to an agreed member; the ledger page's command opens the purchase history. */
@RunWith(RobolectricTestRunner.class)
public class CosmeticsLedgerTest {
    @Before
    public void setUp() throws Exception {
        StubServer.start();
        AppUser.newProcess();
    }

    @Test
    public void ledgerIconLeadsToThePurchaseHistory() throws Exception {
        PointCardActivity card = pointCard();
        View ledger = card.findViewById(R.id.custom_point_card_tool_cosmetic_ledger);
        // The icon becomes visible only after the member's state has loaded, hence the wait.
        waitFor(() -> ledger.getVisibility() == View.VISIBLE);

        ledger.performClick();
        Activity page = AppUser.open(AppUser.awaitStarted(10));
        assertEquals(Multipurpose7Activity.class, page.getClass());
        WebView web = page.findViewById(R.id.topWebView);
        // 150 ms leaves margin over the 100 ms interval. A command sent too soon after the page
        // opens would not get through.
        Thread.sleep(150); // the dispatcher lets one command through per 100 ms
        // Feeds the page's native-scheme URL straight to the WebViewClient. The method parameter
        // names the screen to open.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
                "https://appassets.androidplatform.net/native?method=transCustomCosmeticsHistory");

        Activity history = AppUser.open(AppUser.awaitStarted(10));
        assertEquals(CustomCosmeticsHistoryActivity.class, history.getClass());
        // Waits on one product name, then reads all texts once so the order check sees a single
        // snapshot.
        waitFor(() -> AppUser.texts(history).contains("日焼け止めジェル"));
        List<String> texts = AppUser.texts(history);
        // 新しい購入が先
        assertTrue(texts.toString(), texts.indexOf("梅田店") < texts.indexOf("丸の内店"));
        assertTrue(texts.toString(), texts.contains("保湿美容液 30mL"));
    }
}
