/*
 * Shared parsing helpers for the request classes. checkJsonError looks for two error shapes in a
 * parsed reply and throws RPCSDKException for either one. BooleanDeserializer turns numeric flags
 * into Boolean values for Gson.
 */
package jp.co.valvilio.pointpartner.barcode.api.io;

import com.android.volley.VolleyError;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

class RequestUtils {

    /**
     * A protected constructor; every helper here is static.
     */
    protected RequestUtils() {}

    static void checkJsonError(JsonObject jsonObj) throws VolleyError {
        // Both keys must be present; a reply with only "error" or only "error_description" passes
        // this check.
        if (jsonObj.has("error") && jsonObj.has("error_description")) {
            throw new RPCSDKException(
                    jsonObj.get("error").getAsString(),
                    jsonObj.get("error_description").getAsString());
        }
        // The second error shape is a non-empty "data" array. Only its first element is examined.
        if (jsonObj.has("data") &&
                jsonObj.get("data").isJsonArray() &&
                jsonObj.getAsJsonArray("data").size() != 0) {
            JsonElement data = jsonObj.getAsJsonArray("data").get(0);
            if (data.isJsonObject()) {
                JsonObject obj = data.getAsJsonObject();
                if (obj.has("result_code")) {
                    final String resultCode = obj.get("result_code").getAsString();
                    // Compared as a string, so a JSON number 0 or a string "0" both pass. For
                    // result_code 9 the exception has code "9" and message "PointAPI invalid
                    // result code: 9". An element without result_code passes.
                    if (!"0".equals(resultCode)) {
                        throw new RPCSDKException(
                                resultCode,
                                "PointAPI invalid result code: " + resultCode);
                    }
                }
            }
        }
    }

    public static class BooleanDeserializer implements JsonDeserializer<Boolean> {

        @Override
        public Boolean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
                throws JsonParseException {
            // Only the value 1 maps to true; 0, 2 or any other number gives false. A non-numeric
            // value makes getAsInt throw.
            return json.getAsInt() == 1;
        }
    }

}
