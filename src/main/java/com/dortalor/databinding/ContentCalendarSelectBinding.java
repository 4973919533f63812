/*
 * Binds the content_calendar_select layout, a LinearLayout root holding a single ListView. inflate
 * creates the tree and passes it to bind. bind returns a binding when calendar_select_listview is
 * found below the root, and otherwise throws NullPointerException naming that id.
 */
package com.dortalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortalor.R;

public final class ContentCalendarSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView calendarSelectListview;

  private ContentCalendarSelectBinding(@NonNull LinearLayout rootView,
      @NonNull ListView calendarSelectListview) {
    this.rootView = rootView;
    this.calendarSelectListview = calendarSelectListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentCalendarSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentCalendarSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false even when attaching, so the returned view is this
    // layout's root rather than parent. A true flag with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.content_calendar_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentCalendarSelectBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.calendar_select_listview;
      // The search covers the root's descendants, not the root itself, so an id placed on the root
      // LinearLayout would not be found.
      ListView calendarSelectListview = ViewBindings.findChildViewById(rootView, id);
      if (calendarSelectListview == null) {
        break missingId;
      }

      return new ContentCalendarSelectBinding((LinearLayout) rootView, calendarSelectListview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
