/*
 * Gives typed access to the activity_shop_search_business_category_input layout: a FrameLayout
 * root containing a ListView and a Toolbar. inflate creates the view tree and, if requested,
 * attaches it to a non-null parent. bind then requires both children by id. A missing child stops
 * construction with a NullPointerException naming that id's resource.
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

public final class ActivityShopSearchBusinessCategoryInputBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView categoryList;

  @NonNull
  public final Toolbar toolBar;

  private ActivityShopSearchBusinessCategoryInputBinding(@NonNull FrameLayout rootView,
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
  public static ActivityShopSearchBusinessCategoryInputBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopSearchBusinessCategoryInputBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params while the view stays detached until the explicit addView
    // below.
    View root = inflater.inflate(R.layout.activity_shop_search_business_category_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopSearchBusinessCategoryInputBinding bind(@NonNull View rootView) {
    int id;
    // category_list is checked before tool_bar. If both are absent, only category_list is
    // reported.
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

      // The cast to FrameLayout fails with ClassCastException if the layout root is a different
      // type.
      return new ActivityShopSearchBusinessCategoryInputBinding((FrameLayout) rootView,
          categoryList, toolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
