/*
 * Holds fixed endpoint addresses and a set of permitted key names for the SDK. The terms address
 * depends on a campaign flag, and the registration address depends on a staging flag and ends with
 * the service id.
 */
package jp.co.valvilio.pointpartner.partnersdk;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public final class PartnerUrls {

    static final Set<String> permittedKeys = new HashSet<>(Arrays.asList(
            "point_partner_barcode",
            "point_partner_barcode_failure",
            "memberinfo_read_point",
            "idinfo_read_encrypted_easyid",
            "point_partner_mail_magazine",
            "90days@Access",
            "365days@Refresh"
    ));

    public static String getTermsUrl(boolean isCampaign) {
        return isCampaign ? "https://pointcard.example/sp/css/script/campaign/data/RPPSDK/rpoint3b.html"
                : "https://pointcard.example/sp/inc/app_sdk/tnc3_mail/";
    }

    /**
     * serviceId is appended as given, so a null id ends up as the literal text null.
     */
    static String buildRegistrationUrl(final boolean useStaging, final String serviceId) {
        if (useStaging) {
            return "https://stg.grp03.id.example/rms/nid/registfwd?service_id=" + serviceId;
        } else {
            return "https://grp03.id.example/rms/nid/registfwd?service_id=" + serviceId;
        }
    }

}
