package jp.co.valvilio.sdtd.user;

import android.content.Context;

import com.android.volley.RequestQueue;

import java.util.HashMap;
import java.util.Map;

import jp.co.valvilio.sdtd.user.provider.AuthProvider;
import jp.co.valvilio.sdtd.user.provider.WebAuthProvider;

/**
 *  Builder for {@link LoginManager} instance with customizable options.
 */
public class LoginManagerBuilder {

    final Context context;
    RequestQueue requestQueue = null;
    Map<String, AuthProvider<?>> authProviders = new HashMap<>();
    Map<String, WebAuthProvider> webAuthProviders = new HashMap<>();


    private LoginManagerBuilder(Context context) {
        // The application context is kept so the builder and the manager do not hold an Activity.
        this.context = context.getApplicationContext();
    }

    LoginManagerBuilder(Context context, byte b) {
        this(context);
    }

    /**
     *  Use a custom {@link RequestQueue} object for http requests.
     *
     * @param requestQueue queue for all network requests
     */
    public LoginManagerBuilder setRequestQueue(RequestQueue requestQueue) {
        this.requestQueue = requestQueue;
        return this;
    }

    /**
     *  Set an auth provider implementation.
     *
     *  @param authProvider will be called when auth token is requested.
     */
    public LoginManagerBuilder addAuthProvider(String authType, AuthProvider<?> authProvider) {
        authProviders.put(authType, authProvider);
        return this;
    }

    /**
     *  Set an web auth provider implementation.
     *
     *  @param authProvider will be called when auth token is requested.
     */
    public LoginManagerBuilder addWebAuthProvider(String authType, WebAuthProvider authProvider) {
        webAuthProviders.put(authType, authProvider);
        return this;
    }

    /**
     *  Method to customize debug mode. The value is currently ignored.
     *
     *  @param debug debug flag
     */
    public LoginManagerBuilder setDebugMode(boolean debug) {
        return this;
    }

    /**
     *  Method to build login manager with concrete implementation.
     *
     *  @throws IllegalStateException if this login manager already exists
     */
    public synchronized LoginManager build() {
        // Only a real implementation blocks a rebuild, so the first build after the placeholder
        // succeeds. build() is synchronized on this builder only, so two separate builders can
        // race.
        if (LoginManager.instance instanceof LoginManagerImpl) {
            throw new IllegalStateException("LoginManager already initialized!");
        }
        // Providers are registered into the service inside this constructor, before the instance
        // is published.
        LoginManager.instance = new LoginManagerImpl(this);
        return LoginManager.instance;
    }
}
