/*
 * Wraps the SDK's server calls. Each static method checks its inputs and builds a request, then
 * hands it to AIAPIManager.request with a callback that turns the AIAPIResponse into an Error, a
 * UUID string or a map for an optional completion. registerService derives a device UUID from the
 * advertising id or the Android ID and stores it in shared preferences under "AndroidUUID".
 * getStoredAndroidUuid reads that value back, and every method except getAIBeaconServiceUUID and
 * getPushNotificationDetail stops with "uuid is empty" until it exists. Older endpoints send one
 * form parameter "req" built by createRequestData. The RequestType.Since20180515 endpoints instead
 * send the UUID in an X-AIB-DEVICE-UUID header with a raw JSON body or no body.
 */
package jp.co.bradavio.AIBeaconSDK;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no fields; every method is static, the non-private ones are package-private, and each call
 * reports its outcome through the completion it was given, which may be null.
 */
class AIAPIRequest {

    /**
     * Writes a trace line only when the build config flag "DEBUG_AIAPIRequest" is true, so the
     * many DebugLog calls below produce no output otherwise; error messages go directly to AILog.d
     * and are not gated by this flag.
     */
    private static void DebugLog(String message) {
        if (AIUtils.getBuildConfigBoolean("DEBUG_AIAPIRequest")) {
            AILog.d(message, 1);
        }
    }

    /**
     * Asks the server for the beacon service UUID and passes it, normalized by AIUtils.adjustUUID,
     * to completion. Completion receives null on every failure: request build failure, transport
     * error, a "0" reply, or text that fails validateUUID. Callers therefore cannot tell these
     * cases apart.
     */
    static void getAIBeaconServiceUUID(final AICallbacks.WithString completion) {
        DebugLog("invoke");

        // The only field is mode=uuid and no stored device UUID is read, so this call does not
        // depend on registerService having run first.
        final String req = AIAPIManager.createRequestData(new HashMap<String, Object>() {
            {
                put("mode", "uuid");
            }
        });
        // A null result means the request string could not be built; completion gets null before
        // this method returns and no network call is made.
        if (req == null) {
            AILog.d("error: req is null");
            // completion
            if (completion != null) {
                completion.call(null);
            }
            return;
        }

        // Legacy endpoints take a single form parameter named "req" holding the string built
        // above.
        HashMap<String, Object> params = new HashMap<String, Object>() {
            {
                put("req", req);
            }
        };

        // Plain means the callback reads response.responseText rather than a parsed JSON object.
        AIAPIResponse.Format responseFormat = AIAPIResponse.Format.Plain;

        // callback
        AICallbacks.WithAPIResponse callback = new AICallbacks.WithAPIResponse() {
            @Override
            public void call(AIAPIResponse response) {
                // When result is true, responseText holds the server reply; when it is false,
                // response.error carries the cause and the text is not read.
                boolean result = response.result;
                DebugLog("result = " + result);
                String uuid = null;
                if (result) {
                    String responseText = response.responseText;
                    DebugLog("responseText = " + responseText);

                    // The literal "0" is the server's failure reply, so it is checked before
                    // format validation and gets its own log line. For example, "0" logs "return
                    // is failure" while "abc" logs "invalid UUID", and both leave uuid null.
                    if (responseText.equals("0")) {
                        AILog.d("error: could not get UUID (return is failure)");
                    } else if (!AIUtils.validateUUID(responseText)) {
                        AILog.d("error: invalid UUID");
                    } else {
                        DebugLog("success");
                        // Only text that passed validateUUID reaches adjustUUID, so completion
                        // sees either null or an adjusted, validated UUID.
                        uuid = AIUtils.adjustUUID(responseText);
                    }
                } else {
                    AILog.d("error: " + response.error);
                }
                DebugLog("uuid = " + uuid);

                // completion
                if (completion != null) {
                    completion.call(uuid);
                }
            }
        };

        // request api
        AIAPIManager.request(new AIAPIManager.RequestArgs()
                .setUrl("https://node.proximity-api.example:47607/Get/")
                .setParameters(params)
                .setResponseFormat(responseFormat)
                .setCallback(callback));
    }

