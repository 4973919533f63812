/*
 * Exchanges an authorization code or a refresh token for an access token from the engine named by
 * the builder's client credentials and domain, revokes tokens, and looks up an encrypted EasyId.
 * Each network call builds a request, queues it on the given Volley RequestQueue with one
 * RequestFuture as both success and error listener, then blocks the caller for up to 10 seconds.
 * Engine failures go through handleException, which turns them into AuthFailureError or
 * VolleyError. Token responses become AuthResult through toAuthResult, which works out the expiry
 * time. All settings come from RaeAuthProviderBuilder.
 */
package jp.co.valvilio.sdtd.user.provider;

import android.text.TextUtils;
import android.util.Log;

import auto.parcelgson.gson.AutoParcelGsonTypeAdapterFactory;

import com.android.volley.AuthFailureError;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.RequestFuture;
import com.google.gson.GsonBuilder;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import jp.co.valvilio.api.rae.engine.EngineConfig;
import jp.co.valvilio.api.rae.engine.RaeException;
import jp.co.valvilio.api.rae.engine.model.GrantType;
import jp.co.valvilio.api.rae.engine.model.TokenParam;
import jp.co.valvilio.api.rae.engine.model.TokenResult;
import jp.co.valvilio.api.rae.idinformation.IdInformationClient;
import jp.co.valvilio.api.rae.idinformation.model.GetEncryptedEasyIdResult;

/**
 * {@link RaeAuthProvider}は認証コードからアクセストークンとリフレッシュトークンを取得するための
 * モジュールです.
 */

public class RaeAuthProvider extends AuthProvider<TokenResult> {
    /**
     * Log tag used only by getEncryptedEasyId when the lookup fails.
     */
    private final String tag = "b";

    /**
     * RAEエンジン設定情報.
     */
    private final EngineConfig engineConfig;

    /**
     * リクエストするスコープ.
     */
    private final Set<String> scopes;

    /**
     * ユーザー名.
     */
    private String username;

    /**
     * トークンタイプ.
     */
    private final TokenType tokenType;

    /**
     * リフレッシュトークンのリフレッシュの可否.
     */
    private final boolean canRefresh;

    /**
     * 認証エンジンのドメイン.
     */
    private final String domain;

    /**
     * アクセストークンの期限切れをキャッシュで管理するか.
     */
    private final boolean trackExpiry;

    /**
     * アクセストークンの期限切れをキャッシュで管理する場合のマージン(秒).
     */
    private final int expiryMargin;

    /**
     * キャッシュキー.
     */
    private final String cacheKey;

    /**
     * コンストラクタ.
     *
     * @param builder ビルダー
     */
    RaeAuthProvider(RaeAuthProviderBuilder builder) {
        engineConfig = EngineConfig.builder()
                .setClientId(builder.clientId)
                .setClientSecret(builder.clientSecret)
                .setDomain(builder.domain)
                .build();

        this.domain = builder.domain;
        // Copying into a new HashSet means later changes to the builder's set do not reach this
        // provider.
        this.scopes = new HashSet<>(builder.scopes);
        // Nothing in this class assigns username again, so requestToken always sends it as null.
        this.username = null;
        this.tokenType = builder.tokenType;
        this.canRefresh = builder.canRefresh;
        this.trackExpiry = builder.trackExpiry;
        this.expiryMargin = builder.expiryMargin;
        // Concatenating null gives the literal text "null". Example: domain d, client c and scopes
        // {a, b} give "domain=d;clientid=c;serviceid=null;scopes=a,b". The scope order follows the
        // set's iteration order.
        this.cacheKey = "domain=" + builder.domain +
                ";clientid=" + builder.clientId +
                ";serviceid=" + null +
                ";scopes=" + RaeAuthProviderBuilder.joinScopes(builder.scopes);
    }

    /**
     * もしリフレッシュトークンのサポートが無効になっている場合, この関数の呼び出しは実行されません.
     *
     * @param queue        リクエストキュー
     * @param refreshToken リフレッシュトークン
     * @return リフレッシュしたアクセストークン. このメソッドは同期処理です.
     * @throws AuthFailureError 認証エラー
     * @throws VolleyError      Volleyエラー
     */
    private AuthResult requestRefreshToken(RequestQueue queue, TokenResult refreshToken)
            throws AuthFailureError, VolleyError, UnsupportedOperationException {
        // When refresh is disabled, the same exception type and message form as the base class are
        // used, so callers handle both cases alike.
        if (!canRefresh) {
            throw new UnsupportedOperationException(getClass() + ".refreshToken() not supported");
        }

        try {
            TokenParam param = TokenParam.builder()
                    .setGrantType(GrantType.REFRESH_TOKEN)
                    .setRefreshToken(refreshToken.refreshToken())
                    .setScopes(scopes)
                    .build();

            RequestFuture<TokenResult> future = RequestFuture.newFuture();

            engineConfig
                    .requestToken(param, future, future)
                    .setTag("user__ignoreAuthRequest")
                    .queue(queue);

            // Blocks for up to 10 seconds. A TimeoutException reaches the base handler and becomes
            // a TimeoutError.
            TokenResult result = future.get(10, TimeUnit.SECONDS);
            return toAuthResult(result);
        } catch (Exception e) {
            handleException(e);
            // handleException throws on every path, so this return is never reached and only
            // satisfies the compiler.
            return null;
        }
    }

