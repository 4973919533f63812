/*
 * Inflates the activity_favorite_coupon_list layout, or binds a view already inflated, exposing
 * its root LinearLayout and the FrameLayout with id container. Every route to an instance passes
 * through bind, which checks container once and throws if the layout lacks it, so the public field
 * is never null.
 */
package com.seldedex.ma2.coupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldedex.ma2.coupon.R;

public final class ActivityFavoriteCouponListBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final FrameLayout container;

    private ActivityFavoriteCouponListBinding(LinearLayout rootView, FrameLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityFavoriteCouponListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityFavoriteCouponListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating unattached returns the new root for bind while parent's layout params still
        // apply; the root is added by hand only when attachToParent is true, and then parent must
        // not be null.
        View root = inflater.inflate(R.layout.activity_favorite_coupon_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityFavoriteCouponListBinding bind(View rootView) {
        
        int id;
        missingId: {
            id = R.id.container;
            FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            // Casting the root to LinearLayout fails with ClassCastException if the layout's root
            // type differs.
            return new ActivityFavoriteCouponListBinding((LinearLayout) rootView, container);
        }
        // Reached only after a failed lookup; id holds the missing view's resource id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
