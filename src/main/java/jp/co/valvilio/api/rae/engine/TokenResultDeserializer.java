/*
 * Maps the token endpoint's JSON object onto a TokenResult through its builder. It fills all six
 * builder properties, so build never reports a missing one.
 */
package jp.co.valvilio.api.rae.engine;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.HashSet;

import jp.co.valvilio.api.rae.engine.model.TokenResult;

/**
 * TokenResult をデシリアライズするデシリアライザ
 */
public final class TokenResultDeserializer implements JsonDeserializer<TokenResult> {
    @Override
    public final TokenResult deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonObject object = json.getAsJsonObject();

        // access_token, refresh_token, token_type, expires_in and scope must all be present. A
        // missing key makes get return null, and the chained call then throws.
        TokenResult.TokenResultBuilder builder = TokenResult.builder()
                .accessToken(object.get("access_token").getAsString())
                .refreshToken(object.get("refresh_token").getAsString())
                .tokenType(object.get("token_type").getAsString())
                .expiresIn(object.get("expires_in").getAsInt());

        // Splits on commas without trimming. So a,b gives {a, b}, while a, b keeps the leading
        // space on b.
        String[] split = object.get("scope").getAsString().split(",");
        builder.scopes(new HashSet<>(Arrays.asList(split)));

        builder.firstTime(object.has("is_first_time") ? object.get("is_first_time").getAsBoolean() : false);

        return builder.build();
    }
}
