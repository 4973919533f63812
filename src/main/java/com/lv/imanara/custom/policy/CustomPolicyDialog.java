/*
 * Shows a privacy policy consent dialog that the back key cannot dismiss. One button opens the
 * policy, a switch enables the confirm button, and confirming dismisses the dialog and starts
 * registering the agreement through PolicyUtil.
 */
package com.lv.imanara.custom.policy;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.Switch;

import androidx.fragment.app.DialogFragment;

import com.lv.imanara.core.base.logic.Logic;
import com.lv.imanara.core.base.logic.MAActivity;
import com.lv.imanara.custom.member.common.LogicExtensionKt;
import com.dortalor.R;

public class CustomPolicyDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.custom_dialog_policy, null, false);
        builder.setView(view);
        Dialog dialog = builder.create();
        // Removes the title area, so only the inflated layout is shown.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // 背景dimを設定
        Window window = dialog.getWindow();
        if (window != null) {
            // With zero dim the screen behind stays undimmed, and the transparent background
            // replaces the default dialog frame, so only the layout's own drawing is visible.
            window.setDimAmount(0.0f);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // バックキーでダイアログを解除しない
        setCancelable(false);

        // バインド
        initControls(view);
        return dialog;
    }

    private void initControls(View view) {
        final Button readButton = (Button) view.findViewById(R.id.btn_read_policy);
        // The cast assumes the host is an MAActivity; any other host throws ClassCastException
        // when the dialog is created.
        final MAActivity activity = (MAActivity) getActivity();
        // Opening the policy does not dismiss this dialog, and it does not change the switch or
        // the confirm button.
        readButton.setOnClickListener(v -> {
            LogicExtensionKt.transTsuruhaPrivacyPolicy(new Logic(activity));
        });

        // 同意ボタン
        final Button okButton = (Button) view.findViewById(R.id.btn_confirm);
        // Dismisses first, then starts the asynchronous registration. Its callbacks only touch
        // stored flags and logs, so nothing refers back to this dialog.
        okButton.setOnClickListener(v -> {
            dismiss();
            PolicyUtil.registerPrivacyPolicyAgreedDate(activity);
        });

        // 同意スイッチ
        final Switch agreeSwitch = (Switch) view.findViewById(R.id.switch_agree);
        // The confirm button's enabled state follows the switch. Nothing here disables the button
        // at start, so its initial state comes from the layout.
        agreeSwitch.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                okButton.setEnabled(true);
            } else {
                okButton.setEnabled(false);
            }
        });
    }
}
