package com.lv.imanara.core.module.data;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 位置情報（緯度・経度を文字列で持つ）
 */
public class LVLocation implements Serializable {

    private static final long serialVersionUID = 1L;

    private String lat;
    private String lon;

    public LVLocation() {
    }

    public LVLocation(String lat, String lon) {
        this.lat = lat;
        this.lon = lon;
    }

    public LVLocation(double lat, double lon) {
        // Double.toString keeps full precision, so 35.0 is stored as "35.0".
        this(Double.toString(lat), Double.toString(lon));
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    // 数値にできない場合は0
    public double getLatToDouble() {
        return toDouble(lat);
    }

    public double getLonToDouble() {
        return toDouble(lon);
    }

    /**
     * 緯度経度が未設定（空、または保存値の初期値である 0,0）の場合 true
     */
    public boolean isEmpty() {
        if (TextUtils.isEmpty(lat) || TextUtils.isEmpty(lon)) {
            return true;
        }
        // Because of that, unparsable values also count as empty: lat "abc" with lon "0" returns
        // true.
        return getLatToDouble() == 0 && getLonToDouble() == 0;
    }

    /**
     * Null and unparsable text both read as 0.
     */
    private static double toDouble(String value) {
        try {
            return Double.parseDouble(value);
        } catch (NullPointerException | NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public String toString() {
        return "LVLocation{lat='" + lat + "', lon='" + lon + "'}";
    }
}
