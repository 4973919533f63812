/*
 * Declares the binding class for R.layout.custom_cell_category_benefit, exposing three views: a
 * ConstraintLayout, an AppCompatImageView and a FixedAspectRateFrameLayout. It is abstract; a
 * concrete subclass such as CustomCellCategoryBenefitBindingImpl maps the views out of the
 * inflated layout and passes them to the protected constructor here. The static inflate and bind
 * overloads go through ViewDataBinding, using the default binding component unless one is given,
 * and cast the result to this type.
 */
package com.dortalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lv.imanara.core.model.view.component.FixedAspectRateFrameLayout;
import com.dortalor.R;

//@formatter:off
public abstract class CustomCellCategoryBenefitBinding extends ViewDataBinding {
  /**
   * Public, final and set once in the constructor; this class has no bindable variable, so these
   * view references are all it carries.
   */
  @NonNull
  public final ConstraintLayout customBenefitBase;

  @NonNull
  public final AppCompatImageView customBenefitImage;

  @NonNull
  public final FixedAspectRateFrameLayout customBenefitImageLayout;

  /**
   * Takes the views in the order base, image, image layout, so a subclass must pass its arguments
   * in that order for each field to get the right view.
   */
  protected CustomCellCategoryBenefitBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout customBenefitBase,
      AppCompatImageView customBenefitImage,
      FixedAspectRateFrameLayout customBenefitImageLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customBenefitBase = customBenefitBase;
    this.customBenefitImage = customBenefitImage;
    this.customBenefitImageLayout = customBenefitImageLayout;
  }

  @NonNull
  public static CustomCellCategoryBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomCellCategoryBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.custom_cell_category_benefit with root as parent, attaching only when
    // attachToRoot is true, and returns the binding as this type.
    return ViewDataBinding.<CustomCellCategoryBenefitBinding>inflateInternal(inflater, R.layout.custom_cell_category_benefit, root, attachToRoot, component);
  }

  @NonNull
  public static CustomCellCategoryBenefitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomCellCategoryBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach: the cell's root gets no layout params from a container until a
    // caller adds it to one.
    return ViewDataBinding.<CustomCellCategoryBenefitBinding>inflateInternal(inflater, R.layout.custom_cell_category_benefit, null, false, component);
  }

  @NonNull
  public static CustomCellCategoryBenefitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomCellCategoryBenefitBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view being the root of R.layout.custom_cell_category_benefit.
    return (CustomCellCategoryBenefitBinding)bind(component, view, R.layout.custom_cell_category_benefit);
  }
}
