/*
 * Fetches the banner JSON and parses it into a BannerResponse. Unlike the Point API requests, it
 * sets a full URL rather than a domain and path, and it does not run ApiRequestHelper.checkErrors
 * on the parsed body.
 */
package jp.co.valvilio.pointpartner.partnersdk.api;

import auto.parcelgson.gson.AutoParcelGsonTypeAdapterFactory;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import jp.co.valvilio.api.request.ApiRequest;
import jp.co.valvilio.pointpartner.partnersdk.api.model.BannerResponse;

public final class BannerRequest extends ApiRequest<BannerResponse> {

    BannerRequest(int method, String url,
                  Response.Listener<BannerResponse> listener,
                  Response.ErrorListener errorListener) {
        super(listener, errorListener);
        setUrl(url);
        setMethod(method);
    }

    @Override
    public final BannerResponse parseResponse(String rawJson) throws Exception {

        JsonObject jsonObject =
                new JsonParser().parse(rawJson).getAsJsonObject();

        // The AutoParcelGson factory is registered so that Gson can produce the abstract
        // BannerResponse type.
        Gson gson = new GsonBuilder()
                .registerTypeAdapterFactory(new AutoParcelGsonTypeAdapterFactory())
                .create();

        return gson.fromJson(jsonObject, BannerResponse.class);
    }
}
