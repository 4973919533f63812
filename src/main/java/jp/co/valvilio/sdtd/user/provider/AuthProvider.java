package jp.co.valvilio.sdtd.user.provider;

import com.android.volley.AuthFailureError;
import com.android.volley.RequestQueue;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;

/**
 * 認証プロバイダはアクセストークンの要求を行うクラスです.
 * プロバイダは認証サーバーごとにある程度大きく異なる実装が求められるため,
 * 必要なインタフェースの統一化のみ行っています.
 */

public abstract class AuthProvider<T> {
    /**
     * 指定したトークンをシリアライズします.
     * @param token トークン
     * @return 文字列化されたトークン
     */
    public abstract String serialize(T token);

    /**
     * 指定されたJSONをトークンにデシリアライズします.
     * @param json JSON
     * @return デシリアライズされたトークン
     */
    public abstract T deserialize(String json);

    /**
     * リフレッシュトークンをリクエストします.
     *
     * @param queue        リクエストキュー
     * @param refreshToken リフレッシュトークン
     * @return 認証結果
     * @throws AuthFailureError     認証エラー
     * @throws VolleyError          Volley由来エラー
     * @throws UnsupportedOperationException このメソッドがサポートされていないとき
     */
    public AuthResult refreshToken(RequestQueue queue, T refreshToken)
            throws AuthFailureError, VolleyError, UnsupportedOperationException {
        // Subclasses that have no refresh flow inherit this and fail loudly instead of returning a
        // null result.
        throw new UnsupportedOperationException(getClass() + ".refreshToken() not supported");
    }

    /**
     * 認証コードをアクセストークンに変換します.
     *
     * @param queue             リクエストキュー
     * @param authorizationCode 認証コード
     * @return 認証操作結果
     * @throws AuthFailureError     認証エラー
     * @throws VolleyError          Volley由来エラー
     */
    public abstract AuthResult requestToken(RequestQueue queue, String authorizationCode)
            throws AuthFailureError, VolleyError;

    /**
     * トークンを取り消します.
     * @param queue     リクエストキュー
     * @param accessToken   アクセストークン
     * @param refreshToken  リフレッシュトークン
     * @throws VolleyError  Volley由来エラー
     * @throws UnsupportedOperationException このメソッドがサポートされていないとき
     */
    public void cancelToken(RequestQueue queue, String accessToken, T refreshToken)
            throws VolleyError, UnsupportedOperationException {
        // Same as refreshToken: providers without revocation signal it with an exception rather
        // than silently doing nothing.
        throw new UnsupportedOperationException(getClass() + ".cancelToken() not supported");
    }

    /**
     * 指定された例外を処理します.
     *
     * @param e 例外
     * @throws VolleyError Volley形式のエラー
     */
    protected void handleException(Exception e) throws VolleyError {
        // Every branch throws, so callers that must return a value put an unreachable return after
        // calling this.
        if (e instanceof TimeoutException) {
            throw new TimeoutError();
        } else if (e instanceof ExecutionException && e.getCause() instanceof VolleyError) {
            // A future wraps the Volley error in ExecutionException; unwrapping passes the
            // original subtype, such as AuthFailureError, on to the caller.
            throw (VolleyError) e.getCause();
        } else if (e instanceof VolleyError) {
            throw (VolleyError) e;
        } else {
            // Any other exception, including InterruptedException, is wrapped so callers only ever
            // handle VolleyError.
            throw new VolleyError(e.getMessage(), e);
        }
    }

    /**
     * このプロバイダのキャッシュキーを取得します.
     *
     * @return キャッシュキー
     */
    public abstract String getCacheKey();

    /**
     * 指定されたアクセストークンに対応する暗号化されたEasyIdを取得します.
     *
     * @param queue       リクエストキュー
     * @param accessToken アクセストークン
     * @return 暗号化されたEasyId
     */
    public abstract String getEncryptedEasyId(RequestQueue queue, String accessToken) throws RuntimeException;
}
