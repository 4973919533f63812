/*
 * Binds the icon, inner layout and checked text view of the rowdata_event_type_select layout under
 * a LinearLayout root. inflate creates the tree and calls bind, which resolves the three ids in
 * order. bind constructs the binding once all three exist, and otherwise throws an exception
 * naming the first missing id.
 */
package com.dortalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortalor.R;

/**
 * Implements ViewBinding; getRoot returns the row's top-level LinearLayout.
 */
public final class RowdataEventTypeSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView eventTypeIcon;

  @NonNull
  public final LinearLayout eventTypeLayout;

  @NonNull
  public final CheckedTextView eventTypeSelectCheckedtextview;

  /**
   * Only bind invokes this, after every view has been found.
   */
  private RowdataEventTypeSelectBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView eventTypeIcon, @NonNull LinearLayout eventTypeLayout,
      @NonNull CheckedTextView eventTypeSelectCheckedtextview) {
    this.rootView = rootView;
    this.eventTypeIcon = eventTypeIcon;
    this.eventTypeLayout = eventTypeLayout;
    this.eventTypeSelectCheckedtextview = eventTypeSelectCheckedtextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowdataEventTypeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowdataEventTypeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout parameters, but the view is not attached at this step.
    View root = inflater.inflate(R.layout.rowdata_event_type_select, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so it must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowdataEventTypeSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    // For example, if event_type_icon exists but event_type_layout does not, the second break
    // exits here with id at R.id.event_type_layout, and the checked text view is never looked up.
    missingId: {
      id = R.id.event_type_icon;
      ImageView eventTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (eventTypeIcon == null) {
        break missingId;
      }

      id = R.id.event_type_layout;
      LinearLayout eventTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (eventTypeLayout == null) {
        break missingId;
      }

      id = R.id.event_type_select_checkedtextview;
      CheckedTextView eventTypeSelectCheckedtextview = ViewBindings.findChildViewById(rootView, id);
      if (eventTypeSelectCheckedtextview == null) {
        break missingId;
      }

      // A root that is not a LinearLayout causes a ClassCastException here.
      return new RowdataEventTypeSelectBinding((LinearLayout) rootView, eventTypeIcon,
          eventTypeLayout, eventTypeSelectCheckedtextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception signals a required view that bind could not find.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
