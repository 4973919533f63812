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
 * Data-binding base for activity_stamp_rally; content is the included content_stamp_rally.
 */
public abstract class ActivityStampRallyBinding extends ViewDataBinding {
  @NonNull
  public final AHBottomNavigation ahBottomNavigation;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout baseLinearStamprally;

  /**
   * Holds the binding of the included content_stamp_rally, not a View; its list is
   * content.stampRallyList.
   */
  @NonNull
  public final ContentStampRallyBinding content;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final CoordinatorLayout stampRallyCoordinator;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  /**
   * Views are taken in alphabetical field order; callers must keep that order because the fields
   * are final and set only here.
   */
  protected ActivityStampRallyBinding(Object _bindingComponent, View _root, int _localFieldCount, AHBottomNavigation ahBottomNavigation, AppBarLayout appBar, LinearLayout baseLinearStamprally, ContentStampRallyBinding content, FloatingActionButton fab, ImageView headerImage, CoordinatorLayout stampRallyCoordinator, Toolbar toolBar, CollapsingToolbarLayout toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ahBottomNavigation = ahBottomNavigation;
    this.appBar = appBar;
    this.baseLinearStamprally = baseLinearStamprally;
    this.content = content;
    this.fab = fab;
    this.headerImage = headerImage;
    this.stampRallyCoordinator = stampRallyCoordinator;
    this.toolBar = toolBar;
    this.toolbarLayout = toolbarLayout;
  }

  @NonNull
  public static ActivityStampRallyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStampRallyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<ActivityStampRallyBinding>inflateInternal(inflater, R.layout.activity_stamp_rally, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStampRallyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStampRallyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the root view gets no layout parameters from the XML.
    return ViewDataBinding.<ActivityStampRallyBinding>inflateInternal(inflater, R.layout.activity_stamp_rally, null, false, component);
  }

  public static ActivityStampRallyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStampRallyBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of activity_stamp_rally; the cast assumes the binding for that view is
    // of this type.
    return (ActivityStampRallyBinding)bind(component, view, R.layout.activity_stamp_rally);
  }
}
