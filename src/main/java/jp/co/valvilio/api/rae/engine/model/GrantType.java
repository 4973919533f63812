/*
 * Maps each OAuth 2.0 grant type constant to the lowercase string that getValue returns for use in
 * requests.
 */
package jp.co.valvilio.api.rae.engine.model;

/**
 * OAuth 2.0 grant types.
 */
public enum GrantType {
    PASSWORD("password"),
    AUTHORIZATION_CODE("authorization_code"),
    CLIENT_CREDENTIALS("client_credentials"),
    REFRESH_TOKEN("refresh_token"),
    @Deprecated
    GLOBAL_ID("global_id");

    private final String value;

    GrantType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }

}
