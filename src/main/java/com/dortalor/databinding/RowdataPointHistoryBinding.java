package com.dortalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dortalor.R;

/**
 * Data-binding base for one point history row.
 */
public abstract class RowdataPointHistoryBinding extends ViewDataBinding {
  @NonNull
  public final View pointHistoryBorder;

  @NonNull
  public final TextView pointHistoryCount;

  @NonNull
  public final TextView pointHistoryDate;

  @NonNull
  public final TextView pointHistoryDescription;

  /**
   * pointHistoryBorder is a plain View, so any view type in the layout satisfies it. The three
   * text fields must be TextViews.
   */
  protected RowdataPointHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, View pointHistoryBorder, TextView pointHistoryCount, TextView pointHistoryDate, TextView pointHistoryDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pointHistoryBorder = pointHistoryBorder;
    this.pointHistoryCount = pointHistoryCount;
    this.pointHistoryDate = pointHistoryDate;
    this.pointHistoryDescription = pointHistoryDescription;
  }

  @NonNull
  public static RowdataPointHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This uses the app-wide default component. The deprecated overloads take one explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowdataPointHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root lends layout params but the row is not added to it.
    return ViewDataBinding.<RowdataPointHistoryBinding>inflateInternal(inflater, R.layout.rowdata_point_history, root, attachToRoot, component);
  }

  @NonNull
  public static RowdataPointHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowdataPointHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the row's XML layout params are not applied until it is added to a list.
    return ViewDataBinding.<RowdataPointHistoryBinding>inflateInternal(inflater, R.layout.rowdata_point_history, null, false, component);
  }

  public static RowdataPointHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowdataPointHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a rowdata_point_history layout.
    return (RowdataPointHistoryBinding)bind(component, view, R.layout.rowdata_point_history);
  }
}
