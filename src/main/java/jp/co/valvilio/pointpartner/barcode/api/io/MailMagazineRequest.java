/*
 * Posts a mail-magazine permission request whose body carries one fixed XML-valued parameter, and
 * turns the JSON reply into a MailMagazineResponse. parseResponse first parses the raw text into a
 * tree and passes it to RequestUtils.checkJsonError, so error payloads become RPCSDKException.
 * Only after that check does it map the tree with a Gson set up for AutoParcel types.
 */
package jp.co.valvilio.pointpartner.barcode.api.io;

import auto.parcelgson.gson.AutoParcelGsonTypeAdapterFactory;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import jp.co.valvilio.pointpartner.barcode.api.model.MailMagazineResponse;

class MailMagazineRequest extends BarcodeBaseRequest<MailMagazineResponse> {

    private static final String MAIL_MAGAZINE_INFO_LIST = "mail_magazine_info_list";
    /**
     * A constant XML payload sent as the parameter's value, identical for every request.
     */
    private static final String MAIL_MAGAZINE_INFO_LIST_VALUE = "<root><subscribe><magazine_id>266</magazine_id><subscription_id>10197</subscription_id></subscribe></root>";

    MailMagazineRequest(BarcodeClient client, Response.Listener<MailMagazineResponse> listener, Response.ErrorListener errorListener) {
        super(client, listener, errorListener);
        setMethod(Request.Method.POST);
        setUrlPath("engine/api/PointPartner/MailMagazinePermission/20140701");
        // Set in the constructor, so the parameter is in place before Volley asks for the body.
        setBodyParam(MAIL_MAGAZINE_INFO_LIST, MAIL_MAGAZINE_INFO_LIST_VALUE);
    }

    @Override
    protected MailMagazineResponse parseResponse(String rawResponse) throws JsonSyntaxException, VolleyError {
        JsonParser parser = new JsonParser();
        // getAsJsonObject throws if the top-level JSON is not an object, for example an array.
        JsonObject root = parser.parse(rawResponse).getAsJsonObject();
        // The check runs before mapping, so an error reply throws instead of turning into a
        // half-empty response object.
        RequestUtils.checkJsonError(root);
        // Registers the AutoParcel adapter factory so that Gson builds the response types through
        // their generated adapters. A new Gson is created on every parse.
        final Gson gson = new GsonBuilder()
                .registerTypeAdapterFactory(new AutoParcelGsonTypeAdapterFactory())
                .create();
        return gson.fromJson(root, MailMagazineResponse.class);
    }
}
