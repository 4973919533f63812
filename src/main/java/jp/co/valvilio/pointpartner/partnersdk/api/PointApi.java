/*
 * Holds the Point API domain and hands out requests bound to it. PointApiBuilder starts with a
 * preset domain and build rejects a null one. Each request from getPointRequest reads the domain
 * through getDomain when PointApiRequest is constructed. A PointApi cannot change after build, so
 * a different domain needs a new builder.
 */
package jp.co.valvilio.pointpartner.partnersdk.api;

import com.android.volley.Response;

import jp.co.valvilio.api.request.ApiRequest;
import jp.co.valvilio.pointpartner.partnersdk.api.model.GetPointResult;

/**
 * PointAPIの機能を提供します
 */
public final class PointApi {

    private final String domain;

    private PointApi(PointApiBuilder builder) {
        domain = builder.domain;
    }

    public static PointApiBuilder builder() {
        return new PointApiBuilder();
    }

    public final ApiRequest<GetPointResult> getPointRequest(
            Response.Listener<GetPointResult> listener,
            Response.ErrorListener errorListener) {

        // Only builds the request; nothing is sent until the caller adds it to a Volley queue.
        return new GetPointRequest(this, listener, errorListener);
    }

    final String getDomain() {
        return domain;
    }

    /**
     * {@link PointApi} を取得します。
     */
    public static final class PointApiBuilder {

        private String domain = "https://api.example";

        private PointApiBuilder() {
        }

        /**
         * Set domain
         *
         * @param domain optional; a default domain is preset
         * @return builder
         */
        public final PointApiBuilder setDomain(String domain) {
            this.domain = domain;
            return this;
        }

        /**
         * {@link PointApi} を取得
         *
         * @throws IllegalArgumentException if required params like <code>domain</code> are not set.
         */
        public final PointApi build() {
            // Only null is rejected; an empty or malformed domain passes.
            if (domain == null) {
                throw new IllegalArgumentException("Domain not set");
            }
            return new PointApi(this);
        }

    }

}
