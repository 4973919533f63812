/*
 * Integer request codes that name each permission group the SDK asks for.
 */
package jp.co.bradavio.AIBeaconSDK;

/**
 * 各パーミッション種類に対応するパーミッションリクエストコード
 */
public final class AIBeaconPermissionsRequestCode {
    public static final int AIBeaconScan = 0;
    public static final int CollectingLocationInformation = 1;
}
