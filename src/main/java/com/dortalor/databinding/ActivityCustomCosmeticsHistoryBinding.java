/*
 * Binds the views of the activity_custom_cosmetics_history layout into one object whose public
 * final fields give typed access to each required child. Callers either inflate the layout through
 * an inflate overload, which always ends in bind, or hand an already inflated root straight to
 * bind. bind looks up all seven views in a fixed order and builds the object only when every one
 * is present, so no field is ever null. Otherwise it throws, naming the first absent id.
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

public final class ActivityCustomCosmeticsHistoryBinding implements ViewBinding {
    /**
     * Kept private and returned by getRoot, which narrows the ViewBinding return type to
     * CoordinatorLayout. bind casts the root to that type, so a layout with any other top view
     * fails with a ClassCastException.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AHBottomNavigation ahBottomNavigation;

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final AppCompatTextView customCosmeticsHistoryEmpty;

    @NonNull
    public final RecyclerView customCosmeticsHistoryHistories;

    @NonNull
    public final ConstraintLayout customCosmeticsHistoryProgress;

    @NonNull
    public final SwipeRefreshLayout customCosmeticsHistoryRefresh;

    @NonNull
    public final Toolbar toolBar;

    private ActivityCustomCosmeticsHistoryBinding(@NonNull CoordinatorLayout rootView,
        @NonNull AHBottomNavigation ahBottomNavigation, @NonNull AppBarLayout appbar,
        @NonNull AppCompatTextView customCosmeticsHistoryEmpty,
        @NonNull RecyclerView customCosmeticsHistoryHistories,
        @NonNull ConstraintLayout customCosmeticsHistoryProgress,
        @NonNull SwipeRefreshLayout customCosmeticsHistoryRefresh, @NonNull Toolbar toolBar) {
        this.rootView = rootView;
        this.ahBottomNavigation = ahBottomNavigation;
        this.appbar = appbar;
        this.customCosmeticsHistoryEmpty = customCosmeticsHistoryEmpty;
        this.customCosmeticsHistoryHistories = customCosmeticsHistoryHistories;
        this.customCosmeticsHistoryProgress = customCosmeticsHistoryProgress;
        this.customCosmeticsHistoryRefresh = customCosmeticsHistoryRefresh;
        this.toolBar = toolBar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCustomCosmeticsHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is left detached and gets no layout params from a container, so
        // the caller must attach getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCustomCosmeticsHistoryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is still passed so the inflater can build layout params for the root from it,
        // while attaching happens below exactly once. An attachToParent of true therefore requires
        // a non-null parent.
        View root = inflater.inflate(R.layout.activity_custom_cosmetics_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCustomCosmeticsHistoryBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so that a missing view can be named in the exception.
        int id;
        // Any failed lookup breaks out of this labelled block to the error path, so reaching the
        // return means all seven views were found. Lookups stop at the first gap: if appbar is
        // absent, the later views are never searched and the message names appbar.
        missingId: {
            id = R.id.ah_bottom_navigation;
            // findChildViewById returns null when no view under rootView carries the id, which is
            // the only failure this method checks.
            AHBottomNavigation ahBottomNavigation = ViewBindings.findChildViewById(rootView, id);
            if (ahBottomNavigation == null) {
                break missingId;
            }

            id = R.id.appbar;
            AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
            if (appbar == null) {
                break missingId;
            }

            id = R.id.custom_cosmetics_history_empty;
            AppCompatTextView customCosmeticsHistoryEmpty = ViewBindings.findChildViewById(rootView, id);
            if (customCosmeticsHistoryEmpty == null) {
                break missingId;
            }

            id = R.id.custom_cosmetics_history_histories;
            RecyclerView customCosmeticsHistoryHistories = ViewBindings.findChildViewById(rootView, id);
            if (customCosmeticsHistoryHistories == null) {
                break missingId;
            }

            id = R.id.custom_cosmetics_history_progress;
            ConstraintLayout customCosmeticsHistoryProgress = ViewBindings.findChildViewById(rootView, id);
            if (customCosmeticsHistoryProgress == null) {
                break missingId;
            }

            id = R.id.custom_cosmetics_history_refresh;
            SwipeRefreshLayout customCosmeticsHistoryRefresh = ViewBindings.findChildViewById(rootView, id);
            if (customCosmeticsHistoryRefresh == null) {
                break missingId;
            }

            id = R.id.tool_bar;
            Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
            if (toolBar == null) {
                break missingId;
            }

            return new ActivityCustomCosmeticsHistoryBinding((CoordinatorLayout) rootView,
                ahBottomNavigation, appbar, customCosmeticsHistoryEmpty,
                customCosmeticsHistoryHistories, customCosmeticsHistoryProgress,
                customCosmeticsHistoryRefresh, toolBar);
        }
        // id still holds the failed lookup's value, so getResourceName yields a readable name of
        // the form package:id/appbar for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
