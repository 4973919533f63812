/*
 * Binds the point-history cell layout, a ConstraintLayout holding five text views for date-time,
 * point, reason, status and store name. inflate inflates custom_cell_point_history without
 * attaching, adds it to the parent only on request, then passes it to bind. bind resolves the five
 * children by ID in that fixed order. It either returns a fully populated holder or throws on the
 * first absent ID. The holder keeps no other state, so getRoot and the public fields refer to the
 * same views for its whole life.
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

public final class CustomCellPointHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView customPointHistoryDateTime;

  @NonNull
  public final AppCompatTextView customPointHistoryPoint;

  @NonNull
  public final AppCompatTextView customPointHistoryReason;

  @NonNull
  public final AppCompatTextView customPointHistoryStatus;

  @NonNull
  public final AppCompatTextView customPointHistoryStoreName;

  private CustomCellPointHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView customPointHistoryDateTime,
      @NonNull AppCompatTextView customPointHistoryPoint,
      @NonNull AppCompatTextView customPointHistoryReason,
      @NonNull AppCompatTextView customPointHistoryStatus,
      @NonNull AppCompatTextView customPointHistoryStoreName) {
    this.rootView = rootView;
    this.customPointHistoryDateTime = customPointHistoryDateTime;
    this.customPointHistoryPoint = customPointHistoryPoint;
    this.customPointHistoryReason = customPointHistoryReason;
    this.customPointHistoryStatus = customPointHistoryStatus;
    this.customPointHistoryStoreName = customPointHistoryStoreName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomCellPointHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomCellPointHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the cell root rather than the parent;
    // attaching is done below instead. If attachToParent is true, parent must be non-null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.custom_cell_point_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomCellPointHistoryBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the exception below reports the first ID not found; for
    // example, if the reason view is absent, the date-time and point lookups succeed and the
    // message names the reason ID.
    int id;
    missingId: {
      id = R.id.custom_point_history_date_time;
      // findChildViewById calls findViewById on each child of rootView, so a view nested deeper
      // inside a child is still found.
      AppCompatTextView customPointHistoryDateTime = ViewBindings.findChildViewById(rootView, id);
      if (customPointHistoryDateTime == null) {
        break missingId;
      }

      id = R.id.custom_point_history_point;
      AppCompatTextView customPointHistoryPoint = ViewBindings.findChildViewById(rootView, id);
      if (customPointHistoryPoint == null) {
        break missingId;
      }

      id = R.id.custom_point_history_reason;
      AppCompatTextView customPointHistoryReason = ViewBindings.findChildViewById(rootView, id);
      if (customPointHistoryReason == null) {
        break missingId;
      }

      id = R.id.custom_point_history_status;
      AppCompatTextView customPointHistoryStatus = ViewBindings.findChildViewById(rootView, id);
      if (customPointHistoryStatus == null) {
        break missingId;
      }

      id = R.id.custom_point_history_store_name;
      AppCompatTextView customPointHistoryStoreName = ViewBindings.findChildViewById(rootView, id);
      if (customPointHistoryStoreName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new CustomCellPointHistoryBinding((ConstraintLayout) rootView,
          customPointHistoryDateTime, customPointHistoryPoint, customPointHistoryReason,
          customPointHistoryStatus, customPointHistoryStoreName);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