    /**
     * Registers this device with the server. It resolves the advertising id through a callback and
     * derives the device UUID from that id or from the Android ID. It stores the ids in shared
     * preferences, then posts them together with registrationToken. Completion receives null on
     * success or an Error naming the failed step, and any step that fails returns without calling
     * the server.
     */
    static void registerService(final String registrationToken, final AICallbacks.WithError completion) {
        DebugLog("invoke");
        DebugLog("registrationToken = " + registrationToken);

        // Declared final because the getAdId callback below captures it and uses it for the
        // Android ID and for preferences.
        final Context context;
        context = AIBeaconManager.getContext();
        if (context == null) {
            AILog.d("error: context is null");
            // completion
            if (completion != null) {
                completion.call(new Error("context is null"));
            }
            return;
        }
        DebugLog("context = " + context);

        // Both contexts are required: the application context is passed only to getAdId, while
        // context serves the Android ID lookup and the preferences.
        Context appContext = AIBeaconManager.getApplicationContext();
        if (appContext == null) {
            AILog.d("error: appContext is null");
            // completion
            if (completion != null) {
                completion.call(new Error("appContext is null"));
            }
            return;
        }
        DebugLog("appContext = " + appContext);

        // All remaining work runs inside this callback, so completion is called from wherever
        // getAdId delivers the id, including for the error paths below.
        AIUtils.getAdId(appContext, new AICallbacks.WithString() {
            @Override
            public void call(String aaid) {
                DebugLog("aaid = " + aaid);
                // The first field sent to the server is the raw advertising id, or "" when it is
                // null, so the field positions stay fixed without one.
                String aiBeaconDeviceUUID = (aaid != null) ? aaid : "";
                DebugLog("aiBeaconDeviceUUID = " + aiBeaconDeviceUUID);

                String androidId = AIUtils.getAndroidId(context, "");
                DebugLog("androidId = " + androidId);

                String originUUID;
                // Prefers the advertising id and falls back to the Android ID read above, which
                // defaults to "" when unavailable. For example, a null aaid makes genUUID derive
                // the UUID from androidId.
                if (!AIUtils.isEmpty(aaid)) {
                    DebugLog("originUUID is AAID (Android Advertising ID)");
                    originUUID = aaid;
                } else {
                    DebugLog("originUUID is Android ID");
                    originUUID = androidId;
                }
                DebugLog("originUUID = " + originUUID);

                // genUUID turns the origin id into the UUID that every later call sends. An empty
                // result stops registration with "Unexpected Error (2)" before anything is stored
                // or sent.
                final String androidUuid = AIUtils.genUUID(originUUID);
                DebugLog("androidUuid = " + androidUuid);
                if (AIUtils.isEmpty(androidUuid)) {
                    DebugLog("androidUuid is empty");
                    AILog.d("error: Unexpected Error (2)");
                    // completion
                    if (completion != null) {
                        completion.call(new Error("Unexpected Error (2)"));
                    }
                    return;
                }

                // save
                SharedPreferences pref = AIUtils.getSharedPreference(context);
                // Preferences are written with commit, which writes synchronously, and before the
                // request goes out. getStoredAndroidUuid therefore finds "AndroidUUID" even if the
                // server call below fails. If preferences are unavailable nothing is stored, later
                // calls fail with "uuid is empty", and registration still proceeds.
                if (pref != null) {
                    pref.edit()
                            .putString("AndroidUUID", androidUuid)
                            .putString("mA6SZVdQtyg95hy8", aaid)
                            .putString("b6T3EF29BcGUu3mE", androidId)
                            .commit();
                }

                // Fields are comma-joined in a fixed order. For example, a null aaid with
                // androidUuid "U", token "T" and androidId "A" gives ",U,T,A". A null
                // registrationToken is concatenated as the text "null".
                String data = aiBeaconDeviceUUID + "," + androidUuid + "," + registrationToken + "," + androidId;
                DebugLog("data = " + data);

                // data is effectively final, which lets the double-brace map initializer capture
                // it.
                final String req = AIAPIManager.createRequestData(new HashMap<String, Object>() {
                    {
                        put("data", data);
                    }
                });
                // A null request string ends registration with "req is null" after the preferences
                // have already been written.
                if (req == null) {
                    AILog.d("error: req is null");
                    // completion
                    if (completion != null) {
                        completion.call(new Error("req is null"));
                    }
                    return;
                }

                HashMap<String, Object> params = new HashMap<String, Object>() {
                    {
                        put("req", req);
                    }
                };

                AIAPIResponse.Format responseFormat = AIAPIResponse.Format.Plain;

                // callback
                AICallbacks.WithAPIResponse callback = new AICallbacks.WithAPIResponse() {
                    @Override
                    public void call(AIAPIResponse response) {
                        boolean result = response.result;
                        DebugLog("result = " + result);
                        Error error;
                        if (result) {
                            String responseText = response.responseText;
                            DebugLog("responseText = " + responseText);

                            // Any non-empty reply counts as success here, unlike the calls below
                            // that require exactly "1"; an empty reply becomes "api error".
                            if (!responseText.isEmpty()) {
                                DebugLog("success");
                                error = null;
                            } else {
                                AILog.d("error: api error");
                                error = new Error("api error");
                            }
                        } else {
                            // The response's own Error is passed to completion unchanged; the log
                            // falls back to "unknown error" when that Error is null.
                            AILog.d("error: " + (response.error != null ? response.error.getMessage() : "unknown error"));
                            error = response.error;
                        }

                        // completion
                        if (completion != null) {
                            completion.call(error);
                        }
                    }
                };

                // request api
                AIAPIManager.request(new AIAPIManager.RequestArgs()
                        .setUrl("https://node.proximity-api.example:47607/Areg/")
                        .setParameters(params)
                        .setResponseFormat(responseFormat)
                        .setCallback(callback));
            }
        });
    }

