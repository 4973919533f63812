/*
 * Binds the year-month picker dialog layout: a LinearLayout root holding a month number picker, a
 * year number picker and a header title for each. inflate builds the root detached from any
 * parent, adds it to parent only when asked, then hands it to bind. bind finds the four children
 * and returns a binding whose root is the inflated LinearLayout itself, not a container. A missing
 * child stops the binding with a NullPointerException that names the first id not found.
 */
package com.seldedex.ma2.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.seldedex.ma2.view.R;

public final class ViewYearMonthPickerDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberPicker pickerMonth;

  @NonNull
  public final NumberPicker pickerYear;

  @NonNull
  public final MaterialTextView textMonthHeaderTitle;

  @NonNull
  public final MaterialTextView textYearHeaderTitle;

  private ViewYearMonthPickerDialogBinding(@NonNull LinearLayout rootView,
      @NonNull NumberPicker pickerMonth, @NonNull NumberPicker pickerYear,
      @NonNull MaterialTextView textMonthHeaderTitle,
      @NonNull MaterialTextView textYearHeaderTitle) {
    this.rootView = rootView;
    this.pickerMonth = pickerMonth;
    this.pickerYear = pickerYear;
    this.textMonthHeaderTitle = textMonthHeaderTitle;
    this.textYearHeaderTitle = textYearHeaderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewYearMonthPickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // This form suits a dialog body, which needs a view not yet placed in any hierarchy, so it
    // inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewYearMonthPickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with false still lets parent shape the layout params while leaving the choice
    // of attaching to the next lines. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_year_month_picker_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewYearMonthPickerDialogBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then names that child.
    int id;
    // Lookups go month picker, year picker, month title, year title. For example, a layout with
    // only the two pickers reports text_month_header_title, since it is the first of the two
    // titles to be checked.
    missingId: {
      id = R.id.picker_month;
      NumberPicker pickerMonth = ViewBindings.findChildViewById(rootView, id);
      if (pickerMonth == null) {
        break missingId;
      }

      id = R.id.picker_year;
      NumberPicker pickerYear = ViewBindings.findChildViewById(rootView, id);
      if (pickerYear == null) {
        break missingId;
      }

      id = R.id.text_month_header_title;
      MaterialTextView textMonthHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (textMonthHeaderTitle == null) {
        break missingId;
      }

      id = R.id.text_year_header_title;
      MaterialTextView textYearHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (textYearHeaderTitle == null) {
        break missingId;
      }

      // The cast expects the layout's LinearLayout root, and bind throws ClassCastException if
      // called on another kind of view.
      return new ViewYearMonthPickerDialogBinding((LinearLayout) rootView, pickerMonth, pickerYear,
          textMonthHeaderTitle, textYearHeaderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
