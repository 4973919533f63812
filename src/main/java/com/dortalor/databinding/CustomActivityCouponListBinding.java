/*
 * Holds direct references to the coupon list layout's CoordinatorLayout root and eight required
 * child views. inflate builds the layout and passes its root to bind, which looks up every child
 * by id in a fixed order. The holder is created only when all eight are found; otherwise bind
 * throws NullPointerException naming the first missing id.
 */
package com.dortalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.google.android.material.appbar.AppBarLayout;
import com.dortalor.R;

public final class CustomActivityCouponListBinding implements ViewBinding {

    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AHBottomNavigation ahBottomNavigation;

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final ConstraintLayout customCouponBase;

    @NonNull
    public final AppCompatTextView customCouponListEmpty;

    @NonNull
    public final ConstraintLayout customCouponListProgress;

    @NonNull
    public final RecyclerView customCouponListRecycler;

    @NonNull
    public final SwipeRefreshLayout customCouponListRefresh;

    @NonNull
    public final Toolbar toolBar;

    private CustomActivityCouponListBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AHBottomNavigation ahBottomNavigation, @NonNull AppBarLayout appbar,
            @NonNull ConstraintLayout customCouponBase,
            @NonNull AppCompatTextView customCouponListEmpty,
            @NonNull ConstraintLayout customCouponListProgress,
            @NonNull RecyclerView customCouponListRecycler,
            @NonNull SwipeRefreshLayout customCouponListRefresh, @NonNull Toolbar toolBar) {
        this.rootView = rootView;
        this.ahBottomNavigation = ahBottomNavigation;
        this.appbar = appbar;
        this.customCouponBase = customCouponBase;
        this.customCouponListEmpty = customCouponListEmpty;
        this.customCouponListProgress = customCouponListProgress;
        this.customCouponListRecycler = customCouponListRecycler;
        this.customCouponListRefresh = customCouponListRefresh;
        this.toolBar = toolBar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomActivityCouponListBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent, so the result is never attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomActivityCouponListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false and adds the root by hand, so bind receives the
        // layout's own root and not the parent. When attachToParent is true, parent must be
        // non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.custom_activity_coupon_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomActivityCouponListBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: each lookup stores its id before searching, so a break leaves id holding
        // exactly the id that failed, and the checks stop at the first missing view in the order
        // listed.
        missingId: {
            id = R.id.ah_bottom_navigation;
            AHBottomNavigation ahBottomNavigation = ViewBindings.findChildViewById(rootView, id);
            if (ahBottomNavigation == null) {
                break missingId;
            }

            id = R.id.appbar;
            AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
            if (appbar == null) {
                break missingId;
            }

            id = R.id.custom_coupon_base;
            ConstraintLayout customCouponBase = ViewBindings.findChildViewById(rootView, id);
            if (customCouponBase == null) {
                break missingId;
            }

            id = R.id.custom_coupon_list_empty;
            AppCompatTextView customCouponListEmpty = ViewBindings.findChildViewById(rootView, id);
            if (customCouponListEmpty == null) {
                break missingId;
            }

            id = R.id.custom_coupon_list_progress;
            ConstraintLayout customCouponListProgress = ViewBindings.findChildViewById(rootView, id);
            if (customCouponListProgress == null) {
                break missingId;
            }

            id = R.id.custom_coupon_list_recycler;
            RecyclerView customCouponListRecycler = ViewBindings.findChildViewById(rootView, id);
            if (customCouponListRecycler == null) {
                break missingId;
            }

            id = R.id.custom_coupon_list_refresh;
            SwipeRefreshLayout customCouponListRefresh = ViewBindings.findChildViewById(rootView, id);
            if (customCouponListRefresh == null) {
                break missingId;
            }

            id = R.id.tool_bar;
            Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
            if (toolBar == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeeded; rootView must be a CoordinatorLayout
            // or this cast throws ClassCastException.
            return new CustomActivityCouponListBinding((CoordinatorLayout) rootView,
                    ahBottomNavigation, appbar, customCouponBase, customCouponListEmpty,
                    customCouponListProgress, customCouponListRecycler, customCouponListRefresh,
                    toolBar);
        }
        // Resolves the failing id to its resource name for the message. For example, a layout
        // without the toolbar reports the full resource name of tool_bar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
