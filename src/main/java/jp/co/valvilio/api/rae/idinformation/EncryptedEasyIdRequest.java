/*
 * Builds the GET request for the encrypted EasyID endpoint and turns its JSON body into a
 * GetEncryptedEasyIdResult. Domain and Authorization header come from the client through the
 * parent constructor.
 */
package jp.co.valvilio.api.rae.idinformation;

import auto.parcelgson.gson.AutoParcelGsonTypeAdapterFactory;

import com.android.volley.Request;
import com.android.volley.Response;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import jp.co.valvilio.api.request.TokenHolder;
import jp.co.valvilio.api.rae.idinformation.model.GetEncryptedEasyIdResult;

final class EncryptedEasyIdRequest extends IdInformationRequest implements TokenHolder {
    public EncryptedEasyIdRequest(IdInformationClient client, Response.Listener listener,
                                  Response.ErrorListener errorListener) {
        super(client, listener, errorListener);
        setMethod(Request.Method.GET);
        setUrlPath("engine/api/IdInformation/GetEncryptedEasyId/20140617");
    }

    @Override
    protected final Object parseResponse(String response) throws Exception {
        // Error bodies are checked before mapping: checkError throws IdInformationException when
        // both error fields are present, so no result is built for them. The AutoParcelGson
        // factory lets Gson build the generated class behind the abstract result type.
        JsonObject json = new JsonParser().parse(response).getAsJsonObject();
        IdInformationClient.checkError(json);
        return new GsonBuilder()
                .registerTypeAdapterFactory(new AutoParcelGsonTypeAdapterFactory())
                .create()
                .fromJson(json, GetEncryptedEasyIdResult.class);
    }
}
