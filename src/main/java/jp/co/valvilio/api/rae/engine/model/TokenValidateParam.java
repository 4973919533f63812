/*
 * Immutable Parcelable value of an access token and its scopes, whose implementation
 * AutoParcelGson generates from the annotation.
 */
package jp.co.valvilio.api.rae.engine.model;

import android.os.Parcelable;

import auto.parcelgson.AutoParcelGson;

import java.util.Set;

@AutoParcelGson
public abstract class TokenValidateParam implements Parcelable {

    public abstract String accessToken();
    public abstract Set<String> scopes();

    @AutoParcelGson.Builder
    public abstract static class TokenValidateParamBuilder {

    }
}