    /**
     * Uploads AIBeaconManager's customParameters as a JSON object holding "uuid" and a nested
     * "params" object. Completion gets null on a "1" reply or an Error otherwise.
     */
    static void sendCustomParameters(final AICallbacks.WithError completion) {
        DebugLog("invoke");

        final Context context = AIBeaconManager.getContext();
        if (context == null) {
            AILog.d("error: context is null");
            // completion
            if (completion != null) {
                completion.call(new Error("context is null"));
            }
            return;
        }

        // The shared manager supplies customParameters; apart from that it is only logged.
        AIBeaconManager sharedInstance = AIBeaconManager.sharedInstance();
        DebugLog("AIBeaconManager.sharedInstance = " + sharedInstance);

        // This call and the ones below rely on the UUID saved by registerService; an empty value
        // stops the call with "uuid is empty" before any request is built.
        final String uuid = getStoredAndroidUuid(context);
        if (AIUtils.isEmpty(uuid)) {
            AILog.d("error: uuid is empty");
            // completion
            if (completion != null) {
                completion.call(new Error("uuid is empty"));
            }
            return;
        }

        // The map is read as a raw type and copied entry by entry, so its keys must be Strings for
        // the cast below; values go into JSONObject.put as they are.
        Map customParams = sharedInstance.customParameters;
        DebugLog(customParams.size() + " CustomParameters");

        final JSONObject data = new JSONObject();
        try {
            data.put("uuid", uuid);
            JSONObject paramsObj = new JSONObject();
            // For example, customParameters {"age": 30, "plan": "gold"} with stored UUID "U"
            // yields uuid "U" and params holding age 30 and plan "gold". An empty map still sends
            // "params" as {}.
            for (Map.Entry entry : (Set<Map.Entry>) customParams.entrySet()) {
                String key   = (String) entry.getKey();
                Object value = entry.getValue();
                DebugLog("put param: " + key + " = " + value);
                paramsObj.put(key, value);
            }
            data.put("params", paramsObj);
        } catch (JSONException e) {
            DebugLog("JSONException: message = " + e.getMessage());
            AILog.d("error: data parameter error");
            // completion
            if (completion != null) {
                completion.call(new Error("data parameter error"));
            }
            return;
        }
        DebugLog("data = " + data.toString());

        // The JSONObject itself, not its string form, goes into the map; createRequestData decides
        // how it is serialized.
        final String req = AIAPIManager.createRequestData(new HashMap<String, Object>() {
            {
                put("data", data);
            }
        });
        if (req == null) {
            AILog.d("error: req is null");
            // completion
            if (completion != null) {
                completion.call(new Error("req is null"));
            }
            return;
        }

        HashMap<String, Object> params = new HashMap<String, Object>() {
            {
                put("req", req);
            }
        };

        AIAPIResponse.Format responseFormat = AIAPIResponse.Format.Plain;

        // callback
        AICallbacks.WithAPIResponse callback = new AICallbacks.WithAPIResponse() {
            @Override
            public void call(AIAPIResponse response) {
                boolean result = response.result;
                DebugLog("result = " + result);
                Error error;
                if (result) {
                    String responseText = response.responseText;
                    DebugLog("responseText = " + responseText);

                    // Only the exact reply "1" is success; anything else, including "0" or "",
                    // becomes "api error".
                    if (responseText.equals("1")) {
                        DebugLog("success");
                        error = null;
                    } else {
                        AILog.d("error: api error");
                        error = new Error("api error");
                    }
                } else {
                    AILog.d("error: " + (response.error != null ? response.error.getMessage() : "unknown error"));
                    error = response.error;
                }

                // completion
                if (completion != null) {
                    completion.call(error);
                }
            }
        };

        // request api
        AIAPIManager.request(new AIAPIManager.RequestArgs()
                .setUrl("https://node.proximity-api.example:47607/Areg/custom-params/")
                .setParameters(params)
                .setResponseFormat(responseFormat)
                .setCallback(callback));
    }

