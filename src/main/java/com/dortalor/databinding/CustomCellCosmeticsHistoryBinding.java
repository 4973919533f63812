/*
 * Looks up the three named views of custom_cell_cosmetics_history under a LinearLayoutCompat root
 * and holds them in final fields. Both inflate overloads inflate the layout without attaching it,
 * attach it themselves only when asked, and then call bind. bind is the single place where the
 * lookups happen and where a missing view raises an error. A binding is created only when every
 * required view is found.
 */
package com.dortalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortalor.R;

public final class CustomCellCosmeticsHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView customCellCosmeticsHistoryDate;

  @NonNull
  public final RecyclerView customCellCosmeticsHistoryItems;

  @NonNull
  public final AppCompatTextView customCellCosmeticsHistoryShopName;

  private CustomCellCosmeticsHistoryBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView customCellCosmeticsHistoryDate,
      @NonNull RecyclerView customCellCosmeticsHistoryItems,
      @NonNull AppCompatTextView customCellCosmeticsHistoryShopName) {
    this.rootView = rootView;
    this.customCellCosmeticsHistoryDate = customCellCosmeticsHistoryDate;
    this.customCellCosmeticsHistoryItems = customCellCosmeticsHistoryItems;
    this.customCellCosmeticsHistoryShopName = customCellCosmeticsHistoryShopName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomCellCosmeticsHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomCellCosmeticsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout parameters while the attach step below stays under
    // this method's control; when attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.custom_cell_cosmetics_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomCellCosmeticsHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break out of this block leaves id naming the
    // first view not found; views are checked in the order date, items, shop name.
    missingId: {
      id = R.id.custom_cell_cosmetics_history_date;
      AppCompatTextView customCellCosmeticsHistoryDate = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (customCellCosmeticsHistoryDate == null) {
        break missingId;
      }

      id = R.id.custom_cell_cosmetics_history_items;
      RecyclerView customCellCosmeticsHistoryItems = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (customCellCosmeticsHistoryItems == null) {
        break missingId;
      }

      id = R.id.custom_cell_cosmetics_history_shop_name;
      AppCompatTextView customCellCosmeticsHistoryShopName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (customCellCosmeticsHistoryShopName == null) {
        break missingId;
      }

      // Casting rootView assumes it is a LinearLayoutCompat; any other root type fails here with a
      // ClassCastException.
      return new CustomCellCosmeticsHistoryBinding((LinearLayoutCompat) rootView,
          customCellCosmeticsHistoryDate, customCellCosmeticsHistoryItems,
          customCellCosmeticsHistoryShopName);
    }
    // For example, if the date view is found but the items list is not, id still holds
    // custom_cell_cosmetics_history_items and its resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
