/*
 * Dialog button handler that starts a view intent for a fixed help page through the barcode
 * fragment. It ignores the button index, so it acts the same on whichever button it is attached
 * to.
 */
package jp.co.valvilio.pointpartner.partnersdk;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class HelpDialogClickListener implements DialogInterface.OnClickListener {

    private BarcodeFragment host;

    HelpDialogClickListener(final BarcodeFragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int i) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://pointcard.example/link/help/ask3/?scid=wi_rpc_app_help_ppb_p"));
        host.startActivity(intent);
    }

}
