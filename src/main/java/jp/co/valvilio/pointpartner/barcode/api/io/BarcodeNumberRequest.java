package jp.co.valvilio.pointpartner.barcode.api.io;

import auto.parcelgson.gson.AutoParcelGsonTypeAdapterFactory;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import jp.co.valvilio.pointpartner.barcode.api.model.OTBNumberInfo;
import jp.co.valvilio.pointpartner.barcode.util.Timestamps;

/**
 * POST that issues a one-time barcode number for the logged-in user. The client clock is sent so
 * the server can refuse a device whose clock is off (result detail CLIENT_CLOCK).
 */
class BarcodeNumberRequest extends BarcodeBaseRequest<OTBNumberInfo> {

    /**
     * The body is fixed when the request is built, so clientClock records construction time; a
     * request queued or retried later still carries that earlier clock.
     */
    BarcodeNumberRequest(BarcodeClient client, Response.Listener<OTBNumberInfo> listener,
                         Response.ErrorListener errorListener) {
        super(client, listener, errorListener);
        setMethod(Request.Method.POST);
        setUrlPath("engine/api/PointPartner/GetOneTimeBarcodeNumber/20150525");
        setBodyParam("appId", client.getAppId());
        setBodyParam("appKey", client.getAppKey());
        setBodyParam("appVer", client.getAppVersion());
        setBodyParam("isTest", client.getStaging());
        setBodyParam("clientType", client.getClientType());
        setBodyParam("clientClock", Timestamps.getCurrentTimestamp());
        setBodyParam("clientAppInstallationId", client.getAppInstallationId());
    }

    @Override
    protected OTBNumberInfo parseResponse(String rawResponse) throws VolleyError {
        // getAsJsonObject throws if the body is valid JSON but not an object, so only an object
        // reaches the error check.
        JsonObject root = new JsonParser().parse(rawResponse).getAsJsonObject();
        // Errors are checked before mapping so a failed result surfaces as a VolleyError, never as
        // a half-filled OTBNumberInfo.
        RequestUtils.checkJsonError(root);
        // The AutoParcelGson factory is needed because OTBNumberInfo is abstract and Gson alone
        // cannot create it.
        return new GsonBuilder()
                .registerTypeAdapterFactory(new AutoParcelGsonTypeAdapterFactory())
                .create()
                .fromJson(root, OTBNumberInfo.class);
    }
}
