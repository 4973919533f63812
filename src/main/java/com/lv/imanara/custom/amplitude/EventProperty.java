/*
 * Collects analytics event properties as string key/value pairs, turning each added value into
 * text before storing it in one map that package code reads back through getProperty.
 */
package com.lv.imanara.custom.amplitude;

import java.util.HashMap;

/**
 * イベントプロパティ Mapクラス
 */
public class EventProperty {

    private static final String TAG = EventProperty.class.getSimpleName();

    private HashMap<String, String> mPropertyMap = new HashMap<>();

    /**
     * アイテムを追加する
     */
    public void addEventProperty(final String key, final Object value) {
        // Strings are stored as they are and null stays null. Every other type, Integer included,
        // is stored as String.valueOf(value). Adding an existing key replaces its value.
        if (value instanceof String) {
            mPropertyMap.put(key, (String) value);

        } else if (value instanceof Integer) {
            mPropertyMap.put(key, String.valueOf(value));

        } else if (value == null) {
            mPropertyMap.put(key, null);
            
        } else {
            mPropertyMap.put(key, String.valueOf(value));
        }
    }

    /**
     * アイテム格納Mapを取得する<br>
     */
    HashMap<String,String> getProperty() {
        // Returns the field itself, so later additions show up in a map a caller already holds.
        return mPropertyMap;
    }

}
