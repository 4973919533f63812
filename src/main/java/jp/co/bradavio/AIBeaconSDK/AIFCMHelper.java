/*
 * Resolves the FCM sender ID and fetches a registration token for it through Firebase. getSenderId
 * chooses a FirebaseApp: a named project when one is given, otherwise the app named "AIBeaconFCM",
 * falling back to the default app. It then reads the GCM sender ID from that app's options.
 * getFcmToken asks FirebaseInstanceId for a token scoped to that sender. The two
 * getRegistrationToken variants run that request away from the caller: one through
 * AIUtils.performSyncOnOtherThread before reading the result, the other on a new thread that
 * reports through a callback.
 */
package jp.co.bradavio.AIBeaconSDK;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.iid.FirebaseInstanceId;

import java.io.IOException;

class AIFCMHelper {

	private AIFCMHelper() {
	}

	static boolean isAvailable() {
		return AIUtils.exitstsClass("com.google.firebase.messaging.FirebaseMessaging");
	}

	static String getSenderId() {
		return getSenderId(null);
	}

	static String getSenderId(String projectId) {
		AILog.d("invoke");

		FirebaseApp firebaseApp;
		try {
			if (projectId == null) {
				// If the default app is also missing, its IllegalStateException reaches the outer
				// catch and the method returns null.
				try {
					AILog.d("get 'AIBeaconFCM' instance");
					firebaseApp = FirebaseApp.getInstance("AIBeaconFCM");
				} catch (IllegalStateException e) {
					AILog.d("IllegalStateException: message = " + e.getMessage());

					AILog.d("get default instance");
					firebaseApp = FirebaseApp.getInstance();
				}
			} else {
				AILog.d("get '" + projectId + "' instance");
				firebaseApp = FirebaseApp.getInstance(projectId);
			}
		} catch (IllegalStateException e) {
			AILog.d("IllegalStateException: message = " + e.getMessage());
			return null;
		}
		if (firebaseApp == null) {
			AILog.d("firebaseApp is null");
			return null;
		}

		FirebaseOptions firebaseOptions = firebaseApp.getOptions();
		AILog.d("firebaseOptions = " + firebaseOptions);

		String senderId = firebaseOptions.getGcmSenderId();
		AILog.d("senderId = " + senderId);

		return senderId;
	}

	private static Token getFcmToken(String senderId) {
		AILog.d("invoke");
		AILog.d("senderId = " + senderId);

		// A null sender yields a Token with a null value and an error; the callers shown read only
		// the value, so they just see null.
		if (senderId == null) {
			AILog.d("senderId is null");
			return new Token(null, new Error("senderId is null"));
		}

		// An IOException is logged and swallowed, so the Token then holds a null value and no
		// error.
		String token = null;
		try {
			FirebaseInstanceId instanceID = FirebaseInstanceId.getInstance();
			token = instanceID.getToken(senderId, "FCM");
		} catch (IOException e) {
			AILog.d("IOException: message = " + e.getMessage());
		}
		AILog.d("token = " + token);

		return new Token(token, null);
	}

	static String getRegistrationToken(final String senderId) {
		AILog.d("invoke");
		AILog.d("senderId = " + senderId);

		// A local holder class lets the anonymous callback store its result, because a captured
		// local variable must be effectively final and cannot itself be reassigned.
		class Container {
			Token token;
		}
		final Container ret = new Container();
		AIUtils.performSyncOnOtherThread(new AICallbacks.Callable() {
			@Override
			public void call() {
				ret.token = getFcmToken(senderId);
			}
		});

		String registrationToken = ret.token.value;
		AILog.d("registrationToken = " + registrationToken);

		return registrationToken;
	}

	static void getRegistrationToken(final String senderId, final AICallbacks.WithStringError completion) {
		AILog.d("invoke");
		AILog.d("senderId = " + senderId);

		// Each call starts a fresh thread, and completion runs on that thread, not the caller's.
		// The error argument is always null, even when the token is null.
		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				Token ret = getFcmToken(senderId);
				String registrationToken = ret.value;
				AILog.d("registrationToken = " + registrationToken);
				if (completion != null) {
					completion.call(registrationToken, null);
				}
			}
		});
		thread.start();
	}

	private static class Token {
		String value;
		Error error;

		Token(String value, Error error) {
			this.value = value;
			this.error = error;
		}
	}

}
