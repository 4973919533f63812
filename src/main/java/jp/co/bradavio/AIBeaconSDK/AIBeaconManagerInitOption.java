/*
 * Holds the string keys that apps use to pass start options to the beacon manager, and the default
 * value for each option. Keys holds the key strings. Most keys are public, but
 * NotifyAllContactInformation is package-private, so only SDK code can use it. Defaults is visible
 * only inside the package and mirrors Keys by field name, with a boolean or int per option. Each
 * key's doc gives the value type to supply: Boolean for most options and Integer for the scan
 * operation type.
 */
package jp.co.bradavio.AIBeaconSDK;

/**
 * AIBeaconManagerサービス開始パラメータのキー定数
 */
public class AIBeaconManagerInitOption {

    /**
     * 直接にインスタンス生成することを禁じる
     */
    private AIBeaconManagerInitOption() {
    }

    /**
     * AIBeaconManagerInitOption キーの集合
     */
    public static class Keys {
        /**
         * プッシュ通知機能について、有効にする/しない。
         *
         * Boolean値で設定します。(true:通知する false:通知しない)
         */
        public static String PushNotificationEnabled = "kAIBeaconManagerInitOptionKeyPushNotificationEnabled";

        /**
         * AIBeaconListener#willReceiveNotification のデフォルトの戻り値。
         *
         * Boolean値で設定します。
         */
        public static String WillReceiveNotificationDefaultReturnValue = "kAIBeaconManagerInitOptionKeyWillReceiveNotificationDefaultReturnValue";

        /**
         * AIBeaconListener#willShowNotificationMessage のデフォルトの戻り値。
         *
         * Boolean値で設定します。
         */
        public static String WillShowNotificationMessageDefaultReturnValue = "kAIBeaconManagerInitOptionKeyWillShowNotificationMessageDefaultReturnValue";

        /**
         * 全ての接触情報を通知する/しない。
         *
         * Boolean値で設定します。
         */
        static String NotifyAllContactInformation = "kAIBeaconManagerInitOptionKeyNotifyAllContactInformation";

        /**
         * SDK内のデバッグメッセージ出す/出さないに関する設定
         *
         * Boolean値で設定します。(true:デバッグメッセージ出す false:デバッグメッセージ出さない)
         */
        public static String DebugEnabled = "kAIBeaconManagerInitOptionKeyDebugEnabled";

        /**
         * デフォルトのSDKサービス動作種類
         *
         * Integer値で設定します。(value: AIBeaconScanOperationType)
         */
        public static String AiBeaconScanOperationType = "kAIBeaconManagerInitOptionKeyAiBeaconScanOperationType";

        /**
         * モニタリング開始時のみ通知メッセージを表示する/しない。
         *
         * Boolean値で設定します。
         */
        public static String DisplayNotificationOnlyWhenMonitoringStarted = "kAIBeaconManagerInitOptionKeyDisplayNotificationOnlyWhenMonitoringStarted";

        /**
         * 自動サービス登録機能を有効にする/しない。
         *
         * Boolean値で設定します。
         */
        public static String AutoServiceRegistrationEnabled = "kAIBeaconManagerInitOptionKeyAutoServiceRegistrationEnabled";

        /**
         * The private constructor means Keys is never instantiated and serves only as a namespace
         * for its static strings.
         */
        private Keys() {
        }

    }

    /**
     * AIBeaconManagerInitOption キーのデフォルト値の集合
     */
    static class Defaults {

        /**
         * プッシュ通知機能について、有効にする/しない。のデフォルト値
         */
        static boolean PushNotificationEnabled = false;

        /**
         * AIBeaconListener#willReceiveNotification のデフォルトの戻り値
         */
        static boolean WillReceiveNotificationDefaultReturnValue = true;

        /**
         * AIBeaconListener#willShowNotificationMessage のデフォルトの戻り値
         */
        static boolean WillShowNotificationMessageDefaultReturnValue = true;

        /**
         * 全ての接触情報を通知する/しない。のデフォルト値
         */
        static boolean NotifyAllContactInformation = false;

        /**
         * SDK内のデバッグメッセージ出す/出さないのデフォルト値
         */
        static boolean DebugEnabled = false;

        /**
         * デフォルトのAIBeaconスキャン種類
         */
        static int AiBeaconScanOperationType;

        /**
         * モニタリング開始時のみ通知メッセージを表示する/しない。のデフォルト値
         */
        static boolean DisplayNotificationOnlyWhenMonitoringStarted = false;

        /**
         * 自動サービス登録機能。のデフォルト値
         */
        static boolean AutoServiceRegistrationEnabled = false;

        /**
         * Defaults.AiBeaconScanOperationType has no initializer, so it is 0, which equals
         * AIBeaconScanOperationType.Always. AIBeaconScanOperationType.getValidValue returns this
         * value for out-of-range input.
         */
        private Defaults() {
        }

    }

}
