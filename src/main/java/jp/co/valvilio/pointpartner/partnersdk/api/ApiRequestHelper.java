/*
 * Builds the banner request, with its endpoint chosen by ApiConfig's test flag, and checks parsed
 * Point API JSON for errors. The check is shared: GetPointRequest runs it on successful bodies and
 * PointApiRequest runs it on error bodies. Both turn the resulting PointApiException into one that
 * also carries the request and the network response.
 */
package jp.co.valvilio.pointpartner.partnersdk.api;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import jp.co.valvilio.pointpartner.partnersdk.api.model.BannerResponse;

public class ApiRequestHelper {

    public static BannerRequest createBannerRequest(final ApiConfig config,
                                                    Response.Listener<BannerResponse> listener,
                                                    Response.ErrorListener errorListener) {

        final String url;
        // Test mode picks the development banner file and otherwise the production information
        // file is used; both are fetched with GET.
        if (config.isTestMode()) {
            url = "https://config-dev.example/pointpartner/pointpartner_psdk_banner.json";
        } else {
            url = "https://pointcard.example/sp/inc/app_sdk/pointpartner_psdk_information.json";
        }

        return new BannerRequest(Request.Method.GET, url, listener, errorListener);
    }


    // Throws a PointApiException when the response carries an error or a non-zero result code.
    static void checkErrors(JsonObject json) throws VolleyError {
        // Both keys must be present; a body with only one of them falls through to the result-code
        // check.
        if (json.has("error")
                && json.has("error_description")) {
            throw new PointApiException(
                    json.get("error").getAsString(),
                    json.get("error_description").getAsString());
        }

        if (json.has("data")
                && json.get("data").isJsonArray()) {
            JsonArray data = json.getAsJsonArray("data");
            // An empty array, or a first element without result_code, passes; only the first
            // element is inspected. Example: data [{"result_code":"5"}] throws code 5 with message
            // "PointAPI invalid result code: 5", while "0" returns normally.
            if (data.size() != 0) {
                JsonElement first = data.get(0);
                if (first.isJsonObject()
                        && first.getAsJsonObject().has("result_code")) {
                    String resultCode = first.getAsJsonObject()
                            .get("result_code").getAsString();
                    if (!"0".equals(resultCode)) {
                        throw new PointApiException(resultCode,
                                "PointAPI invalid result code: " + resultCode);
                    }
                }
            }
        }
    }
}
