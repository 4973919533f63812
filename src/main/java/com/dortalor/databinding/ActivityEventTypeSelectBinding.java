/*
 * Binds the activity_event_type_select layout, exposing its AHBottomNavigation and Toolbar as
 * public final fields over a FrameLayout root. Both inflate overloads inflate the layout and pass
 * the root to bind. bind either returns a binding with both fields set or throws, naming the
 * missing id.
 */
package com.dortalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.dortalor.R;

public final class ActivityEventTypeSelectBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AHBottomNavigation ahBottomNavigation;

    @NonNull
    public final Toolbar toolBar;

    private ActivityEventTypeSelectBinding(@NonNull FrameLayout rootView,
        @NonNull AHBottomNavigation ahBottomNavigation, @NonNull Toolbar toolBar) {
        this.rootView = rootView;
        this.ahBottomNavigation = ahBottomNavigation;
        this.toolBar = toolBar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEventTypeSelectBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is inflated without a parent and returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEventTypeSelectBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root layout params from the parent
        // without attaching it, so addView below attaches it only once. An attachToParent of true
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_event_type_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEventTypeSelectBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so that a missing view can be named in the exception.
        int id;
        // Both lookups share this labelled block, so a single break reaches the exception code.
        // The navigation view is checked first, so it is the one named when both are absent.
        missingId: {
            id = R.id.ah_bottom_navigation;
            AHBottomNavigation ahBottomNavigation = ViewBindings.findChildViewById(rootView, id);
            if (ahBottomNavigation == null) {
                break missingId;
            }

            id = R.id.tool_bar;
            Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
            if (toolBar == null) {
                break missingId;
            }

            // The root must be a FrameLayout for this cast to succeed.
            return new ActivityEventTypeSelectBinding((FrameLayout) rootView, ahBottomNavigation,
                toolBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
