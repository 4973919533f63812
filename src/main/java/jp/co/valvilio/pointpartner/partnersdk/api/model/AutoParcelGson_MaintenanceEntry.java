/*
 * Holds one maintenance notice made of four strings: a text, a start and an end date-time kept as
 * plain strings, and a link. Gson maps the JSON keys start_datetime and end_datetime onto the time
 * fields. The object travels as a Parcelable through CREATOR and writeToParcel, which must use the
 * same field order. The private constructor rejects null, so each instance built through it holds
 * four non-null strings, which equals, hashCode and toString rely on.
 */
package jp.co.valvilio.pointpartner.partnersdk.api.model;

import android.os.Parcel;

final class AutoParcelGson_MaintenanceEntry extends MaintenanceEntry {

    public final static Creator<AutoParcelGson_MaintenanceEntry> CREATOR = new Creator<AutoParcelGson_MaintenanceEntry>() {
        @Override
        public AutoParcelGson_MaintenanceEntry createFromParcel(Parcel in) {
            return new AutoParcelGson_MaintenanceEntry(in);
        }

        @Override
        public AutoParcelGson_MaintenanceEntry[] newArray(int size) {
            return new AutoParcelGson_MaintenanceEntry[size];
        }
    };
    private static final java.lang.ClassLoader CL = AutoParcelGson_MaintenanceEntry.class.getClassLoader();
    private final String text;
    @com.google.gson.annotations.SerializedName(value = "start_datetime")
    private final String startTime;
    @com.google.gson.annotations.SerializedName(value = "end_datetime")
    private final String endTime;
    /**
     * text and link carry no annotation, so Gson uses the field names themselves as JSON keys.
     */
    private final String link;

    private AutoParcelGson_MaintenanceEntry(String text, String startTime, String endTime, String link) {
        // Fields are checked in the order text, startTime, endTime, link, and the
        // NullPointerException names the first null one found.
        if (text == null) {
            throw new NullPointerException("Null text");
        }
        this.text = text;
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

    private AutoParcelGson_MaintenanceEntry(Parcel in) {
        // Reads four values in the order writeToParcel writes them; a null entry fails the
        // constructor's checks.
        this((java.lang.String) in.readValue(CL),
                (java.lang.String) in.readValue(CL),
                (java.lang.String) in.readValue(CL),
                (java.lang.String) in.readValue(CL)
        );
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(text);
        dest.writeValue(startTime);
        dest.writeValue(endTime);
        dest.writeValue(link);
    }

    @Override
    public boolean equals(Object o) {
        if (o != null && o instanceof MaintenanceEntry) {
            MaintenanceEntry other = (MaintenanceEntry) o;
            // The fields are known to be non-null, so equals is called on them directly. The other
            // object is read through its getters, so any MaintenanceEntry subclass holding the
            // same four strings is equal.
            return this.text.equals(other.getText())
                    && this.startTime.equals(other.getStartTime())
                    && this.endTime.equals(other.getEndTime())
                    && this.link.equals(other.getLink());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds each string's hash in field order by multiplying by 1000003 and XOR-ing, letting
        // int overflow wrap. It uses the same fields as equals, so equal entries hash alike.
        int h = 1;
        h *= 1000003;
        h ^= text.hashCode();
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
        return "MaintenanceEntry{"
                + "text=" + text + ", "
                + "startTime=" + startTime + ", "
                + "endTime=" + endTime + ", "
                + "link=" + link
                + "}";
    }

    @Override
    public String getText() {
        return text;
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

    static final class Builder extends MaintenanceEntry.Builder {

        private String text;
        private String startTime;
        private String endTime;
        private String link;
        /**
         * Bits 0 to 3 record which of text, startTime, endTime and link have had their setter
         * called, including calls that pass null.
         */
        private final java.util.BitSet set$ = new java.util.BitSet();

        Builder() {
        }

        /**
         * Copies every value from source through the setters, so all four bits are set and build
         * can be called at once.
         */
        Builder(MaintenanceEntry source) {
            text(source.getText());
            startTime(source.getStartTime());
            endTime(source.getEndTime());
            link(source.getLink());
        }

        @Override
        public MaintenanceEntry.Builder text(String text) {
            this.text = text;
            set$.set(0);
            return this;
        }

        @Override
        public MaintenanceEntry.Builder startTime(String startTime) {
            this.startTime = startTime;
            set$.set(1);
            return this;
        }

        @Override
        public MaintenanceEntry.Builder endTime(String endTime) {
            this.endTime = endTime;
            set$.set(2);
            return this;
        }

        @Override
        public MaintenanceEntry.Builder link(String link) {
            this.link = link;
            set$.set(3);
            return this;
        }

        @Override
        public MaintenanceEntry build() {
            // Fewer than four set bits means at least one setter was never called. Setting only
            // text and link, for instance, gives "Missing required properties: startTime endTime".
            // A setter called with null still sets its bit, so that case passes here and then
            // fails in the constructor with a NullPointerException.
            if (set$.cardinality() < 4) {
                java.util.ArrayList<String> missing = new java.util.ArrayList<String>();
                String[] allFields = {"text", "startTime", "endTime", "link"};

                for (int i = 0; i < allFields.length; i++) {
                    if (!set$.get(i)) {
                        missing.add(allFields[i]);
                    }
                }
                StringBuilder message = new StringBuilder();
                message.append("Missing required properties:");
                for (String item : missing) {
                    message.append(' ').append(item);
                }
                throw new IllegalStateException(message.toString());
            }

            return new AutoParcelGson_MaintenanceEntry(text, startTime, endTime, link);
        }
    }
}
