/*
 * Gives typed access to the required views of the activity_custom_cosmetics_message layout through
 * public final fields. It has the same seven-view shape as the history screen, but with its own
 * ids for the empty text, message list, progress and refresh views. Both inflate overloads inflate
 * the layout and pass the result to bind, which can also be called directly on an existing root.
 * bind checks each view in turn and either returns a binding whose fields are all non-null or
 * throws, naming the first missing id.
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

public final class ActivityCustomCosmeticsMessageBinding implements ViewBinding {
    /**
     * Held privately and handed out by getRoot as a CoordinatorLayout. Because bind casts the root
     * to this type, the layout's top view must be a CoordinatorLayout.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AHBottomNavigation ahBottomNavigation;

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final AppCompatTextView customCosmeticsMessageEmpty;

    @NonNull
    public final RecyclerView customCosmeticsMessageMessages;

    @NonNull
    public final ConstraintLayout customCosmeticsMessageProgress;

    @NonNull
    public final SwipeRefreshLayout customCosmeticsMessageRefresh;

    @NonNull
    public final Toolbar toolBar;

    private ActivityCustomCosmeticsMessageBinding(@NonNull CoordinatorLayout rootView,
        @NonNull AHBottomNavigation ahBottomNavigation, @NonNull AppBarLayout appbar,
        @NonNull AppCompatTextView customCosmeticsMessageEmpty,
        @NonNull RecyclerView customCosmeticsMessageMessages,
        @NonNull ConstraintLayout customCosmeticsMessageProgress,
        @NonNull SwipeRefreshLayout customCosmeticsMessageRefresh, @NonNull Toolbar toolBar) {
        this.rootView = rootView;
        this.ahBottomNavigation = ahBottomNavigation;
        this.appbar = appbar;
        this.customCosmeticsMessageEmpty = customCosmeticsMessageEmpty;
        this.customCosmeticsMessageMessages = customCosmeticsMessageMessages;
        this.customCosmeticsMessageProgress = customCosmeticsMessageProgress;
        this.customCosmeticsMessageRefresh = customCosmeticsMessageRefresh;
        this.toolBar = toolBar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCustomCosmeticsMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent: the returned root is not attached anywhere, so
        // the caller must place getRoot() in a window or container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCustomCosmeticsMessageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so that addView below is the single point of
        // attachment. parent is passed only to supply layout params, and it must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_custom_cosmetics_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCustomCosmeticsMessageBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so that a missing view can be named in the exception.
        int id;
        // The labelled block gives every failed lookup one exit: break skips the constructor and
        // falls through to the exception. Order matters for the message, since the first missing
        // id wins; with both the message list and the toolbar absent, the message names the list.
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

            id = R.id.custom_cosmetics_message_empty;
            AppCompatTextView customCosmeticsMessageEmpty = ViewBindings.findChildViewById(rootView, id);
            if (customCosmeticsMessageEmpty == null) {
                break missingId;
            }

            id = R.id.custom_cosmetics_message_messages;
            // A null here stops the binding, so a partially filled binding is never returned.
            RecyclerView customCosmeticsMessageMessages = ViewBindings.findChildViewById(rootView, id);
            if (customCosmeticsMessageMessages == null) {
                break missingId;
            }

            id = R.id.custom_cosmetics_message_progress;
            ConstraintLayout customCosmeticsMessageProgress = ViewBindings.findChildViewById(rootView, id);
            if (customCosmeticsMessageProgress == null) {
                break missingId;
            }

            id = R.id.custom_cosmetics_message_refresh;
            SwipeRefreshLayout customCosmeticsMessageRefresh = ViewBindings.findChildViewById(rootView, id);
            if (customCosmeticsMessageRefresh == null) {
                break missingId;
            }

            id = R.id.tool_bar;
            Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
            if (toolBar == null) {
                break missingId;
            }

            return new ActivityCustomCosmeticsMessageBinding((CoordinatorLayout) rootView,
                ahBottomNavigation, appbar, customCosmeticsMessageEmpty,
                customCosmeticsMessageMessages, customCosmeticsMessageProgress,
                customCosmeticsMessageRefresh, toolBar);
        }
        // id holds the last value assigned before the break, which is the id that failed.
        // getResourceName turns it into a name like package:id/tool_bar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
