package jp.co.valvilio.pointpartner.partnersdk;

/**
 * Receives the barcode number fetched by RPCManager.getCurrentBarcodeNumberWithoutCache.
 */
public interface RPCBarcodeListener {
    /**
     * Gets the holder's number after a successful fetch.
     */
    void onSuccess(String barcodeNumber);

    /**
     * Network and server result errors both arrive here, without detail.
     */
    void onError();
}
