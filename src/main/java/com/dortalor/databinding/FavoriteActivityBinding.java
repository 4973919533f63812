/*
 * Binds the favorites screen layout to typed fields under a FrameLayout root. inflate builds the
 * view tree and passes it to bind, which looks up eleven child views by id and either returns a
 * binding with every field set or throws, naming the first id it could not find. The fields are
 * final and assigned once, so they keep pointing at the same views for the binding's life.
 */
package com.dortalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dortalor.R;

public final class FavoriteActivityBinding implements ViewBinding {
  /**
   * The same view bind received, cast to FrameLayout and returned by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AHBottomNavigation ahBottomNavigation;

  @NonNull
  public final FloatingActionButton favoriteAddButton2;

  @NonNull
  public final RelativeLayout favoriteLayout;

  @NonNull
  public final LinearLayout favoriteLayout2;

  @NonNull
  public final ListView favoriteList;

  @NonNull
  public final TextView favoriteNonItemDescription;

  @NonNull
  public final TextView favoriteNonItemTips;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final FrameLayout progressbarSmall;

  @NonNull
  public final Button shopSearchButton;

  @NonNull
  public final Toolbar toolBar;

  private FavoriteActivityBinding(@NonNull FrameLayout rootView,
      @NonNull AHBottomNavigation ahBottomNavigation,
      @NonNull FloatingActionButton favoriteAddButton2, @NonNull RelativeLayout favoriteLayout,
      @NonNull LinearLayout favoriteLayout2, @NonNull ListView favoriteList,
      @NonNull TextView favoriteNonItemDescription, @NonNull TextView favoriteNonItemTips,
      @NonNull CoordinatorLayout mainContent, @NonNull FrameLayout progressbarSmall,
      @NonNull Button shopSearchButton, @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.ahBottomNavigation = ahBottomNavigation;
    this.favoriteAddButton2 = favoriteAddButton2;
    this.favoriteLayout = favoriteLayout;
    this.favoriteLayout2 = favoriteLayout2;
    this.favoriteList = favoriteList;
    this.favoriteNonItemDescription = favoriteNonItemDescription;
    this.favoriteNonItemTips = favoriteNonItemTips;
    this.mainContent = mainContent;
    this.progressbarSmall = progressbarSmall;
    this.shopSearchButton = shopSearchButton;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment, leaving the caller to attach getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets a non-null parent supply layout parameters; attaching happens
    // through addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.favorite_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the first view not found;
    // the checks run in the order written, starting with the bottom navigation and ending with the
    // toolbar.
    missingId: {
      id = R.id.ah_bottom_navigation;
      AHBottomNavigation ahBottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (ahBottomNavigation == null) {
        break missingId;
      }

      id = R.id.favorite_add_button2;
      FloatingActionButton favoriteAddButton2 = ViewBindings.findChildViewById(rootView, id);
      if (favoriteAddButton2 == null) {
        break missingId;
      }

      id = R.id.favorite_layout;
      RelativeLayout favoriteLayout = ViewBindings.findChildViewById(rootView, id);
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

      // The lookup searches below the root, so this coordinator must be a descendant of the
      // FrameLayout root, not the root itself.
      id = R.id.main_content;
      CoordinatorLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.progressbar_small;
      FrameLayout progressbarSmall = ViewBindings.findChildViewById(rootView, id);
      if (progressbarSmall == null) {
        break missingId;
      }

      id = R.id.shop_search_button;
      Button shopSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (shopSearchButton == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast requires the root to be a
      // FrameLayout, else ClassCastException.
      return new FavoriteActivityBinding((FrameLayout) rootView, ahBottomNavigation,
          favoriteAddButton2, favoriteLayout, favoriteLayout2, favoriteList,
          favoriteNonItemDescription, favoriteNonItemTips, mainContent, progressbarSmall,
          shopSearchButton, toolBar);
    }
    // With the toolbar missing, for example, id still holds R.id.tool_bar and the message ends
    // with its full name in the form package:id/tool_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
