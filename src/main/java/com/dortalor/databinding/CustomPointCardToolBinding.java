/*
 * Declares the typed view references and the model variable for the custom_point_card_tool
 * data-binding layout, and leaves the actual rebinding to a subclass that implements setModel.
 * Every static inflate and bind overload ends in ViewDataBinding's inflateInternal or bind,
 * passing this layout's ID. The overloads without a component argument fill in DataBindingUtil's
 * default component. The object that comes back is cast to this type, so the view or inflater must
 * belong to the tool layout.
 */
package com.dortalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lv.imanara.custom.member.card.PointCardViewModel;
import com.dortalor.R;

/**
 * All view fields are final and set once by the constructor. The model is the only mutable state.
 */
public abstract class CustomPointCardToolBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton customPointCardToolCosmeticLedger;

  @NonNull
  public final ImageButton customPointCardToolEShop;

  @NonNull
  public final ImageButton customPointCardToolFlyer;

  @NonNull
  public final ImageButton customPointCardToolKaoMile;

  @NonNull
  public final LinearLayout customPointCardToolLayout1;

  @NonNull
  public final LinearLayout customPointCardToolLayout2;

  @NonNull
  public final LinearLayout customPointCardToolLayout3;

  @NonNull
  public final ImageButton customPointCardToolNetShop;

  @NonNull
  public final ImageButton customPointCardToolPayment;

  @NonNull
  public final ImageButton customPointCardToolRecruit;

  @NonNull
  public final ImageButton customPointCardToolSearchMap;

  @NonNull
  public final ImageButton customPointCardToolSearchStock;

  @NonNull
  public final ImageButton customPointCardToolSkinAnalysis;

  @NonNull
  public final AppCompatTextView customPointCardToolTitle;

  @NonNull
  public final ImageButton customPointCardToolYumeCoupon;

  /**
   * Written only by the subclass's setModel and read back through getModel, so it stays null until
   * a model is set.
   */
  @Bindable
  protected PointCardViewModel mModel;

  /**
   * _localFieldCount goes to ViewDataBinding to size its slots for observed fields; the subclass
   * passes 1.
   */
  protected CustomPointCardToolBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton customPointCardToolCosmeticLedger, ImageButton customPointCardToolEShop,
      ImageButton customPointCardToolFlyer, ImageButton customPointCardToolKaoMile,
      LinearLayout customPointCardToolLayout1, LinearLayout customPointCardToolLayout2,
      LinearLayout customPointCardToolLayout3, ImageButton customPointCardToolNetShop,
      ImageButton customPointCardToolPayment, ImageButton customPointCardToolRecruit,
      ImageButton customPointCardToolSearchMap, ImageButton customPointCardToolSearchStock,
      ImageButton customPointCardToolSkinAnalysis, AppCompatTextView customPointCardToolTitle,
      ImageButton customPointCardToolYumeCoupon) {
    // The base class is set up before the view fields are stored, as Java requires super to run
    // first.
    super(_bindingComponent, _root, _localFieldCount);
    this.customPointCardToolCosmeticLedger = customPointCardToolCosmeticLedger;
    this.customPointCardToolEShop = customPointCardToolEShop;
    this.customPointCardToolFlyer = customPointCardToolFlyer;
    this.customPointCardToolKaoMile = customPointCardToolKaoMile;
    this.customPointCardToolLayout1 = customPointCardToolLayout1;
    this.customPointCardToolLayout2 = customPointCardToolLayout2;
    this.customPointCardToolLayout3 = customPointCardToolLayout3;
    this.customPointCardToolNetShop = customPointCardToolNetShop;
    this.customPointCardToolPayment = customPointCardToolPayment;
    this.customPointCardToolRecruit = customPointCardToolRecruit;
    this.customPointCardToolSearchMap = customPointCardToolSearchMap;
    this.customPointCardToolSearchStock = customPointCardToolSearchStock;
    this.customPointCardToolSkinAnalysis = customPointCardToolSkinAnalysis;
    this.customPointCardToolTitle = customPointCardToolTitle;
    this.customPointCardToolYumeCoupon = customPointCardToolYumeCoupon;
  }

  /**
   * The subclass must store the model, mark the binding dirty and ask for a rebind; this class
   * does no binding itself.
   */
  public abstract void setModel(@Nullable PointCardViewModel model);

  @Nullable
  public PointCardViewModel getModel() {
    // Returns whatever setModel last stored, including null.
    return mModel;
  }

  @NonNull
  public static CustomPointCardToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @param inflater The LayoutInflater used to inflate the view.
   * @param root The root viewGroup view to attach if attachToRoot is true.
   * @param attachToRoot True to attach the inflated view to the root.
   * @param component The DataBindingComponent to use with data binding.
   * @return The inflated binding object.
   */
  @NonNull
  @Deprecated
  public static CustomPointCardToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the tool layout and returns its binding. root is used for attaching only when
    // attachToRoot is true.
    return ViewDataBinding.<CustomPointCardToolBinding>inflateInternal(inflater, R.layout.custom_point_card_tool, root, attachToRoot, component);
  }

  @NonNull
  public static CustomPointCardToolBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and the default component, so the root starts detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @param inflater The LayoutInflater used to inflate the view.
   * @param component The DataBindingComponent to use with data binding.
   * @return The inflated binding object.
   */
  @NonNull
  @Deprecated
  public static CustomPointCardToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the inflated view is never attached here.
    return ViewDataBinding.<CustomPointCardToolBinding>inflateInternal(inflater, R.layout.custom_point_card_tool, null, false, component);
  }

  @NonNull
  public static CustomPointCardToolBinding bind(@NonNull View view) {
    // Uses the default component. The view must already be the root of an inflated tool layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @param view The view elements in layout file.
   * @param component The DataBindingComponent to use with data binding.
   * @return The binding object.
   */
  @NonNull
  @Deprecated
  public static CustomPointCardToolBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind building a binding for
    // R.layout.custom_point_card_tool, which this class is.
    return (CustomPointCardToolBinding)bind(component, view, R.layout.custom_point_card_tool);
  }
}
