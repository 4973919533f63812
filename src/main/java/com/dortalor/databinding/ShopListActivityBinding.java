/*
 * Binds the shop_list_activity layout and exposes its bottom navigation, two favorite layouts,
 * favorite list, description and tips texts, small progress bar and toolbar as fields. An instance
 * is created only through inflate or bind. bind looks up all eight children by ID in a fixed order
 * and builds the object only when every one is present, so each public field is non-null for the
 * life of the instance. The root must be a FrameLayout; the cast in bind throws for a root of any
 * other type.
 */
package com.dortalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.dortalor.R;

public final class ShopListActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AHBottomNavigation ahBottomNavigation;

  @NonNull
  public final LinearLayout favoriteLayout;

  @NonNull
  public final LinearLayout favoriteLayout2;

  @NonNull
  public final ListView favoriteList;

  @NonNull
  public final TextView favoriteNonItemDescription;

  @NonNull
  public final TextView favoriteNonItemTips;

  @NonNull
  public final ProgressBar progressbarSmall;

  @NonNull
  public final Toolbar toolBar;

  private ShopListActivityBinding(@NonNull FrameLayout rootView,
      @NonNull AHBottomNavigation ahBottomNavigation, @NonNull LinearLayout favoriteLayout,
      @NonNull LinearLayout favoriteLayout2, @NonNull ListView favoriteList,
      @NonNull TextView favoriteNonItemDescription, @NonNull TextView favoriteNonItemTips,
      @NonNull ProgressBar progressbarSmall, @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.ahBottomNavigation = ahBottomNavigation;
    this.favoriteLayout = favoriteLayout;
    this.favoriteLayout2 = favoriteLayout2;
    this.favoriteList = favoriteList;
    this.favoriteNonItemDescription = favoriteNonItemDescription;
    this.favoriteNonItemTips = favoriteNonItemTips;
    this.progressbarSmall = progressbarSmall;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root gets no layout parameters from a
    // container and is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create layout parameters here, and the view is added with addView
    // only when attachToParent is true. In that case the parent must not be null.
    View root = inflater.inflate(R.layout.shop_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopListActivityBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order matters only for the error. The first child in this sequence that is
    // missing stops the search, its ID stays in id and goes into the message, and the children
    // after it are never checked.
    missingId: {
      id = R.id.ah_bottom_navigation;
      AHBottomNavigation ahBottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (ahBottomNavigation == null) {
        break missingId;
      }

      id = R.id.favorite_layout;
      LinearLayout favoriteLayout = ViewBindings.findChildViewById(rootView, id);
      if (favoriteLayout == null) {
        break missingId;
      }

      id = R.id.favorite_layout2;
      LinearLayout favoriteLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (favoriteLayout2 == null) {
        break missingId;
      }

      id = R.id.favorite_list;
      ListView favoriteList = ViewBindings.findChildViewById(rootView, id);
      if (favoriteList == null) {
        break missingId;
      }

      id = R.id.favorite_non_item_description;
      TextView favoriteNonItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (favoriteNonItemDescription == null) {
        break missingId;
      }

      id = R.id.favorite_non_item_tips;
      TextView favoriteNonItemTips = ViewBindings.findChildViewById(rootView, id);
      if (favoriteNonItemTips == null) {
        break missingId;
      }

      id = R.id.progressbar_small;
      ProgressBar progressbarSmall = ViewBindings.findChildViewById(rootView, id);
      if (progressbarSmall == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      return new ShopListActivityBinding((FrameLayout) rootView, ahBottomNavigation, favoriteLayout,
          favoriteLayout2, favoriteList, favoriteNonItemDescription, favoriteNonItemTips,
          progressbarSmall, toolBar);
    }
    // getResourceName turns the integer ID into its full package:type/entry name, so the exception
    // names the view rather than a number. For example, when only the toolbar is missing, the name
    // ends in id/tool_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
