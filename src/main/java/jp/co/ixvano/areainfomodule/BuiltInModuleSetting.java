/*
 * Holds compile-time constants for the module: base URLs for the API and log servers, feature
 * switches with their default enabled states, content provider authority strings and the name of
 * the native library. All members are static final, so the compiler can inline them into any code
 * that reads them, and changing a value means recompiling every user.
 */
package jp.co.ixvano.areainfomodule;

public class BuiltInModuleSetting {
    /**
     * APIサーバーのベースURL
     */
    public static final String API_SERVER_BASE_URL = "https://api.areainfo.example/AreaInfoWebApi";

    /**
     * ログ保存サーバーのベースURL
     */
    public static final String LOG_SERVER_BASE_URL = "https://logs.areainfo.example/AreaInfoWebApi/other";

    /**
     * 調査項目：ネットワーク変更
     */
    public static final boolean USE_NETWORK_CHANGE = true;
    /**
     * 調査項目：UdpRTT
     */
    public static final boolean USE_UDP_RTT = true;
    /**
     * 調査項目：モジュールスループット
     */
    public static final boolean USE_MODULE_THROUGHPUT = true;
    /**
     * Unlike the three switches above, this one is off, while the periodic traffic switch below is
     * on.
     */
    public static final boolean USE_APP_THROUGHPUT = false;
    public static final boolean USE_PERIODIC_TRAFFIC = true;

    /**
     * 外部参照プロバイダを使用するかどうか
     */
    public static final boolean USE_EXTERNAL_REFERENCE_PROVIDER = false;
    /**
     * 外部参照用の authority
     */
    public static final String EXTERNAL_REFERENCE_AUTHORITY = "jp.co.tsuruhahd.tsuruhadrug.externalreference";
    /**
     * モジュール情報用の authority
     */
    public static final String MODULE_INFO_AUTHORITY = "jp.co.tsuruhahd.tsuruhadrug.moduleinfo";

    // デフォルト設定
    public static final boolean DEFAULT_NETWORK_CHANGE_ENABLED = false;
    /**
     * Every default below is false, so each survey item starts disabled even when its USE_ switch
     * above is true.
     */
    public static final boolean DEFAULT_UDP_RTT_ENABLED = false;
    public static final boolean DEFAULT_MODULE_THROUGHPUT_ENABLED = false;
    public static final boolean DEFAULT_APP_THROUGHPUT_ENABLED = false;
    public static final boolean DEFAULT_PERIODIC_TRAFFIC_ENABLED = false;

    // JNI 関連
    /** JNI ライブラリ読み込み時のライブラリ名 */
    public static final String JNI_LIB_NAME = "areainfomodule-jni";
}
