/*
 * A Gson serializer that embeds an org.json JSONObject as a Gson tree by parsing its text again.
 */
package jp.co.valvilio.sdtd.analytics;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import org.json.JSONObject;

final class JsonObjectSerializer implements JsonSerializer<JSONObject> {
    private static final JsonParser PARSER = new JsonParser();

    @Override
    public final JsonElement serialize(JSONObject src, Type typeOfSrc, JsonSerializationContext context) {
        // The object goes through its JSON text, so the output follows what JSONObject.toString
        // writes.
        return PARSER.parse(src.toString());
    }
}