    /**
     * Reports one beacon contact as a comma-joined record and hands the parsed JSON reply to
     * completion as a HashMap. On any failure the map is null and the Error says which check
     * failed.
     */
    static void sendContactInfo(final AIContactInfo contactInfo, final AICallbacks.WithHashMapError completion) {
        DebugLog("invoke");

        Context context = AIBeaconManager.getContext();
        if (context == null) {
            AILog.d("error: context is null");
            // completion
            if (completion != null) {
                completion.call(null, new Error("context is null"));
            }
            return;
        }

        // The UUID is checked before contactInfo, so an unregistered device reports "uuid is
        // empty" even when contactInfo is also null.
        String uuid = getStoredAndroidUuid(context);
        if (AIUtils.isEmpty(uuid)) {
            AILog.d("error: uuid is empty");
            // completion
            if (completion != null) {
                completion.call(null, new Error("uuid is empty"));
            }
            return;
        }

        DebugLog("contactInfo = " + contactInfo);
        if (contactInfo == null) {
            AILog.d("error: contactInfo is null");
            // completion
            if (completion != null) {
                completion.call(null, new Error("contactInfo is null"));
            }
            return;
        }

        // Record order is unitId, uuid, proximity, rssi, stayedTime. For example, unitId 7, UUID
        // "U", proximity 2, rssi -65 and stayedTime 30 give "7,U,2,-65,30".
        String data = contactInfo.unitId + "," +
                uuid + "," +
                contactInfo.proximity + "," +
                contactInfo.rssi + "," +
                contactInfo.stayedTime;
        DebugLog("data = " + data);

        final String req = AIAPIManager.createRequestData(new HashMap<String, Object>() {
            {
                put("data", data);
            }
        });
        if (req == null) {
            AILog.d("error: req is null");
            // completion
            if (completion != null) {
                completion.call(null, new Error("req is null"));
            }
            return;
        }

        HashMap<String, Object> params = new HashMap<String, Object>() {
            {
                put("req", req);
            }
        };

        // Json makes the callback read response.jsonObject, converted with toHashMap, instead of
        // responseText.
        AIAPIResponse.Format responseFormat = AIAPIResponse.Format.Json;

        // callback
        AICallbacks.WithAPIResponse callback = new AICallbacks.WithAPIResponse() {
            @Override
            public void call(AIAPIResponse response) {
                boolean result = response.result;
                DebugLog("result = " + result);
                Error error;
                HashMap<String, Object> root = null;
                // No reply content is checked here: any successful transport result is passed on
                // with a null error, whatever keys the map holds.
                if (result) {
                    root = response.jsonObject.toHashMap();
                    DebugLog("root = " + root);
                    error = null;
                } else {
                    AILog.d("error: " + (response.error != null ? response.error.getMessage() : "unknown error"));
                    error = response.error;
                }

                // completion
                if (completion != null) {
                    completion.call(root, error);
                }
            }
        };

        // request api
        AIAPIManager.request(new AIAPIManager.RequestArgs()
                .setUrl("https://node.proximity-api.example:47607/Ab/")
                .setParameters(params)
                .setResponseFormat(responseFormat)
                .setCallback(callback));
    }

    /**
     * Asynchronous form; identical to the three-argument overload with synchronous false.
     */
    static void sendContactInfo(final JSONObject data, final AICallbacks.WithError completion) {
        sendContactInfo(data, completion, false);
    }

