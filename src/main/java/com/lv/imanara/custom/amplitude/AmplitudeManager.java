/*
 * Sends analytics events and user attributes. sendEvent and setUserProperty go through
 * NautilusAnalytics, while sendEventPriorPolicyAgreement logs straight to the Amplitude SDK.
 * Callers get the single instance from getInstance, build an AmplitudeEventData, and pass it to
 * one of the two send methods; in both, a null property map selects the call without properties.
 * setUserId registers a manage code with NautilusIdentify and analytics, or removes the analytics
 * user id when the code is empty.
 */
package com.lv.imanara.custom.amplitude;

import android.text.TextUtils;

import com.amplitude.api.Amplitude;
import com.seldedex.ma2.analytics.NautilusAnalytics;
import com.seldedex.ma2.identify.IdentifyApiError;
import com.seldedex.ma2.identify.NautilusIdentify;
import com.seldedex.ma2.tools.logging.Plank;
import com.lv.imanara.core.base.util.LogUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Amplitude 計測管理クラス
 *
 */
public class AmplitudeManager {
    private static final String TAG = "AmplitudeManager";

    private static AmplitudeManager sInstance;

    private AmplitudeManager() {}

    /**
     * Creates the instance on the first call and returns the same one afterwards. The class keeps
     * no fields besides it.
     */
    public static AmplitudeManager getInstance() {
        if (sInstance == null) {
            sInstance = new AmplitudeManager();
        }

        return sInstance;
    }

    /**
     * アナリティクスイベントを送信する
     *
     * @param data イベントデータ
     */
    public void sendEvent(AmplitudeEventData data) {
        final String event = data.getEvent();

        HashMap<String, String> property = data.getProperty();

        if (property == null) {
            NautilusAnalytics.sendEvent(event);
        } else {
            NautilusAnalytics.sendEvent(event, property);
        }
        LogUtil.i(TAG, "Amplitude event sent");
    }

    /**
     * ユーザーのプロパティを設定
     *
     * @param property ユーザープロパティ
     */
    public void setUserProperty(final UserProperty property) {
        Map<String, String> propertyMap = property.getProperty();

        // Every entry is set first, then all are sent by one sendUserProperty call. Sending before
        // the loop ends would miss the remaining entries.
        for (Map.Entry<String, String> entry : propertyMap.entrySet()) {
            NautilusAnalytics.setUserProperty(entry.getKey(), entry.getValue());
        }
        NautilusAnalytics.sendUserProperty();
    }

    /**
     * ユーザーを識別するため、userIdを設定
     */
    public void setUserId(String manage_code) {
        // TextUtils.isEmpty is true for both null and "", so either case clears the analytics user
        // id instead of registering a code.
        if (!TextUtils.isEmpty(manage_code)) {
            // The same code is passed as both arguments. The listener only logs the outcome, and
            // setUserId below runs straight after without waiting for it.
            NautilusIdentify.setManageCode(manage_code, manage_code, new NautilusIdentify.SetManageCodeAndExternalIdListener() {
                @Override
                public void onSuccess(Boolean isCreated) {
                    Plank.d(TAG, "NautilusIdentify.setManageCode() managedCode: " + manage_code + " onSuccess: " + isCreated.toString());
                }

                @Override
                public void onApiProcessFailure(IdentifyApiError identifyApiError) {
                    Plank.d(TAG, "NautilusIdentify.setManageCode() managedCode: " + manage_code + " onApiProcessFailure: " + identifyApiError.getErrorMessage());
                }

                @Override
                public void onFailure(Exception e) {
                    Plank.d(TAG, "NautilusIdentify.setManageCode() managedCode: " + manage_code + " onFailure: " + e.getLocalizedMessage());
                }
            });
            NautilusAnalytics.setUserId(manage_code);
        } else {
            NautilusAnalytics.removeUserId();
        }
    }

    /**
     * アナリティクスイベントを送信する(利用規約同意前)
     *
     * @param data イベントデータ
     */
    public void sendEventPriorPolicyAgreement(AmplitudeEventData data) {
        String event = data.getEvent();
        HashMap<String, String> property = data.getProperty();
        if (property == null) {
            Amplitude.getInstance().logEvent(event);
        } else {
            // JSONObject(Map) turns the string map into the JSON properties that Amplitude's
            // logEvent takes.
            JSONObject eventProperties = new JSONObject(property);
            Amplitude.getInstance().logEvent(event, eventProperties);
        }
        LogUtil.i(TAG, "Amplitude event sent (prior policy agreement)");
    }
}
