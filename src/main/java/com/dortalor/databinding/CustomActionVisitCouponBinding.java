/*
 * Binds the custom_action_visit_coupon layout and holds only its FrameLayout root, since no child
 * views are looked up. inflate inflates the layout and ends in bind, which null-checks the root
 * and casts it.
 */
package com.dortalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortalor.R;

public final class CustomActionVisitCouponBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private CustomActionVisitCouponBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomActionVisitCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomActionVisitCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view by hand below keeps the root as the
    // return value. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_action_visit_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomActionVisitCouponBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException unless the root is a FrameLayout.
    return new CustomActionVisitCouponBinding((FrameLayout) rootView);
  }
}
