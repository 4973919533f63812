package com.lv.imanara.custom.amplitude;

import java.util.HashMap;

public class UserProperty {

    private static final String TAG = UserProperty.class.getSimpleName();

    private HashMap<String, String> mPropertyMap = new HashMap<>();

    /**
     * ユーザーアイテムを追加する
     */
    public void addUserProperty(final String key, final Object value) {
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
     * ユーザーアイテム格納Mapを取得する<br>
     */
    HashMap<String,String> getProperty() {
        return mPropertyMap;
    }
}
