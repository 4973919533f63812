/*
 * Binds the rowdata_calendar_select layout: inflate builds the view tree, and bind finds the
 * checked text view, inner layout and name text by id. The private constructor then stores them
 * with the root. Lookups run in declaration order, and the first missing view aborts binding with
 * an exception, so a returned instance always holds all three views.
 */
package com.dortalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortalor.R;

public final class RowdataCalendarSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckedTextView calendarSelectCheckedtextview;

  @NonNull
  public final LinearLayout calendarSelectLayout;

  @NonNull
  public final TextView calendarSelectNameTextview;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private RowdataCalendarSelectBinding(@NonNull LinearLayout rootView,
      @NonNull CheckedTextView calendarSelectCheckedtextview,
      @NonNull LinearLayout calendarSelectLayout,
      @NonNull TextView calendarSelectNameTextview) {
    this.rootView = rootView;
    this.calendarSelectCheckedtextview = calendarSelectCheckedtextview;
    this.calendarSelectLayout = calendarSelectLayout;
    this.calendarSelectNameTextview = calendarSelectNameTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowdataCalendarSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowdataCalendarSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for layout parameters here; attaching is left to the
    // check below.
    View root = inflater.inflate(R.layout.rowdata_calendar_select, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowdataCalendarSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    // A break skips the constructor call and falls through to the error path with id naming the
    // failed lookup.
    missingId: {
      id = R.id.calendar_select_checkedtextview;
      CheckedTextView calendarSelectCheckedtextview = ViewBindings.findChildViewById(rootView, id);
      if (calendarSelectCheckedtextview == null) {
        break missingId;
      }

      id = R.id.calendar_select_layout;
      LinearLayout calendarSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarSelectLayout == null) {
        break missingId;
      }

      id = R.id.calendar_select_name_textview;
      TextView calendarSelectNameTextview = ViewBindings.findChildViewById(rootView, id);
      if (calendarSelectNameTextview == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout.
      return new RowdataCalendarSelectBinding((LinearLayout) rootView, calendarSelectCheckedtextview,
          calendarSelectLayout, calendarSelectNameTextview);
    }
    // If, say, calendar_select_layout is missing, id still holds R.id.calendar_select_layout, and
    // its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
