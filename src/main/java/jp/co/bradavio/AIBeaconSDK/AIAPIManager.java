/*
 * Sends HTTP POST requests for the SDK and turns the replies into AIAPIResponse objects. A caller
 * fills a RequestArgs and passes it to request, which builds an anonymous ApiRequestTask. Its
 * request method opens the connection, writes the body, reads the reply and parses JSON when
 * asked. It then pairs the response with the caller's callback in a DeliveryContainer, which
 * completion hands to that callback. The singleton computes the User-Agent and Accept-Language
 * values once, and every request reuses them. createRequestData and getCommonRequestHeader are
 * static helpers that build an encrypted JSON payload and an identifying header map from
 * AIBeaconManager's appId and apiKey.
 */
package jp.co.bradavio.AIBeaconSDK;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.os.LocaleList;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class AIAPIManager {
    /**
     * Chooses how the request body is written: Legacy posts parameters as a form-encoded query
     * string, while Since20180515 posts requestBody gzip-compressed with Content-Type
     * application/gzip.
     */
    enum RequestType {
        /// 2018年5月15日以前のリクエストタイプ
        Legacy /* = 0 */,

        /// 2018年5月15日以降のリクエストタイプ
        Since20180515
    }

    /**
     * Fluent argument holder whose setters return this so calls can be chained. setUrl,
     * setRequestType and setParameters ignore null and keep their defaults; the other setters
     * store null as given.
     */
    static class RequestArgs {
        /**
         * The empty default makes request fail with the error "url is empty" before any connection
         * is opened.
         */
        String url = "";

        RequestType requestType = RequestType.Legacy;

        /**
         * Applied after the default headers, so a key with the same name replaces Content-Type,
         * User-Agent or Accept-Language.
         */
        Map<String, String> customHeaders = null;

        /**
         * Only read for Since20180515; when null, the POST is sent with no body.
         */
        byte[] requestBody = null;

        /**
         * Only sent for Legacy requests, encoded by objectToQueryString; Since20180515 ignores it.
         */
        HashMap<String, Object> parameters = new HashMap<>();

        AIAPIResponse.Format responseFormat = AIAPIResponse.Format.Json;

        AICallbacks.WithAPIResponse callback = null;

        /**
         * true makes request run on the calling thread and return the response; false runs it on
         * an AsyncTask and request returns null.
         */
        boolean synchronous = false;

        @Override
        public String toString() {
            // Leaves out requestType, customHeaders and requestBody.
            return "{"
                    + "url=" + url
                    + ",parameters=" + parameters
                    + ",responseFormat=" + responseFormat
                    + ",callback=" + callback
                    + ",synchronous=" + synchronous
                    + "}";
        }

        RequestArgs setUrl(String url) {
            if (url != null) {
                this.url = url;
            }
            return this;
        }

        RequestArgs setRequestType(RequestType requestType) {
            if (requestType != null) {
                this.requestType = requestType;
            }
            return this;
        }

        RequestArgs setCustomHeaders(Map<String, String> customHeaders) {
            this.customHeaders = customHeaders;
            return this;
        }

        RequestArgs setRequestBody(byte[] requestBody) {
            this.requestBody = requestBody;
            return this;
        }

        RequestArgs setParameters(HashMap<String, Object> parameters) {
            if (parameters != null) {
                this.parameters = parameters;
            }
            return this;
        }

        RequestArgs setResponseFormat(AIAPIResponse.Format responseFormat) {
            this.responseFormat = responseFormat;
            return this;
        }

        RequestArgs setCallback(AICallbacks.WithAPIResponse callback) {
            this.callback = callback;
            return this;
        }

        RequestArgs setSynchronous(boolean synchronous) {
            this.synchronous = synchronous;
            return this;
        }
    }

    /**
     * Carries the finished response and its callback from the background request step to the
     * completion step.
     */
    private static class DeliveryContainer {
        AIAPIResponse response = new AIAPIResponse();

        AICallbacks.WithAPIResponse callback = null;

        DeliveryContainer() {
        }

        /**
         * A null response is replaced by the empty default, so completion never hands the callback
         * a null response.
         */
        DeliveryContainer(AIAPIResponse response, AICallbacks.WithAPIResponse callback) {
            if (response != null) {
                this.response = response;
            }
            this.callback = callback;
        }

        @Override
        public String toString() {
            return "{"
                    + "response=" + response
                    + ",callback=" + callback
                    + "}";
        }
    }

    /**
     * Created eagerly when the class loads, so the constructor reads AIBeaconManager and the
     * application context at that moment.
     */
    private static AIAPIManager instance = new AIAPIManager();

    /**
     * Built once in the constructor and sent with every request.
     */
    String userAgent;

    /**
     * Comma-separated language-country list built once from the device locales; stays empty when
     * no application context was set.
     */
    String acceptLanguage;

    /**
     * Logs only when the build-config flag DEBUG_AIAPIManager is true.
     */
    private static void DebugLog(String message) {
        if (AIUtils.getBuildConfigBoolean("DEBUG_AIAPIManager")) {
            AILog.d(message, 1);
        }
    }

    /**
     * コンストラクタ
     */
    private AIAPIManager() {
        // If this class is first used before AIBeaconApplication.setup stores applicationContext,
        // acceptLanguage stays empty for the life of the process, because the singleton is never
        // rebuilt.
        DebugLog("instance created");
        AIBeaconManager aiBeaconManager = AIBeaconManager.sharedInstance();
        DebugLog("AIBeaconManager.sharedInstance = " + aiBeaconManager);

        // Example: release "11", model "X1", display "B1" and appId "app" give "AIBeaconSDK/1.9.0
        // (Android 11; X1 Build/B1) AppID/app".
        userAgent = "AIBeaconSDK/"
                + "1.9.0"
                + " (Android " + Build.VERSION.RELEASE
                + "; " + Build.MODEL
                + " Build/" + Build.DISPLAY + ")"
                + " AppID/" + aiBeaconManager.appId;
        DebugLog("userAgent = " + userAgent);

        acceptLanguage = "";
        Context applicationContext = AIBeaconApplication.applicationContext;
        if (applicationContext != null) {
            // Locales are kept in the device's preference order, and null entries are skipped.
            ArrayList<Locale> acceptLangList = new ArrayList<>();
            LocaleList locales = applicationContext.getResources().getConfiguration().getLocales();
            int localeCount = locales.size();
            for (int i = 0; i < localeCount; i++) {
                Locale locale = locales.get(i);
                if (locale != null) {
                    acceptLangList.add(locale);
                }
            }
            for (Locale locale : acceptLangList) {
                // Example: locales ja_JP then en_US give "ja-JP,en-US". A locale without a country
                // gives "en-". No q-weights are added.
                acceptLanguage += (acceptLanguage.isEmpty() ? "" : ",")
                        + locale.getLanguage() + "-" + locale.getCountry();
            }
        }
        DebugLog("acceptLanguage = " + acceptLanguage);
    }

    void up() {
        // Only writes a debug log.
        DebugLog("invoke");
    }

    private static String objectToQueryString(Object object) {
        // Top-level entry. Any input that is not a HashMap yields an empty string.
        return objectToQueryString(object, "", "");
    }
    /**
     * Recursively flattens a map into name=value pairs joined by "&", and appends them to
     * queryString. Nested maps use nestedParamName as a bracket prefix. Pair order follows HashMap
     * iteration and is not fixed.
     */
    private static String objectToQueryString(Object object, String queryString, String nestedParamName) {
        if (object instanceof HashMap<?, ?>) {
            HashMap<String, Object> paramMap = AIUtils.<String, Object>objectToHashMap(object, new HashMap<String, Object>());
            for (Map.Entry<String, Object> entry : paramMap.entrySet()) {
                // The connector depends on what has accumulated so far, so the first pair gets no
                // leading "&".
                String connector = queryString.isEmpty() ? "" : "&";
                String paramName = entry.getKey();
                if (!nestedParamName.isEmpty()) {
                    // Example: the map {a:"x y", b:{c:2}} yields "a=x+y&b%5Bc%5D=2". The brackets
                    // are encoded together with the name in the nested call.
                    paramName = nestedParamName + "[" + paramName + "]";
                }
                Object paramValue = entry.getValue();
                try {
                    // If the encoding fails, the exception is swallowed and the unencoded name is
                    // used.
                    paramName = URLEncoder.encode(paramName, "utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.getMessage();
                }
                if (paramValue instanceof HashMap<?, ?>) {
                    // ネストしたパラメータは name[key]=value の形式で連結する
                    queryString += connector + objectToQueryString(paramValue, "", paramName);
                } else {
                    // Values are sent as their toString text, so 2 becomes "2" and true becomes
                    // "true".
                    String paramValueString = paramValue.toString();
                    try {
                        paramValueString = URLEncoder.encode(paramValueString, "utf-8");
                    } catch (UnsupportedEncodingException e) {
                        e.getMessage();
                    }
                    // Because URLEncoder output is plain ASCII, the later PrintStream write does
                    // not depend on the platform charset.
                    queryString += connector + paramName + "=" + (paramValueString != null ? paramValueString : "");
                }
            }
        }
        return queryString;
    }

    static AIAPIManager sharedInstance() {
        return instance;
    }

    /**
     * リクエスト
     * @param requestArgs リクエスト引数
     * @return リクエストが同期の場合は AIAPIResponse を返す、リクエストが非同期の場合は null を返す
     */
    static AIAPIResponse request(RequestArgs requestArgs) {
        DebugLog("invoke");
        DebugLog("[0]: begin request task");
        DebugLog("[0]: taskId = 0");

        // インスタンスを補充
        AIAPIManager self = AIAPIManager.sharedInstance();

        DebugLog("[0]: args = " + requestArgs);
        boolean synchronous = requestArgs.synchronous;
        DebugLog("[0]: synchronous = " + synchronous);

        // The anonymous subclass supplies the network step (request) and the delivery step
        // (completion). The base class stubs both return null.
        ApiRequestTask task = new ApiRequestTask() {
            @Override
            DeliveryContainer request() {
                // 結果
                AIAPIResponse result;

                // 配送コンテナ（最終的にコールバックに送る）
                DeliveryContainer containerToDelivery;

                // The fields of requestArgs are read when the task runs, not when request is
                // called. In async mode, changes made to the args after request returns can still
                // reach the request.
                String url = requestArgs.url;
                DebugLog("[0]: url = " + url);

                RequestType requestType = requestArgs.requestType;
                DebugLog("[0]: requestType = " + requestType);

                Map<String, String> customHeaders = requestArgs.customHeaders;
                DebugLog("[0]: customHeaders = " + customHeaders);

                byte[] requestBody = requestArgs.requestBody;
                DebugLog("[0]: requestBody = " + (requestBody != null ? requestBody : ""));

                HashMap<String, Object> params = requestArgs.parameters;
                DebugLog("[0]: params = " + params);

                AIAPIResponse.Format responseFormat = requestArgs.responseFormat;
                DebugLog("[0]: responseFormat = " + responseFormat);
                AICallbacks.WithAPIResponse callback = requestArgs.callback;

                String userAgent = self.userAgent;
                DebugLog("[0]: userAgent = " + userAgent);
                String acceptLanguage = self.acceptLanguage;
                DebugLog("[0]: acceptLanguage = " + acceptLanguage);

                // Computed for every request but written to the body only on the Legacy path.
                String queryString = objectToQueryString(params);
                DebugLog("[0]: queryString = " + queryString);

                String contentType ="application/x-www-form-urlencoded";
                if (requestType == RequestType.Since20180515) {
                    contentType = "application/gzip";
                }
                DebugLog("[0]: contentType = " + contentType);

                // Every failure below returns a container holding an AIAPIResponse with result
                // false and an error, so the callback is still invoked.
                if (url.isEmpty()) {
                    AILog.d("[0]: error: url is empty");
                    result = new AIAPIResponse().setError("url is empty");
                    containerToDelivery = new DeliveryContainer(result, callback);
                    return containerToDelivery;
                }

                String errorDescription = null;
                HttpURLConnection urlConnection = null;
                AIJSONObject outResponseObject = null;
                try {
                    // Both branches open the same kind of connection; the https prefix only
                    // decides the cast. The check is case-sensitive.
                    if (url.startsWith("https")) {
                        DebugLog("[0]: https connection");
                        HttpsURLConnection httpsUrlConnection = (HttpsURLConnection)(new URL(url).openConnection());
                        urlConnection = httpsUrlConnection;
                    } else {
                        HttpURLConnection httpUrlConnection = (HttpURLConnection)(new URL(url).openConnection());
                        urlConnection = httpUrlConnection;
                    }
                } catch (MalformedURLException e) {
                    errorDescription = e.getMessage();
                    DebugLog("[0]: MalformedURLException: message = " + errorDescription);
                    result = new AIAPIResponse().setError(errorDescription);
                    containerToDelivery = new DeliveryContainer(result, callback);
                    return containerToDelivery;
                } catch (IOException e) {
                    errorDescription = e.getMessage();
                    DebugLog("[0]: IOException: message = " + errorDescription);
                    result = new AIAPIResponse().setError(errorDescription);
                    containerToDelivery = new DeliveryContainer(result, callback);
                    return containerToDelivery;
                } catch (Exception e) {
                    DebugLog("[0]: Exception: " + e.getClass().getName());
                    DebugLog("[0]: Exception: message = " + e.getMessage());
                    urlConnection = null;
                }
                if (urlConnection == null) {
                    AILog.d("[0]: error: connection is null");
                    errorDescription = "connection is null";
                    result = new AIAPIResponse().setError(errorDescription);
                    containerToDelivery = new DeliveryContainer(result, callback);
                    return containerToDelivery;
                }
                DebugLog("[0]: connection url = " + urlConnection.getURL());

                urlConnection.setUseCaches(false);
                // Connect and read timeouts are each 10000 ms. When one expires, an IOException
                // reaches one of the catch blocks below.
                urlConnection.setConnectTimeout(10000);
                urlConnection.setReadTimeout(10000);
                try {
                    // A ProtocolException here returns an error response. No connection has been
                    // made at this point.
                    urlConnection.setRequestMethod("POST");
                } catch (ProtocolException e) {
                    errorDescription = e.getMessage();
                    result = new AIAPIResponse().setError(errorDescription);
                    containerToDelivery = new DeliveryContainer(result, callback);
                    return containerToDelivery;
                }
                urlConnection.setRequestProperty("Content-Type", contentType);
                urlConnection.setRequestProperty("User-Agent", userAgent);
                urlConnection.setRequestProperty("Accept-Language", acceptLanguage);
                // Custom headers go after the defaults and replace any with the same name.
                if (customHeaders != null) {
                    for (Map.Entry<String, String> entry : customHeaders.entrySet()) {
                        urlConnection.setRequestProperty(entry.getKey(), entry.getValue());
                    }
                }
                DebugLog("[0]: requestHeaders = " + urlConnection.getRequestProperties());
                urlConnection.setDoInput(true);
                // doOutput must be true before getOutputStream is called, or the body cannot be
                // written.
                urlConnection.setDoOutput(true);

                try {
                    if (requestType == RequestType.Since20180515) {
                        // A null body is allowed; the POST is then sent with an empty body.
                        if (requestBody != null) {
                            DebugLog("[0]: requestBody.length = " + requestBody.length);
                            byte[] gzipData = AIUtils.compressGzip(requestBody);
                            DebugLog("[0]: gzipData.length = " + gzipData.length);
                            urlConnection.getOutputStream().write(gzipData);
                        }
                    } else {
                        // The PrintStream is closed after printing, which also closes the
                        // connection's output stream.
                        PrintStream ps = new PrintStream(urlConnection.getOutputStream());
                        ps.print(queryString);
                        ps.close();
                    }
                } catch (IOException e) {
                    DebugLog("[0]: doInput = " + urlConnection.getDoInput());
                    DebugLog("[0]: doOutput = " + urlConnection.getDoOutput());
                    errorDescription = e.getMessage();
                    result = new AIAPIResponse().setError(errorDescription);
                    containerToDelivery = new DeliveryContainer(result, callback);
                    return containerToDelivery;
                }
                DebugLog("[0]: responseHeaders = " + urlConnection.getHeaderFields());

                String responseText = "";
                try {
                    // For HTTP error statuses, getInputStream throws an IOException. Such replies
                    // come back as error responses carrying the exception message, not the
                    // server's body.
                    DebugLog("[0]: responseCode = " + urlConnection.getResponseCode());
                    InputStream in = urlConnection.getInputStream();
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    int c;
                    // The body is read whole and decoded as UTF-8, so Japanese titles and
                    // messages arrive intact.
                    while(0 <= (c = in.read())) {
                        // Reads one byte at a time until read returns -1 at end of stream.
                        bytes.write(c);
                    }
                    responseText = new String(bytes.toByteArray(), StandardCharsets.UTF_8);
                    DebugLog("[0]: responseText = " + responseText);
                } catch (IOException e) {
                    // The connection is disconnected on both the failure and success paths.
                    urlConnection.disconnect();
                    errorDescription = e.getMessage();
                    DebugLog("[0]: IOException: message = " + errorDescription);
                    result = new AIAPIResponse().setError(errorDescription);
                    containerToDelivery = new DeliveryContainer(result, callback);
                    return containerToDelivery;
                }
                urlConnection.disconnect();
                // Plain skips parsing, so the response keeps the default empty jsonObject.
                switch (responseFormat) {
                    case Plain:
                        DebugLog("[0]: response format: Plain Text");
                        break;
                    case Json:
                        DebugLog("[0]: response format: JSON");
                        DebugLog("[0]: json = " + responseText);
                        Object intermediateJsonObject;
                        // Parses the text as an object first, then as an array; if both fail, the
                        // value is null.
                        try {
                            intermediateJsonObject = new JSONObject(responseText);
                        } catch (JSONException e) {
                            DebugLog("[0]: not match JSONObject");
                            try {
                                intermediateJsonObject = new JSONArray(responseText);
                            } catch (JSONException e1) {
                                DebugLog("[0]: not match JSONArray");
                                intermediateJsonObject = null;
                            }
                        }
                        DebugLog("[0]: intermediateJsonObject = " + intermediateJsonObject);
                        // An array becomes a list and an object becomes a map, each wrapped in an
                        // AIJSONObject.
                        if (intermediateJsonObject instanceof JSONArray) {
                            try {
                                outResponseObject = new AIJSONObject(AIUtils.jsonToList((JSONArray)intermediateJsonObject));
                            } catch (JSONException e) {
                                errorDescription = e.getMessage();
                                result = new AIAPIResponse().setError(errorDescription);
                                containerToDelivery = new DeliveryContainer(result, callback);
                                return containerToDelivery;
                            }
                        } else if (intermediateJsonObject instanceof JSONObject) {
                            try {
                                outResponseObject = new AIJSONObject(AIUtils.<String, Object>objectToHashMap(AIUtils.jsonToMap((JSONObject)intermediateJsonObject)));
                            } catch (JSONException e) {
                                errorDescription = e.getMessage();
                                result = new AIAPIResponse().setError(errorDescription);
                                containerToDelivery = new DeliveryContainer(result, callback);
                                return containerToDelivery;
                            }
                        } else {
                            // A top-level value that is neither an object nor an array still
                            // yields a successful response. outResponseObject stays null, so
                            // setJsonObject keeps the default empty object.
                            DebugLog("[0]: JSON top-level support only array and object");
                        }
                        DebugLog("[0]: jsonObject = " + outResponseObject);
                        break;
                }
                // Success means any reply body was read. result is true, the raw text is kept, and
                // the parsed object is set when there is one.
                result = new AIAPIResponse(true, responseText).setJsonObject(outResponseObject);
                containerToDelivery = new DeliveryContainer(result, callback);
                return containerToDelivery;
            }

            @Override
            AIAPIResponse completion(DeliveryContainer containerToDelivery) {
                DebugLog("[0]: container = " + containerToDelivery);
                DebugLog("[0]: end request task");
                // The override above always returns a container, so null only comes from the base
                // stub.
                if (containerToDelivery == null) {
                    AILog.d("[0]: error: container is null");
                    return null;
                }
                // デリバリー処理
                AICallbacks.WithAPIResponse callback = containerToDelivery.callback;
                // In async mode the callback runs on the main thread via onPostExecute; in sync
                // mode it runs on the caller's thread.
                if (callback != null) {
                    DebugLog("[0]: invoke callback");
                    callback.call(containerToDelivery.response);
                } else {
                    DebugLog("[0]: callback is null");
                }
                // This value reaches the caller only in synchronous mode; onPostExecute discards
                // it.
                return containerToDelivery.response;
            }

        };

        // Each call builds a fresh task, because an AsyncTask can be executed only once.
        if (!synchronous) {
            task.execute();
            return null;
        } else {
            // The synchronous path does network I/O on the calling thread, so it must not be
            // called from the main thread, where Android rejects network access.
            return task.execute(true);
        }
    }

    /**
     * Builds a JSON object holding appId, apiKey and sdkVer, then adds params. A param with one of
     * those keys replaces the earlier value. The JSON text is encrypted with
     * AIUtils.encryptString. Returns null if any put throws a JSONException.
     */
    static String createRequestData(HashMap<String, Object> params) {
        DebugLog("invoke");

        AIBeaconManager aiBeaconManager = AIBeaconManager.sharedInstance();
        DebugLog("AIBeaconManager.sharedInstance = " + aiBeaconManager);

        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("appId", aiBeaconManager.appId);
            jsonObj.put("apiKey", aiBeaconManager.apiKey);
            jsonObj.put("sdkVer", "1.9.0");
        } catch (JSONException e) {
            DebugLog("JSONException: message = " + e.getMessage());
            e.printStackTrace();
            return null;
        }
        if (params != null) {
            try {
                for (Map.Entry<String, Object> entry : params.entrySet()) {
                    jsonObj.put(entry.getKey(), entry.getValue());
                }
            } catch (JSONException e) {
                DebugLog("JSONException: message = " + e.getMessage());
                e.printStackTrace();
                return null;
            }
        }
        DebugLog("jsonObj = " + jsonObj);

        String json = jsonObj.toString();
        DebugLog("json = " + json);

        // The debug line that follows decrypts the result again, only to log it.
        String dataString = AIUtils.encryptString(json, "YOUR_API_SECRET_KEY");
        DebugLog("dataString = " + dataString);
        DebugLog("dataString (decrypted) = " + AIUtils.decryptString(dataString, "YOUR_API_SECRET_KEY"));

        return dataString;
    }

    /**
     * Returns the three identifying headers, with customHeaders merged over them. Example:
     * {"X-AIB-SDK-VER":"2"} replaces the version, and other keys are added.
     */
    static Map<String, String> getCommonRequestHeader(Map<String, String> customHeaders) {
        DebugLog("invoke");

        AIBeaconManager aiBeaconManager = AIBeaconManager.sharedInstance();
        DebugLog("AIBeaconManager.sharedInstance = " + aiBeaconManager);

        String appId = aiBeaconManager.appId;
        String apiKey = aiBeaconManager.apiKey;

        // An anonymous HashMap subclass whose instance initializer copies the captured appId and
        // apiKey locals.
        Map<String, String> headers = new HashMap<String, String>() {
            {
                put("X-AIB-APP-ID", appId);
                put("X-AIB-API-KEY", apiKey);
                put("X-AIB-SDK-VER", "1.9.0");
            }
        };
        if (customHeaders != null) {
            for (Map.Entry<String, String> entry : customHeaders.entrySet()) {
                headers.put(entry.getKey(), entry.getValue());
            }
        }

        return headers;
    }

    /**
     * Base task whose request and completion stubs the anonymous subclass in request overrides. It
     * runs them on AsyncTask threads or inline.
     */
    private static class ApiRequestTask extends AsyncTask<Void, Integer, DeliveryContainer> {
        @Override
        protected DeliveryContainer doInBackground(Void... params) {
            // Runs on an AsyncTask background thread.
            return request();
        }

        @Override
        protected void onPostExecute(DeliveryContainer result) {
            // Runs on the main thread after doInBackground returns.
            completion(result);
        }

        DeliveryContainer request() {
            return null;
        }

        AIAPIResponse completion(DeliveryContainer containerToDelivery) {
            return null;
        }

        /**
         * With true, both steps run in order on the calling thread and the response is returned;
         * with false, it behaves like execute() and returns null.
         */
        AIAPIResponse execute(boolean synchronous) {
            if (!synchronous) {
                execute();
                return null;
            } else {
                return completion(request());
            }
        }
    }

}
