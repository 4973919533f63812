package com.dortalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dortalor.R;

/**
 * Data-binding base for one stamp image cell of the stamp rally.
 */
public abstract class CellStampRallyImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView stampRallyImage;

  @NonNull
  public final RelativeLayout stampRallyImageFrame;

  /**
   * Frame and image arrive already found by id; both are final and never null afterwards.
   */
  protected CellStampRallyImageBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView stampRallyImage, RelativeLayout stampRallyImageFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stampRallyImage = stampRallyImage;
    this.stampRallyImageFrame = stampRallyImageFrame;
  }

  @NonNull
  public static CellStampRallyImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // For a RecyclerView item, pass the parent with attachToRoot false, since the RecyclerView
    // attaches item views itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellStampRallyImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CellStampRallyImageBinding>inflateInternal(inflater, R.layout.cell_stamp_rally_image, root, attachToRoot, component);
  }

  @NonNull
  public static CellStampRallyImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellStampRallyImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the cell's width and height from the XML are not applied.
    return ViewDataBinding.<CellStampRallyImageBinding>inflateInternal(inflater, R.layout.cell_stamp_rally_image, null, false, component);
  }

  public static CellStampRallyImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellStampRallyImageBinding bind(@NonNull View view, @Nullable Object component) {
    // Given a recycled cell view, this returns the binding for that cell's root, which must be a
    // cell_stamp_rally_image root.
    return (CellStampRallyImageBinding)bind(component, view, R.layout.cell_stamp_rally_image);
  }
}
