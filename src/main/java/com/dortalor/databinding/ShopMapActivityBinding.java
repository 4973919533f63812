/*
 * Binds the shop_map_activity layout, whose FrameLayout root holds a route button and a toolbar,
 * to typed fields. inflate creates the tree and passes it to bind. bind checks route first and
 * tool_bar second, and constructs the binding only when both exist.
 */
package com.dortalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortalor.R;

public final class ShopMapActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton route;

  @NonNull
  public final Toolbar toolBar;

  private ShopMapActivityBinding(@NonNull FrameLayout rootView, @NonNull AppCompatButton route,
      @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.route = route;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopMapActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopMapActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without being attached and is added to the parent only when
    // attachToParent is true. When it is false, the caller must add getRoot() to a container
    // itself.
    View root = inflater.inflate(R.layout.shop_map_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopMapActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.route;
      AppCompatButton route = ViewBindings.findChildViewById(rootView, id);
      if (route == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      return new ShopMapActivityBinding((FrameLayout) rootView, route, toolBar);
    }
    // This line is reached only through a break. id is route if the button is missing, or tool_bar
    // if the button was found but the toolbar was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
