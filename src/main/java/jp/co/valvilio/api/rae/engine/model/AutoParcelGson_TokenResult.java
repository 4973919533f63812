/*
 * Concrete TokenResult that keeps six token fields in final fields, with field-by-field equals and
 * hashCode and a fixed-order Parcel round trip. Every object field is required and rejected when
 * null; expiresIn and firstTime are primitives. The nested Builder refuses to build until all six
 * setters have been called.
 */
package jp.co.valvilio.api.rae.engine.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.BitSet;
import java.util.Set;

final class AutoParcelGson_TokenResult extends TokenResult {

    /**
     * Lets Android rebuild a TokenResult from a parcel through the private Parcel constructor.
     */
    public static final Parcelable.Creator<TokenResult> CREATOR = new Parcelable.Creator<TokenResult>() {
        @Override
        public TokenResult createFromParcel(Parcel source) {
            return new AutoParcelGson_TokenResult(source);
        }

        @Override
        public TokenResult[] newArray(int size) {
            return new AutoParcelGson_TokenResult[size];
        }
    };

    private static final ClassLoader CL = AutoParcelGson_TokenResult.class.getClassLoader();

    private final String accessToken;
    private final String refreshToken;
    private final String tokenType;
    private final int expiresIn;
    private final Set<String> scopes;
    private final boolean firstTime;

    /**
     * Reads in the order writeToParcel writes. expiresIn and firstTime come back boxed as Integer
     * and Boolean and are unboxed into the int and boolean parameters.
     */
    private AutoParcelGson_TokenResult(Parcel in) {
        this(
                (String) (in.readValue(CL)),
                (String) (in.readValue(CL)),
                (String) (in.readValue(CL)),
                (Integer) (in.readValue(CL)),
                (Set<String>) (in.readValue(CL)),
                (Boolean) (in.readValue(CL))
        );
    }

    private AutoParcelGson_TokenResult(
            String accessToken,
            String refreshToken,
            String tokenType,
            int expiresIn,
            Set<String> scopes,
            boolean firstTime) {
        // The null checks run in declaration order, so the first null among accessToken,
        // refreshToken, tokenType and scopes is the one reported.
        if (accessToken == null) {
            throw new NullPointerException("Null accessToken");
        }
        this.accessToken = accessToken;
        if (refreshToken == null) {
            throw new NullPointerException("Null refreshToken");
        }
        this.refreshToken = refreshToken;
        if (tokenType == null) {
            throw new NullPointerException("Null tokenType");
        }
        this.tokenType = tokenType;
        this.expiresIn = expiresIn;
        if (scopes == null) {
            throw new NullPointerException("Null scopes");
        }
        this.scopes = scopes;
        this.firstTime = firstTime;
    }

    @Override
    public String accessToken() {
        return accessToken;
    }

    @Override
    public String refreshToken() {
        return refreshToken;
    }

    @Override
    public String tokenType() {
        return tokenType;
    }

    @Override
    public int expiresIn() {
        return expiresIn;
    }

    @Override
    public Set<String> scopes() {
        return scopes;
    }

    @Override
    @Deprecated
    public boolean firstTime() {
        return firstTime;
    }

    @Override
    public String toString() {
        return "TokenResult{"
                + "accessToken=" + accessToken + ", "
                + "refreshToken=" + refreshToken + ", "
                + "tokenType=" + tokenType + ", "
                + "expiresIn=" + expiresIn + ", "
                + "scopes=" + scopes + ", "
                + "firstTime=" + firstTime
                + "}";
    }

    /**
     * Object fields are compared with equals and no null guards, because the constructor forbids
     * null. The primitive fields are compared with ==.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof TokenResult) {
            TokenResult that = (TokenResult) o;
            return (this.accessToken.equals(that.accessToken()))
                    && (this.refreshToken.equals(that.refreshToken()))
                    && (this.tokenType.equals(that.tokenType()))
                    && (this.expiresIn == that.expiresIn())
                    && (this.scopes.equals(that.scopes()))
                    && (this.firstTime == that.firstTime());
        }
        return false;
    }

    /**
     * Each field's hash is mixed in by multiplying by 1000003 and then XORing. expiresIn is XORed
     * in as its own value, and firstTime as 1231 for true or 1237 for false, the same values
     * Boolean.hashCode uses.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= accessToken.hashCode();
        h *= 1000003;
        h ^= refreshToken.hashCode();
        h *= 1000003;
        h ^= tokenType.hashCode();
        h *= 1000003;
        h ^= expiresIn;
        h *= 1000003;
        h ^= scopes.hashCode();
        h *= 1000003;
        h ^= firstTime ? 1231 : 1237;
        return h;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeValue boxes expiresIn and firstTime, which is why the Parcel constructor casts them to
     * Integer and Boolean.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(accessToken);
        dest.writeValue(refreshToken);
        dest.writeValue(tokenType);
        dest.writeValue(expiresIn);
        dest.writeValue(scopes);
        dest.writeValue(firstTime);
    }

    /**
     * Each setter marks its own bit, 0 to 5, in set$. A property therefore counts as given even
     * when its value is false, 0 or null.
     */
    static final class Builder extends TokenResultBuilder {
        private String accessToken;
        private String refreshToken;
        private String tokenType;
        private int expiresIn;
        private Set<String> scopes;
        private boolean firstTime;
        private final BitSet set$ = new BitSet();

        @Override
        public TokenResultBuilder accessToken(String accessToken) {
            this.accessToken = accessToken;
            set$.set(0);
            return this;
        }

        @Override
        public TokenResultBuilder refreshToken(String refreshToken) {
            this.refreshToken = refreshToken;
            set$.set(1);
            return this;
        }

        @Override
        public TokenResultBuilder tokenType(String tokenType) {
            this.tokenType = tokenType;
            set$.set(2);
            return this;
        }

        @Override
        public TokenResultBuilder expiresIn(int expiresIn) {
            this.expiresIn = expiresIn;
            set$.set(3);
            return this;
        }

        @Override
        public TokenResultBuilder scopes(Set<String> scopes) {
            this.scopes = scopes;
            set$.set(4);
            return this;
        }

        @Override
        public TokenResultBuilder firstTime(boolean firstTime) {
            this.firstTime = firstTime;
            set$.set(5);
            return this;
        }

        @Override
        public TokenResult build() {
            // All six bits are required. For example, with only accessToken and tokenType set, the
            // loop reports Missing required properties: refreshToken expiresIn scopes firstTime. A
            // null passed to an object setter passes this check and fails in the constructor.
            if (set$.cardinality() < 6) {
                String[] propertyNames = {"accessToken", "refreshToken", "tokenType", "expiresIn", "scopes", "firstTime",};
                StringBuilder missing = new StringBuilder();
                for (int i = 0; i < 6; i++) {
                    if (!set$.get(i))
                        missing.append(' ').append(propertyNames[i]);
                }
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoParcelGson_TokenResult(
                    this.accessToken,
                    this.refreshToken,
                    this.tokenType,
                    this.expiresIn,
                    this.scopes,
                    this.firstTime
            );
        }
    }
}
