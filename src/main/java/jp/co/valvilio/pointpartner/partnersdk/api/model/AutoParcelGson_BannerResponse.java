/*
 * Concrete immutable BannerResponse holding a map of banners, a maintenance entry and a map of
 * partner lists. Unlike the banner entries, any field may be null: the constructor stores values
 * as given, and equals and hashCode handle null explicitly. Instances come from the Gson parse in
 * BannerRequest, from a Parcel, or from the Builder.
 */
package jp.co.valvilio.pointpartner.partnersdk.api.model;

import java.util.BitSet;
import java.util.List;
import java.util.Map;

final class AutoParcelGson_BannerResponse extends BannerResponse {
    public static final android.os.Parcelable.Creator<AutoParcelGson_BannerResponse> CREATOR =
            new android.os.Parcelable.Creator<AutoParcelGson_BannerResponse>() {

            @Override
            public AutoParcelGson_BannerResponse createFromParcel(android.os.Parcel parcel) {
                return new AutoParcelGson_BannerResponse(parcel);
            }

            @Override
            public AutoParcelGson_BannerResponse[] newArray(int size) {
                return new AutoParcelGson_BannerResponse[size];
            }

        };

    private static final ClassLoader CL = AutoParcelGson_BannerResponse.class.getClassLoader();

    private final Map<String, AdBannerEntry> banners;
    private final MaintenanceEntry maintenance;
    private final Map<String, List<String>> partners;

    /**
     * Collections are stored as the same references that were passed in, so later changes to a
     * caller's map show through the getters.
     */
    private AutoParcelGson_BannerResponse(Map<String, AdBannerEntry> banners,
            MaintenanceEntry maintenance, Map<String, List<String>> partners) {
        this.banners = banners;
        this.maintenance = maintenance;
        this.partners = partners;
    }

    private AutoParcelGson_BannerResponse(android.os.Parcel in) {
        // Reads in write order. The casts are unchecked, so a map with other element types would
        // only fail when one of its elements is used.
        this((Map<String, AdBannerEntry>) in.readValue(CL),
            (MaintenanceEntry) in.readValue(CL),
            (Map<String, List<String>>) in.readValue(CL));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof BannerResponse) {
            BannerResponse that = (BannerResponse) object;
            // A null field equals only null, so two responses with every field null compare equal.
            return ((this.banners == null) ? (that.getBanners() == null) : this.banners.equals(that.getBanners()))
                 && ((this.maintenance == null) ? (that.getMaintenance() == null) : this.maintenance.equals(that.getMaintenance()))
                 && ((this.partners == null) ? (that.getPartners() == null) : this.partners.equals(that.getPartners()));
        }
        return false;
    }

    @Override
    public Map<String, AdBannerEntry> getBanners() {
        return banners;
    }

    @Override
    public MaintenanceEntry getMaintenance() {
        return maintenance;
    }

    @Override
    public Map<String, List<String>> getPartners() {
        return partners;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // A null field contributes 0 and any other field its collection's own hash, mixed by
        // multiply-then-XOR in field order.
        h ^= (banners == null) ? 0 : banners.hashCode();
        h *= 1000003;
        h ^= (maintenance == null) ? 0 : maintenance.hashCode();
        h *= 1000003;
        h ^= (partners == null) ? 0 : partners.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "BannerResponse{"
             + "banners=" + banners + ", "
             + "maintenance=" + maintenance + ", "
             + "partners=" + partners
             + "}";
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        // writeValue handles the maps and the Parcelable entries inside them, in the order the
        // Parcel constructor expects.
        dest.writeValue(banners);
        dest.writeValue(maintenance);
        dest.writeValue(partners);
    }

    static final class Builder extends BannerResponse.Builder {
        private final BitSet set$ = new BitSet();
        private Map<String, AdBannerEntry> banners;
        private MaintenanceEntry maintenance;
        private Map<String, List<String>> partners;
        Builder() {
        }
        /**
         * Copies the source's references, not the contents of its collections.
         */
        Builder(BannerResponse source) {
            this.banners(source.getBanners());
            this.maintenance(source.getMaintenance());
            this.partners(source.getPartners());
        }
        @Override
        public BannerResponse build() {
            // build accepts any combination of setters and leaves unset fields null.
            if (set$.cardinality() < 0) {
                throw new IllegalStateException("Missing required properties:");
            }
            return new AutoParcelGson_BannerResponse(banners, maintenance, partners);
        }
        @Override
        public BannerResponse.Builder banners(Map<String, AdBannerEntry> value) {
            banners = value;
            return this;
        }
        @Override
        public BannerResponse.Builder maintenance(MaintenanceEntry value) {
            maintenance = value;
            return this;
        }
        @Override
        public BannerResponse.Builder partners(Map<String, List<String>> value) {
            partners = value;
            return this;
        }
    }
}
