/*
 * Wraps the members card overlay layout, whose RelativeLayout root is also its only bound view.
 * Callers either inflate the layout or bind an existing view, then reach the overlay through the
 * binding.
 */
package com.dortalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortalor.R;

public final class MembersCardOverlayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout membersCardOverlay;

  private MembersCardOverlayBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout membersCardOverlay) {
    this.rootView = rootView;
    this.membersCardOverlay = membersCardOverlay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MembersCardOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MembersCardOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params. Attaching
    // happens below, so a true attachToParent needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.members_card_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MembersCardOverlayBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child lookup because the overlay is the root itself, so a root that is not a
    // RelativeLayout throws ClassCastException here.
    RelativeLayout membersCardOverlay = (RelativeLayout) rootView;

    return new MembersCardOverlayBinding((RelativeLayout) rootView, membersCardOverlay);
  }
}
