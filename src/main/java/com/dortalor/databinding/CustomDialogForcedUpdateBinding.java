/*
 * Binds the forced-update dialog layout: a LinearLayout root with confirm and read-policy buttons,
 * a barcode image with its text, and a timer text view. The inflate overloads inflate
 * custom_dialog_forced_update, attach it to a parent only on request, and pass the root to bind.
 * bind finds the five children by ID and returns a holder with final fields. Callers work through
 * the public fields and getRoot. A layout missing any of the five IDs makes bind throw
 * NullPointerException naming that ID.
 */
package com.dortalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortalor.R;

public final class CustomDialogForcedUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnReadPolicy;

  @NonNull
  public final ImageView customDialogUpdateBarcodeImage;

  @NonNull
  public final AppCompatTextView customDialogUpdateBarcodeText;

  @NonNull
  public final AppCompatTextView customDialogUpdateTimerText;

  private CustomDialogForcedUpdateBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnConfirm, @NonNull Button btnReadPolicy,
      @NonNull ImageView customDialogUpdateBarcodeImage,
      @NonNull AppCompatTextView customDialogUpdateBarcodeText,
      @NonNull AppCompatTextView customDialogUpdateTimerText) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnReadPolicy = btnReadPolicy;
    this.customDialogUpdateBarcodeImage = customDialogUpdateBarcodeImage;
    this.customDialogUpdateBarcodeText = customDialogUpdateBarcodeText;
    this.customDialogUpdateTimerText = customDialogUpdateTimerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogForcedUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogForcedUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses false so the inflater returns this layout's root rather than the parent, while the
    // parent can still supply layout params. Asking to attach with a null parent throws
    // NullPointerException from addView.
    View root = inflater.inflate(R.layout.custom_dialog_forced_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogForcedUpdateBinding bind(@NonNull View rootView) {
    // Records the ID of the lookup in progress; the button IDs are checked first, then the barcode
    // image, barcode text and timer text, and the first null breaks out with this ID.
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

      id = R.id.custom_dialog_update_barcode_image;
      ImageView customDialogUpdateBarcodeImage = ViewBindings.findChildViewById(rootView, id);
      if (customDialogUpdateBarcodeImage == null) {
        break missingId;
      }

      id = R.id.custom_dialog_update_barcode_text;
      AppCompatTextView customDialogUpdateBarcodeText = ViewBindings.findChildViewById(rootView, id);
      if (customDialogUpdateBarcodeText == null) {
        break missingId;
      }

      id = R.id.custom_dialog_update_timer_text;
      AppCompatTextView customDialogUpdateTimerText = ViewBindings.findChildViewById(rootView, id);
      if (customDialogUpdateTimerText == null) {
        break missingId;
      }

      // Reached only when all five views were found; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new CustomDialogForcedUpdateBinding((LinearLayout) rootView, btnConfirm, btnReadPolicy,
          customDialogUpdateBarcodeImage, customDialogUpdateBarcodeText, customDialogUpdateTimerText);
    }
    // Converts the numeric ID into its resource name so the message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
