/*
 * Binds the menu-cell layout, a ConstraintLayout root, to typed references for its arrow image,
 * icon image and text view. Both inflate overloads inflate custom_cell_menu and hand the root to
 * bind. bind looks up each child by ID and builds a holder whose fields are final. If the layout
 * lacks any of the three IDs, bind throws rather than return a partial binding.
 */
package com.dortalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortalor.R;

public final class CustomCellMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView customMenuCellArrow;

  @NonNull
  public final ImageView customMenuCellIcon;

  @NonNull
  public final AppCompatTextView customMenuCellText;

  private CustomCellMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView customMenuCellArrow, @NonNull ImageView customMenuCellIcon,
      @NonNull AppCompatTextView customMenuCellText) {
    this.rootView = rootView;
    this.customMenuCellArrow = customMenuCellArrow;
    this.customMenuCellIcon = customMenuCellIcon;
    this.customMenuCellText = customMenuCellText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomCellMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomCellMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the cell root rather than the parent,
    // while the parent can still supply layout params; attaching happens separately below. When
    // attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.custom_cell_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomCellMenuBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the first missing view;
    // lookups run arrow, icon, then text.
    int id;
    missingId: {
      id = R.id.custom_menu_cell_arrow;
      ImageView customMenuCellArrow = ViewBindings.findChildViewById(rootView, id);
      if (customMenuCellArrow == null) {
        break missingId;
      }

      id = R.id.custom_menu_cell_icon;
      ImageView customMenuCellIcon = ViewBindings.findChildViewById(rootView, id);
      if (customMenuCellIcon == null) {
        break missingId;
      }

      id = R.id.custom_menu_cell_text;
      AppCompatTextView customMenuCellText = ViewBindings.findChildViewById(rootView, id);
      if (customMenuCellText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new CustomCellMenuBinding((ConstraintLayout) rootView, customMenuCellArrow,
          customMenuCellIcon, customMenuCellText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
