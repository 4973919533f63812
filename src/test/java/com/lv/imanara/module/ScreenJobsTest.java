package com.lv.imanara.module;

import static com.dortalor.AppUser.await;
import static com.dortalor.AppUser.seen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dortalor.AppUser;
import com.dortalor.R;
import com.google.android.gms.vision.barcode.Barcode;
import com.lv.imanara.core.base.logic.Logic;
import com.lv.imanara.core.base.logic.MAActivity;
import com.lv.imanara.core.base.manager.PreferencesManager;
import com.lv.imanara.core.base.manager.ShopSearchConditionUtil;
import com.lv.imanara.core.model.actor.User;
import com.lv.imanara.module.codereader.BarcodeCaptureActivity;
import com.lv.imanara.module.coupon.shop.FavoriteShopListActivity;
import com.lv.imanara.module.coupon.shop.ShopSearchKeywordInputActivity;
import com.lv.imanara.module.eventlist.EventListActivity;
import com.lv.imanara.module.member.MemberAttributeEditorActivity;
import com.lv.imanara.module.news.NewsActivity;
import com.lv.imanara.module.news.NewsDetailActivity;
import com.lv.imanara.module.reciptocr.OCRCameraActivity;
import com.lv.imanara.module.stamp.StampCardActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.function.Consumer;

import javax.imageio.ImageIO;

import stubserver.PlatformApiHandler;
import stubserver.StubServer;

