/*
 * Pairs an event name with an optional EventProperty whose map supplies the event's properties.
 * addProperty merges later properties into the first one, and getProperty returns null if none was
 * ever added.
 */
package com.lv.imanara.custom.amplitude;

import java.util.HashMap;

/**
 * Amplitude イベント設定クラス
 */
public class AmplitudeEventData {
    private static final String TAG = "AmplitudeEventData";
    private String mEvent;

    private EventProperty mEventProperty;

    public AmplitudeEventData(String event){
        mEvent =event;
    };

    public AmplitudeEventData(String event, EventProperty property){
        mEvent =event;
        mEventProperty = property;
    };

    public void setEvent(String event) {
        mEvent = event;
    }

    public String getEvent() {
        return mEvent;
    }

    /**
     * プロパティデータ追加
     * @param property
     * EventPropertyインスタンス
     */
    public void addProperty(EventProperty property) {
        if (mEventProperty == null) {
            mEventProperty = property;
        } else {
            // putAll writes into the map returned by the first EventProperty, so a key present in
            // both ends up with the later value.
            mEventProperty.getProperty().putAll(property.getProperty());
        }
    }

    public HashMap<String, String> getProperty() {
        // Null rather than an empty map means there are no properties. AmplitudeManager checks for
        // it to pick the send call without properties.
        return mEventProperty != null ? mEventProperty.getProperty() : null;
    }
}
