/*
 * Binds the activity_event_list layout, a FrameLayout root holding three required views that
 * become public final fields. Inflation through either inflate overload ends in bind, which can
 * also wrap a root inflated elsewhere. bind searches for each id in order and throws, naming the
 * first one it cannot find, so a returned binding has no null fields.
 */
package com.dortalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.dortalor.R;

public final class ActivityEventListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AHBottomNavigation ahBottomNavigation;

    @NonNull
    public final CoordinatorLayout mainContent;

    @NonNull
    public final Toolbar toolBar;

    private ActivityEventListBinding(@NonNull FrameLayout rootView,
        @NonNull AHBottomNavigation ahBottomNavigation, @NonNull CoordinatorLayout mainContent,
        @NonNull Toolbar toolBar) {
        this.rootView = rootView;
        this.ahBottomNavigation = ahBottomNavigation;
        this.mainContent = mainContent;
        this.toolBar = toolBar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEventListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and returns the root detached, so the caller attaches getRoot()
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEventListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only. Attaching is done by the addView below, which needs
        // a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_event_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEventListBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so that a missing view can be named in the exception.
        int id;
        // A failed lookup breaks to the code after this block. For example, if main_content is
        // absent, tool_bar is not searched and the message names main_content.
        missingId: {
            id = R.id.ah_bottom_navigation;
            AHBottomNavigation ahBottomNavigation = ViewBindings.findChildViewById(rootView, id);
            if (ahBottomNavigation == null) {
                break missingId;
            }

            id = R.id.main_content;
            CoordinatorLayout mainContent = ViewBindings.findChildViewById(rootView, id);
            if (mainContent == null) {
                break missingId;
            }

            id = R.id.tool_bar;
            Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
            if (toolBar == null) {
                break missingId;
            }

            // rootView is cast to FrameLayout, so bind fails with a ClassCastException if the view
            // passed is not a FrameLayout.
            return new ActivityEventListBinding((FrameLayout) rootView, ahBottomNavigation,
                mainContent, toolBar);
        }
        // id still holds the lookup that failed, and getResourceName turns it into a readable name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
