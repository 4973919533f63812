/*
 * Opens the host fragment's maintenance link in an activity that handles a view intent, reading
 * the link at click time. A null link does nothing, and a missing handler is ignored.
 */
package jp.co.valvilio.pointpartner.partnersdk;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class BannerClickListener implements View.OnClickListener {

    private BannerFragment host;

    BannerClickListener(final BannerFragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(final View view) {
        if (host.maintenanceLink != null) {
            try {
                host.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(host.maintenanceLink)));
            } catch (ActivityNotFoundException ignored) { }
        }
    }

}
