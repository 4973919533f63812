/*
 * Binds the fragment_coupon_single layout, whose ConstraintLayout root holds a
 * FragmentContainerView, a NautilusListStateView and a MaterialToolbar. bind finds them by ID in
 * the order container, state_view, toolbar, and builds the instance only when all three exist; the
 * first missing ID is turned into a resource name and thrown as a NullPointerException. The two
 * inflate methods only create the tree and pass it to bind.
 */
package com.seldedex.ma2.coupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.seldedex.ma2.coupon.R;
import com.seldedex.ma2.view.NautilusListStateView;

public final class FragmentCouponSingleBinding implements ViewBinding {
  /**
   * Not looked up by ID; it is the view given to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView container;

  /**
   * Bound from R.id.state_view, not from list_state_view as in the other coupon bindings, so the
   * layout must use that ID.
   */
  @NonNull
  public final NautilusListStateView stateView;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private: only bind creates instances, after confirming each view is non-null.
   */
  private FragmentCouponSingleBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView container, @NonNull NautilusListStateView stateView,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.container = container;
    this.stateView = stateView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCouponSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so nothing is attached and the root's layout_ attributes have no
    // container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCouponSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the root itself comes back; the optional attach follows.
    View root = inflater.inflate(R.layout.fragment_coupon_single, parent, false);
    if (attachToParent) {
      // parent must be non-null here, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCouponSingleBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.container;
      FragmentContainerView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.state_view;
      NautilusListStateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new FragmentCouponSingleBinding((ConstraintLayout) rootView, container, stateView,
          toolbar);
    }
    // Resolves the last tried ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
