/*
 * Builds the live login manager from a builder: it picks a request queue, opens a token cache on
 * the builder's application context, creates the service and registers every provider the builder
 * collected. Both public methods delegate to that service.
 */
package jp.co.valvilio.sdtd.user;

import com.android.volley.RequestQueue;

import java.util.Map;

import jp.co.valvilio.sdtd.user.provider.AuthProvider;
import jp.co.valvilio.sdtd.user.provider.WebAuthProvider;
import jp.co.valvilio.sdtd.user.store.TokenCache;
import jp.co.valvilio.sdtd.user.store.TokenCacheDb;

/**
 *  Login manager implementation class
 */
final class LoginManagerImpl extends LoginManager {

    private final LoginService service;

    LoginManagerImpl(LoginManagerBuilder builder) {

        // Without a builder queue, LoginUtils supplies a started queue that caches no responses.
        RequestQueue requestQueue = builder.requestQueue != null ? builder.requestQueue : LoginUtils
                .createRequestQueue();
        TokenCache tokenCache = TokenCacheDb.create(builder.context);
        service = LoginUtils.createService(builder.context, requestQueue, tokenCache);

        // The builder keeps providers in a HashMap, so registration order here follows hash order,
        // not the order of builder calls, and that order decides which provider login uses. An
        // invalid authType throws IllegalArgumentException out of this constructor.
        for (Map.Entry<String, AuthProvider<?>> entry : builder.authProviders.entrySet()) {
            service.registerAuthProvider(entry.getKey(), entry.getValue());
        }

        for (Map.Entry<String, WebAuthProvider> entry : builder.webAuthProviders.entrySet()) {
            service.registerWebAuthProvider(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public LoginService getService() {
        return service;
    }

    @Override
    public boolean isLoggedIn() {
        return service.isLoggedIn();
    }
}
