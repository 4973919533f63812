package com.dortalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dortalor.R;

/**
 * Data-binding base for the add-favourite-shops dialog body.
 */
public abstract class RecyclerInductionAddFavoriteBinding extends ViewDataBinding {
  @NonNull
  public final TextView dialogMessage;

  @NonNull
  public final RecyclerView inductionAddFavoriteRecycler;

  /**
   * dialogMessage and inductionAddFavoriteRecycler are set once here and never reassigned.
   */
  protected RecyclerInductionAddFavoriteBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView dialogMessage, RecyclerView inductionAddFavoriteRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogMessage = dialogMessage;
    this.inductionAddFavoriteRecycler = inductionAddFavoriteRecycler;
  }

  @NonNull
  public static RecyclerInductionAddFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This uses the app-wide default component. The deprecated overloads accept an explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerInductionAddFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params, and the caller places the view,
    // for example in a dialog.
    return ViewDataBinding.<RecyclerInductionAddFavoriteBinding>inflateInternal(inflater, R.layout.recycler_induction_add_favorite, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerInductionAddFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerInductionAddFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, XML layout params on the root are not applied when the view is inflated.
    return ViewDataBinding.<RecyclerInductionAddFavoriteBinding>inflateInternal(inflater, R.layout.recycler_induction_add_favorite, null, false, component);
  }

  public static RecyclerInductionAddFavoriteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerInductionAddFavoriteBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a recycler_induction_add_favorite layout, or the binding cannot
    // be matched to it.
    return (RecyclerInductionAddFavoriteBinding)bind(component, view, R.layout.recycler_induction_add_favorite);
  }
}
