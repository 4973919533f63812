/*
 * newInstance stores title, message and button label in the fragment's arguments. onCreate reads
 * them back into fields, and onCreateDialog builds the alert from those fields.
 */
package jp.co.valvilio.pointpartner.sms_auth;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import jp.co.valvilio.pointpartner.partnersdk.R;

/**
 * This Dialog fragment simply displays a title and a message with one button
 * that closes the dialog.
 */
public final class MessageDialogFragment extends DialogFragment {
    private String title;
    private String message;
    private String action;

    public static MessageDialogFragment newInstance(String title, String message, String action) {
        MessageDialogFragment fragment = new MessageDialogFragment();
        // The framework keeps arguments when it recreates the fragment, so the dialog's text
        // survives rotation; plain fields set here would be lost.
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        args.putString("action", action);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, as when the fragment is made with its plain constructor instead of
        // newInstance, all three fields stay null.
        if (getArguments() != null) {
            title = getArguments().getString("title");
            message = getArguments().getString("message");
            action = getArguments().getString("action");
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(getContext(),
                R.style.RPCSDKSMSAuthTheme_Dialog_Alert);
        dialog.setTitle(title).setMessage(message).setPositiveButton(action, null);
        return dialog.create();
    }
}
