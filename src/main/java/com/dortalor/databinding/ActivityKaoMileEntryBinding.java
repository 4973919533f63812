/*
 * Wraps the entry screen's layout, a FrameLayout root holding a progress overlay, an entry button,
 * two images and a toolbar, and exposes those views as final fields. Both inflate overloads build
 * the view tree and pass it to bind. bind looks up each child by id in a fixed order and either
 * returns a filled binding or throws, naming the first id it could not find.
 */
package com.dortalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortalor.R;

public final class ActivityKaoMileEntryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout customProgress;

  @NonNull
  public final Button kaoMileEntryBtnYearlyEntry;

  @NonNull
  public final ImageView kaoMileEntryHowTo;

  @NonNull
  public final ImageView kaoMileEntryImage;

  @NonNull
  public final Toolbar toolBar;

  private ActivityKaoMileEntryBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout customProgress, @NonNull Button kaoMileEntryBtnYearlyEntry,
      @NonNull ImageView kaoMileEntryHowTo, @NonNull ImageView kaoMileEntryImage,
      @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.customProgress = customProgress;
    this.kaoMileEntryBtnYearlyEntry = kaoMileEntryBtnYearlyEntry;
    this.kaoMileEntryHowTo = kaoMileEntryHowTo;
    this.kaoMileEntryImage = kaoMileEntryImage;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKaoMileEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKaoMileEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params from it without adding
    // the view. Attaching is left to addView, so a true attachToParent with a null parent fails
    // there with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_kao_mile_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKaoMileEntryBinding bind(@NonNull View rootView) {
    // The id of the first missing view is kept for the error message.
    int id;
    // A labeled block: each failed lookup breaks out to the error path, and the constructor runs
    // only when all five views are found.
    missingId: {
      id = R.id.custom_progress;
      ConstraintLayout customProgress = ViewBindings.findChildViewById(rootView, id);
      if (customProgress == null) {
        break missingId;
      }

      id = R.id.kao_mile_entry_btn_yearly_entry;
      Button kaoMileEntryBtnYearlyEntry = ViewBindings.findChildViewById(rootView, id);
      if (kaoMileEntryBtnYearlyEntry == null) {
        break missingId;
      }

      id = R.id.kao_mile_entry_how_to;
      ImageView kaoMileEntryHowTo = ViewBindings.findChildViewById(rootView, id);
      if (kaoMileEntryHowTo == null) {
        break missingId;
      }

      id = R.id.kao_mile_entry_image;
      ImageView kaoMileEntryImage = ViewBindings.findChildViewById(rootView, id);
      if (kaoMileEntryImage == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new ActivityKaoMileEntryBinding((FrameLayout) rootView, customProgress,
          kaoMileEntryBtnYearlyEntry, kaoMileEntryHowTo, kaoMileEntryImage, toolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name from getResourceName, not the raw integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
