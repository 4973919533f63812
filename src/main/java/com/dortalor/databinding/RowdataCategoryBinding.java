/*
 * Binds the category text and list layout of the rowdata_category layout under a LinearLayout
 * root. inflate creates the tree and delegates to bind, which resolves the two views in order. If
 * a view is absent, bind throws an exception naming the first missing id; otherwise it returns a
 * fully populated instance.
 */
package com.dortalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortalor.R;

public final class RowdataCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView categoryText;

  @NonNull
  public final LinearLayout listLayout;

  private RowdataCategoryBinding(@NonNull LinearLayout rootView, @NonNull TextView categoryText,
      @NonNull LinearLayout listLayout) {
    this.rootView = rootView;
    this.categoryText = categoryText;
    this.listLayout = listLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowdataCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the new root is detached and lacks container-derived
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowdataCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rowdata_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowdataCategoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    // When category_text is missing, the first break exits here with id equal to
    // R.id.category_text, and list_layout is never searched.
    missingId: {
      id = R.id.category_text;
      TextView categoryText = ViewBindings.findChildViewById(rootView, id);
      if (categoryText == null) {
        break missingId;
      }

      id = R.id.list_layout;
      LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new RowdataCategoryBinding((LinearLayout) rootView, categoryText, listLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
