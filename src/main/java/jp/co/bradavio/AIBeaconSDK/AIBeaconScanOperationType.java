/*
 * Integer constants choosing whether the SDK service runs always or only while in use, plus a
 * range check and a log label.
 */
package jp.co.bradavio.AIBeaconSDK;

/**
 * AIBeaconサービス実行のタイミングを設定する定数値。
 */
public final class AIBeaconScanOperationType {

    private AIBeaconScanOperationType(){}

    /**
     * 常に動作する。
     */
    public static final int Always = 0;

    /**
     * 使用中のみ動作する。
     */
    public static final int WhenInUse = 1;

    /**
     * Any value outside 0..1 falls back to the default of 0 (Always); for example, 5 becomes 0.
     */
    static int getValidValue(final int scanSettingValue) {
        final boolean validValue = scanSettingValue >= Always && scanSettingValue <= WhenInUse;
        return validValue ? scanSettingValue : AIBeaconManagerInitOption.Defaults.AiBeaconScanOperationType;
    }

    /**
     * An unknown value gives an empty label.
     */
    static String logicalNameOf(final int scanSettingValue) {
        if (scanSettingValue == Always) {
            return "Always";
        }
        else if (scanSettingValue == WhenInUse) {
            return "When in use";
        }
        else {
            return "";
        }
    }

}
