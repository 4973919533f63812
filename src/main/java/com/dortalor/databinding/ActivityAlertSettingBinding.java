/*
 * Binds a layout whose root is a FrameLayout and exposes its one required Toolbar. Callers either
 * call inflate, which hands the new root to bind, or pass an existing root to bind directly. Both
 * paths end in the same lookup, and both throw the same exception when the toolbar is absent.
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

public final class ActivityAlertSettingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Toolbar toolBar;

  private ActivityAlertSettingBinding(@NonNull FrameLayout rootView, @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlertSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlertSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view afterwards, so bind always receives the
    // layout's own root. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_alert_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlertSettingBinding bind(@NonNull View rootView) {
    // Records the ID of the first missing view and reports it below.
    int id;
    missingId: {
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, R.id.tool_bar);
      if (toolBar == null) {
        id = R.id.tool_bar;
        break missingId;
      }

      return new ActivityAlertSettingBinding((FrameLayout) rootView, toolBar);
    }
    String missingId1 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
  }
}
