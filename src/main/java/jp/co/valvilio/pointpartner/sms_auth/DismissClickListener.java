/*
 * Closes the dialog whose button was pressed; showError attaches it to its server-down dialog's
 * positive button.
 */
package jp.co.valvilio.pointpartner.sms_auth;

import android.content.DialogInterface;

/**
 * SMSAuth feature - DismissClickListener
 */
final class DismissClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
