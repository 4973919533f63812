package com.dortalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dortalor.R;

/**
 * Data-binding base for one prize row of the point card.
 */
public abstract class RowdataPrizeBinding extends ViewDataBinding {
  @NonNull
  public final TextView currentPoint;

  @NonNull
  public final ProgressBar imageLoadProgress;

  @NonNull
  public final TextView prizeCloseDate;

  @NonNull
  public final Button prizeExchangeButton;

  @NonNull
  public final ImageView prizeImage;

  @NonNull
  public final TextView prizeRequirePoint;

  @NonNull
  public final TextView prizeText;

  @NonNull
  public final TextView prizeTitle;

  @NonNull
  public final TextView useLimit;

  /**
   * Nine views are set once here, in the parameter order shown. A subclass must pass them in
   * exactly this order, since several share the TextView type and a swap would not fail to
   * compile.
   */
  protected RowdataPrizeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView currentPoint, ProgressBar imageLoadProgress, TextView prizeCloseDate, Button prizeExchangeButton, ImageView prizeImage, TextView prizeRequirePoint, TextView prizeText, TextView prizeTitle, TextView useLimit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.currentPoint = currentPoint;
    this.imageLoadProgress = imageLoadProgress;
    this.prizeCloseDate = prizeCloseDate;
    this.prizeExchangeButton = prizeExchangeButton;
    this.prizeImage = prizeImage;
    this.prizeRequirePoint = prizeRequirePoint;
    this.prizeText = prizeText;
    this.prizeTitle = prizeTitle;
    this.useLimit = useLimit;
  }

  @NonNull
  public static RowdataPrizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This uses the app-wide default component. The deprecated overloads take one explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowdataPrizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params for the row.
    return ViewDataBinding.<RowdataPrizeBinding>inflateInternal(inflater, R.layout.rowdata_prize, root, attachToRoot, component);
  }

  @NonNull
  public static RowdataPrizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowdataPrizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, XML layout params on the row's root are not applied at inflation.
    return ViewDataBinding.<RowdataPrizeBinding>inflateInternal(inflater, R.layout.rowdata_prize, null, false, component);
  }

  public static RowdataPrizeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowdataPrizeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a rowdata_prize layout.
    return (RowdataPrizeBinding)bind(component, view, R.layout.rowdata_prize);
  }
}
