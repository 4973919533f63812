/*
 * Binds a list of CommonCoupon entries to card cells in a RecyclerView. The list comes in through
 * the constructor and can be replaced with setCouponList, after which the caller must send the
 * change notification itself, as CommonCouponListFragment does. Each bind fills a cell through
 * CommonCouponUtils helpers, chooses between the active image and an inactive image loaded with
 * Picasso, and routes cell clicks to the interaction listener.
 */
package com.lv.imanara.module.coupon.common;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lv.imanara.core.base.logic.MAActivity;
import com.lv.imanara.core.base.manager.ModuleSettingManager;
import com.lv.imanara.core.base.util.CoreUtil;
import com.lv.imanara.core.base.util.LogUtil;
import com.lv.imanara.core.maapi.result.entity.CommonCoupon;
import com.dortalor.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class CommonCouponListRecyclerViewAdapter extends RecyclerView.Adapter {

    private ArrayList<CommonCoupon> mCommonCouponList;
    private final CouponListRecyclerViewAdapterInteractionListener mCouponListRecyclerViewAdapterInteractionListener;
    /**
     * Passed to CommonCouponUtils and used as Picasso's context.
     */
    private final MAActivity mMAActivity;

    public CommonCouponListRecyclerViewAdapter(ArrayList<CommonCoupon> commonCouponList,
                                               CouponListRecyclerViewAdapterInteractionListener interactionListener,
                                               MAActivity maActivity) {
        mCommonCouponList = commonCouponList;
        mCouponListRecyclerViewAdapterInteractionListener = interactionListener;
        mMAActivity = maActivity;
    }

    /**
     * Replaces the reference only and sends no change notification.
     */
    public void setCouponList(ArrayList<CommonCoupon> commonCouponList) {
        mCommonCouponList = commonCouponList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_coupon_card, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        if (mCommonCouponList == null) {
            LogUtil.d("◆mCommonCouponList null");
        }
        CommonCoupon commonCoupon = mCommonCouponList.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;

        // Shown at the start of every bind because a recycled cell can carry an earlier state; the
        // same bar goes to initCommonCouponImage, and the last line of this method hides it.
        viewHolder.mProgressBar.setVisibility(View.VISIBLE);

        viewHolder.itemView.setOnClickListener(view -> {
            if (null != mCouponListRecyclerViewAdapterInteractionListener) {
                mCouponListRecyclerViewAdapterInteractionListener.onSeeDetailCommonCoupon(mCommonCouponList.get(position));
            }
        });

        // ベース背景色をセット
        viewHolder.mCellBaseLinearLayout.setBackgroundColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_BACKGROUND));

        // Tags the image view with this coupon's image URL before initCommonCouponImage sets up
        // the image.
        viewHolder.mCommonCouponImage.setTag(commonCoupon.commonCouponImageUrl);

        CommonCouponUtils.initCommonCouponImage(mMAActivity, viewHolder.mCommonCouponImage,
                (FrameLayout) viewHolder.itemView.findViewById(R.id.grid_item_cover_frame),
                viewHolder.mProgressBar, commonCoupon);

        // An active coupon shows the regular image. An inactive coupon hides it and shows the
        // inactive image instead: with no inactiveImage URL the bundled inactive_image drawable is
        // loaded, and the same drawable is Picasso's error fallback when the URL fails to load.
        if (commonCoupon.isActiveAsBoolean()) {
            viewHolder.mCommonCouponImage.setVisibility(View.VISIBLE);
            viewHolder.mCommonCouponInactiveImage.setVisibility(View.GONE);
        } else {
            viewHolder.mCommonCouponImage.setVisibility(View.GONE);
            viewHolder.mCommonCouponInactiveImage.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(commonCoupon.inactiveImage)) {
                Picasso.with(mMAActivity)
                        .load(R.drawable.inactive_image)
                        .into(viewHolder.mCommonCouponInactiveImage);
            } else {
                Picasso.with(mMAActivity)
                        .load(commonCoupon.inactiveImage)
                        .error(R.drawable.inactive_image)
                        .into(viewHolder.mCommonCouponInactiveImage);
            }
        }

        CommonCouponUtils.initCommonCouponTitle(0, viewHolder.mCommonCouponTitle, commonCoupon);
        CommonCouponUtils.initCommonCouponCloseDate(viewHolder.mCloseDate, commonCoupon);
        CommonCouponUtils.initCommonCouponDownloadCount(viewHolder.mDownloadCount, commonCoupon);
        CommonCouponUtils.initCommonCouponIndividualIcon(viewHolder.mCommonCouponIndividualIcon, commonCoupon);

        viewHolder.mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {

        // A null list counts as zero items, so the grid shows no cells.
        if (mCommonCouponList == null) return 0;
        return mCommonCouponList.size();
    }

    /**
     * Looks up a cell's views once when the holder is created, so a rebind does not repeat these
     * findViewById calls; only the cover frame is looked up during binding.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {

        final ImageView mCommonCouponImage;
        final ImageView mCommonCouponInactiveImage;
        final TextView mCommonCouponTitle;
        final ImageView mCommonCouponIndividualIcon;
        final TextView mDownloadCount;
        final TextView mCloseDate;
        final ProgressBar mProgressBar;
        final LinearLayout mCellBaseLinearLayout;

        ViewHolder(View view) {

            super(view);
            mCommonCouponImage = view.findViewById(R.id.common_coupon_images);
            mCommonCouponInactiveImage = view.findViewById(R.id.common_coupon_inactive_images);
            mCommonCouponTitle = view.findViewById(R.id.common_coupon_title);
            mCommonCouponIndividualIcon = view.findViewById(R.id.common_coupon_individual_icon);
            mDownloadCount = view.findViewById(R.id.download_count);
            mCloseDate = view.findViewById(R.id.close_date);
            mProgressBar = view.findViewById(R.id.image_load_progress);
            mCellBaseLinearLayout = view.findViewById(R.id.cell_base_linearlayout);
        }
    }

    /**
     * The fragment implements this with a lambda that forwards to the host's onSeeDetail.
     */
    public interface CouponListRecyclerViewAdapterInteractionListener {
        void onSeeDetailCommonCoupon(CommonCoupon commonCoupon);
    }
}
