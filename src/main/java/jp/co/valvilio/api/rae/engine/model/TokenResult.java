package jp.co.valvilio.api.rae.engine.model;

import android.os.Parcelable;

import auto.parcelgson.AutoParcelGson;

import java.util.Set;

/**
 * Token information.
 */
@AutoParcelGson
@SuppressWarnings({"ConstantConditions", "deprecation"})
public abstract class TokenResult implements Parcelable {

    /**
     * Create builder.
     *
     * @return builder
     */
    public static TokenResultBuilder builder() {
        // sets default values
        return new AutoParcelGson_TokenResult.Builder()
                .tokenType("BEARER")
                .firstTime(false);
    }

    /**
     * Get access token.
     *
     * @return token
     */
    public abstract String accessToken();

    /**
     * Refresh token.
     *
     * @return token
     */
    public abstract String refreshToken();

    /**
     * Token type. Defaults to "BEARER".
     *
     * @return type
     */
    public abstract String tokenType();

    /**
     * Count of seconds of token expiration.
     *
     * @return count of seconds
     */
    public abstract int expiresIn();

    /**
     * Set of granted scopes.
     *
     * @return scopes
     */
    public abstract Set<String> scopes();

    /**
     * Returns first-time login or not.
     *
     * @return first-time flag
     */
    @Deprecated
    public abstract boolean firstTime();

    // Only this builder's values reach the built token; builder() presets tokenType to "BEARER"
    // and firstTime to false, so those two may be left unset.
    @AutoParcelGson.Builder
    public abstract static class TokenResultBuilder {
        public abstract TokenResultBuilder accessToken(String accessToken);

        public abstract TokenResultBuilder refreshToken(String refreshToken);

        public abstract TokenResultBuilder tokenType(String tokenType);

        public abstract TokenResultBuilder expiresIn(int expiresIn);

        public abstract TokenResultBuilder scopes(Set<String> scopes);

        @Deprecated
        public abstract TokenResultBuilder firstTime(boolean firstTime);

        /**
         * Builds the immutable token; expiresIn is a count of seconds, not an absolute time.
         */
        public abstract TokenResult build();
    }
}
