/*
 * Receives FCM events for the SDK. A new token is handed to AIUtils for storage. An incoming
 * message is handled only when its sender matches the sender ID that AIFCMHelper resolves. A
 * matching message starts the beacon service, and its callback reads message, placeId and num from
 * the payload if push notifications are enabled. In the background it shows a notification built
 * from those values plus the app name and small icon. Otherwise it starts AINotificationService,
 * which requests the detail for placeId and num. The remaining callbacks only log.
 */
package jp.co.bradavio.AIBeaconSDK;

import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public class AIFirebaseMessagingService extends FirebaseMessagingService {

	@Override
	public void onNewToken(String s) {
		AILog.d("invoke");
		AILog.d("token = " + s);

		AIUtils.storeFcmRegistrationToken(s);
	}

	@Override
	public void onMessageReceived(final RemoteMessage remoteMessage) {
		AILog.d("invoke");
		AILog.d("remoteMessage = " + remoteMessage);

		String senderId = AIFCMHelper.getSenderId();
		String from = remoteMessage.getFrom();
		AILog.d("fcmSenderId = " + senderId);
		AILog.d("from = " + from);

		// The equals test runs last, only after both IDs pass the emptiness checks. A message from
		// another project's sender is dropped here before its payload is read.
		if (AIUtils.isEmpty(senderId) || AIUtils.isEmpty(from) || !senderId.equals(from)) {
			AILog.d("FCM Sender ID is not match");
			if (AIBeaconManager.sharedInstance().isDebugEnabled) {
				// Depth -1 makes AILog.w print the text without the AIUtils.getMetaInfo prefix.
				AILog.w("[DEBUG] FCM Sender ID is not match.", -1);
			}
			return;
		}

		final Map<String, String> data = remoteMessage.getData();
		AILog.d("data = " + data);

		// Captured so the callback can use the service as a Context, since this inside the
		// anonymous class refers to the Callable.
		final AIFirebaseMessagingService service = this;
		// The rest of the work runs inside the callback, so manager settings such as
		// isPushNotificationEnabled are read only once startAiBeaconService invokes it.
		AIBeaconManager.startAiBeaconService(true, new AICallbacks.Callable() {
			@Override
			public void call() {
				AIBeaconManager manager = AIBeaconManager.sharedInstance();
				AILog.d("AIBeaconManager.sharedInstance = " + manager);

				if (!manager.isPushNotificationEnabled) {
					AILog.d("push notification is disabled");
					return;
				}

				// Missing keys fall back to defaults: message and placeId become "" and num
				// becomes 0.
				String message = AIUtils.getStringFromMap(data, "message", "");
				String placeId = AIUtils.getStringFromMap(data, "placeId", "");
				int num = AIUtils.getIntFromMap(data, "num", 0);

				Bundle options = new Bundle();
				AIUtils.putToBundle(options, "message", message);
				AIUtils.putToBundle(options, "placeId", placeId);
				AIUtils.putToBundle(options, "num", num);

				String appName = AIUtils.getAppName(service, "AIBeacon");
				AILog.d("appName = " + appName);
				AIBeaconApplication.AppStatus appStatus = AIBeaconApplication.getAppStatus();
				AILog.d("appStatus = " + appStatus);
				// Only BACKGROUND shows the notification bar. Every other status value takes the
				// foreground branch.
				if (appStatus == AIBeaconApplication.AppStatus.BACKGROUND) {
					AILog.d("is background");
					AIUtils.putToBundle(options, "title", appName);
					AIUtils.putToBundle(options, "smallIconId", manager.notificationSmallIconId);
					AILog.d("options = " + options);
					AIBeaconManager.showNotificationBar(service, options);
				} else {
					AILog.d("is foreground");

					// The foreground path forwards only placeId and num; the message text is not
					// passed to the service.
					Bundle extras = new Bundle();
					AIUtils.putToBundle(extras, "placeId", placeId);
					AIUtils.putToBundle(extras, "num", num);
					AILog.d("extras = " + extras);

					Intent notificationIntent = new Intent(service, AINotificationService.class);
					notificationIntent.setAction(AINotificationService.ACTION_SHOW_DETAIL);
					notificationIntent.putExtras(extras);
					AILog.d("notificationIntent = " + notificationIntent);

					service.startService(notificationIntent);
				}
			}
		});
	}

	@Override
	public void onDeletedMessages() {
		AILog.d("invoke");
	}

	@Override
	public void onMessageSent(String s) {
		AILog.d("invoke");
		AILog.d("msgId = " + s);
	}

	@Override
	public void onSendError(String s, Exception e) {
		AILog.d("invoke");
		AILog.d("msgId = " + s);
		AILog.d("exception = " + e);
	}

}
