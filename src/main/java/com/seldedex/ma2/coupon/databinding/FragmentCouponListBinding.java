/*
 * Inflates the fragment_coupon_list layout and binds its three child views, a
 * NautilusListStateView, a RecyclerView and a SwipeRefreshLayout, to final fields under a
 * ConstraintLayout root. inflate delegates to bind, which looks the views up by ID in a fixed
 * order and calls the private constructor only when all were found; otherwise it throws, naming
 * the first missing ID.
 */
package com.seldedex.ma2.coupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldedex.ma2.coupon.R;
import com.seldedex.ma2.view.NautilusListStateView;

public final class FragmentCouponListBinding implements ViewBinding {
  /**
   * The layout's root, cast from the view given to bind; it is not looked up by ID and is exposed
   * only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NautilusListStateView listStateView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Private so every instance comes from bind, where each argument was already checked for null.
   */
  private FragmentCouponListBinding(@NonNull ConstraintLayout rootView,
      @NonNull NautilusListStateView listStateView, @NonNull RecyclerView recycler,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.listStateView = listStateView;
    this.recycler = recycler;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCouponListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller has to place getRoot into a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; a non-null parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_coupon_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCouponListBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookup order decides which ID is reported: if both recycler and swipe_refresh are absent,
      // only recycler is named.
      id = R.id.list_state_view;
      NautilusListStateView listStateView = ViewBindings.findChildViewById(rootView, id);
      if (listStateView == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new FragmentCouponListBinding((ConstraintLayout) rootView, listStateView, recycler,
          swipeRefresh);
    }
    // getResourceName gives the full resource name of the last ID tried, so the message names the
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
