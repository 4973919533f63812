package jp.co.valvilio.api.request;

public interface TokenHolder {

    /**
     * Receives the token data as an untyped Object that implementers must cast themselves.
     */
    void setToken(Object tokenParams);
}
