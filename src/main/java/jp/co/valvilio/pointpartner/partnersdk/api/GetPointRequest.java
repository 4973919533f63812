/*
 * Requests a member's point balance from the Point API and maps the reply to GetPointResult. The
 * domain and the OAuth header come from PointApiRequest; this class only fixes the GET method and
 * the versioned path.
 */
package jp.co.valvilio.pointpartner.partnersdk.api;

import auto.parcelgson.gson.AutoParcelGsonTypeAdapterFactory;

import com.android.volley.Request;
import com.android.volley.Response;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import jp.co.valvilio.api.request.TokenHolder;
import jp.co.valvilio.pointpartner.partnersdk.api.model.GetPointResult;

/**
 * 会員のポイント情報を取得します。
 */
final class GetPointRequest extends PointApiRequest<GetPointResult> implements TokenHolder {

    GetPointRequest(PointApi pointApi,
                    Response.Listener<GetPointResult> listener, Response.ErrorListener errorListener) {
        super(pointApi, listener, errorListener);
        setMethod(Request.Method.GET);
        setUrlPath("engine/api/MemberInformation/GetPoint/20160519");
    }

    @Override
    protected final GetPointResult parseResponse(String rawJson) throws Exception {

        JsonObject jsonObject =
                new JsonParser().parse(rawJson).getAsJsonObject();

        // Runs before mapping, so an error payload becomes a PointApiException, which
        // PointApiRequest rewraps with the response, instead of being mapped into a
        // GetPointResult.
        ApiRequestHelper.checkErrors(jsonObject);

        Gson gson = new GsonBuilder()
                .registerTypeAdapterFactory(new AutoParcelGsonTypeAdapterFactory())
                .create();
        return gson.fromJson(jsonObject, GetPointResult.class);
    }

}
