/*
 * Value object for one beacon contact. It holds identifiers (proximity UUID, major, minor, beacon
 * ID, unit ID), signal and distance readings, enter, exit and stay times, and whether the app has
 * been notified. Because the constructor is package-private, only SDK code creates instances. They
 * are built either from a string-keyed map through setProperties or as a field-by-field copy of
 * another instance. Apps read seven of the fields through public final accessors. Scheme names a
 * database table and its columns for stored contacts.
 */
package jp.co.bradavio.AIBeaconSDK;

import android.provider.BaseColumns;

import java.util.Map;

/**
 * AIビーコンから検出された接触情報。
 * マップなどからAIContactInfoインスタンスにマッピングさせる。
 * 利用者はそのまま読み取り可能。
 */
public class AIContactInfo {

    /**
     * ビーコンのプロキシミティUUID
     */
    String proximityUUID = "";

    /**
     * ビーコンのメジャーの値
     */
    int major = 0;

    /**
     * ビーコンのマイナーの値
     */
    int minor = 0;

    /**
     * 現在の位置とビーコンの距離
     */
    double accuracy = 0.0d;

    /**
     * ビーコンID
     */
    String beaconId = "";

    /**
     * ユニットID
     */
    String unitId = "";

    /**
     * 受信時のプロキシミティ
     */
    int proximity = 0;

    /**
     * 受信時の最後のプロキシミティ
     */
    int lastProximity = 0;

    /**
     * ビーコンから受信したRSSI
     */
    int rssi = 0;

    /**
     * コンタクト範囲内に入った時間
     */
    long enteredTime = 0;

    /**
     * コンタクト範囲から出た時間
     */
    long exitedTime = 0;

    /**
     * 接触滞在時間
     */
    long stayedTime = 0;

    /**
     * 時刻
     */
    long time = 0;

    /**
     * 接触通知をアプリに送信したか(true:はい false:いいえ)
     */
    boolean isNotificationSendToApp = false;

    /**
     * Every field starts at its zero, false or empty-string initializer.
     */
    AIContactInfo(){
    }

    /**
     * マップからAIContactInfoを生成する
     * @param info 各値のマップ
     * @return 生成したインスタンス
     */
    static AIContactInfo make(final Map<String, Object> info) {
        // Fields whose keys are absent from the map keep those initial values.
        final AIContactInfo contactInfo = new AIContactInfo();
        contactInfo.setProperties(info);
        return contactInfo;
    }

    /**
     * 値コピー
     * @param other コピー元
     * @return 生成したインスタンス
     */
    static AIContactInfo make(final AIContactInfo other) {
        // A null source yields an instance with initial values rather than null.
        final AIContactInfo contactInfo = new AIContactInfo();

        if (other == null) {
            return contactInfo;
        }

        // Every field is copied. The String fields share the same immutable objects, so later
        // changes to either instance do not affect the other.
        contactInfo.proximityUUID = other.proximityUUID;
        contactInfo.major = other.major;
        contactInfo.minor = other.minor;
        contactInfo.accuracy = other.accuracy;
        contactInfo.beaconId = other.beaconId;
        contactInfo.unitId = other.unitId;
        contactInfo.proximity = other.proximity;
        contactInfo.lastProximity = other.lastProximity;
        contactInfo.rssi = other.rssi;
        contactInfo.enteredTime = other.enteredTime;
        contactInfo.exitedTime = other.exitedTime;
        contactInfo.stayedTime = other.stayedTime;
        contactInfo.time = other.time;
        contactInfo.isNotificationSendToApp = other.isNotificationSendToApp;

        return contactInfo;
    }

    /**
     * メンバー値を表示するデバッグ用の便利メソッド
     * @return メンバー値の文字列表現
     */
    @Override
    public String toString() {
        // Only the unit ID, proximities, RSSI and enter, exit and stay times are printed. The
        // UUID, major, minor, accuracy, beacon ID, time and notification flag are left out.
        return "<" + this.getClass().getSimpleName() + "> {" + ""
                + "unitId=" + unitId
                + ",proximity=" + proximity
                + ",lastProximity=" + lastProximity
                + ",rssi=" + rssi
                + ",enteredTime=" + enteredTime
                + ",exitedTime=" + exitedTime
                + ",stayedTime=" + stayedTime
                + "}";
    }

