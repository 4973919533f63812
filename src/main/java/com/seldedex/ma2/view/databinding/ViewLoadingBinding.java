/*
 * Binds the loading layout, a circular progress indicator with a text label, by inflating it into
 * a parent and then finding both children there. The parent is the root that getRoot returns. bind
 * fails with a NullPointerException naming the first of the two ids it cannot find.
 */
package com.seldedex.ma2.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.seldedex.ma2.view.R;

public final class ViewLoadingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CircularProgressIndicator viewProgressLoading;

  @NonNull
  public final AppCompatTextView viewTextLoading;

  private ViewLoadingBinding(@NonNull View rootView,
      @NonNull CircularProgressIndicator viewProgressLoading,
      @NonNull AppCompatTextView viewTextLoading) {
    this.rootView = rootView;
    this.viewProgressLoading = viewProgressLoading;
    this.viewTextLoading = viewTextLoading;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout is attached to it and bound through it, so a null
    // here throws before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // After this call the indicator and label sit under parent, and bind(parent) can find them.
    inflater.inflate(R.layout.view_loading, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewLoadingBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then names that child.
    int id;
    // The progress indicator is checked before the text, so if the indicator is missing, the text
    // is never looked up and the message names view_progress_loading.
    missingId: {
      id = R.id.view_progress_loading;
      CircularProgressIndicator viewProgressLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewProgressLoading == null) {
        break missingId;
      }

      id = R.id.view_text_loading;
      AppCompatTextView viewTextLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewTextLoading == null) {
        break missingId;
      }

      return new ViewLoadingBinding(rootView, viewProgressLoading, viewTextLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
