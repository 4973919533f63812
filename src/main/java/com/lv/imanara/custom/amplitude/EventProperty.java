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
        if (value instanceof String) {
            mPropertyMap.put(key, (String) value);

        } else if (value instanceof Integer) {
            final Integer temp = (Integer) value;
            mPropertyMap.put(key, String.valueOf(temp));

        } else if (value == null) {
            final String temp = null;
            mPropertyMap.put(key, temp);
            
        } else {
            mPropertyMap.put(key, String.valueOf(value));
        }
    }

    /**
     * アイテム格納Mapを取得する<br>
     */
    HashMap<String,String> getProperty() {
        return mPropertyMap;
    }

}