    // ===== メンバー値へのアクセス

    /**
     * @return ユニットID
     */
    @PublicAPI(since = "1.4.0")
    public final String unitId(){
        // Only these seven accessors are public. The UUID, major, minor, accuracy, beacon ID, time
        // and notification flag are readable only inside the package.
        return unitId;
    }

    /**
     * @return 受信時のプロキシミティ
     */
    @PublicAPI(since = "1.4.0")
    public final int proximity(){
        return proximity;
    }

    /**
     * @return 受信時の最後のプロキシミティ
     */
    @PublicAPI(since = "1.4.0")
    public final int lastProximity(){
        return lastProximity;
    }

    /**
     * @return RSSIの信号値
     */
    @PublicAPI(since = "1.4.0")
    public final int rssi(){
        return rssi;
    }

    /**
     * @return コンタクト範囲内に入った時間
     */
    @PublicAPI(since = "1.5.0")
    public final long enteredTime(){
        return enteredTime;
    }


    /**
     * @return コンタクト範囲から出た時間
     */
    @PublicAPI(since = "1.5.0")
    public final long exitedTime(){
        return exitedTime;
    }

    /**
     * @return 接触滞在時間
     */
    @PublicAPI(since = "1.4.0")
    public final long stayedTime(){
        return stayedTime;
    }

    // ===== メンバー値の設定

    /**
     * 引数のマップに含まれるキーの値をメンバー値に設定する
     * @param map 設定する値のマップ
     */
    void setProperties(final Map<String, Object> map) {
        // Each key is applied only if present, so a partial map updates just those fields. A null
        // map throws NullPointerException. The numeric and boolean fields pass 0, 0.0, 0L or false
        // as the fallback argument to the AIUtils converters.
        if (map.containsKey("proximityUUID")) {
            this.proximityUUID = AIUtils.objectToNonNullString(map.get("proximityUUID"));
        }
        if (map.containsKey("major")) {
            this.major = AIUtils.objectToInt(map.get("major"), 0);
        }
        if (map.containsKey("minor")) {
            this.minor = AIUtils.objectToInt(map.get("minor"), 0);
        }
        if (map.containsKey("accuracy")) {
            this.accuracy = AIUtils.objectToDouble(map.get("accuracy"), 0.0d);
        }
        if (map.containsKey("beaconId")) {
            this.beaconId = AIUtils.objectToNonNullString(map.get("beaconId"));
        }
        if (map.containsKey("unitId")) {
            this.unitId = AIUtils.objectToNonNullString(map.get("unitId"));
        }

        if (map.containsKey("proximity")) {
            this.proximity = AIUtils.objectToInt(map.get("proximity"), 0);
        }
        if (map.containsKey("lastProximity")) {
            this.lastProximity = AIUtils.objectToInt(map.get("lastProximity"), 0);
        }
        if (map.containsKey("rssi")) {
            this.rssi = AIUtils.objectToInt(map.get("rssi"), 0);
        }
        if (map.containsKey("enteredTime")) {
            this.enteredTime = AIUtils.objectToLong(map.get("enteredTime"), 0L);
        }
        if (map.containsKey("exitedTime")) {
            this.exitedTime = AIUtils.objectToLong(map.get("exitedTime"), 0L);
        }
        if (map.containsKey("stayedTime")) {
            this.stayedTime = AIUtils.objectToLong(map.get("stayedTime"), 0L);
        }
        if (map.containsKey("time")) {
            this.time = AIUtils.objectToLong(map.get("time"), 0L);
        }
        if (map.containsKey("isNotificationSendToApp")) {
            this.isNotificationSendToApp = AIUtils.objectToBoolean(map.get("isNotificationSendToApp"), false);
        }
    }

    /**
     * BaseColumns adds the _ID column name. The other constants name the contact_info table and
     * its unit ID, time, range and RSSI columns, and range has no matching field in this class.
     */
    public static class Scheme implements BaseColumns {
        public static final String TABLE_NAME = "contact_info";
        public static final String COLUMN_NAME_UNIT_ID = "unit_id";
        public static final String COLUMN_NAME_TIME = "time";
        public static final String COLUMN_NAME_RANGE = "range";
        public static final String COLUMN_NAME_RSSI = "rssi";
    }

}
