/*
 * Shows a paged, auto-advancing banner strip, or a maintenance notice instead, built from one
 * banner response. The only banner fetch starts in onConnectivityChanged, and only while the
 * adapter is empty. onResponse then shows either the maintenance text with a BannerClickListener
 * or the filtered banners. A self-reposting runnable advances the pager every 3 seconds; the
 * page-change listener stops it during any scroll, jumps end pages back toward the middle, and
 * restarts it once idle. onStart/onStop own the timer and cancel the pending fetch, and
 * onResume/onPause own the connectivity receiver.
 */
package jp.co.valvilio.pointpartner.partnersdk;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.collection.LruCache;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.ImageLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.valvilio.pointpartner.partnersdk.api.model.AdBannerEntry;
import jp.co.valvilio.pointpartner.partnersdk.api.model.BannerResponse;
import jp.co.valvilio.pointpartner.partnersdk.api.model.MaintenanceEntry;
import jp.co.valvilio.pointpartner.partnersdk.utility.BannerPagerAdapter;
import jp.co.valvilio.pointpartner.partnersdk.utility.ConnectivityReceiver;
import jp.co.valvilio.sdtd.analytics.AnalyticsManager;

public final class BannerFragment extends Fragment implements Response.Listener, ConnectivityReceiver.Listener {

    /**
     * Reposts itself at the end, so it keeps firing until cancelAutoScroll removes it. The modulo
     * wraps the index: with 8 pages and page 7 showing, next is 8, and 8 % 8 moves to page 0. With
     * no pages it only reschedules.
     */
    private final Runnable autoScrollTask = () -> {
        int count = this.adapter.getCount();
        int next = this.bannerPager.getCurrentItem() + 1;
        if (count > 0) {
            this.bannerPager.setCurrentItem(next % count);
        }
        scheduleAutoScroll();
    };

    private ViewPager bannerPager;
    private BannerPagerAdapter adapter;
    /**
     * Pixel height given to the root view once content arrives; it is computed in onCreateView and
     * applied by applyBannerHeight.
     */
    private float bannerHeight;
    /**
     * Kept so onStop can cancel a banner fetch still in flight.
     */
    private Request bannerRequest;
    private ConnectivityReceiver connectivityReceiver;

    private TextView maintenanceText;
    /**
     * Package-visible so BannerClickListener can read it on each click; it stays null until a
     * maintenance response sets it.
     */
    String maintenanceLink;

