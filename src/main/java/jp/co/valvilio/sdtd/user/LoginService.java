package jp.co.valvilio.sdtd.user;

import com.android.volley.VolleyError;

import jp.co.valvilio.sdtd.user.provider.AuthProvider;
import jp.co.valvilio.sdtd.user.provider.AuthResult;
import jp.co.valvilio.sdtd.user.provider.WebAuthProvider;

/**
 *  The main service to manage logins between client and server.
 */
public interface LoginService {

    /**
     *  Method to register the auth provider implementation
     *  for a specific login scheme, identified by an authType.
     *
     *  @param authType
     *      Type of authentication.
     *  @param provider
     *      Concrete implementation of AuthProvider.
     */
    void registerAuthProvider(String authType, AuthProvider<?> provider);

    /**
     *  Method to register the web auth provider implementation
     *
     * @param authType type of web authentication
     * @param provider Concrete implementation of WebAuthProvider.
     */
    void registerWebAuthProvider(String authType, WebAuthProvider provider);

    /**
     * Returns the easy ID of the currently logged in user
     *
     * @return EasyId of the logged in user
     */
    String getUserId();

    /**
     *  Perform a login with an authorization code to authenticate the user.
     *
     *  @param authorizationCode code for authorization
     *  @throws VolleyError when network error
     *  @throws AuthException general authorization error
     *  @throws MainThreadException when called on the main thread
     */
    void login(String authorizationCode) throws VolleyError, AuthException, MainThreadException;

    /**
     * Method to check whether the user has currently
     * logged in or not.
     */
    boolean isLoggedIn();
    /**
     *  Log out from service.
     *  If the service had an active login session, it
     * will be notified about the session end.
     *
     * @throws VolleyError Error occurred while Logging out with server.
     * @throws AuthException Error occurred during authorization process
     * @throws MainThreadException when called on the main thread
     */
    void logout() throws VolleyError, AuthException, MainThreadException;

    /**
     *  Method to retrieve an authentication token from the
     *  logged in user, to be used for other requests with
     *  token-based authentication.
     *
     *  @param authType units of authentication
     *  @throws NotLoggedInException when no logged in user
     *   (use login() first).
     *  @return an AuthResult object
     *  @throws VolleyError Error while login
     *  @throws AuthException Error in authenticating
     *  @throws MainThreadException when called on the main thread
     */
    AuthResult authRequest(String authType) throws VolleyError, AuthException, MainThreadException;

    /**
     * Method to retrieve the login page URL
     * of the web auth provider for WebView pages
     *
     *  @param authType units of authentication
     */
    String getLoginUrl(String authType);

    /**
     * Returns the redirect URI that ends the web login
     *
     * @return redirect URI of the web auth provider of the given type
     */
    String getRedirectUri(String authType);

}