    private AuthResult toAuthResult(TokenResult result) {
        // With trackExpiry on, the expiry is moved earlier by the margin. For example, expiresIn
        // 3600 and margin 60 give now + 3,540,000 ms. If expiresIn is below the margin, the time
        // is already in the past. With trackExpiry off, 0 is stored.
        long expiryTime = trackExpiry ? System.currentTimeMillis() + (result.expiresIn() - expiryMargin) * 1000L : 0L;
        // The whole TokenResult is kept as data so that a later refreshToken call can read its
        // refresh token.
        return new AuthResult(result.accessToken(), expiryTime, result);
    }

    public enum TokenType {
        /**
         * The grant type given here is the one requestToken sends.
         */
        JAPAN_ID(0, GrantType.AUTHORIZATION_CODE);

        private final GrantType grantType;

        TokenType(int id, GrantType grantType) {
            this.grantType = grantType;
        }
    }

    public static RaeAuthProviderBuilder builder() {
        // Presetting the token type lets build() pass its tokenType check. Credentials and scopes
        // must still be set before build().
        return new RaeAuthProviderBuilder()
                .setTokenType(TokenType.JAPAN_ID);
    }

    @Override
    public final TokenResult deserialize(String tokenResult) {
        // Paired with serialize. Both build a Gson with the AutoParcel adapter factory so the
        // TokenResult type can be read and written.
        return new GsonBuilder()
                .registerTypeAdapterFactory(new AutoParcelGsonTypeAdapterFactory())
                .create()
                .fromJson(tokenResult, TokenResult.class);
    }

    @Override
    public final String getCacheKey() {
        return cacheKey;
    }

    @Override
    public final String serialize(TokenResult refreshToken) {
        // Writes the entire TokenResult, including its refresh token, as JSON that deserialize can
        // read back.
        return new GsonBuilder()
                .registerTypeAdapterFactory(new AutoParcelGsonTypeAdapterFactory())
                .create()
                .toJson(refreshToken);
    }

    @Override
    public final AuthResult refreshToken(RequestQueue queue, TokenResult refreshToken)
            throws AuthFailureError, VolleyError, UnsupportedOperationException {
        return requestRefreshToken(queue, refreshToken);
    }

    @Override
    public final AuthResult requestToken(RequestQueue queue, String authorizationCode)
            throws AuthFailureError, VolleyError {
        try {
            TokenParam param = TokenParam.builder()
                    .setGrantType(tokenType.grantType)
                    .setAuthorizationCode(authorizationCode)
                    .setScopes(scopes)
                    .setUsername(username)
                    .build();

            RequestFuture<TokenResult> future = RequestFuture.newFuture();

            engineConfig
                    .requestToken(param, future, future)
                    .setTag("user__ignoreAuthRequest")
                    .queue(queue);

            TokenResult result = future.get(10, TimeUnit.SECONDS);
            return toAuthResult(result);
        } catch (Exception e) {
            handleException(e);
            return null;
        }
    }

    @Override
    public final void cancelToken(RequestQueue queue, String accessToken, TokenResult refreshToken)
            throws VolleyError, UnsupportedOperationException {
        try {
            RequestFuture<Void> future = RequestFuture.newFuture();
            // Only the access token is sent to the engine. The caller waits on the result so that
            // errors still reach handleException.
            engineConfig
                    .cancelToken(accessToken, future, future)
                    .setTag("user__ignoreAuthRequest")
                    .queue(queue);

            future.get(10, TimeUnit.SECONDS);
        } catch (Exception e) {
            handleException(e);
        }
    }

    @Override
    protected final void handleException(Exception e) throws AuthFailureError, VolleyError {
        // ExecutionExceptionの場合は原因となった例外を取り出す
        if (e instanceof ExecutionException &&
                e.getCause() instanceof Exception) {
            // Volley failures arrive wrapped in ExecutionException. A cause that is not an
            // Exception leaves e unchanged, and the base handler then wraps it in a VolleyError.
            e = (Exception) e.getCause();
        }

        if (e instanceof RaeException) {
            RaeException re = (RaeException) e;
            // An invalid_request is treated as an authentication failure only when it has exactly
            // this message. Any other invalid_request is rethrown as is.
            if ("invalid_request".equals(re.getErrorCode()) &&
                    "required parameter is wrong".equals(re.getMessage())) {
                throw new AuthFailureError(re.getMessage(), e);
            }

            if ("invalid_grant".equals(re.getErrorCode())) {
                throw new AuthFailureError(re.getMessage(), e);
            }
            throw re;
        }
        // Handles what remains: a TimeoutException becomes TimeoutError, a VolleyError is
        // rethrown, and anything else is wrapped in a VolleyError.
        super.handleException(e);
    }

    @Override
    public final String getEncryptedEasyId(RequestQueue queue, String accessToken) throws RuntimeException {
        if (queue == null) {
            throw new IllegalArgumentException("RequestQueue is null");
        }
        if (TextUtils.isEmpty(accessToken)) {
            throw new IllegalArgumentException("Token is empty");
        }

        String easyId = null;
        RequestFuture<GetEncryptedEasyIdResult> future = RequestFuture.newFuture();
        // The request goes straight onto the queue and does not get the tag that the engine
        // requests set.
        queue.add(IdInformationClient.builder()
                .setToken(accessToken)
                .setDomain(domain)
                .build()
                .getEncryptedEasyId(future, future));

        try {
            GetEncryptedEasyIdResult result = future.get(10, TimeUnit.SECONDS);
            easyId = result.getEasyId();
        } catch (InterruptedException | ExecutionException | TimeoutException e) {
            // On interrupt, execution failure or timeout, the error is only logged, so the caller
            // receives null instead of an exception.
            Log.e(tag, String.valueOf(e.getMessage()));
        }

        return easyId;
    }
}
