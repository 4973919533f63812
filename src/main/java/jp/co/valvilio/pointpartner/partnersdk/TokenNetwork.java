/*
 * Fills in an access token on requests that can hold one. A request implementing TokenHolder gets
 * the login service's current token for "jid", and the call throws when no user is logged in.
 * Every other request is reported as not needing auth.
 */
package jp.co.valvilio.pointpartner.partnersdk;

import com.android.volley.Network;
import com.android.volley.Request;
import com.android.volley.VolleyError;

import jp.co.valvilio.api.request.TokenHolder;
import jp.co.valvilio.sdtd.user.AuthException;
import jp.co.valvilio.sdtd.user.LoginManager;
import jp.co.valvilio.sdtd.user.LoginService;
import jp.co.valvilio.sdtd.user.NotLoggedInException;
import jp.co.valvilio.sdtd.user.auth.BaseAuthNetwork;

final class TokenNetwork extends BaseAuthNetwork {

    TokenNetwork(Network wrapped) {
        super(wrapped);
    }

    @Override
    protected final boolean requiresAuth(Request<?> request) throws VolleyError, AuthException {
        if (request instanceof TokenHolder) {

            final LoginService ls = LoginManager.instance.getService();

            if (LoginManager.instance.isLoggedIn()) {
                final String token = ls.authRequest("jid").getAccessToken();
                ((TokenHolder) request).setToken(token);

            } else {
                // Not being logged in is raised as an error instead of returning without a token.
                throw new NotLoggedInException("Not logged in.");
            }

            return true;

        } else {
            return false;
        }
    }
}
