package jp.co.bradavio.AIBeaconSDK;

import java.util.ArrayList;
import java.util.EventListener;

/**
 * AIBeaconマネージャー、通知メッセージ処理関連で、アプリへの通知を行うためのリスナ。
 */
public interface AIBeaconListener extends EventListener {
    /**
     * 接触通知を受け取る前に呼び出されるメソッド。
     *
     * @param notificationData 通知情報。
     * @return true:受け入れる、false: 受け入れない
     */
    @PublicAPI(since = "1.2.0")
    boolean willReceiveNotification(final AINotificationData notificationData);

    /**
     * 通知メッセージを表示する前に呼び出されるメソッド。
     *
     * @param notificationData 通知情報。
     * @return true:表示する、false: 表示しない
     */
    @PublicAPI(since = "1.2.0")
    boolean willShowNotificationMessage(final AINotificationData notificationData);

    /**
     * AIビーコンの領域に入った時に呼び出されるメソッド。
     *
     * @param contactInfo 接触情報
     */
    @PublicAPI(since = "1.1.0")
    void didEnterRegionOfAiBeacon(final AIContactInfo contactInfo);

    /**
     * AIビーコンを測距した時に呼び出されるメソッド。
     *
     * @param contactInfos 接触情報配列
     */
    @PublicAPI(since = "1.1.0")
    void didRangeAiBeacons(final ArrayList<AIContactInfo> contactInfos);

    /**
     * AIビーコンの領域から出た時に呼び出されるメソッド。
     *
     * @param contactInfo 接触情報
     */
    @PublicAPI(since = "1.1.0")
    void didExitRegionOfAiBeacon(final AIContactInfo contactInfo);

    /**
     * AISDKへのサービス登録成功時の呼び出し
     */
    @PublicAPI(since = "1.0.0")
    void registerServiceSucceeded();

    /**
     * AISDKへのサービス登録失敗時の呼び出し
     *
     * @param message エラーメッセージ
     */
    @PublicAPI(since = "1.0.0")
    void registerServiceFailed(final String message);
}
