/*
 * Binds the calendar layout to typed fields under a LinearLayout root: a table, seven day label
 * texts and six week rows. inflate builds the view tree and hands it to bind, which looks up all
 * fourteen child views by id in a fixed order. A binding is returned only when every lookup
 * succeeds; otherwise bind throws NullPointerException carrying the resource name of the first id
 * not found, so callers never see a binding with a null field.
 */
package com.dortalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortalor.R;

public final class FragmentCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The day labels are declared alphabetically, so their order here does not match calendar order;
   * refer to them by name, not position.
   */
  @NonNull
  public final TextView friday;

  @NonNull
  public final TextView monday;

  @NonNull
  public final TableLayout monthTable;

  @NonNull
  public final TextView saturday;

  @NonNull
  public final TextView sunday;

  @NonNull
  public final TextView thursday;

  @NonNull
  public final TextView tuesday;

  @NonNull
  public final TextView wednesday;

  /**
   * Six week rows are bound, one field each; code that walks weeks must index these fields by
   * hand, as there is no array of rows.
   */
  @NonNull
  public final TableRow week1TableRow;

  @NonNull
  public final TableRow week2TableRow;

  @NonNull
  public final TableRow week3TableRow;

  @NonNull
  public final TableRow week4TableRow;

  @NonNull
  public final TableRow week5TableRow;

  @NonNull
  public final TableRow week6TableRow;

  /**
   * The parameters follow the field order, and bind passes its locals in the same order, so adding
   * a view means changing the fields, this signature and the call in bind together.
   */
  private FragmentCalendarBinding(@NonNull LinearLayout rootView, @NonNull TextView friday,
      @NonNull TextView monday, @NonNull TableLayout monthTable, @NonNull TextView saturday,
      @NonNull TextView sunday, @NonNull TextView thursday, @NonNull TextView tuesday,
      @NonNull TextView wednesday, @NonNull TableRow week1TableRow,
      @NonNull TableRow week2TableRow, @NonNull TableRow week3TableRow,
      @NonNull TableRow week4TableRow, @NonNull TableRow week5TableRow,
      @NonNull TableRow week6TableRow) {
    this.rootView = rootView;
    this.friday = friday;
    this.monday = monday;
    this.monthTable = monthTable;
    this.saturday = saturday;
    this.sunday = sunday;
    this.thursday = thursday;
    this.tuesday = tuesday;
    this.wednesday = wednesday;
    this.week1TableRow = week1TableRow;
    this.week2TableRow = week2TableRow;
    this.week3TableRow = week3TableRow;
    this.week4TableRow = week4TableRow;
    this.week5TableRow = week5TableRow;
    this.week6TableRow = week6TableRow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout parameters even though attaching is deferred to addView,
    // which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalendarBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the first missing view; the checks
    // run friday, monday, month_table, saturday, sunday, thursday, tuesday, wednesday, then week
    // rows 1 to 6.
    missingId: {
      id = R.id.friday;
      TextView friday = ViewBindings.findChildViewById(rootView, id);
      if (friday == null) {
        break missingId;
      }

      id = R.id.monday;
      TextView monday = ViewBindings.findChildViewById(rootView, id);
      if (monday == null) {
        break missingId;
      }

      id = R.id.month_table;
      // Assigning to TableLayout inserts a cast, so a view of another class under this id throws
      // ClassCastException here instead of returning null.
      TableLayout monthTable = ViewBindings.findChildViewById(rootView, id);
      if (monthTable == null) {
        break missingId;
      }

      id = R.id.saturday;
      TextView saturday = ViewBindings.findChildViewById(rootView, id);
      if (saturday == null) {
        break missingId;
      }

      id = R.id.sunday;
      TextView sunday = ViewBindings.findChildViewById(rootView, id);
      if (sunday == null) {
        break missingId;
      }

      id = R.id.thursday;
      TextView thursday = ViewBindings.findChildViewById(rootView, id);
      if (thursday == null) {
        break missingId;
      }

      id = R.id.tuesday;
      TextView tuesday = ViewBindings.findChildViewById(rootView, id);
      if (tuesday == null) {
        break missingId;
      }

      id = R.id.wednesday;
      TextView wednesday = ViewBindings.findChildViewById(rootView, id);
      if (wednesday == null) {
        break missingId;
      }

      id = R.id.week_1_table_row;
      TableRow week1TableRow = ViewBindings.findChildViewById(rootView, id);
      if (week1TableRow == null) {
        break missingId;
      }

      id = R.id.week_2_table_row;
      TableRow week2TableRow = ViewBindings.findChildViewById(rootView, id);
      if (week2TableRow == null) {
        break missingId;
      }

      id = R.id.week_3_table_row;
      TableRow week3TableRow = ViewBindings.findChildViewById(rootView, id);
      if (week3TableRow == null) {
        break missingId;
      }

      id = R.id.week_4_table_row;
      TableRow week4TableRow = ViewBindings.findChildViewById(rootView, id);
      if (week4TableRow == null) {
        break missingId;
      }

      id = R.id.week_5_table_row;
      TableRow week5TableRow = ViewBindings.findChildViewById(rootView, id);
      if (week5TableRow == null) {
        break missingId;
      }

      id = R.id.week_6_table_row;
      TableRow week6TableRow = ViewBindings.findChildViewById(rootView, id);
      if (week6TableRow == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the cast requires the root to be a
      // LinearLayout, else ClassCastException.
      return new FragmentCalendarBinding((LinearLayout) rootView, friday, monday, monthTable,
          saturday, sunday, thursday, tuesday, wednesday, week1TableRow, week2TableRow,
          week3TableRow, week4TableRow, week5TableRow, week6TableRow);
    }
    // If only week_6_table_row is absent, for example, id still holds that id and the message ends
    // with its full name in the form package:id/week_6_table_row.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