    /**
     * getView is null when a response lands while no view exists, and then the height is not
     * applied. Math.round turns, for example, 252.56 into 253.
     */
    private void applyBannerHeight() {
        View view = getView();
        if (view != null) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.height = Math.round(bannerHeight);
            view.setLayoutParams(layoutParams);
        }
    }

    /**
     * Posts the task once, 3000 ms ahead, on the pager's message queue; an earlier pending post is
     * not removed here.
     */
    private void scheduleAutoScroll() {
        bannerPager.postDelayed(autoScrollTask, 3_000L);
    }
    /**
     * removeCallbacks drops every pending copy of the task, so any number of scheduled runs is
     * cleared at once.
     */
    private void cancelAutoScroll() {
        bannerPager.removeCallbacks(autoScrollTask);
    }

    @Override
    public void onConnectivityChanged(final boolean connected) {
        // Once banners are showing, later disconnects and reconnects fetch nothing. The response
        // comes back through onResponse because this fragment is passed as the listener.
        if (connected && adapter.getCount() == 0) {
            bannerRequest = RPCManager.INSTANCE.requestBanner(this, null);
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.rpcsdk_fragment_banner, container, false);

        bannerPager = view.findViewById(R.id.rpcsdk_banner_viewpager);
        maintenanceText = view.findViewById(R.id.rpcsdk_maintenance_info);

        // set up adapter
        adapter = new BannerPagerAdapter(new ImageLoader(
                RPCManager.INSTANCE.getRequestQueue(), new BannerImageCache()));
        // A null url does nothing. Otherwise the activity is started, and the click event is sent
        // even when no activity could handle the url, because the exception is swallowed before
        // the analytics call.
        adapter.setOnBannerClickListener((url) -> {
            if (url != null) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException ignored) { }
                Map<String, Object> data = new HashMap<>();
                data.put("pgn", "barcode");
                data.put("cp.target", "banner");
                data.put("cp.url", url);
                AnalyticsManager.createEvent("click", data).send();
            }
        });

        // System display metrics describe the whole screen, not the container. For example, width
        // 1080 px and density 3 give side padding (int) 75.6 = 75 px and a page margin of 45 px,
        // so neighbouring banners show at both sides.
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        int size = (int) (displayMetrics.widthPixels * 0.07);
        // Keeps two pages on each side of the current one built.
        bannerPager.setOffscreenPageLimit(2);
        bannerPager.setPageMargin((int) (displayMetrics.density * 15));
        bannerPager.setPadding(size, 0, size, 0);
        bannerPager.setAdapter(adapter);
        bannerPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(final int state) {
                super.onPageScrollStateChanged(state);
                // Every state change cancels the timer, so neither a manual drag nor an automatic
                // move triggers another advance until the pager settles.
                cancelAutoScroll();
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    // Worked example with 8 adapter pages (lastPage 7): page 0 jumps to 4, page 1
                    // to 5, page 7 to 3 and page 6 to 2, while pages 2 to 5 stay put. The jump is
                    // instant, and then the 3-second timer restarts.
                    int lastPage = adapter.getCount() - 1;
                    int currentPage = bannerPager.getCurrentItem();
                    // jump from the pages at either end to their counterparts in the middle
                    if (currentPage == 0) {
                        currentPage = lastPage - 3;
                    } else if (currentPage == 1) {
                        currentPage = lastPage - 2;
                    } else if (currentPage == lastPage) {
                        currentPage = 3;
                    } else if (currentPage == lastPage - 1) {
                        currentPage = 2;
                    }
                    bannerPager.setCurrentItem(currentPage, false);
                    scheduleAutoScroll();
                }
            }
        });

        // Example: density 3 and width 1080 px give 45 + 207.5625 = 252.5625, which
        // applyBannerHeight applies as 253 px.
        bannerHeight = 15 * displayMetrics.density + displayMetrics.widthPixels * 0.1921875f;

        return view;
    }


    @Override
    public void onResponse(final Object response) {
        BannerResponse bannerResponse = (BannerResponse) response;
        // An active maintenance window is checked first against the current time, and while it
        // holds no banners are shown at all.
        if (com.google.rzxing.BarcodeUtils.isMaintenanceActive(System.currentTimeMillis(), bannerResponse.getMaintenance())) {
            // show the maintenance notice instead of the banners
            MaintenanceEntry maintenanceEntry = bannerResponse.getMaintenance();
            applyBannerHeight();
            // The link is stored before the listener is attached, because BannerClickListener
            // reads this field on each click.
            maintenanceLink = maintenanceEntry.getLink();
            maintenanceText.setText(maintenanceEntry.getText());
            maintenanceText.setVisibility(View.VISIBLE);
            maintenanceText.setOnClickListener(
                    new BannerClickListener(this));
        } else {
            List<AdBannerEntry> banners = com.google.rzxing.BarcodeUtils.filterBanners(bannerResponse,
                    RPCManager.INSTANCE.getBannerFilter(), System.currentTimeMillis());
            // An empty filtered list leaves the strip as it was: the height is not applied, pager
            // visibility is unchanged and the adapter is untouched.
            if (!banners.isEmpty()) {
                applyBannerHeight();

                adapter.setBanners(banners);
                bannerPager.setVisibility(View.VISIBLE);
                // Starts at the adapter's start position rather than 0, without animation.
                bannerPager.setCurrentItem(adapter.getStartPosition(), false);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // The receiver lives from onResume to onPause. Nulling it lets onResume register a fresh
        // one and keeps it from being unregistered twice.
        if (connectivityReceiver != null) {
            getContext().unregisterReceiver(connectivityReceiver);
            connectivityReceiver = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (connectivityReceiver == null) {
            connectivityReceiver = new ConnectivityReceiver(this);
            getContext().registerReceiver(connectivityReceiver,
                    new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The timer runs only while the fragment is started; onStop removes it.
        scheduleAutoScroll();
    }

    @Override
    public void onStop() {
        super.onStop();

        // A cancelled Volley request does not reach onResponse. A new fetch then waits for the
        // next connectivity callback while the adapter is empty.
        if (bannerRequest != null) {
            bannerRequest.cancel();
        }

        cancelAutoScroll();
    }

    static final class BannerImageCache implements ImageLoader.ImageCache {

        /**
         * LruCache's default entry size is 1, so this holds at most five bitmaps keyed by url and
         * evicts the least recently used.
         */
        private final LruCache<String, Bitmap> cache = new LruCache<>(5);

        @Override
        public Bitmap getBitmap(final String url) {
            return cache.get(url);
        }

        @Override
        public void putBitmap(final String url, final Bitmap bitmap) {
            cache.put(url, bitmap);
        }

    }

}
