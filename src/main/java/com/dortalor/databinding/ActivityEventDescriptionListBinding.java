/*
 * Binds the activity_event_description_list layout, whose root is a FrameLayout, and exposes its
 * two required views as public final fields. The inflate overloads inflate the layout and delegate
 * to bind. bind finds both views by id and either builds the binding or throws with the name of
 * the first one missing.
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

public final class ActivityEventDescriptionListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AHBottomNavigation ahBottomNavigation;

    @NonNull
    public final Toolbar toolBar;

    private ActivityEventDescriptionListBinding(@NonNull FrameLayout rootView,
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
    public static ActivityEventDescriptionListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root comes back detached and the caller must attach getRoot()
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEventDescriptionListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and then calling addView keeps attachment in one
        // place. An attachToParent of true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_event_description_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEventDescriptionListBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so that a missing view can be named in the exception.
        int id;
        // If the navigation view is missing, the toolbar is never looked up and the exception
        // names ah_bottom_navigation. Reaching the constructor means both views were found.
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

            // The cast requires the layout's top view to be a FrameLayout; any other type fails
            // with a ClassCastException.
            return new ActivityEventDescriptionListBinding((FrameLayout) rootView,
                ahBottomNavigation, toolBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