    /**
     * Posts the given JSON as the raw request body to a Since20180515 endpoint and sends the
     * stored UUID as a header rather than in the body. Completion gets the result as usual, and
     * the returned ResultContainer also carries an Error. For the early checks it is the same
     * Error given to completion; otherwise it is the error on the response that request returns,
     * or null when that response is null.
     */
    static AICallbacks.ResultContainer sendContactInfo(final JSONObject data, final AICallbacks.WithError completion, boolean synchronous) {
        DebugLog("invoke");

        Context context = AIBeaconManager.getContext();
        if (context == null) {
            DebugLog("context is null");
            Error error = new Error("context is null");
            // completion
            if (completion != null) {
                completion.call(error);
            }
            // Early failures both call completion and return the error, so a synchronous caller
            // can use either one.
            return new AICallbacks.ResultContainer().setError(error);
        }

        String uuid = getStoredAndroidUuid(context);
        if (AIUtils.isEmpty(uuid)) {
            DebugLog("uuid is empty");
            Error error = new Error("uuid is empty");
            // completion
            if (completion != null) {
                completion.call(error);
            }
            return new AICallbacks.ResultContainer().setError(error);
        }

        String dataStr = "" + uuid;
        DebugLog("data = " + dataStr);

        // getCommonRequestHeader merges this device header with the common headers AIAPIManager
        // supplies; the result is sent via setCustomHeaders.
        HashMap<String, String> headers = new HashMap<String, String>() {
            {
                put("X-AIB-DEVICE-UUID", uuid);
            }
        };
        Map<String, String> requestHeader = AIAPIManager.getCommonRequestHeader(headers);

        DebugLog("requestBody getting");
        // The body is the JSON text as bytes from String.getBytes(), which uses the platform
        // default charset (UTF-8 on Android); data must not be null.
        byte[] requestBody = data.toString().getBytes();
        DebugLog("requestBody.length = " + requestBody.length);

        AIAPIResponse.Format responseFormat = AIAPIResponse.Format.Plain;

        // callback
        AICallbacks.WithAPIResponse callback = new AICallbacks.WithAPIResponse() {
            @Override
            public void call(AIAPIResponse response) {
                boolean result = response.result;
                DebugLog("result = " + result);
                Error error;
                if (result) {
                    String responseText = response.responseText;
                    DebugLog("responseText = " + responseText);

                    if (responseText.equals("1")) {
                        DebugLog("success");
                        error = null;
                    } else {
                        AILog.d("error: api error");
                        error = new Error("api error");
                    }
                } else {
                    AILog.d("error: " + (response.error != null ? response.error.getMessage() : "unknown error"));
                    error = response.error;
                }

                // completion
                if (completion != null) {
                    completion.call(error);
                }
            }
        };

        // request api
        DebugLog("start request");
        // The returned container reflects only response.error. The check for the "1" reply happens
        // in the callback, and its result reaches completion alone.
        AIAPIResponse response = AIAPIManager.request(new AIAPIManager.RequestArgs()
                .setUrl("https://node.proximity-api.example:47607/Ble/post-ib/")
                .setRequestType(AIAPIManager.RequestType.Since20180515)
                .setCustomHeaders(requestHeader)
                .setRequestBody(requestBody)
                .setResponseFormat(responseFormat)
                .setCallback(callback)
                .setSynchronous(synchronous));

        // A null response gives a container with no error.
        Error error = (response == null) ? null : response.error;
        return new AICallbacks.ResultContainer().setError(error);
    }

    /**
     * Pings the server with the stored UUID as the whole data field; success depends only on the
     * transport result, not on the reply text.
     */
    static void sendActiveUser(final AICallbacks.WithError completion) {
        DebugLog("invoke");

        Context context = AIBeaconManager.getContext();
        if (context == null) {
            AILog.d("error: context is null");
            // completion
            if (completion != null) {
                completion.call(new Error("context is null"));
            }
            return;
        }

        String uuid = getStoredAndroidUuid(context);
        if (AIUtils.isEmpty(uuid)) {
            AILog.d("error: uuid is empty");
            // completion
            if (completion != null) {
                completion.call(new Error("uuid is empty"));
            }
            return;
        }

        String data = "" + uuid;
        DebugLog("data = " + data);

        final String req = AIAPIManager.createRequestData(new HashMap<String, Object>() {
            {
                put("data", data);
            }
        });
        if (req == null) {
            AILog.d("error: req is null");
            // completion
            if (completion != null) {
                completion.call(new Error("req is null"));
            }
            return;
        }

        HashMap<String, Object> params = new HashMap<String, Object>() {
            {
                put("req", req);
            }
        };

        AIAPIResponse.Format responseFormat = AIAPIResponse.Format.Plain;

        // callback
        AICallbacks.WithAPIResponse callback = new AICallbacks.WithAPIResponse() {
            @Override
            public void call(AIAPIResponse response) {
                boolean result = response.result;
                DebugLog("result = " + result);
                Error error;
                if (result) {
                    DebugLog("success");
                    error = null;
                } else {
                    AILog.d("error: " + (response.error != null ? response.error.getMessage() : "unknown error"));
                    error = response.error;
                }

                // completion
                if (completion != null) {
                    completion.call(error);
                }
            }
        };

        // request api
        AIAPIManager.request(new AIAPIManager.RequestArgs()
                .setUrl("https://node.proximity-api.example:47607/Ping/")
                .setParameters(params)
                .setResponseFormat(responseFormat)
                .setCallback(callback));
    }

