/*
 * Builds the ad server request for one ad unit. buildRequest copies a base URL and adds group and
 * unit ids, device, app, network, locale and carrier parameters, and a stored per-install id. It
 * adds audience targeting only when the targeting is not marked child-directed. The finished URL
 * and the child flag are wrapped in an AdServerClient for subclasses to use.
 */
package jp.lorlevik.fluctsdk.internal.obfuscated;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Locale;

import jp.lorlevik.fluctsdk.ChildDirectedConfigs;
import jp.lorlevik.fluctsdk.LorlevikAdRequestTargeting;
import jp.lorlevik.fluctsdk.LorlevikInternalLog;
import jp.lorlevik.fluctsdk.MaxAdContentRating;
import jp.lorlevik.fluctsdk.shared.MediaId;
import jp.lorlevik.fluctsdk.shared.SupportedMime;
import jp.lorlevik.fluctsdk.shared.targeting.CustomKvStringifier;

public abstract class AdRequestFactory {

    protected AdServerClient buildRequest(@NonNull Context context, @NonNull AdRequestUrl baseRequestUrl, @NonNull MediaId mediaId, @Nullable final LorlevikAdRequestTargeting targeting) {
        // The SdkUtils helpers used here return "" rather than null when data is unavailable, and
        // "adcount" is fixed at one ad per request.
        AdRequestUrl.Builder adRequestUrl = new AdRequestUrl.Builder(baseRequestUrl)
                .addParam("G", mediaId.getGroupId())
                .addParam("u", mediaId.getUnitId())
                .addParam("os", "Android")
                .addParam("sv", "9.8.4")
                .addParam("osv", Build.VERSION.RELEASE)
                .addParam("dm", Build.MODEL)
                .addParam("bundle", context.getPackageName())
                .addParam("ns", SdkUtils.getNetworkType(context))
                .addParam("loc", Locale.getDefault().toString())
                .addParam("make", Build.MANUFACTURER)
                .addParam("hwv", Build.PRODUCT)
                .addParam("apv", SdkUtils.getAppVersion(context))
                .addParam("mcc", SdkUtils.getMccCode(context))
                .addParam("mnc", SdkUtils.getMncCode(context))
                .addParam("lorlevik_uid", SdkUtils.getSessionId(context))
                .addParam("adcount", "1")
                .addParam("mimes", SupportedMime.getDlvParam())
                ;

        // With no targeting, child and underage both go out as "false" and no rating is added.
        boolean isChild = false;

        MaxAdContentRating requiredMaxAdContentRating = null;
        if (targeting != null) {
            isChild = ChildDirectedConfigs.isChildForCOPPAOrGDPR(targeting.getChildDirectedConfigs());
            // For child-directed requests, yob, gender, ppid and kv are all dropped; the warning
            // is logged only when some of that info was actually set.
            if (!isChild) {
                addTargeting(adRequestUrl, targeting);
            } else {
                if (LorlevikAdRequestTargeting.isTargetingInfoDefined(targeting)) {
                    LorlevikInternalLog.w("AdServerClientFactory", "Targeting info is ignored reason IBA disabled.");
                }
            }

            adRequestUrl.addParam("child", isChild ? "true" : "false")
                .addParam("underage", targeting.isUnderAgeOfConsent() ? "true" : "false");

            requiredMaxAdContentRating = ChildDirectedConfigs.getRequiredMaxAdContentRating(targeting.getChildDirectedConfigs());
        } else {
            adRequestUrl.addParam("child", "false")
                .addParam("underage", "false");
        }

        // Only added when the child-directed configs call for a maximum content rating; for a null
        // targeting this stays null.
        if (requiredMaxAdContentRating != null) {
            adRequestUrl.addParam("rate", requiredMaxAdContentRating.label);
        }

        return new AdServerClient(context, adRequestUrl.build(), isChild);
    }

    /**
     * Each parameter is added only when present: yob and ppid when non-null, gender only for MALE
     * or FEMALE, and kv when the stringifier returns non-null.
     */
    void addTargeting(@NonNull AdRequestUrl.Builder builder, @NonNull LorlevikAdRequestTargeting targeting) {
        if (targeting.getYOB() != null) {
            builder.addParam("yob", targeting.getYOB());
        }

        if (isKnownGender(targeting.getGender())) {
            builder.addParam("gender", targeting.getGender().getVal());
        }

        if (targeting.getPublisherProvidedId() != null) {
            builder.addParam("ppid", targeting.getPublisherProvidedId());
        }

        String kv = new CustomKvStringifier(targeting).stringify();
        if (kv != null) {
            builder.addParam("kv", kv);
        }
    }

    /**
     * Null or any other gender value gives false, so such genders are never sent.
     */
    public static boolean isKnownGender(@Nullable LorlevikAdRequestTargeting.LorlevikGender gender) {
        return gender == LorlevikAdRequestTargeting.LorlevikGender.MALE || gender == LorlevikAdRequestTargeting.LorlevikGender.FEMALE;
    }
}
