/*
 * Abstract Parcelable result of the encrypted EasyID call, exposing only getEasyId; AutoParcelGson
 * supplies the concrete class.
 */
package jp.co.valvilio.api.rae.idinformation.model;

import android.os.Parcelable;

import auto.parcelgson.AutoParcelGson;

/**
 * Result of the encrypted EasyID API.
 */
@AutoParcelGson
public abstract class GetEncryptedEasyIdResult implements Parcelable {

    public abstract String getEasyId();

    @AutoParcelGson.Builder
    public abstract static class GetEncryptedEasyIdResultBuilder {
    }
}