    /**
     * Fetches the location-collection control settings with a bodiless Since20180515 request
     * identified only by the device-UUID header. Completion gets the reply map only when it
     * contains "availability".
     */
    static void getLocationInformationCollectionControl(final AICallbacks.WithHashMapError completion) {
        DebugLog("invoke");

        Context context = AIBeaconManager.getContext();
        if (context == null) {
            AILog.d("error: context is null");
            // completion
            if (completion != null) {
                completion.call(null, new Error("context is null"));
            }
            return;
        }
        String uuid = getStoredAndroidUuid(context);
        if (AIUtils.isEmpty(uuid)) {
            AILog.d("error: uuid is empty");
            // completion
            if (completion != null) {
                completion.call(null, new Error("uuid is empty"));
            }
            return;
        }

        HashMap<String, String> headers = new HashMap<String, String>() {
            {
                put("X-AIB-DEVICE-UUID", uuid);
            }
        };
        // Same header construction as the post endpoints; setRequestBody(null) below sends no
        // body.
        Map<String, String> requestHeader = AIAPIManager.getCommonRequestHeader(headers);

        AIAPIResponse.Format responseFormat = AIAPIResponse.Format.Json;

        // callback
        AICallbacks.WithAPIResponse callback = new AICallbacks.WithAPIResponse() {
            @Override
            public void call(AIAPIResponse response) {
                boolean result = response.result;
                DebugLog("result = " + result);
                Error error;
                HashMap<String, Object> responseObject = null;
                if (result) {
                    responseObject = response.jsonObject.toHashMap();
                    DebugLog("responseObject = " + responseObject);

                    // A reply lacking "availability" is an error, and its "error" value is
                    // appended when present. For example, {"error":"denied"} gives "api error:
                    // denied" and {} gives "api error: ".
                    if (responseObject != null && responseObject.containsKey("availability")) {
                        DebugLog("success");
                        error = null;
                    } else {
                        String errorMsg = "api error: " + ((responseObject != null && responseObject.containsKey("error")) ? responseObject.get("error") : "");
                        error = new Error(errorMsg);
                        DebugLog("error = " + errorMsg);
                        // Clearing the map means completion never receives both a map and an
                        // Error.
                        responseObject = null;
                    }
                } else {
                    AILog.d("error: " + (response.error != null ? response.error.getMessage() : "unknown error"));
                    error = response.error;
                }

                // completion
                if (completion != null) {
                    completion.call(responseObject, error);
                }
            }
        };

        // request api
        AIAPIManager.request(new AIAPIManager.RequestArgs()
                .setUrl("https://node.proximity-api.example:47607/Gps/get-control/")
                .setRequestType(AIAPIManager.RequestType.Since20180515)
                .setCustomHeaders(requestHeader)
                .setRequestBody(null)
                .setResponseFormat(responseFormat)
                .setCallback(callback));
    }

    /**
     * Asynchronous form; identical to the three-argument overload with synchronous false.
     */
    static void sendLocationInformation(final JSONObject data, final AICallbacks.WithError completion) {
        sendLocationInformation(data, completion, false);
    }

