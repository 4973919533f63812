/*
 * Holds the date, message and shop-name text views of custom_cell_cosmetics_message, rooted in a
 * LinearLayoutCompat. The no-parent inflate forwards null and false. The other inflate adds the
 * new view to parent only on request and then calls bind. bind resolves all three ids and builds
 * the binding, or stops at the first missing one with a NullPointerException.
 */
package com.dortalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortalor.R;

public final class CustomCellCosmeticsMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView customCellCosmeticsMessageDate;

  @NonNull
  public final AppCompatTextView customCellCosmeticsMessageMessage;

  @NonNull
  public final AppCompatTextView customCellCosmeticsMessageShopName;

  private CustomCellCosmeticsMessageBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView customCellCosmeticsMessageDate,
      @NonNull AppCompatTextView customCellCosmeticsMessageMessage,
      @NonNull AppCompatTextView customCellCosmeticsMessageShopName) {
    this.rootView = rootView;
    this.customCellCosmeticsMessageDate = customCellCosmeticsMessageDate;
    this.customCellCosmeticsMessageMessage = customCellCosmeticsMessageMessage;
    this.customCellCosmeticsMessageShopName = customCellCosmeticsMessageShopName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomCellCosmeticsMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomCellCosmeticsMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps LayoutInflater from attaching the view, so addView below is the only
    // attach and runs once; with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.custom_cell_cosmetics_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomCellCosmeticsMessageBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is date, message, shop name; id is overwritten before each search and is not
    // changed by a successful find, so on a break it names the failing view.
    missingId: {
      id = R.id.custom_cell_cosmetics_message_date;
      AppCompatTextView customCellCosmeticsMessageDate = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (customCellCosmeticsMessageDate == null) {
        break missingId;
      }

      id = R.id.custom_cell_cosmetics_message_message;
      AppCompatTextView customCellCosmeticsMessageMessage = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (customCellCosmeticsMessageMessage == null) {
        break missingId;
      }

      id = R.id.custom_cell_cosmetics_message_shop_name;
      AppCompatTextView customCellCosmeticsMessageShopName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (customCellCosmeticsMessageShopName == null) {
        break missingId;
      }

      // A root that is not a LinearLayoutCompat fails this cast even when all three children
      // exist.
      return new CustomCellCosmeticsMessageBinding((LinearLayoutCompat) rootView,
          customCellCosmeticsMessageDate, customCellCosmeticsMessageMessage,
          customCellCosmeticsMessageShopName);
    }
    // For instance, a root lacking only the shop-name view throws with the resource name of
    // custom_cell_cosmetics_message_shop_name appended.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
