/*
 * Binds the custom_action_yume_coupon layout and holds only its FrameLayout root, with no child
 * lookups. Both inflate overloads inflate the layout and pass its root to bind, which checks it
 * and wraps it.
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

public final class CustomActionYumeCouponBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private CustomActionYumeCouponBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomActionYumeCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload delegates with a null parent and false, so the root is inflated detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomActionYumeCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_action_yume_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomActionYumeCouponBinding bind(@NonNull View rootView) {
    // A null rootView fails here with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a FrameLayout.
    return new CustomActionYumeCouponBinding((FrameLayout) rootView);
  }
}
