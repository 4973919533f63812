/*
 * Keeps the app's login state. Login trades an authorization code for a token through the first
 * registered auth provider, fetches the user id, records it with the logged-in flag and caches the
 * token. authRequest serves cached tokens per auth type and refreshes expired ones, while logout
 * cancels and clears every cached token. Tokens are stored under ids of the form
 * "authType/cacheKey", which is how logout maps a stored token back to its provider. Login, logout
 * and storeToken lock the service, authRequest locks one provider, and events go out as local
 * broadcasts.
 */
package jp.co.valvilio.sdtd.user;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jp.co.valvilio.sdtd.user.provider.AuthProvider;
import jp.co.valvilio.sdtd.user.provider.AuthResult;
import jp.co.valvilio.sdtd.user.provider.WebAuthProvider;
import jp.co.valvilio.sdtd.user.store.TokenCache;
import jp.co.valvilio.sdtd.user.store.TokenData;

/**
 * The Login service class, acts as single login authority for the app.
 */
final class LoginServiceImpl implements LoginService {

    /**
     * Holds access tokens keyed by token id, separate from stateStore, which keeps only the
     * logged-in flag and the user id.
     */
    private TokenCache tokenStore;
    private LoginStateStore stateStore;

    private RequestQueue requestQueue;
    /**
     * Insertion order matters, because login takes the first registered provider.
     */
    private Map<String, AuthProvider<?>> authProviders = new LinkedHashMap<>();
    private Map<String, WebAuthProvider> webAuthProviders = new LinkedHashMap<>();

    private Context context;

    /**
     *  Method to create a new instance.
     */
    public LoginServiceImpl(
            Context context,
            RequestQueue requestQueue,
            TokenCache tokenStore) {
        // Login state is persisted in shared preferences, so isLoggedIn keeps its value across
        // process restarts.
        this(context, requestQueue, tokenStore, new SharedPrefsLoginState(context));
    }

    private LoginServiceImpl(
            Context context,
            RequestQueue requestQueue,
            TokenCache tokenStore,
            LoginStateStore stateStore) {
        this.context = context;
        this.requestQueue = requestQueue;
        this.tokenStore = tokenStore;
        this.stateStore = stateStore;
    }

    /**
     * Returns null both when the provider cannot refresh and on any other failure; authRequest
     * treats null as needing a manual login.
     */
    private <T> AuthResult refreshToken(TokenData oldToken, AuthProvider<T> authProvider) {
        UserLog.logDebug("LoginServiceImpl", "refresh token, id=%s", oldToken.getTokenId());
        AuthResult authResult = null;
        try {
            T tokenData = authProvider.deserialize(oldToken.getTokenData());
            authResult = authProvider.refreshToken(requestQueue, tokenData);

        } catch (UnsupportedOperationException e) {
            authResult = null;
            UserLog.logDebug("LoginServiceImpl", "refresh not supported");

        } catch (Exception e) {
            authResult = null;
            UserLog.logErrorFormatted("LoginServiceImpl", "error while refreshing token: %s", e
                    .getMessage());
        }

        return authResult;
    }

