/*
 * Binds the web_service_activity layout, a FrameLayout root, and exposes its bottom navigation,
 * progress bar, progress layout, toolbar and the RelativeLayout found under webview_parent as
 * fields. inflate builds the tree and passes it to bind. bind looks up the five children in a
 * fixed order and creates the binding only when all are found, so every field is non-null once an
 * instance exists.
 */
package com.dortalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.dortalor.R;

public final class WebServiceActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AHBottomNavigation ahBottomNavigation;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final Toolbar toolBar;

  /**
   * Only captures the RelativeLayout found under webview_parent; nothing in this binding adds
   * child views to it.
   */
  @NonNull
  public final RelativeLayout webviewParent;

  private WebServiceActivityBinding(@NonNull FrameLayout rootView,
      @NonNull AHBottomNavigation ahBottomNavigation, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout progressLayout, @NonNull Toolbar toolBar,
      @NonNull RelativeLayout webviewParent) {
    this.rootView = rootView;
    this.ahBottomNavigation = ahBottomNavigation;
    this.progressBar = progressBar;
    this.progressLayout = progressLayout;
    this.toolBar = toolBar;
    this.webviewParent = webviewParent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebServiceActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebServiceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added to the parent afterwards only when attachToParent
    // is true. bind then works the same on a root that is detached or attached.
    View root = inflater.inflate(R.layout.web_service_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebServiceActivityBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in this order: ah_bottom_navigation, progress_bar, progress_layout,
    // tool_bar, webview_parent. For example, if both the toolbar and webview_parent are missing,
    // the break at tool_bar fires first and the exception names only tool_bar.
    missingId: {
      id = R.id.ah_bottom_navigation;
      AHBottomNavigation ahBottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (ahBottomNavigation == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      LinearLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.webview_parent;
      RelativeLayout webviewParent = ViewBindings.findChildViewById(rootView, id);
      if (webviewParent == null) {
        break missingId;
      }

      return new WebServiceActivityBinding((FrameLayout) rootView, ahBottomNavigation, progressBar,
          progressLayout, toolBar, webviewParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
