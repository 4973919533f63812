package jp.co.bradavio.AIBeaconSDK;

/**
 * 停止/開始の状態を表す定数
 */
class AIBeaconMonitoringStatus {

    /**
     * 停止状態
     */
    public static String Stopped = "kAIBeaconMonitoringStatusStopped";

    /**
     * 開始状態
     */
    public static String Started = "kAIBeaconMonitoringStatusStarted";

    /**
     * 開始処理中状態
     */
    public static String Starting = "kAIBeaconMonitoringStatusStarting";

    /**
     * 停止処理中状態
     */
    public static String Stopping = "kAIBeaconMonitoringStatusStopping";

}
