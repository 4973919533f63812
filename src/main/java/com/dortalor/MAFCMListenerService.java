/*
 * Receives Firebase Cloud Messaging callbacks. Each incoming message with a non-empty data payload
 * is offered to SFMCUtil first. Only when SFMCUtil returns false does NotificationHelper build a
 * local notification from the same data map, using this class's fixed pending-intent and
 * notification IDs. A new registration token enqueues a background worker instead of registering
 * inline.
 */
package com.dortalor;

import androidx.annotation.NonNull;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.lv.imanara.core.base.manager.WorkerManager;
import com.lv.imanara.core.base.util.LogUtil;
import com.lv.imanara.core.base.util.NotificationHelper;
import com.lv.imanara.core.module.data.PendingIntentId;
import com.lv.imanara.custom.sfmc.SFMCUtil;

import java.util.Map;

public class MAFCMListenerService extends FirebaseMessagingService {

    private static final int PENDING_INTENT_ID = PendingIntentId.FCM.id();

    public static final int NOTIFICATION_ID = 11111;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        LogUtil.d("MAFCMListenerService onMessageReceived: メッセージが到着しました");

        final Map<String, String> remoteMessageData = remoteMessage.getData();
        // Messages whose data map is empty produce only the arrival log above and never show a
        // notification.
        if (remoteMessageData.size() > 0) {
            LogUtil.d("remoteMessage: data " + remoteMessageData);

            // SFMCで処理されなかったメッセージは手動で通知を表示する
            if(!SFMCUtil.INSTANCE.handlingSfmcMessage(getApplicationContext(), remoteMessage)) {
                NotificationHelper.showNotification(getApplicationContext(), remoteMessageData, PENDING_INTENT_ID, NOTIFICATION_ID);
            }
        }
    }

    @Override
    public void onNewToken(@NonNull String token) {
        LogUtil.d("MAFCMListenerService onNewToken");
        WorkerManager.enqueueMAFCMRegistrationWorker(this);
    }
}