    /**
     * Send a local broadcast with a single string extra.
     *
     * @param action    action of the broadcast intent.
     * @param eventName value of the extra.
     * @param tag       name of the extra.
     */
    private void broadcast(String action, String eventName, String tag) {
        Intent intent = new Intent(action);
        intent.putExtra(tag, eventName);

        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * An already expired result is dropped without being stored. Before saving, an unexpired token
     * held under the same id is first cancelled with the provider; an expired one is not
     * cancelled.
     */
    private synchronized void storeToken(String authType, AuthProvider<?> provider, AuthResult
            result) {

        String tokenId = LoginUtils.buildTokenId(authType, provider);
        TokenData token = LoginUtils.toStoredToken(tokenId, result, provider);

        if (!token.isExpired()) {

            TokenData oldToken = tokenStore.get(tokenId);
            if (oldToken != null && !oldToken.isExpired()) {
                UserLog.logDebug("LoginServiceImpl", "found old token -> cancel");
                cancelToken(oldToken, provider);
            }

            UserLog.logDebug("LoginServiceImpl", "store new token, id=%s", tokenId);
            tokenStore.save(token);
        }
    }

    /**
     *  Token cancellation method.
     */
    private <T> boolean cancelToken(TokenData token, AuthProvider<T> authProvider) {
        UserLog.logDebug("LoginServiceImpl", "cancel token, id=%s", token.getTokenId());

        // A provider without cancel support counts as success; any other exception is logged and
        // reported as false, never rethrown, so logout goes on with the remaining tokens.
        try {

            T data = authProvider.deserialize(token.getTokenData());
            authProvider.cancelToken(requestQueue, token.getToken(), data);
            return true;

        } catch (UnsupportedOperationException e) {
            UserLog.logDebug("LoginServiceImpl", "cancel not supported");
            return true;

        } catch (Exception e) {
            UserLog.logErrorFormatted("LoginServiceImpl", "error while cancelling token: %s", e
                    .getMessage());

            return false;
        }
    }

    /**
     * NotLoggedInException extends AuthException, so authRequest's catch logs it before
     * rethrowing.
     */
    private synchronized void ensureLoggedIn() throws NotLoggedInException {
        if (!stateStore.isLoggedIn()) {
            throw new NotLoggedInException();

        }
    }

    private AuthProvider<?> getAuthProvider(String authType) {
        // An unknown type fails at once with IllegalArgumentException instead of yielding null.
        if (!authProviders.containsKey(authType)) {
            throw new IllegalArgumentException(String.format
                    ( "No authentication provider defined for authType '%s'. " +
                            "Forgot to call LoginService.registerAuthProvider()?", authType));
        }

        return authProviders.get(authType);
    }

    @Override
    public final synchronized void logout() throws AuthException {
        LoginUtils.ensureNotMainThread();

        UserLog.beginSection();
        try {
            UserLog.logDebug("LoginServiceImpl", ".logout()");
            // Each token id begins with its auth type; tokens whose type has no registered
            // provider are removed by clear without being cancelled.
            List<TokenData> allTokens = tokenStore.getAll();
            UserLog.logDebug("LoginServiceImpl", "cancel all tokens");
            for (TokenData token : allTokens) {
                String authType = LoginUtils.extractAuthType(token.getTokenId());
                if (authProviders.containsKey(authType)) {
                    AuthProvider<?> authProvider = getAuthProvider(authType);
                    cancelToken(token, authProvider);
                }
            }
            // Runs even when some cancellations failed, because cancelToken returns false instead
            // of throwing.
            tokenStore.clear();

            // The logout broadcast is sent only when the state actually changes from logged in, so
            // repeated logout calls send nothing.
            if (stateStore.isLoggedIn()) {

                stateStore.setLoggedIn(false);
                broadcast("com.rakuten.esd.sdk.events.user.logout",
                        "single",
                        "logoutMethod");
            }
        } catch (RuntimeException e) {
            UserLog.logError("LoginServiceImpl", "logout failed", e);
            throw e;

        } finally {
            UserLog.endSection();
        }
    }

    @Override
    public final synchronized void login(final String authorizationCode) throws VolleyError,
            AuthException{
        // Null is rejected before the thread check, so it fails even on the main thread.
        if (authorizationCode == null) {
            throw new NullPointerException("authorizationCode must not be null");
        }

        LoginUtils.ensureNotMainThread();

        if (authProviders.size() == 0) {
            throw new IllegalArgumentException(String.format
                    ("No authentication provider defined. Forgot to call " +
                            "LoginService.registerAuthProvider()?"));
        }

        UserLog.logDebug("LoginServiceImpl", "mAuthProvider size: " + authProviders.size());
        authProviders.keySet().iterator().next();
        // Iterating the LinkedHashMap gives the first registered provider; any others serve only
        // authRequest for their own types.
        String authType = authProviders.keySet().iterator().next();
        AuthProvider<?> authProvider = getAuthProvider(authType);

        UserLog.beginSection();
        try {
            UserLog.logDebug("LoginServiceImpl", ".login() of '%s'", authType);
            // Clears any earlier session first, cancelling its tokens and resetting the flag; the
            // lock is reentrant, so this nested synchronized call does not block.
            this.logout();

            UserLog.logDebug("LoginServiceImpl", "requesting token using '%s' [%s]", authType,
                    authProvider.getClass().getSimpleName());

            // If requestToken or the user id lookup throws, the exception is logged and rethrown,
            // and the state stays logged out from the logout above.
            final AuthResult tokenRes = authProvider.requestToken(requestQueue, authorizationCode);

            // The user id lookup uses a new Volley queue on the context, not the injected
            // requestQueue.
            RequestQueue lateRequestQueue = Volley.newRequestQueue(context);
            String userId = authProvider.getEncryptedEasyId(lateRequestQueue, tokenRes.getAccessToken());

            // With no user id, login returns without an exception and logged out, so callers must
            // check isLoggedIn.
            if (userId == null) {
                logout();
                return;
            }

            // The flag is set before the token is stored. A token that is already expired is not
            // stored, so a later authRequest finds no token, logs out and throws
            // NotLoggedInException.
            stateStore.setUserId(userId);
            stateStore.setLoggedIn(true);
            storeToken(authType, authProvider, tokenRes);
            // The user id broadcast is skipped for an empty id, but the login broadcast always
            // follows.
            if (!TextUtils.isEmpty(userId)) {
                broadcast("com.rakuten.esd.sdk.events.user.easyid",
                        userId,
                        "easyid");
            }
            broadcast("com.rakuten.esd.sdk.events.user.login", "password", "loginMethod");

        } catch (VolleyError | RuntimeException e) {
            UserLog.logError("LoginServiceImpl", "login failed", e);
            throw e;

        } finally {
            UserLog.endSection();
        }

    }

    @Override
    public final void registerAuthProvider(String authType, AuthProvider<?> authProvider) {
        // Auth types must be non-empty and free of '/', because the token id joins type and cache
        // key with '/' and extractAuthType splits on it; for example, "main/abc" maps back to
        // "main". Registering a type again replaces its provider.
        if (!LoginUtils.isValidAuthType(authType)) {
            throw new IllegalArgumentException("Invalid format of authType");
        }
        UserLog.logDebug("LoginServiceImpl", ".registerAuthProvider() '%s' -> %s", authType,
                authProvider.getClass().getSimpleName());

        authProviders.put(authType, authProvider);
    }

    @Override
    public final void registerWebAuthProvider(String authType, WebAuthProvider webAuthProvider) {
        UserLog.logDebug("LoginServiceImpl", ".registerWebAuthProvider() '%s' -> %s", authType,
                webAuthProvider.getClass().getSimpleName());

        // Web providers are not validated; they back only getLoginUrl and getRedirectUri.
        webAuthProviders.put(authType, webAuthProvider);
    }

    @Override
    public final String getUserId() {
        // Reads the state store directly. Logout resets only the flag, so the last stored id is
        // still returned afterwards.
        return stateStore.getUserId();
    }

    @Override
    public final AuthResult authRequest(String authType) throws VolleyError,
            AuthException {
        if (authType == null) {
            throw new NullPointerException("Authtype must not be null");
        }

        LoginUtils.ensureNotMainThread();

        UserLog.beginSection();
        try {
            UserLog.logDebug("LoginServiceImpl", ".authRequest() using %s", authType);
            // Throws NotLoggedInException when the persisted flag is false, before any provider
            // lookup.
            ensureLoggedIn();

            AuthProvider<?> authProvider = getAuthProvider(authType);

            // Locking the provider rather than the service serialises lookups and refreshes per
            // provider, so two threads cannot refresh the same expired token at once, while other
            // types proceed.
            synchronized (authProvider) {

                AuthResult authResult;

                String tokenId = LoginUtils.buildTokenId(authType, authProvider);
                TokenData token = tokenStore.get(tokenId);
                boolean refreshed = false;

                if (token != null) {
                    UserLog.logDebug("LoginServiceImpl", "got cached token, id=%s", tokenId);
                    if (!token.isExpired()) {
                        authResult = LoginUtils.toAuthResult(token, authProvider);

                    } else {
                        UserLog.logDebug("LoginServiceImpl", "token expired -> refresh");
                        // The expired entry is deleted before the refresh, so a failed refresh
                        // leaves no stale token behind.
                        tokenStore.delete(token.getTokenId());

                        authResult = refreshToken(token, authProvider);
                        refreshed = true;
                    }
                } else {
                    authResult = null;
                }

                // A missing cached token or a failed refresh ends the whole session: everything is
                // logged out and the caller must log in again.
                if (authResult == null) {
                    UserLog.logErrorFormatted("LoginServiceImpl", "account not supported, " +
                            "need manual login");
                    logout();

                    throw new NotLoggedInException("Account not supported, need manual login.");

                }

                // Only refreshed results are written back; a cached hit is already in the store.
                if (refreshed) {
                    storeToken(authType, authProvider, authResult);
                }

                return authResult;
            }
        } catch (AuthException | RuntimeException e) {
            UserLog.logError("LoginServiceImpl", "authRequest failed", e);
            throw e;

        } finally {
            UserLog.endSection();
        }
    }

    @Override
    public final String getLoginUrl(String authType) {
        // An authType with no registered web provider gives null here and a NullPointerException
        // on the next line.
        WebAuthProvider webAuthProvider = webAuthProviders.get(authType);
        return webAuthProvider.getAuthorizeUrl();
    }

    @Override
    public final boolean isLoggedIn() {
        // Reads only the persisted flag, not whether any cached token is still valid.
        return stateStore.isLoggedIn();
    }

    @Override
    public final String getRedirectUri(String authType) {
        WebAuthProvider webAuthProvider = webAuthProviders.get(authType);
        return webAuthProvider.getRedirectUri();
    }

}