    /**
     * Posts a caller-built location report to a different endpoint, otherwise following the JSON
     * form of sendContactInfo step for step. It sends the stored-UUID header and a raw JSON body,
     * treats "1" as the only successful reply, and returns a ResultContainer carrying the
     * early-check error or response.error.
     */
    static AICallbacks.ResultContainer sendLocationInformation(final JSONObject data, final AICallbacks.WithError completion, boolean synchronous) {
        DebugLog("invoke");

        Context context = AIBeaconManager.getContext();
        if (context == null) {
            DebugLog("context is null");
            Error error = new Error("context is null");
            // completion
            if (completion != null) {
                completion.call(error);
            }
            return new AICallbacks.ResultContainer().setError(error);
        }

        String uuid = getStoredAndroidUuid(context);
        if (AIUtils.isEmpty(uuid)) {
            DebugLog("uuid is empty");
            Error error = new Error("uuid is empty");
            // completion
            if (completion != null) {
                completion.call(error);
            }
            return new AICallbacks.ResultContainer().setError(error);
        }

        HashMap<String, String> headers = new HashMap<String, String>() {
            {
                put("X-AIB-DEVICE-UUID", uuid);
            }
        };
        Map<String, String> requestHeader = AIAPIManager.getCommonRequestHeader(headers);

        byte[] requestBody = data.toString().getBytes();
        AIAPIResponse.Format responseFormat = AIAPIResponse.Format.Plain;

        // callback
        AICallbacks.WithAPIResponse callback = new AICallbacks.WithAPIResponse() {
            @Override
            public void call(AIAPIResponse response) {
                boolean result = response.result;
                DebugLog("result = " + result);
                Error error;
                if (result) {
                    String responseText = response.responseText;
                    DebugLog("responseText = " + responseText);

                    if (responseText.equals("1")) {
                        DebugLog("success");
                        error = null;
                    } else {
                        AILog.d("error: api error");
                        error = new Error("api error");
                    }
                } else {
                    AILog.d("error: " + (response.error != null ? response.error.getMessage() : "unknown error"));
                    error = response.error;
                }

                // completion
                if (completion != null) {
                    completion.call(error);
                }
            }
        };

        // request api
        DebugLog("start request");
        AIAPIResponse response = AIAPIManager.request(new AIAPIManager.RequestArgs()
                .setUrl("https://node.proximity-api.example:47607/Gps/post-location/")
                .setRequestType(AIAPIManager.RequestType.Since20180515)
                .setCustomHeaders(requestHeader)
                .setRequestBody(requestBody)
                .setResponseFormat(responseFormat)
                .setCallback(callback)
                .setSynchronous(synchronous));

        Error error = (response == null) ? null : response.error;
        return new AICallbacks.ResultContainer().setError(error);
    }

    /**
     * Sends a stop-global-notification request carrying the stored UUID and delayMinute; success
     * depends only on the transport result, not on the reply text.
     */
    static void stopGlobalNotification(final long delayMinute, final AICallbacks.WithError completion) {
        DebugLog("invoke");

        final Context context = AIBeaconManager.getContext();
        if (context == null) {
            AILog.d("error: context is null");
            // completion
            if (completion != null) {
                completion.call(new Error("context is null"));
            }
            return;
        }

        String uuid = getStoredAndroidUuid(context);
        if (AIUtils.isEmpty(uuid)) {
            AILog.d("error: uuid is empty");
            // completion
            if (completion != null) {
                completion.call(new Error("uuid is empty"));
            }
            return;
        }

        // delayMinute is a long appended in decimal, so stored UUID "U" with 30 gives "U,30"; zero
        // or negative values are sent as written without any check.
        final String data = uuid + "," + delayMinute;
        DebugLog("data = " + uuid);

        final String req = AIAPIManager.createRequestData(new HashMap<String, Object>() {
            {
                put("data", data);
            }
        });
        if (req == null) {
            AILog.d("error: req is null");
            // completion
            if (completion != null) {
                completion.call(new Error("req is null"));
            }
            return;
        }

        HashMap<String, Object> params = new HashMap<String, Object>() {
            {
                put("req", req);
            }
        };

        AIAPIResponse.Format responseFormat = AIAPIResponse.Format.Plain;

        // callback
        AICallbacks.WithAPIResponse callback = new AICallbacks.WithAPIResponse() {
            @Override
            public void call(AIAPIResponse response) {
                boolean result = response.result;
                DebugLog("result = " + result);
                Error error;
                if (result) {
                    DebugLog("success");
                    error = null;
                } else {
                    AILog.d("error: " + (response.error != null ? response.error.getMessage() : "unknown error"));
                    error = response.error;
                }

                // completion
                if (completion != null) {
                    completion.call(error);
                }
            }
        };

        // request api
        AIAPIManager.request(new AIAPIManager.RequestArgs()
                .setUrl("https://node.proximity-api.example:47607/Apush/stop-global-notification/")
                .setParameters(params)
                .setResponseFormat(responseFormat)
                .setCallback(callback));
    }

