/*
 * Binds the content_event_list layout, rooted at a RelativeLayout, to an ImageView and a
 * FrameLayout. inflate produces the tree and calls bind. bind finds expanded_image, then
 * expanded_image_frame, beneath the root and throws NullPointerException naming the first one
 * absent, so a returned binding never holds a null view.
 */
package com.dortalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortalor.R;

public final class ContentEventListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView expandedImage;

  @NonNull
  public final FrameLayout expandedImageFrame;

  private ContentEventListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView expandedImage, @NonNull FrameLayout expandedImageFrame) {
    this.rootView = rootView;
    this.expandedImage = expandedImage;
    this.expandedImageFrame = expandedImageFrame;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentEventListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentEventListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_event_list, parent, false);
    // parent must be non-null when attachToParent is true; addView then appends the root as
    // parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentEventListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.expanded_image;
      ImageView expandedImage = ViewBindings.findChildViewById(rootView, id);
      if (expandedImage == null) {
        break missingId;
      }

      // Checked after expanded_image, so a tree missing both views reports expanded_image.
      id = R.id.expanded_image_frame;
      FrameLayout expandedImageFrame = ViewBindings.findChildViewById(rootView, id);
      if (expandedImageFrame == null) {
        break missingId;
      }

      return new ContentEventListBinding((RelativeLayout) rootView, expandedImage,
          expandedImageFrame);
    }
    // getResourceName yields the package-qualified name, for example a string ending in
    // id/expanded_image_frame when only the frame is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
