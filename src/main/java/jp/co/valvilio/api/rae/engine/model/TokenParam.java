/*
 * Describes the inputs to a token request as abstract accessors plus a builder. builder() returns
 * the package's concrete Builder, whose build requires only scopes and grantType and leaves other
 * values null. TokenRequest reads grantType to decide which of the other accessors it uses.
 */
package jp.co.valvilio.api.rae.engine.model;

import android.os.Parcelable;

import auto.parcelgson.AutoParcelGson;

import java.util.Set;

/**
 * access-token を取得するためのパラメータクラス
 */
@AutoParcelGson
public abstract class TokenParam implements Parcelable {

    /**
     * Each call returns a new, empty builder. Both setScopes and setGrantType must be called
     * before build, or build throws IllegalStateException.
     */
    public static TokenParamBuilder builder() {
        return new AutoParcelGson_TokenParam.Builder();
    }

    /**
     * スコープのリスト
     */
    public abstract Set<String> scopes();

    /**
     * 認可方式
     */
    public abstract GrantType grantType();

    /**
     * ユーザ名
     */
    public abstract String username();

    /**
     * パスワード
     */
    public abstract String password();

    /**
     * リフレッシュ-トークン
     */
    public abstract String refreshToken();

    /**
     * 認可-コード
     */
    public abstract String authorizationCode();

    /**
     * モール ID
     */
    @Deprecated
    public abstract String mallId();

    /**
     * サービス ID
     */
    public abstract String serviceId();

    /**
     * ログインルート
     */
    public abstract String loginRoute();

    /**
     * Each grant type needs different credentials. TokenRequest checks for them per type and
     * throws IllegalArgumentException when one is absent.
     */
    @AutoParcelGson.Builder
    public static abstract class TokenParamBuilder {

        public abstract TokenParamBuilder setRefreshToken(String refreshToken);

        /**
         * The set is stored as given. TokenRequest trims each entry when joining the scopes for
         * the request body.
         */
        public abstract TokenParamBuilder setScopes(Set<String> scopes);

        public abstract TokenParam build();

        public abstract TokenParamBuilder setGrantType(GrantType grantType);

        public abstract TokenParamBuilder setAuthorizationCode(String authorizationCode);

        public abstract TokenParamBuilder setServiceId(String serviceId);

        public abstract TokenParamBuilder setUsername(String username);
    }
}
