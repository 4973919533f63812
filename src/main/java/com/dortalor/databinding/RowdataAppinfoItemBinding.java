/*
 * Typed handle on an app info list row: a LinearLayout root holding an inner LinearLayout, a plain
 * View used as a border, and two TextViews for a title and a created value. Inflating and binding
 * both end in bind, which fetches the four children by id and throws for the first one that is
 * absent.
 */
package com.dortalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortalor.R;

public final class RowdataAppinfoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout appinfoLayout;

  /**
   * Typed as a plain View, so any view class carrying the border id satisfies bind.
   */
  @NonNull
  public final View border;

  @NonNull
  public final TextView createdText;

  @NonNull
  public final TextView titleText;

  private RowdataAppinfoItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout appinfoLayout, @NonNull View border, @NonNull TextView createdText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.appinfoLayout = appinfoLayout;
    this.border = border;
    this.createdText = createdText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowdataAppinfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowdataAppinfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; addView attaches on request and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.rowdata_appinfo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowdataAppinfoItemBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // Lookups run appinfo_layout, border, created_text, title_text. A null breaks out here with id
    // holding that resource, so for example a missing border means the two text views are never
    // searched.
    missingId: {
      id = R.id.appinfo_layout;
      LinearLayout appinfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (appinfoLayout == null) {
        break missingId;
      }

      id = R.id.border;
      View border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.created_text;
      TextView createdText = ViewBindings.findChildViewById(rootView, id);
      if (createdText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws.
      return new RowdataAppinfoItemBinding((LinearLayout) rootView, appinfoLayout, border,
          createdText, titleText);
    }
    // The resource name of the failed id becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
