/*
 * Gathers analytics user properties as string key/value pairs in a single map, converting each
 * value to text when it is added; package code reads the map through getProperty.
 */
package com.lv.imanara.custom.amplitude;

import java.util.HashMap;

public class UserProperty {

    private static final String TAG = UserProperty.class.getSimpleName();

    private HashMap<String, String> mPropertyMap = new HashMap<>();

    /**
     * ユーザーアイテムを追加する
     */
    public void addUserProperty(final String key, final Object value) {
        // Strings go in unchanged and null is kept as null. Any other object becomes
        // String.valueOf(value). A repeated key overwrites the earlier value.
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
     * ユーザーアイテム格納Mapを取得する<br>
     */
    HashMap<String,String> getProperty() {
        // The live map is returned, not a snapshot.
        return mPropertyMap;
    }
}
