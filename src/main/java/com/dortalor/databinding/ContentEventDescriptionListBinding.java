/*
 * Binds the content_event_description_list layout, a LinearLayout root containing one ListView, so
 * callers reach that list without their own lookup. The inflate overloads create the tree and
 * delegate to bind, which either builds the binding or throws naming event_description_listview.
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

public final class ContentEventDescriptionListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView eventDescriptionListview;

  private ContentEventDescriptionListBinding(@NonNull LinearLayout rootView,
      @NonNull ListView eventDescriptionListview) {
    this.rootView = rootView;
    this.eventDescriptionListview = eventDescriptionListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentEventDescriptionListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not turned into layout params, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentEventDescriptionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_event_description_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentEventDescriptionListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.event_description_listview;
      ListView eventDescriptionListview = ViewBindings.findChildViewById(rootView, id);
      if (eventDescriptionListview == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ContentEventDescriptionListBinding((LinearLayout) rootView,
          eventDescriptionListview);
    }
    // id still holds event_description_listview, the only id checked, so this message always names
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
