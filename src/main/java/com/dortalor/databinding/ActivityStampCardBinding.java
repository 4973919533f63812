package com.dortalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.dortalor.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Data-binding base for activity_stamp_card; content is the included content_stamp_card.
 */
public abstract class ActivityStampCardBinding extends ViewDataBinding {
  @NonNull
  public final AHBottomNavigation ahBottomNavigation;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout baseLinearStampcard;

  /**
   * An included layout, held as its own binding rather than a View; the list is reached as
   * content.stampCardList.
   */
  @NonNull
  public final ContentStampCardBinding content;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final CoordinatorLayout stampCardCoordinator;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  /**
   * Parameters follow the field names alphabetically and views must be passed in this order; two
   * views of the same type in swapped places would still compile.
   */
  protected ActivityStampCardBinding(Object _bindingComponent, View _root, int _localFieldCount, AHBottomNavigation ahBottomNavigation, AppBarLayout appBar, LinearLayout baseLinearStampcard, ContentStampCardBinding content, FloatingActionButton fab, ImageView headerImage, CoordinatorLayout stampCardCoordinator, Toolbar toolBar, CollapsingToolbarLayout toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ahBottomNavigation = ahBottomNavigation;
    this.appBar = appBar;
    this.baseLinearStampcard = baseLinearStampcard;
    this.content = content;
    this.fab = fab;
    this.headerImage = headerImage;
    this.stampCardCoordinator = stampCardCoordinator;
    this.toolBar = toolBar;
    this.toolbarLayout = toolbarLayout;
  }

  @NonNull
  public static ActivityStampCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStampCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ActivityStampCardBinding>inflateInternal(inflater, R.layout.activity_stamp_card, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStampCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStampCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so XML layout parameters of the root view are dropped.
    return ViewDataBinding.<ActivityStampCardBinding>inflateInternal(inflater, R.layout.activity_stamp_card, null, false, component);
  }

  public static ActivityStampCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStampCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_stamp_card; a view from another layout
    // does not give this type.
    return (ActivityStampCardBinding)bind(component, view, R.layout.activity_stamp_card);
  }
}
