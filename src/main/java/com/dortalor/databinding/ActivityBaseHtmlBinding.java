package com.dortalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.dortalor.R;
import com.google.android.material.navigation.NavigationView;

/**
 * Data-binding base for activity_base_html: the drawer and its navigation view.
 */
public abstract class ActivityBaseHtmlBinding extends ViewDataBinding {
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView navView;

  /**
   * Receives views already looked up by id; _localFieldCount is the number of observed fields and
   * goes straight to ViewDataBinding.
   */
  protected ActivityBaseHtmlBinding(Object _bindingComponent, View _root, int _localFieldCount, DrawerLayout drawerLayout, NavigationView navView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerLayout = drawerLayout;
    this.navView = navView;
  }

  @NonNull
  public static ActivityBaseHtmlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil's default component may be null; passing a component per call is the
    // deprecated path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBaseHtmlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBaseHtmlBinding>inflateInternal(inflater, R.layout.activity_base_html, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBaseHtmlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBaseHtmlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout parameters of the root in the XML are not applied and nothing is
    // attached.
    return ViewDataBinding.<ActivityBaseHtmlBinding>inflateInternal(inflater, R.layout.activity_base_html, null, false, component);
  }

  public static ActivityBaseHtmlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBaseHtmlBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_base_html for this cast to hold.
    return (ActivityBaseHtmlBinding)bind(component, view, R.layout.activity_base_html);
  }
}
