/*
 * Concrete TokenValidateParam holding an access token and an optional scope set. It has
 * value-based equals and hashCode and a two-field Parcel round trip that writes the token first
 * and the scopes second.
 */
package jp.co.valvilio.api.rae.engine.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.BitSet;
import java.util.Set;

final class AutoParcelGson_TokenValidateParam extends TokenValidateParam {

    public static final Parcelable.Creator<TokenValidateParam> CREATOR =
        new Parcelable.Creator<TokenValidateParam>() {
            @Override
            public TokenValidateParam createFromParcel(Parcel source) {
                return new AutoParcelGson_TokenValidateParam(source);
            }

            @Override
            public TokenValidateParam[] newArray(int size) {
                return new AutoParcelGson_TokenValidateParam[size];
            }
        };

    private static final ClassLoader CL = AutoParcelGson_TokenValidateParam.class.getClassLoader();

    private final String accessToken;
    private final Set<String> scopes;

    private AutoParcelGson_TokenValidateParam(Parcel in) {
        this(
                (String) (in.readValue(CL)),
                (Set<String>) (in.readValue(CL))
        );
    }

    /**
     * Only accessToken is required. scopes may be null, so equals, hashCode and toString all
     * handle a null set.
     */
    private AutoParcelGson_TokenValidateParam(
            String accessToken,
            Set<String> scopes) {
        if (accessToken == null) {
            throw new NullPointerException("Null accessToken");
        }
        this.accessToken = accessToken;
        this.scopes = scopes;
    }

    @Override
    public String accessToken() {
        return accessToken;
    }

    @Override
    public Set<String> scopes() {
        return scopes;
    }

    @Override
    public String toString() {
        return "TokenValidateParam{"
                + "accessToken=" + accessToken + ", "
                + "scopes=" + scopes
                + "}";
    }

    /**
     * accessToken is compared directly and scopes with a null-aware check. Two instances with the
     * same token and both scope sets null are therefore equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof TokenValidateParam) {
            TokenValidateParam that = (TokenValidateParam) o;
            return (this.accessToken.equals(that.accessToken()))
                    && (this.scopes == null ? that.scopes() == null : this.scopes.equals(that.scopes()));
        }
        return false;
    }

    /**
     * With a null scope set the final XOR adds 0. The result is then (1000003 XOR the token's
     * hash) multiplied by 1000003.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= accessToken.hashCode();
        h *= 1000003;
        h ^= (scopes == null) ? 0 : scopes.hashCode();
        return h;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(accessToken);
        dest.writeValue(scopes);
    }

    static final class Builder extends TokenValidateParamBuilder {
        Builder() {
            new BitSet();
        }
    }
}
