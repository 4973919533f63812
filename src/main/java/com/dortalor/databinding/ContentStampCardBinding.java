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
 * Data-binding base for content_stamp_card, the scrolling body of the stamp card screen.
 */
public abstract class ContentStampCardBinding extends ViewDataBinding {
  /**
   * Never null: stamp_card_list is present in every configuration of the layout.
   */
  @NonNull
  public final RecyclerView stampCardList;

  /**
   * ActivityStampCardBinding.content holds an instance of this for the included body.
   */
  protected ContentStampCardBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView stampCardList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stampCardList = stampCardList;
  }

  @NonNull
  public static ContentStampCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentStampCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the body to root; false uses root only for layout parameters.
    return ViewDataBinding.<ContentStampCardBinding>inflateInternal(inflater, R.layout.content_stamp_card, root, attachToRoot, component);
  }

  @NonNull
  public static ContentStampCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentStampCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ContentStampCardBinding>inflateInternal(inflater, R.layout.content_stamp_card, null, false, component);
  }

  public static ContentStampCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentStampCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be a content_stamp_card root, for example the root of the included body.
    return (ContentStampCardBinding)bind(component, view, R.layout.content_stamp_card);
  }
}
