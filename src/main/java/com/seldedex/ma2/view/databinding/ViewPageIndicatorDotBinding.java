/*
 * Binds the page-indicator dot layout, whose root is a FrameLayout holding one dot view, so
 * callers can create a dot and optionally add it to a container. inflate builds the root detached,
 * adds it only on request, then passes it to bind.
 */
package com.seldedex.ma2.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldedex.ma2.view.R;

public final class ViewPageIndicatorDotBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View pageIndicatorDot;

  private ViewPageIndicatorDotBinding(@NonNull FrameLayout rootView,
      @NonNull View pageIndicatorDot) {
    this.rootView = rootView;
    this.pageIndicatorDot = pageIndicatorDot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPageIndicatorDotBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container, and the returned
    // dot is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPageIndicatorDotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the inflater create layout params that suit parent without
    // attaching the view. Attaching is done just below with addView. If attachToParent is true
    // while parent is null, addView throws.
    View root = inflater.inflate(R.layout.view_page_indicator_dot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPageIndicatorDotBinding bind(@NonNull View rootView) {
    // With only one child there is no labeled block, and the id is used directly in the lookup and
    // in the error message.
    View pageIndicatorDot = ViewBindings.findChildViewById(rootView, R.id.page_indicator_dot);
    if (pageIndicatorDot == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.page_indicator_dot)));
    }

    // The cast expects a FrameLayout root, so passing any other kind of view to bind throws
    // ClassCastException.
    return new ViewPageIndicatorDotBinding((FrameLayout) rootView, pageIndicatorDot);
  }
}
