package jp.co.bradavio.AIBeaconSDK;

/**
 * 位置情報（緯度、経度、取得時刻）。location_info テーブルの 1 行。
 */
class AILocationInfo {

    /**
     * 緯度
     */
    double lat;

    /**
     * 経度
     */
    double lon;

    /**
     * 取得時刻（UNIX 時間、秒）
     */
    long time;

    AILocationInfo(double lat, double lon, long time) {
        this.lat = lat;
        this.lon = lon;
        this.time = time;
    }

    @Override
    public String toString() {
        return "{lat=" + lat + ",lon=" + lon + ",time=" + time + "}";
    }

}
