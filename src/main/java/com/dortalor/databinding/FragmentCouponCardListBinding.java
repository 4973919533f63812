/*
 * Binds the seven child views of the fragment_coupon_card_list layout, whose root is a
 * RelativeLayout, to public final fields: a RecyclerView, a ProgressBar and a RelativeLayout, a
 * LinearLayout, an ImageView and two TextViews. Both inflate overloads end in bind. bind can also
 * be used on its own with an existing root, and it is the only caller of the private constructor.
 * Which of these views is visible at a given time is left to callers, since nothing here changes
 * visibility.
 */
package com.dortalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortalor.R;

public final class FragmentCouponCardListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout noCoupon;

    @NonNull
    public final TextView noCouponDescription;

    @NonNull
    public final ImageView noCouponImage;

    @NonNull
    public final TextView noCouponTitle;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final RelativeLayout progressLayout;

    @NonNull
    public final RecyclerView recycler;

    private FragmentCouponCardListBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout noCoupon, @NonNull TextView noCouponDescription,
            @NonNull ImageView noCouponImage, @NonNull TextView noCouponTitle,
            @NonNull ProgressBar progress, @NonNull RelativeLayout progressLayout,
            @NonNull RecyclerView recycler) {
        this.rootView = rootView;
        this.noCoupon = noCoupon;
        this.noCouponDescription = noCouponDescription;
        this.noCouponImage = noCouponImage;
        this.noCouponTitle = noCouponTitle;
        this.progress = progress;
        this.progressLayout = progressLayout;
        this.recycler = recycler;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCouponCardListBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attach; the returned root has no container
        // LayoutParams until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCouponCardListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; a non-null parent only supplies LayoutParams, and attaching
        // is done by addView, so attachToParent true with a null parent fails there.
        View root = inflater.inflate(R.layout.fragment_coupon_card_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCouponCardListBinding bind(@NonNull View rootView) {
        // Breaking out of the block reports the id of the first view that was not found.
        int id;
        missingId: {
            id = R.id.no_coupon;
            // Lookups run in a fixed order and stop at the first null; views are searched beneath
            // rootView only, and a view of another class with this id throws ClassCastException
            // instead of reaching the break.
            LinearLayout noCoupon = ViewBindings.findChildViewById(rootView, id);
            if (noCoupon == null) {
                break missingId;
            }

            id = R.id.no_coupon_description;
            TextView noCouponDescription = ViewBindings.findChildViewById(rootView, id);
            if (noCouponDescription == null) {
                break missingId;
            }

            id = R.id.no_coupon_image;
            ImageView noCouponImage = ViewBindings.findChildViewById(rootView, id);
            if (noCouponImage == null) {
                break missingId;
            }

            id = R.id.no_coupon_title;
            TextView noCouponTitle = ViewBindings.findChildViewById(rootView, id);
            if (noCouponTitle == null) {
                break missingId;
            }

            // R.id.progress, progress_layout and recycler are app-wide constants that other
            // bindings also use; the search is confined to this rootView, so views with the same
            // ids in another inflated layout do not interfere.
            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.progress_layout;
            RelativeLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
            if (progressLayout == null) {
                break missingId;
            }

            id = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            // rootView must be a RelativeLayout; any other root type fails this cast, but only
            // after all seven lookups have succeeded.
            return new FragmentCouponCardListBinding((RelativeLayout) rootView, noCoupon,
                    noCouponDescription, noCouponImage, noCouponTitle, progress, progressLayout,
                    recycler);
        }
        // Example: if the layout lacks no_coupon_title, id holds R.id.no_coupon_title here and the
        // NullPointerException message ends with id/no_coupon_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
