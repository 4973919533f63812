/*
 * Exposes a FrameLayout screen with two FrameLayout children: the main content and the full-screen
 * custom content. inflate builds the screen, attaches it only on request, and passes it to bind.
 * bind checks fullscreen_custom_content first and then main_content, and throws for the first one
 * missing.
 */
package com.dortalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortalor.R;

public final class CustomScreenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fullscreenCustomContent;

  @NonNull
  public final FrameLayout mainContent;

  private CustomScreenBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fullscreenCustomContent, @NonNull FrameLayout mainContent) {
    this.rootView = rootView;
    this.fullscreenCustomContent = fullscreenCustomContent;
    this.mainContent = mainContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies only layout parameters here. Adding the view to the parent is left to the
    // explicit addView step.
    View root = inflater.inflate(R.layout.custom_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If both children are missing, only fullscreen_custom_content is reported, because the
      // check stops at the first miss.
      id = R.id.fullscreen_custom_content;
      FrameLayout fullscreenCustomContent = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenCustomContent == null) {
        break missingId;
      }

      id = R.id.main_content;
      FrameLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout. Another type throws ClassCastException.
      return new CustomScreenBinding((FrameLayout) rootView, fullscreenCustomContent, mainContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
