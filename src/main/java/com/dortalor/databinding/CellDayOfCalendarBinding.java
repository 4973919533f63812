/*
 * Holds typed references to the views of one calendar day cell: a day number text and four corner
 * images under a TableLayout root. inflate creates the cell_day_of_calendar layout and hands it to
 * bind. bind fetches each child by id, throws on the first one missing, and treats the root itself
 * as dayLayout.
 */
package com.dortalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortalor.R;

public final class CellDayOfCalendarBinding implements ViewBinding {
  @NonNull
  private final TableLayout rootView;

  @NonNull
  public final ImageView dayImageLowerLeft;

  @NonNull
  public final ImageView dayImageLowerRight;

  @NonNull
  public final ImageView dayImageUpperLeft;

  @NonNull
  public final ImageView dayImageUpperRight;

  /**
   * Same object as rootView; bind assigns it by casting the root, not by lookup.
   */
  @NonNull
  public final TableLayout dayLayout;

  @NonNull
  public final TextView dayText;

  private CellDayOfCalendarBinding(@NonNull TableLayout rootView,
      @NonNull ImageView dayImageLowerLeft, @NonNull ImageView dayImageLowerRight,
      @NonNull ImageView dayImageUpperLeft, @NonNull ImageView dayImageUpperRight,
      @NonNull TableLayout dayLayout, @NonNull TextView dayText) {
    this.rootView = rootView;
    this.dayImageLowerLeft = dayImageLowerLeft;
    this.dayImageLowerRight = dayImageLowerRight;
    this.dayImageUpperLeft = dayImageUpperLeft;
    this.dayImageUpperRight = dayImageUpperRight;
    this.dayLayout = dayLayout;
    this.dayText = dayText;
  }

  @Override
  @NonNull
  public TableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellDayOfCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellDayOfCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done separately so bind gets the
    // cell's own TableLayout back rather than the parent.
    View root = inflater.inflate(R.layout.cell_day_of_calendar, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellDayOfCalendarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order; the first null breaks out with id naming it, and the remaining
    // lookups are skipped.
    missingId: {
      id = R.id.day_image_lower_left;
      ImageView dayImageLowerLeft = ViewBindings.findChildViewById(rootView, id);
      if (dayImageLowerLeft == null) {
        break missingId;
      }

      id = R.id.day_image_lower_right;
      ImageView dayImageLowerRight = ViewBindings.findChildViewById(rootView, id);
      if (dayImageLowerRight == null) {
        break missingId;
      }

      id = R.id.day_image_upper_left;
      ImageView dayImageUpperLeft = ViewBindings.findChildViewById(rootView, id);
      if (dayImageUpperLeft == null) {
        break missingId;
      }

      id = R.id.day_image_upper_right;
      ImageView dayImageUpperRight = ViewBindings.findChildViewById(rootView, id);
      if (dayImageUpperRight == null) {
        break missingId;
      }

      // There is no lookup for the root: a root that is not a TableLayout fails here with
      // ClassCastException instead of the missing-view error.
      TableLayout dayLayout = (TableLayout) rootView;

      id = R.id.day_text;
      TextView dayText = ViewBindings.findChildViewById(rootView, id);
      if (dayText == null) {
        break missingId;
      }

      // Only reached once all five child lookups have succeeded.
      return new CellDayOfCalendarBinding((TableLayout) rootView, dayImageLowerLeft,
          dayImageLowerRight, dayImageUpperLeft, dayImageUpperRight, dayLayout, dayText);
    }
    // For example, if day_text is missing, id still holds R.id.day_text and the message ends with
    // its resolved resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
