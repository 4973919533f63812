/*
 * Binds the ten child views of the fragment_coupon_card layout, whose root is a FrameLayout, into
 * public final fields so callers can reach them without repeated lookups. Both inflate overloads
 * inflate the layout and end in bind. bind can also wrap a root that was inflated elsewhere. bind
 * is the only caller of the private constructor, so every field of a returned instance holds a
 * view found beneath that root.
 */
package com.dortalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortalor.R;

public final class FragmentCouponCardBinding implements ViewBinding {
    /**
     * Root of the bound hierarchy, kept private and exposed only through getRoot, which returns
     * the same view that was passed to bind.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CardView cardview;

    @NonNull
    public final LinearLayout cellBaseLinearlayout;

    @NonNull
    public final TextView closeDate;

    @NonNull
    public final ImageView commonCouponImages;

    @NonNull
    public final ImageView commonCouponInactiveImages;

    @NonNull
    public final ImageView commonCouponIndividualIcon;

    @NonNull
    public final TextView commonCouponTitle;

    @NonNull
    public final TextView downloadCount;

    @NonNull
    public final FrameLayout gridItemCoverFrame;

    @NonNull
    public final ProgressBar imageLoadProgress;

    /**
     * Private so that instances come only from bind, after every lookup has succeeded; it stores
     * the references as given and does no checking of its own.
     */
    private FragmentCouponCardBinding(@NonNull FrameLayout rootView, @NonNull CardView cardview,
            @NonNull LinearLayout cellBaseLinearlayout, @NonNull TextView closeDate,
            @NonNull ImageView commonCouponImages, @NonNull ImageView commonCouponInactiveImages,
            @NonNull ImageView commonCouponIndividualIcon, @NonNull TextView commonCouponTitle,
            @NonNull TextView downloadCount, @NonNull FrameLayout gridItemCoverFrame,
            @NonNull ProgressBar imageLoadProgress) {
        this.rootView = rootView;
        this.cardview = cardview;
        this.cellBaseLinearlayout = cellBaseLinearlayout;
        this.closeDate = closeDate;
        this.commonCouponImages = commonCouponImages;
        this.commonCouponInactiveImages = commonCouponInactiveImages;
        this.commonCouponIndividualIcon = commonCouponIndividualIcon;
        this.commonCouponTitle = commonCouponTitle;
        this.downloadCount = downloadCount;
        this.gridItemCoverFrame = gridItemCoverFrame;
        this.imageLoadProgress = imageLoadProgress;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCouponCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no LayoutParams from a container and stays
        // detached until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCouponCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here; a non-null parent only lets the inflater build
        // LayoutParams for the root, and attaching is done by the addView below, so attachToParent
        // true requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_coupon_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a layout missing a required id throws with the root
        // already added to parent.
        return bind(root);
    }

    @NonNull
    public static FragmentCouponCardBinding bind(@NonNull View rootView) {
        // Breaking out of the block reports the id of the first view that was not found.
        int id;
        missingId: {
            id = R.id.cardview;
            // findChildViewById searches beneath rootView rather than matching rootView itself,
            // and its result is cast to the local's type, so a view of another class under this id
            // throws ClassCastException here instead of breaking out.
            CardView cardview = ViewBindings.findChildViewById(rootView, id);
            if (cardview == null) {
                break missingId;
            }

            id = R.id.cell_base_linearlayout;
            LinearLayout cellBaseLinearlayout = ViewBindings.findChildViewById(rootView, id);
            if (cellBaseLinearlayout == null) {
                break missingId;
            }

            id = R.id.close_date;
            TextView closeDate = ViewBindings.findChildViewById(rootView, id);
            if (closeDate == null) {
                break missingId;
            }

            id = R.id.common_coupon_images;
            ImageView commonCouponImages = ViewBindings.findChildViewById(rootView, id);
            if (commonCouponImages == null) {
                break missingId;
            }

            id = R.id.common_coupon_inactive_images;
            ImageView commonCouponInactiveImages = ViewBindings.findChildViewById(rootView, id);
            if (commonCouponInactiveImages == null) {
                break missingId;
            }

            id = R.id.common_coupon_individual_icon;
            ImageView commonCouponIndividualIcon = ViewBindings.findChildViewById(rootView, id);
            if (commonCouponIndividualIcon == null) {
                break missingId;
            }

            id = R.id.common_coupon_title;
            TextView commonCouponTitle = ViewBindings.findChildViewById(rootView, id);
            if (commonCouponTitle == null) {
                break missingId;
            }

            id = R.id.download_count;
            TextView downloadCount = ViewBindings.findChildViewById(rootView, id);
            if (downloadCount == null) {
                break missingId;
            }

            id = R.id.grid_item_cover_frame;
            FrameLayout gridItemCoverFrame = ViewBindings.findChildViewById(rootView, id);
            if (gridItemCoverFrame == null) {
                break missingId;
            }

            id = R.id.image_load_progress;
            ProgressBar imageLoadProgress = ViewBindings.findChildViewById(rootView, id);
            if (imageLoadProgress == null) {
                break missingId;
            }

            // rootView must be a FrameLayout; a root of any other class can pass all ten lookups
            // and still fail this cast with ClassCastException.
            return new FragmentCouponCardBinding((FrameLayout) rootView, cardview,
                    cellBaseLinearlayout, closeDate, commonCouponImages, commonCouponInactiveImages,
                    commonCouponIndividualIcon, commonCouponTitle, downloadCount, gridItemCoverFrame,
                    imageLoadProgress);
        }
        // id still holds the constant set just before the failed lookup, so with both cardview and
        // close_date absent the message names only cardview, as a resource name ending in
        // id/cardview.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
