package jp.co.valvilio.pointpartner.partnersdk;

/**
 * Content that can be refreshed.
 */
public interface Refreshable {

    /**
     * Refreshes the content.
     */
    void refresh();

}
