/*
 * Concrete TokenParam that keeps nine values in final fields, compares and hashes them field by
 * field, and writes them to and reads them from an Android Parcel in one fixed order. The nested
 * Builder collects values, requires scopes and grantType, and supplies null for password, mall id
 * and login route. CREATOR rebuilds instances from a parcel.
 */
package jp.co.valvilio.api.rae.engine.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.BitSet;
import java.util.Set;

final class AutoParcelGson_TokenParam extends TokenParam {

    /**
     * Lets Android recreate a TokenParam from a parcel by going through the private Parcel
     * constructor.
     */
    public static final Parcelable.Creator<TokenParam> CREATOR;

    static {
        CREATOR = new Parcelable.Creator<TokenParam>() {
            @Override
            public TokenParam createFromParcel(Parcel source) {
                return new AutoParcelGson_TokenParam(source);
            }

            @Override
            public TokenParam[] newArray(int size) {
                return new AutoParcelGson_TokenParam[size];
            }
        };
    }

    /**
     * Loader passed to every readValue call when values are read back from a parcel.
     */
    private static final ClassLoader CL = AutoParcelGson_TokenParam.class.getClassLoader();

    private final Set<String> scopes;
    private final GrantType grantType;
    private final String username;
    private final String password;
    private final String refreshToken;
    private final String authorizationCode;
    private final String mallId;
    private final String serviceId;
    private final String loginRoute;

    /**
     * Reads the nine values in exactly the order writeToParcel writes them. Reordering either side
     * shifts later values into the wrong field or makes a cast fail.
     */
    private AutoParcelGson_TokenParam(Parcel in) {
        this(
                (Set<String>) (in.readValue(CL)),
                (GrantType) (in.readValue(CL)),
                (String) (in.readValue(CL)),
                (String) (in.readValue(CL)),
                (String) (in.readValue(CL)),
                (String) (in.readValue(CL)),
                (String) (in.readValue(CL)),
                (String) (in.readValue(CL)),
                (String) (in.readValue(CL))
        );
    }

    private AutoParcelGson_TokenParam(
            Set<String> scopes,
            GrantType grantType,
            String username,
            String password,
            String refreshToken,
            String authorizationCode,
            String mallId,
            String serviceId,
            String loginRoute) {
        // Only scopes and grantType are required; every other value may be null, which is why
        // equals and hashCode guard those fields. The scopes set is stored as given.
        if (scopes == null) {
            throw new NullPointerException("Null scopes");
        }
        this.scopes = scopes;
        if (grantType == null) {
            throw new NullPointerException("Null grantType");
        }
        this.grantType = grantType;
        this.username = username;
        this.password = password;
        this.refreshToken = refreshToken;
        this.authorizationCode = authorizationCode;
        this.mallId = mallId;
        this.serviceId = serviceId;
        this.loginRoute = loginRoute;
    }

    @Override
    public Set<String> scopes() {
        return scopes;
    }

    @Override
    public GrantType grantType() {
        return grantType;
    }

    @Override
    public String username() {
        return username;
    }

    @Override
    public String password() {
        return password;
    }

    @Override
    public String refreshToken() {
        return refreshToken;
    }

    @Override
    public String authorizationCode() {
        return authorizationCode;
    }

    @Override
    public String loginRoute() {
        return loginRoute;
    }

    @Override
    @Deprecated
    public String mallId() {
        return mallId;
    }

    @Override
    public String serviceId() {
        return serviceId;
    }

    @Override
    public String toString() {
        return "TokenParam{"
                + "scopes=" + scopes + ", "
                + "grantType=" + grantType + ", "
                + "username=" + username + ", "
                + "password=" + password + ", "
                + "refreshToken=" + refreshToken + ", "
                + "authorizationCode=" + authorizationCode + ", "
                + "mallId=" + mallId + ", "
                + "serviceId=" + serviceId + ", "
                + "loginRoute=" + loginRoute
                + "}";
    }

