/*
 * Concrete immutable AdBannerEntry made of four required strings, read from JSON with
 * start_datetime and end_datetime as keys, passed between Android components as a Parcel, and
 * assembled by a Builder. The Parcel and Builder paths both end in the private constructor, which
 * rejects nulls. equals, hashCode and toString use all four fields, and the Parcel read order must
 * match writeToParcel.
 */
package jp.co.valvilio.pointpartner.partnersdk.api.model;

import java.util.BitSet;

final class AutoParcelGson_AdBannerEntry extends AdBannerEntry {
    public static final android.os.Parcelable.Creator<AutoParcelGson_AdBannerEntry> CREATOR =
            new android.os.Parcelable.Creator<AutoParcelGson_AdBannerEntry>() {

            @Override
            public AutoParcelGson_AdBannerEntry createFromParcel(android.os.Parcel parcel) {
                return new AutoParcelGson_AdBannerEntry(parcel);
            }

            @Override
            public AutoParcelGson_AdBannerEntry[] newArray(int size) {
                return new AutoParcelGson_AdBannerEntry[size];
            }

        };

    /**
     * Passed to readValue so that Parcel can load the classes of the values it reads; here all of
     * them are strings.
     */
    private static final ClassLoader CL = AutoParcelGson_AdBannerEntry.class.getClassLoader();

    private final String image;
    @com.google.gson.annotations.SerializedName("start_datetime")
    private final String startTime;
    @com.google.gson.annotations.SerializedName("end_datetime")
    private final String endTime;
    private final String link;

    private AutoParcelGson_AdBannerEntry(String image, String startTime, String endTime,
            String link) {
        // A null in any field throws a NullPointerException naming that field, checked in
        // declaration order.
        if (image == null) {
            throw new NullPointerException("Null image");
        }
        this.image = image;
        if (startTime == null) {
            throw new NullPointerException("Null startTime");
        }
        this.startTime = startTime;
        if (endTime == null) {
            throw new NullPointerException("Null endTime");
        }
        this.endTime = endTime;
        if (link == null) {
            throw new NullPointerException("Null link");
        }
        this.link = link;
    }

    private AutoParcelGson_AdBannerEntry(android.os.Parcel in) {
        // Reads in the same order writeToParcel writes: image, startTime, endTime, link. Because
        // all four are strings, changing either order would swap fields without any error.
        this((String) in.readValue(CL),
            (String) in.readValue(CL),
            (String) in.readValue(CL),
            (String) in.readValue(CL));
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
        // Accepts any AdBannerEntry and compares through its getters, so this entry equals another
        // implementation that holds the same four strings.
        if (object instanceof AdBannerEntry) {
            AdBannerEntry that = (AdBannerEntry) object;
            return (this.image.equals(that.getImage()))
                 && (this.startTime.equals(that.getStartTime()))
                 && (this.endTime.equals(that.getEndTime()))
                 && (this.link.equals(that.getLink()));
        }
        return false;
    }

    @Override
    public String getImage() {
        return image;
    }

    @Override
    public String getStartTime() {
        return startTime;
    }

    @Override
    public String getEndTime() {
        return endTime;
    }

    @Override
    public String getLink() {
        return link;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 1000003 and XORs in one field's hash, so field order affects the
        // result and equal entries hash alike.
        int h = 1;
        h *= 1000003;
        h ^= image.hashCode();
        h *= 1000003;
        h ^= startTime.hashCode();
        h *= 1000003;
        h ^= endTime.hashCode();
        h *= 1000003;
        h ^= link.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "AdBannerEntry{"
             + "image=" + image + ", "
             + "startTime=" + startTime + ", "
             + "endTime=" + endTime + ", "
             + "link=" + link
             + "}";
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        // Each field is written as a generic value with a type tag, so the Parcel constructor can
        // read it back with readValue.
        dest.writeValue(image);
        dest.writeValue(startTime);
        dest.writeValue(endTime);
        dest.writeValue(link);
    }

    static final class Builder extends AdBannerEntry.Builder {
        /**
         * Bits 0 to 3 record which of image, startTime, endTime and link have been set, even when
         * set to null.
         */
        private final BitSet set$ = new BitSet();
        private String image;
        private String startTime;
        private String endTime;
        private String link;
        Builder() {
        }
        /**
         * Copies a source through the setters, which marks all four bits.
         */
        Builder(AdBannerEntry source) {
            this.image(source.getImage());
            this.startTime(source.getStartTime());
            this.endTime(source.getEndTime());
            this.link(source.getLink());
        }
        @Override
        public AdBannerEntry build() {
            // Example: with only image and link set, cardinality is 2, so build throws "Missing
            // required properties: startTime endTime". Setting a field to null still marks its
            // bit, passes this check, and then fails in the constructor.
            if (set$.cardinality() < 4) {
                String[] propertyNames = {
                    "image",
                    "startTime",
                    "endTime",
                    "link"
                };
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < 4; i++) {
                    if (!set$.get(i)) {
                        builder.append(' ').append(propertyNames[i]);
                    }
                }
                throw new IllegalStateException("Missing required properties:" + builder);
            }
            return new AutoParcelGson_AdBannerEntry(image, startTime, endTime, link);
        }
        @Override
        public AdBannerEntry.Builder image(String value) {
            image = value;
            set$.set(0);
            return this;
        }
        @Override
        public AdBannerEntry.Builder startTime(String value) {
            startTime = value;
            set$.set(1);
            return this;
        }
        @Override
        public AdBannerEntry.Builder endTime(String value) {
            endTime = value;
            set$.set(2);
            return this;
        }
        @Override
        public AdBannerEntry.Builder link(String value) {
            link = value;
            set$.set(3);
            return this;
        }
    }
}
