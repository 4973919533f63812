/*
 * Holds the terms-of-use layout's root FrameLayout and its toolbar, and instances are built only
 * through bind. Both inflate overloads inflate the layout detached, attach it to parent on
 * request, then call bind, which looks up the toolbar and throws NullPointerException naming its
 * resource if it is absent.
 */
package com.dortalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortalor.R;

public final class ActivityTermsOfUseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Toolbar toolBar;

  private ActivityTermsOfUseBinding(@NonNull FrameLayout rootView, @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTermsOfUseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTermsOfUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself, which bind casts to FrameLayout;
    // attaching is done separately so parent can stay optional.
    View root = inflater.inflate(R.layout.activity_terms_of_use, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTermsOfUseBinding bind(@NonNull View rootView) {
    // id holds the required view last looked up; it is reported if that view is missing.
    int id;
    missingId: {
      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      return new ActivityTermsOfUseBinding((FrameLayout) rootView, toolBar);
    }
    // getResourceName gives the full package:type/entry name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
