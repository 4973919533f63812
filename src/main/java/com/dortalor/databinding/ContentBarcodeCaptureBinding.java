/*
 * Binds the content_barcode_capture layout, whose root is a LinearLayout, to two typed references:
 * a GraphicOverlay and a CameraSourcePreview. Both inflate overloads inflate the layout and
 * delegate to bind. bind looks up both ids beneath the root and either builds the binding or
 * throws, naming the first id it could not find.
 */
package com.dortalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lv.imanara.module.codereader.CameraSourcePreview;
import com.lv.imanara.module.codereader.GraphicOverlay;
import com.dortalor.R;

public final class ContentBarcodeCaptureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GraphicOverlay graphicOverlay;

  @NonNull
  public final CameraSourcePreview preview;

  private ContentBarcodeCaptureBinding(@NonNull LinearLayout rootView,
      @NonNull GraphicOverlay graphicOverlay, @NonNull CameraSourcePreview preview) {
    this.rootView = rootView;
    this.graphicOverlay = graphicOverlay;
    this.preview = preview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentBarcodeCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentBarcodeCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the layout's own root reaches bind here. If attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.content_barcode_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentBarcodeCaptureBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // graphicOverlay is checked before preview, so a tree lacking both reports graphicOverlay in
      // the exception message.
      id = R.id.graphicOverlay;
      GraphicOverlay graphicOverlay = ViewBindings.findChildViewById(rootView, id);
      if (graphicOverlay == null) {
        break missingId;
      }

      id = R.id.preview;
      CameraSourcePreview preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      // The LinearLayout cast runs after both lookups succeed, so a root of another type fails
      // with ClassCastException instead of the missing-view message.
      return new ContentBarcodeCaptureBinding((LinearLayout) rootView, graphicOverlay, preview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
