/*
 * Holds the outcome of one API call: a success flag, an optional error, the raw reply text and a
 * parsed JSON object. AIAPIManager uses the no-argument constructor plus setError for failures,
 * and the two-argument constructor plus setJsonObject for successes. Null text and null objects
 * are ignored, so responseText and jsonObject are never null.
 */
package jp.co.bradavio.AIBeaconSDK;

class AIAPIResponse {
    enum Format {
        Plain /* = 0 */,
        Json /* = 1 */,
    }

    boolean result = false;

    Error error = null;

    String responseText = "";

    AIJSONObject jsonObject = new AIJSONObject();

    AIAPIResponse() {
    }

    AIAPIResponse(boolean result, String responseText) {
        this.result = result;
        if (responseText != null) {
            this.responseText = responseText;
        }
    }

    @Override
    public String toString() {
        return "{"
                + "result=" + result
                + ",error=" + error
                + ",responseText=" + responseText
                + ",jsonObject=" + jsonObject
                + "}";
    }

    AIAPIResponse setError(String errorText) {
        error = new Error(errorText);
        return this;
    }

    AIAPIResponse setError(Error error) {
        this.error = error;
        return this;
    }

    AIAPIResponse setJsonObject(AIJSONObject jsonObject) {
        if (jsonObject != null) {
            this.jsonObject = jsonObject;
        }
        return this;
    }
}
