/*
 * Binds a layout whose root is a ConstraintLayout holding three text views to typed fields.
 * inflate builds the tree detached, attaches the root to a parent only on request, and passes the
 * root to bind. bind looks up the three text views in order and returns an instance only when all
 * three are found. Otherwise it reports the first missing ID by name in a NullPointerException.
 */
package com.dortalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortalor.R;

public final class KaoCellMileHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView kaoMileHistoryDateTime;

  @NonNull
  public final AppCompatTextView kaoMileHistoryMile;

  @NonNull
  public final AppCompatTextView kaoMileHistoryStoreName;

  private KaoCellMileHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView kaoMileHistoryDateTime,
      @NonNull AppCompatTextView kaoMileHistoryMile,
      @NonNull AppCompatTextView kaoMileHistoryStoreName) {
    this.rootView = rootView;
    this.kaoMileHistoryDateTime = kaoMileHistoryDateTime;
    this.kaoMileHistoryMile = kaoMileHistoryMile;
    this.kaoMileHistoryStoreName = kaoMileHistoryStoreName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KaoCellMileHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false returns a detached root whose layout params come only from the
    // layout itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KaoCellMileHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root that bind expects. When
    // attachToParent is true, addView below does the attaching.
    View root = inflater.inflate(R.layout.kao_cell_mile_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KaoCellMileHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // A break from this block leaves id set to the failed lookup, and execution continues to the
    // exception after the block.
    missingId: {
      id = R.id.kao_mile_history_date_time;
      AppCompatTextView kaoMileHistoryDateTime = ViewBindings.findChildViewById(rootView, id);
      if (kaoMileHistoryDateTime == null) {
        break missingId;
      }

      id = R.id.kao_mile_history_mile;
      AppCompatTextView kaoMileHistoryMile = ViewBindings.findChildViewById(rootView, id);
      if (kaoMileHistoryMile == null) {
        break missingId;
      }

      id = R.id.kao_mile_history_store_name;
      AppCompatTextView kaoMileHistoryStoreName = ViewBindings.findChildViewById(rootView, id);
      if (kaoMileHistoryStoreName == null) {
        break missingId;
      }

      // This line is reached only when all three text views were found. A root that is not a
      // ConstraintLayout makes the cast throw ClassCastException.
      return new KaoCellMileHistoryBinding((ConstraintLayout) rootView, kaoMileHistoryDateTime,
          kaoMileHistoryMile, kaoMileHistoryStoreName);
    }
    // The numeric ID becomes its package:type/entry resource name, so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
