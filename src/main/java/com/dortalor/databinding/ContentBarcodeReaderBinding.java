/*
 * Binds the content_barcode_reader layout, rooted at a RelativeLayout, to its SurfaceView and
 * TextView. The inflate overloads create the tree and pass its root to bind. bind can also be used
 * on a tree the caller already has, and it returns a binding only when both views exist.
 */
package com.dortalor.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortalor.R;

public final class ContentBarcodeReaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SurfaceView barcodeSurfaceView;

  @NonNull
  public final TextView barcodeTextView;

  private ContentBarcodeReaderBinding(@NonNull RelativeLayout rootView,
      @NonNull SurfaceView barcodeSurfaceView, @NonNull TextView barcodeTextView) {
    this.rootView = rootView;
    this.barcodeSurfaceView = barcodeSurfaceView;
    this.barcodeTextView = barcodeTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentBarcodeReaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentBarcodeReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching and returning the parent, while parent
    // still supplies layout params. Attachment then happens through addView, so bind receives this
    // layout's root.
    View root = inflater.inflate(R.layout.content_barcode_reader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentBarcodeReaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.barcode_surface_view;
      // The lookup's generic result is cast on this assignment, so a view under
      // barcode_surface_view that is not a SurfaceView throws ClassCastException here.
      SurfaceView barcodeSurfaceView = ViewBindings.findChildViewById(rootView, id);
      if (barcodeSurfaceView == null) {
        break missingId;
      }

      id = R.id.barcode_text_view;
      TextView barcodeTextView = ViewBindings.findChildViewById(rootView, id);
      if (barcodeTextView == null) {
        break missingId;
      }

      return new ContentBarcodeReaderBinding((RelativeLayout) rootView, barcodeSurfaceView,
          barcodeTextView);
    }
    // Reached only through the break, with id holding barcode_surface_view or barcode_text_view,
    // whichever failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
