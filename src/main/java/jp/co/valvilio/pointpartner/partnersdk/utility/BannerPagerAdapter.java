package jp.co.valvilio.pointpartner.partnersdk.utility;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;

import java.util.ArrayList;
import java.util.List;

import jp.co.valvilio.pointpartner.partnersdk.api.model.AdBannerEntry;

/**
 * Banner pages for an endless-looking pager: the last two banners are copied before the first and
 * the first two after the last, so with banners A B C the pages are B C A B C A B. BannerFragment
 * jumps from the copies at either end to the same banner in the middle.
 */
public final class BannerPagerAdapter extends PagerAdapter {

    public interface OnBannerClickListener {
        void onBannerClick(String url);
    }

    /**
     * Copies on each side; two per side let the pager show a neighbour page at either end before
     * the jump.
     */
    private static final int PADDING = 2;

    private final ImageLoader imageLoader;
    private final List<AdBannerEntry> banners = new ArrayList<>();
    private OnBannerClickListener listener;

    public BannerPagerAdapter(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void setOnBannerClickListener(OnBannerClickListener listener) {
        this.listener = listener;
    }

    /**
     * Entries are copied into this adapter's own list, so later changes to the caller's list do
     * not show.
     */
    public void setBanners(List<AdBannerEntry> entries) {
        banners.clear();
        banners.addAll(entries);
        notifyDataSetChanged();
    }

    /**
     * The page of the first banner.
     */
    public int getStartPosition() {
        return PADDING;
    }

    @Override
    public int getCount() {
        // With banners A B C this is 3 + 4 = 7; with none it is 0, so getBanner never divides by
        // zero.
        return banners.isEmpty() ? 0 : banners.size() + PADDING * 2;
    }

    private AdBannerEntry getBanner(int position) {
        int size = banners.size();
        // Wraps into 0..size-1 even for negative offsets: with 3 banners, page 0 gives (-2 % 3 +
        // 3) % 3 = 1, banner B; page 6 gives 4 % 3 = 1, B again.
        return banners.get(((position - PADDING) % size + size) % size);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final AdBannerEntry banner = getBanner(position);
        NetworkImageView imageView = new NetworkImageView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageUrl(banner.getImage(), imageLoader);
        // The listener is read at click time, so one set after the pages exist still receives
        // clicks.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onBannerClick(banner.getLink());
                }
            }
        });
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself as the page key.
        return view == object;
    }
}
