package jp.co.valvilio.pointpartner.partnersdk.api.model;

import android.os.Parcelable;

import auto.parcelgson.AutoParcelGson;

import java.util.List;
import java.util.Map;

/**
 * Parcelable and Gson code for this type comes from the AutoParcelGson annotation; the abstract
 * getters define its fields.
 */
@AutoParcelGson
public abstract class BannerResponse implements Parcelable {

    /**
     * Map of partners where the key is a partner slice ID and the value is a list of partner image IDs.
     *
     * @return Object containing the map of partners
     */
    public abstract Map<String, List<String>> getPartners();

    /**
     * Map of banners where the key is an ad block ID and the value is an ad banner entry.
     *
     * @return Object containing the map of banners
     */
    public abstract Map<String, AdBannerEntry> getBanners();

    /**
     * Object containing data used to indicate when maintenance is taking place.
     *
     * @return Object containing data relating to server maintenance
     */
    public abstract MaintenanceEntry getMaintenance();

    /**
     * No defaults are set, so callers must supply partners, banners and maintenance before build.
     */
    public static Builder builder() {
        return new AutoParcelGson_BannerResponse.Builder();
    }

    public abstract static class Builder {

        public abstract Builder partners(Map<String, List<String>> partners);

        public abstract Builder banners(Map<String, AdBannerEntry> banners);

        public abstract Builder maintenance(MaintenanceEntry maintenanceEntry);

        public abstract BannerResponse build();

    }

}
