package jp.co.valvilio.pointpartner.barcode;

/**
 * A barcode number as kept in BarcodeNumberStorage; times are epoch milliseconds.
 */
final class StoredBarcode {

    private final String barcodeNumber;
    private final long renewAfter;
    private final boolean usable;
    private final long issuedAt;

    /**
     * All fields are final and set only here, so a renewed barcode needs a new instance.
     */
    StoredBarcode(String barcodeNumber, long renewAfter, boolean usable, long issuedAt) {
        this.barcodeNumber = barcodeNumber;
        this.renewAfter = renewAfter;
        this.usable = usable;
        this.issuedAt = issuedAt;
    }

    final String getBarcodeNumber() {
        return barcodeNumber;
    }

    final long getIssuedAt() {
        return issuedAt;
    }

    final long getRenewAfter() {
        return renewAfter;
    }

    final boolean isUsable() {
        return usable;
    }
}
