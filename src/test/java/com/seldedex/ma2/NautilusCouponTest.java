package com.seldedex.ma2;

import static com.seldedex.ma2.NautilusSdkTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;
import com.seldedex.ma2.config.NautilusConfig;
import com.seldedex.ma2.core.NautilusApp;
import com.seldedex.ma2.core.NautilusAppConfig;
import com.seldedex.ma2.core.NautilusGlobalEventListener;
import com.seldedex.ma2.core.datetime.DatetimeUtilImplJava8;
import com.seldedex.ma2.coupon.R;
import com.seldedex.ma2.coupon.databinding.ActivityCommonCouponListBinding;
import com.seldedex.ma2.coupon.databinding.ActivityCouponDetailBinding;
import com.seldedex.ma2.coupon.view.CommonCouponListPagerActivityInterface;
import com.seldedex.ma2.coupon.view.CouponDetailActivityInterface;
import com.seldedex.ma2.coupon.view.CouponForView;
import com.seldedex.ma2.coupon.view.CouponRequestType;
import com.seldedex.ma2.coupon.view.CouponType;
import com.seldedex.ma2.coupon.viewmodel.CommonCouponDetailViewModel;
import com.seldedex.ma2.tools.livedata.RequestResult;
import com.seldedex.ma2.tools.livedata.ResultStatus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import stubserver.MarketingHandler;
import stubserver.StubServer;

/**
 * The SDK's coupon list and detail screens with their view model, hosted as their activity interfaces ask.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // until MAApplication compiles
public class NautilusCouponTest {

    /**
     * This host implements the SDK's list interface. Its only override builds the detail intent.
     */
    public static class ListActivity extends AppCompatActivity implements CommonCouponListPagerActivityInterface {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The Material theme must be set before super.onCreate, or the SDK's Material views
            // fail to inflate.
            setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
            super.onCreate(savedInstanceState);
            setContentView(ActivityCommonCouponListBinding.inflate(getLayoutInflater()).getRoot());
            // The container has to exist in the inflated layout before the fragment is placed in
            // it.
            transactCouponPagerFragment(R.id.container);
        }

        @Override
        public Intent createCouponDetailActivityIntent(Context context, CouponForView coupon) {
            // The couponId extra is the same key the detail test sets by hand.
            return new Intent(context, DetailActivity.class).putExtra("couponId", coupon.getCouponId());
        }
    }

    public static class DetailActivity extends AppCompatActivity implements CouponDetailActivityInterface {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
            super.onCreate(savedInstanceState);
            setContentView(ActivityCouponDetailBinding.inflate(getLayoutInflater()).getRoot());
            transactCouponDetailFragment(R.id.container);
        }
    }

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        // The listener callback cannot assign to a local, so a list records that initialisation
        // finished.
        List<String> started = new ArrayList<>();
        NautilusApp.initialize(RuntimeEnvironment.getApplication(),
                new NautilusAppConfig.Builder(DatetimeUtilImplJava8.INSTANCE).build(),
                new NautilusGlobalEventListener() {
                    // A failed initialisation is ignored here and shows up as the wait below
                    // timing out.
                    @Override public void onNautilusInitializeFailed(Throwable t) { }
                    @Override public void onNautilusInitialized() {
                        // Activation happens inside the callback, as in the app. Features used
                        // before activation report that they are unavailable.
                        NautilusConfig.activate();
                        started.add("initialized");
                    }
                });
        waitFor(() -> !started.isEmpty());
    }

    private static List<String> texts(View view, int id) {
        List<String> found = new ArrayList<>();
        // A text counts only if its id matches and it and all its ancestors are visible.
        if (view.getId() == id && view instanceof TextView && view.isShown()) found.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) found.addAll(texts(((ViewGroup) view).getChildAt(i), id));
        }
        return found;
    }

    @Test
    public void couponListShowsThePublishedCouponsWithTheirEndDates() throws Exception {
        ListActivity activity = Robolectric.buildActivity(ListActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        // The list loads asynchronously, so the test waits for two titles before comparing.
        waitFor(() -> texts(root, R.id.text_view_title).size() >= 2);

        // the first tab ("すべて") shows every published coupon; two cards fit on the screen
        assertEquals(List.of("10%OFF クーポン", "会員さま 5%OFF"), texts(root, R.id.text_view_title));
        // Only the first card's end date is checked.
        assertEquals("2099/12/31 23:59 まで", texts(root, R.id.text_view_end_datetime).get(0));
    }

    @Test
    public void couponDetailIsShownAndUsingItMarksItUsed() throws Exception {
        // The id is put in as an int.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class).putExtra("couponId", 100);
        DetailActivity activity = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        waitFor(() -> texts(root, R.id.text_view_title).contains("10%OFF クーポン"));
        assertEquals(List.of("お会計から10%引きになります。"), texts(root, R.id.text_view_coupon_text));
        assertEquals(List.of("おひとり様1回限り"), texts(root, R.id.text_view_notice_text));

        TextView use = root.findViewById(R.id.button_use);
        // The button is enabled before use, so the disabled state checked later is caused by using
        // the coupon.
        assertTrue(use.isEnabled());
        use.performClick();
        // The button text changes only after the server has answered the use request.
        waitFor(() -> "使用済み".contentEquals(((TextView) root.findViewById(R.id.button_use)).getText()));
        assertFalse(root.findViewById(R.id.button_use).isEnabled());
        // The server's threads append to VIEW_LOGS, so it is read under its lock. The last entry
        // is the newest log.
        synchronized (MarketingHandler.VIEW_LOGS) {
            JsonObject log = MarketingHandler.VIEW_LOGS.get(MarketingHandler.VIEW_LOGS.size() - 1);
            assertEquals(100, log.get("couponId").getAsInt());
            assertEquals(2, log.get("browseType").getAsInt());
        }
    }

    @Test
    public void usingAnExpiredCouponReportsTheServersRefusal() throws Exception {
        CommonCouponDetailViewModel viewModel = new CommonCouponDetailViewModel();
        List<RequestResult> results = new ArrayList<>();
        // observeForever is used because there is no lifecycle owner. The null value is skipped.
        viewModel.getRequestResult().observeForever(result -> { if (result != null) results.add(result); });

        // The server refuses coupon 102 as being outside its usage period.
        viewModel.useCoupon(102, CouponType.PRIZE, null);
        // The test also waits for loading to return to false, so no later result can follow the
        // one checked.
        waitFor(() -> !results.isEmpty() && Boolean.FALSE.equals(viewModel.getLoading().getValue()));

        assertEquals(List.of(new RequestResult(CouponRequestType.USE_COUPON.getTypeValue(), ResultStatus.FAILED, "このクーポンは利用期間外です")), results);
    }
}
