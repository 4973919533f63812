/*
 * Binds the icon, label and containing layout of the rowdata_event_description layout under a
 * LinearLayout root. bind resolves those three ids in order, and the inflate overloads feed it a
 * newly inflated root. Any absent view ends binding with an exception that names it.
 */
package com.dortalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortalor.R;

public final class RowdataEventDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView eventDescriptionIcon;

  @NonNull
  public final TextView eventDescriptionLabel;

  @NonNull
  public final LinearLayout eventDescriptionLayout;

  /**
   * Reached only through bind, so all four arguments are known to be non-null.
   */
  private RowdataEventDescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView eventDescriptionIcon, @NonNull TextView eventDescriptionLabel,
      @NonNull LinearLayout eventDescriptionLayout) {
    this.rootView = rootView;
    this.eventDescriptionIcon = eventDescriptionIcon;
    this.eventDescriptionLabel = eventDescriptionLabel;
    this.eventDescriptionLayout = eventDescriptionLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowdataEventDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowdataEventDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to the explicit addView below, so the flag alone decides it.
    View root = inflater.inflate(R.layout.rowdata_event_description, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowdataEventDescriptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    // id always names the most recent lookup, which is the failing one whenever a break reaches
    // the throw.
    missingId: {
      id = R.id.event_description_icon;
      ImageView eventDescriptionIcon = ViewBindings.findChildViewById(rootView, id);
      if (eventDescriptionIcon == null) {
        break missingId;
      }

      id = R.id.event_description_label;
      TextView eventDescriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (eventDescriptionLabel == null) {
        break missingId;
      }

      id = R.id.event_description_layout;
      LinearLayout eventDescriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (eventDescriptionLayout == null) {
        break missingId;
      }

      // Requires rootView to be a LinearLayout for the cast.
      return new RowdataEventDescriptionBinding((LinearLayout) rootView, eventDescriptionIcon,
          eventDescriptionLabel, eventDescriptionLayout);
    }
    // For example, a layout missing only event_description_label leaves id at that entry, and the
    // message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