/** The module screens (issues 13-15) as a user reaches them, against the stand-in platform API. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class ScreenJobsTest {
    private Application app;

    @Before
    public void start() throws Exception {
        StubServer.start();
        app = AppUser.newProcess();
    }

    @Test
    public void newsListOpensTheChosenNews() throws Exception {
        Activity list = AppUser.open(new Intent(app, NewsActivity.class));
        RecyclerView recycler = list.findViewById(R.id.recycler);
        // Done once exactly 2 news rows are laid out.
        await("news rows", () -> recycler.getChildCount() == 2);
        assertTrue(AppUser.texts(list).contains("ポイント2倍デー"));

        // The first row's title is read before the tap, because the detail page's HTML must
        // contain it.
        String title = titleOfFirstRow(recycler);
        recycler.getChildAt(0).performClick();
        Intent detail = AppUser.awaitStarted(10);
        assertEquals(NewsDetailActivity.class.getName(), detail.getComponent().getClassName());
        WebView page = AppUser.open(detail).findViewById(R.id.topWebView);
        // The detail screen loads its HTML with loadDataWithBaseURL, so the markup is read from
        // there.
        String html = shadowOf(page).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains(title));
    }

    @Test
    public void memberAttributeEditorSendsItsDataToThePageAndSavesTheInput() throws Exception {
        PreferencesManager.setInstallId("t-screens-attribute");
        Activity editor = AppUser.open(new Intent(app, MemberAttributeEditorActivity.class));
        WebView page = editor.findViewById(R.id.topWebView);
        WebViewClient client = shadowOf(page).getWebViewClient();
        String html = shadowOf(page).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("'false' === 'true'"));

        // the page, once loaded, tells the screen it is ready and gets the current attributes
        client.shouldOverrideUrlLoading(page, NATIVE + "informJsReady");
        // The first setData after informJsReady carries the member's attributes.
        await("the attributes for the page", () -> String.valueOf(shadowOf(page).getLastLoadedUrl())
                .startsWith("javascript:updateAsync.setData({\"member_attribute\""));
        assertTrue(shadowOf(page).getLastLoadedUrl(), shadowOf(page).getLastLoadedUrl().contains("お住まいの都道府県"));

        Thread.sleep(150); // the user's tap comes after the dispatcher's 100 ms guard against double calls
        client.shouldOverrideUrlLoading(page, NATIVE + "updateMemberAttribute&attribute_gender=2&attribute_birth_year=1990"
                + "&attribute_birth_month=4&attribute_prefecture=13");
        // The editor closes only after the attributes are saved, so the server is checked after it
        // finishes.
        await("the editor to close", editor::isFinishing);
        // Sent as attribute_prefecture and attribute_gender, the values are kept on the server
        // under n_prefecture and n_gender.
        assertEquals("13", PlatformApiHandler.current().member("t-screens-attribute").attributes.get("n_prefecture"));
        assertEquals("2", PlatformApiHandler.current().member("t-screens-attribute").attributes.get("n_gender"));
    }

    @Test
    public void stampCardExchangesAPrizeOnce() throws Exception {
        PreferencesManager.setInstallId("t-screens-stamp");
        // The controller is kept so the card can be paused and resumed, and made visible so its
        // grid lays out.
        ActivityController<StampCardActivity> controller = Robolectric.buildActivity(StampCardActivity.class,
                new Intent(app, StampCardActivity.class)).setup().visible();
        StampCardActivity card = controller.get();
        await("the stamp card", () -> PlatformApiHandler.current().member("t-screens-stamp") != null
                && AppUser.texts(card).contains("来店スタンプ"));
        // Five stamps are set on the server, and pause and resume make the card fetch them again.
        PlatformApiHandler.current().member("t-screens-stamp").stamps.put("401", 5);
        controller.pause().resume();
        RecyclerView grid = card.findViewById(R.id.stamp_card_list);
        // Position 10 is the prize row; it gets a view holder only once scrolled into view.
        grid.scrollToPosition(10);
        await("the prize row with five stamps", () -> grid.findViewHolderForAdapterPosition(10) != null
                && grid.findViewHolderForAdapterPosition(10).itemView.findViewById(R.id.prize_exchange_button).isEnabled());
        View exchange = grid.findViewHolderForAdapterPosition(10).itemView.findViewById(R.id.prize_exchange_button);

        exchange.performClick();
        await("the exchange", () -> seen(card).contains("50円引きと交換しました"));
        // The exchange spends all 5 stamps, so the count is 0 and the refreshed button is
        // disabled.
        assertEquals(0, (int) PlatformApiHandler.current().member("t-screens-stamp").stamps.get("401"));
        await("the refreshed card", () -> grid.findViewHolderForAdapterPosition(10) != null
                && !grid.findViewHolderForAdapterPosition(10).itemView.findViewById(R.id.prize_exchange_button).isEnabled());
    }

    @Test
    public void pointCardShowsTheBalanceAndExchangesAPrize() throws Exception {
        PreferencesManager.setInstallId("t-screens-point");
        Activity card = AppUser.open(new Intent(app, com.lv.imanara.module.point.PointCardActivity.class));
        TextView balance = card.findViewById(R.id.point_balance);
        // Waits for both the balance of 1200 and the prize button before paging.
        await("the balance", () -> "1200".equals(balance.getText().toString())
                && card.findViewById(R.id.prize_exchange_button) != null);
        ((ViewPager) card.findViewById(R.id.container)).setCurrentItem(1);
        // Idles the main looper so the prize page chosen by setCurrentItem(1) is laid out before
        // its text is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(seen(card).contains("交換できる景品はありません"));

        card.findViewById(R.id.prize_exchange_button).performClick(); // 100円引きクーポン, 100pt
        await("the exchange", () -> seen(card).contains("100円引きクーポンと交換しました"));
        // 1200 less the 100 pt of the coupon leaves 1100.
        assertEquals(1100, PlatformApiHandler.current().member("t-screens-point").points);
        await("the new balance", () -> "1100".equals(balance.getText().toString()));
    }

    @Test
    public void qrCodeReadForCheckInChecksInAndShowsTheStamp() throws Exception {
        PreferencesManager.setInstallId("t-screens-checkin");
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Activity card = AppUser.open(new Intent(app, StampCardActivity.class));
        card.findViewById(R.id.fab).performClick();
        ShadowActivity.IntentForResult reader = shadowOf(card).getNextStartedActivityForResult();
        assertEquals(BarcodeCaptureActivity.class.getName(), reader.intent.getComponent().getClassName());
        // The card asks the reader for QR codes only.
        assertEquals(Barcode.QR_CODE, reader.intent.getIntExtra(BarcodeCaptureActivity.EXTRA_CODE_FORMAT, -1));

        // BarcodeCaptureActivity hands the read code back with RESULT_CANCELED
        shadowOf(card).receiveResult(reader.intent, Activity.RESULT_CANCELED, new Intent().putExtra("CODE_READER_RESULT", "CP1001"));
        // The checked-in point shows on the card as a stamp.
        await("the check-in", () -> seen(card).contains("来店スタンプ スタンプを押しました"));
        PlatformApiHandler.Member member = PlatformApiHandler.current().member("t-screens-checkin");
        assertTrue(member.checkedIn.contains("CP1001"));
        // One check-in adds one stamp.
        assertEquals(1, (int) member.stamps.get("401"));

        // a code of no check point is refused and not recorded
        card.findViewById(R.id.fab).performClick();
        // Each tap starts a new reader, so the next started-for-result activity is taken again.
        reader = shadowOf(card).getNextStartedActivityForResult();
        shadowOf(card).receiveResult(reader.intent, Activity.RESULT_CANCELED, new Intent().putExtra("CODE_READER_RESULT", "CP9999"));
        await("the refusal", () -> seen(card).contains("チェックインできませんでした"));
        // A code that matches no check point is refused and not recorded.
        assertFalse(member.checkedIn.contains("CP9999"));
    }

    @Test
    public void eventListShowsTheEventsOfTheSettings() throws Exception {
        Activity screen = AppUser.open(new Intent(app, EventListActivity.class));
        await("the events", () -> AppUser.texts(screen).containsAll(Arrays.asList("春の感謝祭", "全店でポイント5倍", "夏休みスタンプラリー")));
    }

    @Test
    public void favouriteShopsAreListedFromTheServer() throws Exception {
        // The favourite is added locally; the list then fetches the shop from the server.
        User.getInstance().addFavorite(app, "1001");
        Activity screen = AppUser.open(new Intent(app, FavoriteShopListActivity.class));
        ListView list = screen.findViewById(R.id.favorite_list);
        await("the favourite shop", () -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        await("its card", () -> AppUser.texts(screen).contains("サンプルドラッグ 丸の内店"));
    }

    @Test
    public void shopKeywordInputSetsTheConditionAndKeepsTheHistory() throws Exception {
        // as CouponMainActivity opens it
        Intent input = new Intent(app, ShopSearchKeywordInputActivity.class).putExtra("FINISH_PARENT_ACTIVITY_IF_INPUT_CANCELED", true);
        Activity screen = AppUser.open(input);
        EditText keyword = screen.findViewById(R.id.keyword_edittext);
        // Leading and trailing spaces are trimmed: " 丸の内 " is kept as "丸の内".
        keyword.setText(" 丸の内 ");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(screen.isFinishing());
        // The screen finishes with result code 3 and leaves the keyword in the temporary search
        // condition.
        assertEquals(3, shadowOf(screen).getResultCode());
        assertEquals("丸の内", ShopSearchConditionUtil.getTemporaryShopSearchCondition().getKeyword());

        // The same screen opened again lists the search history, with one entry.
        ListView history = AppUser.open(input).findViewById(R.id.search_result_list);
        assertEquals(1, history.getAdapter().getCount());
        assertEquals("丸の内", history.getAdapter().getItem(0));
    }

    @Test
    public void receiptPhotoIsUploaded() throws Exception {
        PreferencesManager.setInstallId("t-screens-receipt");
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        OCRCameraActivity camera = (OCRCameraActivity) AppUser.open(new Intent(app, OCRCameraActivity.class));
        // A small JPEG made in the JVM gives onPictureTaken real image bytes without a camera.
        BufferedImage receipt = new BufferedImage(64, 128, BufferedImage.TYPE_INT_RGB);
        receipt.getGraphics().drawString("TOTAL 980", 4, 64);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        ImageIO.write(receipt, "jpg", jpeg);

        // The photo goes through the same callback the camera calls; the Camera argument is null.
        camera.onPictureTaken(jpeg.toByteArray(), null);
        // Taking the picture asks before sending; the upload starts only on the positive button.
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("送信する", ask.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await("the upload", () -> seen(camera).contains("レシートを送信しました。"));
        PlatformApiHandler.Member member = PlatformApiHandler.current().member("t-screens-receipt");
        // The confirmed upload is recorded exactly once.
        assertEquals(1, member.receipts.size());
        assertEquals(1210, member.points);
    }

    @Test
    public void licenceListShowsTheChosenLibrarysLicence() throws Exception {
        Activity list = openedBy(logic -> logic.showLegalNotices(new HashMap<>()));
        ListView libraries = list.findViewById(R.id.license_list);
        // Walks the rows, each a String[] with the library name first, until it finds ThreeTen
        // backport.
        int threeTen = 0;
        while (!"ThreeTen backport".equals(((String[]) libraries.getAdapter().getItem(threeTen))[0])) threeTen++;
        shadowOf(libraries).performItemClick(threeTen);

        Activity detail = AppUser.open(AppUser.awaitStarted(10));
        TextView text = detail.findViewById(R.id.license_text_view);
        await("the licence text", () -> text.getText().toString().contains("Stephen Colebourne"));
        assertTrue(AppUser.texts(detail).contains("ThreeTen backport"));
    }

    @Test
    public void galleryOpensEachLevelDownToTheItemPage() throws Exception {
        Activity screen = openedBy(logic -> logic.transMenu(new HashMap<>()));
        // Each level has one row; tapping it opens the next level, which becomes the screen for
        // the next round.
        for (String name : new String[]{"おすすめ商品", "スキンケア", "化粧水"}) {
            // The lambda below needs an effectively final copy of the current screen.
            Activity level = screen;
            RecyclerView recycler = level.findViewById(R.id.recycler);
            await(name, () -> recycler.getChildCount() == 1 && AppUser.texts(level).contains(name));
            recycler.getChildAt(0).findViewById(R.id.list_layout).performClick();
            screen = AppUser.open(AppUser.awaitStarted(10));
        }
        Activity item = screen;
        await("the item page", () -> AppUser.texts(item).containsAll(Arrays.asList("化粧水", "しっとり化粧水", "乾燥肌におすすめ", "詳しく見る")));
    }

    @Test
    public void membershipCardShowsTheIdAndLeadsUnregisteredMembersToTheEditor() throws Exception {
        PreferencesManager.setInstallId("t-screens-card");
        Activity card = openedBy(logic -> logic.transMembershipCard(new HashMap<>()));
        // The card's HTML shows the member's id, here the install id.
        String html = shadowOf((WebView) card.findViewById(R.id.topWebView)).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("<h2>t-screens-card</h2>"));
        assertTrue(AppUser.texts(card).contains("会員情報を登録すると特典をご利用いただけます。"));

        // A member without registered details is led to the attribute editor.
        card.findViewById(R.id.no_detail_btn).performClick();
        assertEquals(MemberAttributeEditorActivity.class.getName(), AppUser.awaitStarted(10).getComponent().getClassName());
    }

    /**
     * The URL a page navigates to in order to call the screen; the command follows method=.
     */
    private static final String NATIVE = "https://appassets.androidplatform.net/native?method=";

    /** The screen that Logic opens from the one in front, as a push command or a page's link does. */
    private Activity openedBy(Consumer<Logic> trans) throws Exception {
        // EventListActivity is an MAActivity, so it can be the front screen from which Logic opens
        // the next one.
        MAActivity front = (MAActivity) AppUser.open(new Intent(app, EventListActivity.class));
        trans.accept(new Logic(front));
        return AppUser.open(AppUser.awaitStarted(10));
    }

    private static String titleOfFirstRow(RecyclerView recycler) {
        // Reads row 0, so the recycler must already have laid out a row.
        return ((TextView) recycler.getChildAt(0).findViewById(R.id.title_text)).getText().toString();
    }
}
