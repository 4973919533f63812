package com.dortalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dortalor.R;

/**
 * Data-binding base for content_stamp_rally, the scrolling body of the stamp rally screen.
 */
public abstract class ContentStampRallyBinding extends ViewDataBinding {
  /**
   * Never null: stamp_rally_list exists in every configuration of the layout.
   */
  @NonNull
  public final RecyclerView stampRallyList;

  /**
   * ActivityStampRallyBinding.content holds an instance of this for the included body.
   */
  protected ContentStampRallyBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView stampRallyList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stampRallyList = stampRallyList;
  }

  @NonNull
  public static ContentStampRallyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentStampRallyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the body is added to root; with false root only provides layout
    // parameters.
    return ViewDataBinding.<ContentStampRallyBinding>inflateInternal(inflater, R.layout.content_stamp_rally, root, attachToRoot, component);
  }

  @NonNull
  public static ContentStampRallyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentStampRallyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ContentStampRallyBinding>inflateInternal(inflater, R.layout.content_stamp_rally, null, false, component);
  }

  public static ContentStampRallyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentStampRallyBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be a content_stamp_rally root, such as the root of the included body.
    return (ContentStampRallyBinding)bind(component, view, R.layout.content_stamp_rally);
  }
}
