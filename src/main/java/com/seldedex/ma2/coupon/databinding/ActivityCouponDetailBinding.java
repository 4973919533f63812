/*
 * Inflates the activity_coupon_detail layout, or binds an existing view, giving typed access to
 * its root LinearLayout and its FrameLayout with id container. Both inflate paths go through bind,
 * which resolves container once and throws instead of returning a binding with a null field.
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

public final class ActivityCouponDetailBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final FrameLayout container;

    private ActivityCouponDetailBinding(LinearLayout rootView, FrameLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityCouponDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityCouponDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the new root, not the parent, so bind gets the right
        // view; attachToParent true requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.activity_coupon_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityCouponDetailBinding bind(View rootView) {
        
        int id;
        missingId: {
            id = R.id.container;
            FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                // Leaving the labelled block skips construction and reaches the error path with id
                // still naming the absent view.
                break missingId;
            }

            return new ActivityCouponDetailBinding((LinearLayout) rootView, container);
        }
        // getResourceName turns the numeric id into a readable name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
