package jp.co.valvilio.sdtd.user;

import android.content.Context;
import android.os.Looper;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;

import java.util.Locale;

import jp.co.valvilio.sdtd.user.provider.AuthProvider;
import jp.co.valvilio.sdtd.user.provider.AuthResult;
import jp.co.valvilio.sdtd.user.store.TokenCache;
import jp.co.valvilio.sdtd.user.store.TokenData;

/**
 *  Helper methods for the login service.
 */
public final class LoginUtils {

    private static boolean initialized = false;

    /**
     * Token IDs take the form "authType/providerName", e.g. "main/ProviderX". isValidAuthType
     * forbids '/' in the type so the split in extractAuthType stays unambiguous.
     */
    static String buildTokenId(String authType, AuthProvider<?> authProvider) {
        return String.format(Locale.ENGLISH, "%s/%s", authType, authProvider.getCacheKey());
    }

    static AuthResult toAuthResult(TokenData token, AuthProvider<?> authProvider) {
        return new AuthResult(
                token.getToken(),
                token.getValidUntil(),
                authProvider.deserialize(token.getTokenData()));
    }

    static <T> TokenData toStoredToken(
            String tokenId,
            AuthResult authResult,
            AuthProvider<T> authProvider) {

        // The unchecked cast assumes the result's data came from the same provider type.
        return new TokenData(
                tokenId,
                authResult.getAccessToken(),
                authProvider.serialize((T) authResult.getData()),
                authResult.getExpiresAt());
    }

    /**
     *  Method to create service.
     *
     * @param context the context to access network
     * @param requestQueue the http request queue
     * @param tokenStore the store to save auth tokens
     */
    public static LoginService createService(
            Context context,
            RequestQueue requestQueue,
            TokenCache tokenStore) {

        return new LoginServiceImpl(context, requestQueue, tokenStore);
    }

    /**
     * Throws {@link MainThreadException} when called on the main thread.
     */
    public static void ensureNotMainThread() {
        // This compares threads directly, so it works without a Looper on the calling thread.
        boolean mainThread = (Looper.getMainLooper().getThread() == Thread.currentThread());
        if (mainThread) {
            throw new MainThreadException();
        }
    }

    static boolean isValidAuthType(String authType) {
        return authType.length() > 0 && authType.indexOf('/') == -1;
    }

    /**
     *  Method providing default request queue.
     *  The request queue does NOT cache anything.
     */
    public static RequestQueue createRequestQueue() {
        final RequestQueue queue = new RequestQueue(
                new NoCache(),
                new BasicNetwork(
                        new HurlStack()
                ));

        // The queue is started here, so callers can add requests right away.
        queue.start();
        return queue;
    }

    static String extractAuthType(String tokenId) {
        // This returns the text before the first '/'; a token ID without '/' returns the whole ID.
        return tokenId.split("/")[0];
    }
}
