package com.lv.imanara.core.maapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.lv.imanara.core.base.manager.PreferencesManager;
import com.lv.imanara.core.base.util.CoreUtil;
import com.lv.imanara.core.maapi.result.MaBaasApiDownloadCommonCouponResult;
import com.lv.imanara.core.maapi.result.MaBaasApiExchangeCommonCouponResult;
import com.lv.imanara.core.maapi.result.MaBaasApiGetPointHistoryTotalResult;
import com.lv.imanara.core.maapi.result.MaBaasApiSaveLocationResult;
import com.lv.imanara.core.maapi.result.entity.CommonCoupon;
import com.lv.imanara.core.model.actor.User;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

import retrofit.ErrorHandler;
import rx.Observer;
import stubserver.PlatformApiHandler;
import stubserver.StubServer;

import jp.co.valvilio.pointpartner.partnersdk.PartnerSdkTestSupport;

/** プラットフォームAPI（platform.example の代替サーバ）にアプリのコードから送る */
@RunWith(RobolectricTestRunner.class)
public class PlatformApiTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Returns the cause unchanged, so a Retrofit failure reaches onError as it is and await turns
     * it into an AssertionError.
     */
    private final ErrorHandler errorHandler = cause -> cause;
    private String userAgent;

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        // Computed once per test and passed to every call, as the app's senders do.
        userAgent = CoreUtil.getUserAgent(context);
    }

    // アプリ（MAApplication）の起動ごとに、SDKのシングルトンを新しいプロセスの状態に戻す
    @After
    public void tearDown() throws Exception {
        PartnerSdkTestSupport.reset();
    }

    @Test
    public void favouritesAreSentWithTheInstallIdIssuedOnFirstContact() {
        User.getInstance().addFavorite(context, "1002");
        User.getInstance().addFavorite(context, "1001");
        AtomicReference<Object> sent = new AtomicReference<>();
        // Precondition: no install id exists yet, so the send itself must obtain one.
        assertTrue(TextUtils.isEmpty(PreferencesManager.getInstallId()));

        // FavoriteShopSender と同じ順（ウィンドウID、Context、Handler、UserAgent）
        User.getInstance().sendCurrentFavoriteShops("B01", context, new Handler(Looper.getMainLooper(), msg -> {
            // msg.what boxes to a non-null Integer, so any message, success or not, ends the wait.
            // The asserts below decide the outcome.
            sent.set(msg.what);
            return true;
        }), userAgent);

        await(sent::get);
        String installId = PreferencesManager.getInstallId();
        assertFalse(TextUtils.isEmpty(installId));
        // The server keeps the order in which the shops were added (1002 before 1001). The list is
        // not sorted.
        assertEquals(Arrays.asList("1002", "1001"), PlatformApiHandler.current().member(installId).favoriteShops);
    }

    @Test
    public void aCommonCouponIsExchangedOnlyOnce() {
        // CommonCouponDetailDialog と同じ引数の並び
        MaBaasApiDownloadCommonCouponResult downloaded = await(observer -> MaBaasApiUtil.execDownloadCommonCoupon(
                "7001", CommonCoupon.COUPON_TYPE_NORMAL, null, "35.68", "139.76", "CC01", userAgent, observer, errorHandler));
        // The download must succeed first, because both exchanges below use its download id.
        assertEquals("DCC000", downloaded.result);

        // The same download id is exchanged twice in a row. The second answer must differ from the
        // first.
        MaBaasApiExchangeCommonCouponResult first = exchange(downloaded.commonCouponDownloadId);
        MaBaasApiExchangeCommonCouponResult second = exchange(downloaded.commonCouponDownloadId);

        assertEquals("ECC000", first.result);
        assertEquals("ECC102", second.result);
        // The exchange is recorded under the coupon id that was downloaded.
        assertNotNull(PlatformApiHandler.current().member(PreferencesManager.getInstallId()).exchanges.get("7001"));
    }

    @Test
    public void locationIsSavedAndThePointBalanceRead() {
        MaBaasApiSaveLocationResult saved = await(observer -> MaBaasApiUtil.execSaveLocation(
                "35.68", "139.76", "B02", userAgent, observer, errorHandler));
        // Runs only after the save has answered, so the balance is read after the location is
        // stored.
        MaBaasApiGetPointHistoryTotalResult point = await(observer -> MaBaasApiUtil.execGetPointHistoryTotal(
                "B02", userAgent, observer, errorHandler));

        assertEquals("ok", saved.stat);
        PlatformApiHandler.Member member = PlatformApiHandler.current().member(PreferencesManager.getInstallId());
        assertEquals("35.68", member.lat);
        assertEquals("139.76", member.lon);
        // The balance is compared as text with the server's points for this member.
        assertEquals(String.valueOf(member.points), point.pointBarance);
    }

    private MaBaasApiExchangeCommonCouponResult exchange(String downloadId) {
        return await(observer -> MaBaasApiUtil.execExchangeCommonCoupon(
                downloadId, CommonCoupon.COUPON_TYPE_NORMAL, null, "35.68", "139.76", "CC01", userAgent, observer, errorHandler));
    }

    /**
     * Lets each test pass a lambda that takes the Observer created inside await.
     */
    private interface Call<T> {
        void start(Observer<T> observer);
    }

    /** 結果が主スレッドに届くまで待つ */
    private static <T> T await(Call<T> call) {
        // Holds either the item or the Throwable. onCompleted stores nothing, so a call that
        // completes without an item runs until the timeout.
        AtomicReference<Object> result = new AtomicReference<>();
        call.start(new Observer<T>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                result.set(e);
            }

            @Override
            public void onNext(T t) {
                result.set(t);
            }
        });
        Object value = await(result::get);
        // A Throwable here came from onError. It is rethrown so the test fails with the cause
        // attached.
        if (value instanceof Throwable) {
            throw new AssertionError(value);
        }
        @SuppressWarnings("unchecked") T t = (T) value;
        return t;
    }

    private static Object await(Supplier<Object> done) {
        // 15 000 ms deadline, measured from the first poll.
        long end = System.currentTimeMillis() + 15000;
        while (done.get() == null && System.currentTimeMillis() < end) {
            // Results posted to the main looper run only when it is idled here. Without this,
            // callbacks would never be delivered.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // The 20 ms pause gives the network threads time to progress between idles.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // On timeout the test fails with "応答がない" rather than returning null.
        assertNotNull("応答がない", done.get());
        return done.get();
    }
}
