/*
 * Binds the year-month picker group layout, a LinearLayout root with a title, an icon, a date text
 * and an inner date-picker layout. inflate creates the root unattached, adds it to parent only
 * when attachToParent is true, then passes it to bind. bind finds all four children and keeps the
 * inflated root as the binding's root. Any missing child ends binding with a NullPointerException
 * that names the first id not found.
 */
package com.seldedex.ma2.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.seldedex.ma2.view.R;

public final class ViewYearMonthPickerGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout datePickerLayout;

  @NonNull
  public final MaterialTextView dateText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final MaterialTextView titleText;

  private ViewYearMonthPickerGroupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout datePickerLayout, @NonNull MaterialTextView dateText,
      @NonNull ImageView iconImage, @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.datePickerLayout = datePickerLayout;
    this.dateText = dateText;
    this.iconImage = iconImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewYearMonthPickerGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // This form returns a group that is not attached to any parent. The caller must add getRoot to
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewYearMonthPickerGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater fit layout params to parent without attaching.
    // Attaching then depends only on the flag, and a true flag with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.view_year_month_picker_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewYearMonthPickerGroupBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then names that child.
    int id;
    // The check order is date_picker_layout, date_text, icon_image, title_text. For example, if
    // only title_text is present, the message names date_picker_layout.
    missingId: {
      id = R.id.date_picker_layout;
      LinearLayout datePickerLayout = ViewBindings.findChildViewById(rootView, id);
      if (datePickerLayout == null) {
        break missingId;
      }

      id = R.id.date_text;
      MaterialTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.title_text;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // This cast is why bind accepts only a LinearLayout root. Any other view type throws
      // ClassCastException here, after all four lookups have succeeded.
      return new ViewYearMonthPickerGroupBinding((LinearLayout) rootView, datePickerLayout,
          dateText, iconImage, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
