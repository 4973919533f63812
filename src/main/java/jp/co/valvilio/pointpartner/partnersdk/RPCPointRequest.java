package jp.co.valvilio.pointpartner.partnersdk;

/**
 * A running point information request.
 */
public interface RPCPointRequest {

    /**
     * Cancels the request; the listener is then not called.
     */
    void cancel();

    /**
     * onError carries no detail; callers must check login state themselves.
     */
    interface OnPointListener {
        void onSuccess(int points);

        void onError();
    }
}
