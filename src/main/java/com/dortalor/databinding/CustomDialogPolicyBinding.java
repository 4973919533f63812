/*
 * Binds the policy-consent dialog layout: a LinearLayout root with confirm and read-policy buttons
 * and an agreement switch. inflate inflates custom_dialog_policy, attaches it if asked, and calls
 * bind. bind resolves the three children by ID and throws if any is absent.
 */
package com.dortalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortalor.R;

public final class CustomDialogPolicyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnReadPolicy;

  @NonNull
  public final Switch switchAgree;

  private CustomDialogPolicyBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull Button btnReadPolicy, @NonNull Switch switchAgree) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnReadPolicy = btnReadPolicy;
    this.switchAgree = switchAgree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the layout root, not the parent, is returned; parent must be
    // non-null when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.custom_dialog_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogPolicyBinding bind(@NonNull View rootView) {
    // Tracks the ID being resolved, so the first lookup that returns null decides which ID the
    // exception names; btn_confirm is checked first and switch_agree last.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_read_policy;
      Button btnReadPolicy = ViewBindings.findChildViewById(rootView, id);
      if (btnReadPolicy == null) {
        break missingId;
      }

      id = R.id.switch_agree;
      Switch switchAgree = ViewBindings.findChildViewById(rootView, id);
      if (switchAgree == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, or it throws ClassCastException.
      return new CustomDialogPolicyBinding((LinearLayout) rootView, btnConfirm, btnReadPolicy,
          switchAgree);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the full resource name of the missing ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