    /**
     * Accepts any TokenParam, not just this class, by reading the other side through its
     * accessors. The two required fields are compared directly because they cannot be null; the
     * rest use null-aware checks.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof TokenParam) {
            TokenParam that = (TokenParam) o;
            return (this.scopes.equals(that.scopes()))
                    && (this.grantType.equals(that.grantType()))
                    && (this.username == null ? that.username() == null : this.username.equals(that.username()))
                    && (this.password == null ? that.password() == null : this.password.equals(that.password()))
                    && (this.refreshToken == null ? that.refreshToken() == null : this.refreshToken.equals(that.refreshToken()))
                    && (this.authorizationCode == null ? that.authorizationCode() == null : this.authorizationCode.equals(that.authorizationCode()))
                    && (this.mallId == null ? that.mallId() == null : this.mallId.equals(that.mallId()))
                    && (this.serviceId == null ? that.serviceId() == null : this.serviceId.equals(that.serviceId()))
                    && (this.loginRoute == null ? that.loginRoute() == null : this.loginRoute.equals(that.loginRoute()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1, then for each field multiplies by 1000003 and XORs in the field's hash,
        // using 0 for a null field. After the first step h is 1000003, before the scopes hash is
        // mixed in. Overflow simply wraps. Objects that are equal under equals get the same value
        // because both methods use the same fields.
        int h = 1;
        h *= 1000003;
        h ^= scopes.hashCode();
        h *= 1000003;
        h ^= grantType.hashCode();
        h *= 1000003;
        h ^= (username == null) ? 0 : username.hashCode();
        h *= 1000003;
        h ^= (password == null) ? 0 : password.hashCode();
        h *= 1000003;
        h ^= (refreshToken == null) ? 0 : refreshToken.hashCode();
        h *= 1000003;
        h ^= (authorizationCode == null) ? 0 : authorizationCode.hashCode();
        h *= 1000003;
        h ^= (mallId == null) ? 0 : mallId.hashCode();
        h *= 1000003;
        h ^= (serviceId == null) ? 0 : serviceId.hashCode();
        h *= 1000003;
        h ^= (loginRoute == null) ? 0 : loginRoute.hashCode();
        return h;
    }

    /**
     * No file descriptors are written into the parcel, so this returns 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeValue tags each value with its type, so nulls are written as well and come back as
     * null. This order must match the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(scopes);
        dest.writeValue(grantType);
        dest.writeValue(username);
        dest.writeValue(password);
        dest.writeValue(refreshToken);
        dest.writeValue(authorizationCode);
        dest.writeValue(mallId);
        dest.writeValue(serviceId);
        dest.writeValue(loginRoute);
    }

    /**
     * Collects values for TokenParam.builder(). Bits 0 and 1 of set$ record whether setScopes and
     * setGrantType were called, even when they were called with null.
     */
    static final class Builder extends TokenParamBuilder {
        private Set<String> scopes;
        private GrantType grantType;
        private String refreshToken;
        private String authorizationCode;
        private String serviceId;
        private String username;
        private final BitSet set$ = new BitSet();

        @Override
        public TokenParamBuilder setScopes(Set<String> scopes) {
            this.scopes = scopes;
            set$.set(0);
            return this;
        }

        @Override
        public TokenParamBuilder setGrantType(GrantType grantType) {
            this.grantType = grantType;
            set$.set(1);
            return this;
        }

        @Override
        public TokenParamBuilder setRefreshToken(String refreshToken) {
            this.refreshToken = refreshToken;
            return this;
        }

        @Override
        public TokenParamBuilder setAuthorizationCode(String authorizationCode) {
            this.authorizationCode = authorizationCode;
            return this;
        }

        @Override
        public TokenParamBuilder setServiceId(String serviceId) {
            this.serviceId = serviceId;
            return this;
        }

        @Override
        public TokenParamBuilder setUsername(String username) {
            this.username = username;
            return this;
        }

        @Override
        public TokenParam build() {
            // Fewer than two bits set means a required call was skipped. The message lists each
            // missing name after a space; for example, calling only setScopes gives Missing
            // required properties: grantType. A required value that was set to null passes this
            // check and fails in the constructor with a NullPointerException instead.
            if (set$.cardinality() < 2) {
                String[] propertyNames = {"scopes", "grantType",};
                StringBuilder missing = new StringBuilder();
                for (int i = 0; i < 2; i++) {
                    if (!set$.get(i))
                        missing.append(' ').append(propertyNames[i]);
                }
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Password, mallId and loginRoute are always null from this builder, because it has no
            // setters for them.
            return new AutoParcelGson_TokenParam(
                    this.scopes,
                    this.grantType,
                    this.username,
                    null,
                    this.refreshToken,
                    this.authorizationCode,
                    null,
                    this.serviceId,
                    null
            );
        }
    }
}
