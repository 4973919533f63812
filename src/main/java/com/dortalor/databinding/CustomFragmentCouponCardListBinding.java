/*
 * Binds the coupon card list layout: a RelativeLayout root holding a base container, a
 * swipe-refresh layout, a RecyclerView, a progress container and an empty-state block with title
 * and description texts. inflate inflates custom_fragment_coupon_card_list, attaches it to the
 * parent only when asked, and passes it to bind. bind resolves all seven children by ID and
 * returns a holder with final fields, so callers reach each view without their own lookups. If any
 * ID is absent, bind throws instead of returning a partial holder.
 */
package com.dortalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortalor.R;

public final class CustomFragmentCouponCardListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every field is final and set once in the constructor, so a binding refers to one inflated
   * hierarchy for its whole lifetime.
   */
  @NonNull
  public final ConstraintLayout customCouponBase;

  @NonNull
  public final LinearLayout customCouponListEmpty;

  @NonNull
  public final AppCompatTextView customCouponListNoCouponDescription;

  @NonNull
  public final AppCompatTextView customCouponListNoCouponTitle;

  @NonNull
  public final ConstraintLayout customCouponListProgress;

  @NonNull
  public final RecyclerView customCouponListRecycler;

  @NonNull
  public final SwipeRefreshLayout customCouponListRefresh;

  private CustomFragmentCouponCardListBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout customCouponBase, @NonNull LinearLayout customCouponListEmpty,
      @NonNull AppCompatTextView customCouponListNoCouponDescription,
      @NonNull AppCompatTextView customCouponListNoCouponTitle,
      @NonNull ConstraintLayout customCouponListProgress,
      @NonNull RecyclerView customCouponListRecycler,
      @NonNull SwipeRefreshLayout customCouponListRefresh) {
    this.rootView = rootView;
    this.customCouponBase = customCouponBase;
    this.customCouponListEmpty = customCouponListEmpty;
    this.customCouponListNoCouponDescription = customCouponListNoCouponDescription;
    this.customCouponListNoCouponTitle = customCouponListNoCouponTitle;
    this.customCouponListProgress = customCouponListProgress;
    this.customCouponListRecycler = customCouponListRecycler;
    this.customCouponListRefresh = customCouponListRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomFragmentCouponCardListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomFragmentCouponCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from returning the parent instead of the new root; a parent, if
    // given, still supplies layout params. A true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.custom_fragment_coupon_card_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomFragmentCouponCardListBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup; lookups stop at the first null, so the exception below
    // names exactly one missing ID even when several are absent.
    int id;
    missingId: {
      id = R.id.custom_coupon_base;
      // findChildViewById searches inside each child of rootView, so a view nested within another
      // child is still found.
      ConstraintLayout customCouponBase = ViewBindings.findChildViewById(rootView, id);
      if (customCouponBase == null) {
        break missingId;
      }

      id = R.id.custom_coupon_list_empty;
      LinearLayout customCouponListEmpty = ViewBindings.findChildViewById(rootView, id);
      if (customCouponListEmpty == null) {
        break missingId;
      }

      id = R.id.custom_coupon_list_no_coupon_description;
      AppCompatTextView customCouponListNoCouponDescription = ViewBindings.findChildViewById(rootView, id);
      if (customCouponListNoCouponDescription == null) {
        break missingId;
      }

      id = R.id.custom_coupon_list_no_coupon_title;
      AppCompatTextView customCouponListNoCouponTitle = ViewBindings.findChildViewById(rootView, id);
      if (customCouponListNoCouponTitle == null) {
        break missingId;
      }

      id = R.id.custom_coupon_list_progress;
      ConstraintLayout customCouponListProgress = ViewBindings.findChildViewById(rootView, id);
      if (customCouponListProgress == null) {
        break missingId;
      }

      id = R.id.custom_coupon_list_recycler;
      RecyclerView customCouponListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (customCouponListRecycler == null) {
        break missingId;
      }

      id = R.id.custom_coupon_list_refresh;
      SwipeRefreshLayout customCouponListRefresh = ViewBindings.findChildViewById(rootView, id);
      if (customCouponListRefresh == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new CustomFragmentCouponCardListBinding((RelativeLayout) rootView, customCouponBase,
          customCouponListEmpty, customCouponListNoCouponDescription, customCouponListNoCouponTitle,
          customCouponListProgress, customCouponListRecycler, customCouponListRefresh);
    }
    // Reached only through a break; getResourceName resolves the numeric ID to its full resource
    // name, which concat appends to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
