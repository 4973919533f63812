/*
 * Holds typed references to the menu detail screen's FrameLayout root and three children: a
 * LinearLayout, a ViewPager and a Toolbar. Both inflate overloads funnel into bind, which looks up
 * each child by id beneath the root. It then either builds the binding or throws, naming the first
 * id that was not found.
 */
package com.dortalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dortalor.R;

public final class MenuDetailActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout baseLinerMenuDetail;

  @NonNull
  public final ViewPager menuDetailViewPager;

  @NonNull
  public final Toolbar toolBar;

  private MenuDetailActivityBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout baseLinerMenuDetail, @NonNull ViewPager menuDetailViewPager,
      @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.baseLinerMenuDetail = baseLinerMenuDetail;
    this.menuDetailViewPager = menuDetailViewPager;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params; attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.menu_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuDetailActivityBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks out of this block and skips the return. The id variable still
    // holds the id that failed, and the code after the block turns it into a resource name.
    missingId: {
      id = R.id.base_liner_menu_detail;
      LinearLayout baseLinerMenuDetail = ViewBindings.findChildViewById(rootView, id);
      if (baseLinerMenuDetail == null) {
        break missingId;
      }

      id = R.id.menu_detail_view_pager;
      ViewPager menuDetailViewPager = ViewBindings.findChildViewById(rootView, id);
      if (menuDetailViewPager == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // Reached only when all three children were found; the root must be a FrameLayout or this
      // cast throws.
      return new MenuDetailActivityBinding((FrameLayout) rootView, baseLinerMenuDetail,
          menuDetailViewPager, toolBar);
    }
    // For example, if the Toolbar is absent the message names the tool_bar resource, because the
    // two earlier lookups succeeded and id was last set to it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
