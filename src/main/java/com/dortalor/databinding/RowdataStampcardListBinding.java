/*
 * Wraps the rowdata_stampcard_list layout's LinearLayout root with its image, inner list-item
 * layout and title views, so callers reach them as fields instead of looking them up each time.
 * The inflate overloads build the view tree and pass it to bind. bind finds all three children by
 * ID and fails fast on the first one that is missing. bind can also be used alone to wrap a tree
 * that was inflated somewhere else.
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

import com.lv.imanara.core.model.view.component.RoundImageView;
import com.dortalor.R;

public final class RowdataStampcardListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView stampcardImage;

  @NonNull
  public final LinearLayout stampcardListItemLayout;

  @NonNull
  public final TextView stampcardTitle;

  private RowdataStampcardListBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView stampcardImage, @NonNull LinearLayout stampcardListItemLayout,
      @NonNull TextView stampcardTitle) {
    this.rootView = rootView;
    this.stampcardImage = stampcardImage;
    this.stampcardListItemLayout = stampcardListItemLayout;
    this.stampcardTitle = stampcardTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowdataStampcardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowdataStampcardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater take layout parameters from the
    // parent without adding the view to it. Attaching happens just below, so when attachToParent
    // is true the parent must not be null.
    View root = inflater.inflate(R.layout.rowdata_stampcard_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowdataStampcardListBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID before the lookup, so after a break, id holds the first ID that was
    // not found. For example, if the image is found but stampcard_list_item_layout is not, the
    // title is never looked up and the message names stampcard_list_item_layout.
    missingId: {
      id = R.id.stampcard_image;
      RoundImageView stampcardImage = ViewBindings.findChildViewById(rootView, id);
      if (stampcardImage == null) {
        break missingId;
      }

      id = R.id.stampcard_list_item_layout;
      LinearLayout stampcardListItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (stampcardListItemLayout == null) {
        break missingId;
      }

      id = R.id.stampcard_title;
      TextView stampcardTitle = ViewBindings.findChildViewById(rootView, id);
      if (stampcardTitle == null) {
        break missingId;
      }

      return new RowdataStampcardListBinding((LinearLayout) rootView, stampcardImage,
          stampcardListItemLayout, stampcardTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
