/*
 * Binds a stamp cell made of an image and a number text inside a RelativeLayout root. inflate
 * builds cell_stamp_image and passes it to bind, which looks up the two children and either
 * returns the binding or throws when either one is absent.
 */
package com.dortalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortalor.R;

public final class CellStampImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView stampImage;

  @NonNull
  public final TextView stampNum;

  private CellStampImageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView stampImage,
      @NonNull TextView stampNum) {
    this.rootView = rootView;
    this.stampImage = stampImage;
    this.stampNum = stampNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellStampImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellStampImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned view is the cell root; when attachToParent is true,
    // the caller must pass a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.cell_stamp_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellStampImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If stamp_image is missing, the block is left at once and stamp_num is never looked up.
    missingId: {
      id = R.id.stamp_image;
      ImageView stampImage = ViewBindings.findChildViewById(rootView, id);
      if (stampImage == null) {
        break missingId;
      }

      id = R.id.stamp_num;
      TextView stampNum = ViewBindings.findChildViewById(rootView, id);
      if (stampNum == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout throws ClassCastException for any other root type.
      return new CellStampImageBinding((RelativeLayout) rootView, stampImage, stampNum);
    }
    // Resolves the id of the failed lookup to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
