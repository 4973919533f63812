/*
 * Binds the item-name and item-count text views of custom_cell_cosmetics_history_item, whose root
 * is a CardView. inflate never attaches during inflation and adds the view to parent itself only
 * when attachToParent is true. Both routes end in bind, which either returns a binding holding
 * both views or throws.
 */
package com.dortalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortalor.R;

public final class CustomCellCosmeticsHistoryItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView customCellCosmeticsHistoryItemItemCount;

  @NonNull
  public final AppCompatTextView customCellCosmeticsHistoryItemItemName;

  private CustomCellCosmeticsHistoryItemBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView customCellCosmeticsHistoryItemItemCount,
      @NonNull AppCompatTextView customCellCosmeticsHistoryItemItemName) {
    this.rootView = rootView;
    this.customCellCosmeticsHistoryItemItemCount = customCellCosmeticsHistoryItemItemCount;
    this.customCellCosmeticsHistoryItemItemName = customCellCosmeticsHistoryItemItemName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomCellCosmeticsHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomCellCosmeticsHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters here; a true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.custom_cell_cosmetics_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomCellCosmeticsHistoryItemBinding bind(@NonNull View rootView) {
    int id;
    // The count view is looked up before the name view, so when both are absent the error names
    // the count view's id.
    missingId: {
      id = R.id.custom_cell_cosmetics_history_item_item_count;
      AppCompatTextView customCellCosmeticsHistoryItemItemCount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (customCellCosmeticsHistoryItemItemCount == null) {
        break missingId;
      }

      id = R.id.custom_cell_cosmetics_history_item_item_name;
      AppCompatTextView customCellCosmeticsHistoryItemItemName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (customCellCosmeticsHistoryItemItemName == null) {
        break missingId;
      }

      // Reached only after both lookups return non-null; the root cast needs a CardView.
      return new CustomCellCosmeticsHistoryItemBinding((CardView) rootView,
          customCellCosmeticsHistoryItemItemCount, customCellCosmeticsHistoryItemItemName);
    }
    // getResourceName turns the numeric id left by the failed lookup into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
