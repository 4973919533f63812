/*
 * Holds the domain and token for IdInformation requests and creates those requests; each request
 * reads both from the client when it is constructed. checkError is the shared test for error
 * bodies, used on both successful and failed responses. Clients are made only through the builder,
 * which starts from a default domain, so a client exists only with a non-null domain.
 */
package jp.co.valvilio.api.rae.idinformation;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.JsonObject;

import jp.co.valvilio.api.request.RakutenApiRequest;
import jp.co.valvilio.api.rae.idinformation.model.GetEncryptedEasyIdResult;

/**
 * IdInformation API client.
 */
@SuppressWarnings("unused")
public class IdInformationClient {

    private final String domain;
    private String token;

    private IdInformationClient(IdInformationClientBuilder builder) {
        domain = builder.domain;
        token = builder.token;
    }

    /**
     * Create request builder.
     *
     * @return builder object
     */
    public static IdInformationClientBuilder builder() {
        return new IdInformationClientBuilder();
    }

    /**
     * Throws if the given object is an error response.
     * @param jobj JsonObject to be parsed for error status
     */
    public static void checkError(JsonObject jobj) throws VolleyError {
        // Both keys must be present to count as an error: a body with only "error" returns
        // normally and is passed on to the caller's parsing.
        if (jobj.has("error") && jobj.has("error_description")) {
            final String errorCode = jobj.get("error").getAsString();
            final String errorDescription = jobj.get("error_description").getAsString();
            throw new IdInformationException(errorCode,errorDescription);
        }
        return;
    }

    /**
     * Generate request for EasyID Encryption.
     *
     * @param listener  gets result
     * @param errorListener gets error
     * @return request
     */
    public final RakutenApiRequest<GetEncryptedEasyIdResult> getEncryptedEasyId(
            Response.Listener<GetEncryptedEasyIdResult> listener, Response.ErrorListener errorListener) {
        // Only constructs the request, bound to this client's domain and token; nothing here adds
        // it to a queue.
        return new EncryptedEasyIdRequest(this, listener, errorListener);
    }

    final String getDomain() {
        return domain;
    }

    final String getToken() {
        return token;
    }

    /**
     * Builder.
     */
    public static final class IdInformationClientBuilder {
        private String domain = "https://api.example";

        private String token = null;

        private IdInformationClientBuilder() {
        }

        public final IdInformationClientBuilder setDomain(String domain) {
            this.domain = domain;
            return this;
        }

        public final IdInformationClientBuilder setToken(String token) {
            this.token = token;
            return this;
        }

        /**
         * Only a null domain is rejected; a null token is accepted.
         */
        public final IdInformationClient build() {
            if (domain == null) {
                throw new IllegalArgumentException("Domain not set");
            }
            return new IdInformationClient(this);
        }
    }
}