    /**
     * Counterpart of stopGlobalNotification that sends only the stored UUID with no delay field;
     * success again depends only on the transport result.
     */
    static void restartGlobalNotification(final AICallbacks.WithError completion) {
        DebugLog("invoke");

        Context context = AIBeaconManager.getContext();
        if (context == null) {
            AILog.d("error: context is null");
            // completion
            if (completion != null) {
                completion.call(new Error("context is null"));
            }
            return;
        }

        String uuid = getStoredAndroidUuid(context);
        if (AIUtils.isEmpty(uuid)) {
            AILog.d("error: uuid is empty");
            // completion
            if (completion != null) {
                completion.call(new Error("uuid is empty"));
            }
            return;
        }

        String data = "" + uuid;
        DebugLog("data = " + data);

        final String req = AIAPIManager.createRequestData(new HashMap<String, Object>() {
            {
                put("data", data);
            }
        });
        if (req == null) {
            AILog.d("error: req is null");
            // completion
            if (completion != null) {
                completion.call(new Error("req is null"));
            }
            return;
        }

        HashMap<String, Object> params = new HashMap<String, Object>() {
            {
                put("req", req);
            }
        };

        AIAPIResponse.Format responseFormat = AIAPIResponse.Format.Plain;

        // callback
        AICallbacks.WithAPIResponse callback = new AICallbacks.WithAPIResponse() {
            @Override
            public void call(AIAPIResponse response) {
                boolean result = response.result;
                DebugLog("result = " + result);
                Error error;
                if (result) {
                    DebugLog("success");
                    error = null;
                } else {
                    AILog.d("error: " + (response.error != null ? response.error.getMessage() : "unknown error"));
                    error = response.error;
                }

                // completion
                if (completion != null) {
                    completion.call(error);
                }
            }
        };

        // request api
        AIAPIManager.request(new AIAPIManager.RequestArgs()
                .setUrl("https://node.proximity-api.example:47607/Apush/reset-global-notification/")
                .setParameters(params)
                .setResponseFormat(responseFormat)
                .setCallback(callback));
    }

    /**
     * Fetches a page of push notification details. It needs neither a context nor the stored UUID,
     * so it can run before registerService.
     */
    static void getPushNotificationDetail(final int offset, final int limit, final AICallbacks.WithHashMapError completion) {
        DebugLog("invoke");

        // Offset and limit are followed by a fixed 1, so offset 0 and limit 20 give "0,20,1";
        // neither number is range-checked.
        String data = offset + "," + limit + ",1";
        DebugLog("data = " + data);

        final String req = AIAPIManager.createRequestData(new HashMap<String, Object>() {
            {
                put("data", data);
            }
        });
        if (req == null) {
            AILog.d("error: req is null");
            // completion
            if (completion != null) {
                completion.call(null, new Error("req is null"));
            }
            return;
        }

        HashMap<String, Object> params = new HashMap<String, Object>() {
            {
                put("req", req);
            }
        };

        AIAPIResponse.Format responseFormat = AIAPIResponse.Format.Json;

        // callback
        AICallbacks.WithAPIResponse callback = new AICallbacks.WithAPIResponse() {
            @Override
            public void call(AIAPIResponse response) {
                boolean result = response.result;
                DebugLog("result = " + result);
                Error error;
                HashMap<String, Object> responseObject = null;
                // As in sendContactInfo, any successful transport result is passed through as a
                // map with a null error, and the map's keys are not checked.
                if (result) {
                    responseObject = response.jsonObject.toHashMap();
                    DebugLog("responseObject = " + responseObject);
                    error = null;
                } else {
                    AILog.d("error: " + (response.error != null ? response.error.getMessage() : "unknown error"));
                    error = response.error;
                }

                // completion
                if (completion != null) {
                    completion.call(responseObject, error);
                }
            }
        };

        // request api
        AIAPIManager.request(new AIAPIManager.RequestArgs()
                .setUrl("https://push.proximity-api.example/Sns/get-detail/")
                .setParameters(params)
                .setResponseFormat(responseFormat)
                .setCallback(callback));
    }

    /**
     * Utility
     */

    private static String getStoredAndroidUuid(Context context) {
        // get from prefs
        SharedPreferences pref = AIUtils.getSharedPreference(context);
        // Returns "" both when preferences are unavailable and when registerService has not stored
        // "AndroidUUID", so each caller's isEmpty check covers both cases.
        return (pref != null) ? pref.getString("AndroidUUID", "") : "";
    }

}
