/*
 * Binds the license row layout. inflate creates the tree from R.layout.rowdata_license and passes
 * it to bind, which finds licenseLabel and licenseLayout by id and wraps them with the root in one
 * object with final fields. A missing view stops binding with a NullPointerException that names
 * the absent id.
 */
package com.dortalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortalor.R;

/**
 * LayoutBinder for layout/rowdata_license.xml
 */
public final class RowdataLicenseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView licenseLabel;

  @NonNull
  public final LinearLayout licenseLayout;

  private RowdataLicenseBinding(@NonNull LinearLayout rootView, @NonNull TextView licenseLabel,
      @NonNull LinearLayout licenseLayout) {
    this.rootView = rootView;
    this.licenseLabel = licenseLabel;
    this.licenseLayout = licenseLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowdataLicenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowdataLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for layout params; attaching happens afterwards, so bind always
    // receives the row root itself.
    View root = inflater.inflate(R.layout.rowdata_license, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowdataLicenseBinding bind(@NonNull View rootView) {
    int id;
    // Exits the block at the first view not found, leaving id set to that view. For example, when
    // only the label exists, the message names R.id.license_layout.
    missingId: {
      id = R.id.license_label;
      TextView licenseLabel = ViewBindings.findChildViewById(rootView, id);
      if (licenseLabel == null) {
        break missingId;
      }

      id = R.id.license_layout;
      LinearLayout licenseLayout = ViewBindings.findChildViewById(rootView, id);
      if (licenseLayout == null) {
        break missingId;
      }

      // Both children were found; rootView must be a LinearLayout or this cast throws.
      return new RowdataLicenseBinding((LinearLayout) rootView, licenseLabel, licenseLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
