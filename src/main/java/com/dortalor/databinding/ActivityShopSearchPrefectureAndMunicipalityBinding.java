/*
 * Binds the activity_shop_search_prefecture_and_municipality layout, a FrameLayout root with a
 * ListView and a Toolbar. Its fields and lookup ids, category_list and tool_bar, match those of
 * the business-category binding, so code written against one has the same shape for the other.
 * inflate optionally attaches the root to a parent, and bind either returns the filled binding or
 * throws on the first missing id.
 */
package com.dortalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortalor.R;

public final class ActivityShopSearchPrefectureAndMunicipalityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView categoryList;

  @NonNull
  public final Toolbar toolBar;

  private ActivityShopSearchPrefectureAndMunicipalityBinding(@NonNull FrameLayout rootView,
      @NonNull ListView categoryList, @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.categoryList = categoryList;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopSearchPrefectureAndMunicipalityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopSearchPrefectureAndMunicipalityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; the separate addView call means attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_shop_search_prefecture_and_municipality, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopSearchPrefectureAndMunicipalityBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so the failure message names it. With tool_bar absent,
    // category_list is found first, then the break leaves id at tool_bar.
    missingId: {
      id = R.id.category_list;
      ListView categoryList = ViewBindings.findChildViewById(rootView, R.id.category_list);
      if (categoryList == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, R.id.tool_bar);
      if (toolBar == null) {
        break missingId;
      }

      // This cast requires the inflated root to be a FrameLayout.
      return new ActivityShopSearchPrefectureAndMunicipalityBinding((FrameLayout) rootView,
          categoryList, toolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
