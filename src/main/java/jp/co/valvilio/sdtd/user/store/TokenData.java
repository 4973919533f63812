/*
 * Immutable record of a cached token: its id, the token string, a tokenData string and an expiry
 * time in epoch milliseconds. Equality and hashing use only tokenId and token, so entries that
 * differ only in tokenData or validUntil compare equal.
 */
package jp.co.valvilio.sdtd.user.store;

import androidx.annotation.NonNull;

public final class TokenData {
    @NonNull
    private final String tokenId;
    @NonNull
    private final String token;
    @NonNull
    private final String tokenData;
    private final long validUntil;

    /**
     * The null checks run at runtime despite the annotations; each message names the field, so a
     * null authToken reports "token". validUntil is not checked.
     */
    public TokenData(@NonNull String tokenId, @NonNull String authToken, @NonNull String tokenData, long validUntil) {
        if (tokenId == null) {
            throw new NullPointerException("tokenId");
        } else if (authToken == null) {
            throw new NullPointerException("token");
        } else if (tokenData == null) {
            throw new NullPointerException("tokenData");
        } else {
            this.tokenId = tokenId;
            this.token = authToken;
            this.tokenData = tokenData;
            this.validUntil = validUntil;
        }
    }

    @NonNull
    public final String getToken() {
        return this.token;
    }

    @NonNull
    public final String getTokenId() {
        return this.tokenId;
    }

    @NonNull
    public final String getTokenData() {
        return this.tokenData;
    }

    public final long getValidUntil() {
        return this.validUntil;
    }

    public final boolean isExpired() {
        long now = System.currentTimeMillis();
        // Expiry is inclusive: with validUntil 1000 and now 1000, the token counts as expired.
        return now >= this.validUntil;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof TokenData)) {
            return false;
        } else {
            TokenData that = (TokenData)o;
            if (!this.token.equals(that.token)) {
                return false;
            } else {
                return this.tokenId.equals(that.tokenId);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Combines the same two fields that equals compares, so equal objects get equal hashes.
        int result = this.tokenId.hashCode();
        result = result * 31 + this.token.hashCode();
        return result;
    }

    @Override
    @NonNull
    public final String toString() {
        return "TokenData{tokenId='" + this.tokenId + "', token='" + this.token + "', tokenData='" + this.tokenData + "', validUntil=" + this.validUntil + "}";
    }
}
