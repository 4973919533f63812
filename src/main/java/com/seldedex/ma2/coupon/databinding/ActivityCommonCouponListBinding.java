/*
 * Inflates the activity_common_coupon_list layout, or binds a view inflated elsewhere, and exposes
 * its root LinearLayout and the FrameLayout with id container as typed fields. Both inflate
 * overloads end in bind, which looks that child up once and throws if it is absent, so any
 * instance holds a non-null container.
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

public final class ActivityCommonCouponListBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final FrameLayout container;

    private ActivityCommonCouponListBinding(LinearLayout rootView, FrameLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityCommonCouponListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityCommonCouponListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false hands bind the new root instead of the parent; parent still
        // supplies layout params and must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_common_coupon_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityCommonCouponListBinding bind(View rootView) {
        
        int id;
        missingId: {
            id = R.id.container;
            // A null result breaks out of the labelled block, leaving id set to the missing view's
            // resource for the error message.
            FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout.
            return new ActivityCommonCouponListBinding((LinearLayout) rootView, container);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
