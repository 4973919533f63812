/*
 * Binds the fragment_coupon_pager layout, a LinearLayout root holding a NautilusListStateView, a
 * ViewPager2, a TabLayout and a MaterialToolbar. inflate creates the tree and hands it to bind,
 * which resolves the four views by ID in order and constructs the instance only when every one is
 * present, so no field can be null. If any is absent, bind throws with the resource name of the
 * first missing ID.
 */
package com.seldedex.ma2.coupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.seldedex.ma2.coupon.R;
import com.seldedex.ma2.view.NautilusListStateView;

public final class FragmentCouponPagerBinding implements ViewBinding {
  /**
   * The root view as given to bind and cast to LinearLayout; reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NautilusListStateView listStateView;

  /**
   * Typed as ViewPager2; a view of another class under ID pager makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Only bind calls this, after all four lookups have succeeded.
   */
  private FragmentCouponPagerBinding(@NonNull LinearLayout rootView,
      @NonNull NautilusListStateView listStateView, @NonNull ViewPager2 pager,
      @NonNull TabLayout tabLayout, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.listStateView = listStateView;
    this.pager = pager;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCouponPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCouponPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself; attaching is done below so
    // that bind still receives that root.
    View root = inflater.inflate(R.layout.fragment_coupon_pager, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException here, before binding starts.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCouponPagerBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.list_state_view;
      NautilusListStateView listStateView = ViewBindings.findChildViewById(rootView, id);
      if (listStateView == null) {
        break missingId;
      }

      // For example, with list_state_view present and pager missing, the break leaves id at
      // R.id.pager and the exception names it.
      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentCouponPagerBinding((LinearLayout) rootView, listStateView, pager, tabLayout,
          toolbar);
    }
    // Converts the integer ID of the failed lookup to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
