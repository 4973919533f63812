/*
 * Handles queued intents on the IntentService worker thread. For the show-detail action it pulls
 * placeId and num out of the extras. If AIBeaconManager is initialized, it asks the manager for
 * that notification's detail; otherwise it logs a warning.
 */
package jp.co.bradavio.AIBeaconSDK;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;

public class AINotificationService extends IntentService {

	private static final String TAG = AINotificationService.class.getSimpleName();

	/**
	 * Namespaces actions by the fully qualified class name, e.g. "show_detail" becomes
	 * "jp.co.bradavio.AIBeaconSDK.AINotificationService.action.show_detail".
	 */
	private static String genAction(String s) {
		return AINotificationService.class.getName() + ".action." + s;
	}

	public static final String ACTION_SHOW_DETAIL = genAction("show_detail");

	public AINotificationService() {
		super(AINotificationService.class.getName());
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		AIBeaconManager manager = AIBeaconManager.sharedInstance();
		AILog.d("AIBeaconManager.sharedInstance = " + manager);

		String action = intent.getAction();
		AILog.d(TAG + "#onHandleIntent: action = " + action);
		Bundle extras = intent.getExtras();
		AILog.d(TAG + "#onHandleIntent: extras = " + extras);

		if (ACTION_SHOW_DETAIL.equals(action)) {
			// Keys absent from the extras leave these defaults, "" and 0, in place.
			String placeId = "";
			int num = 0;
			for (String key : extras.keySet()) {
				Object value = extras.get(key);
				String className = value.getClass().getSimpleName();
				AILog.d(TAG + "#onMessageReceived: extras: " + key + " = " + value + " (" + className + ")");
				if (key.equals("placeId")) {
					placeId = AIUtils.uncheckedCast(value);
				} else if (key.equals("num")) {
					// The value is parsed from its text, so both an Integer and a numeric String
					// such as "3" give 3, while non-numeric text throws NumberFormatException.
					num = new Integer(value.toString());
				}
			}
			// The detail request is made only when the manager reports it is initialized;
			// otherwise the parsed values are discarded after the warning.
			if (AIBeaconManager.isInitialized()) {
				manager.getNotificationDetail(placeId, num);
			} else {
				AILog.w(TAG + "#onHandleIntent: AIBeaconManager is not initialized");
			}
		}
	}

}
