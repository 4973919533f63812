/*
 * Writes SDK log lines under a single tag through android.util.Log. The v and d levels discard
 * their input. The i, w and e levels prefix the message with AIUtils.getMetaInfo(depth) unless
 * depth is negative. The one-argument overloads pass depth 1.
 */
package jp.co.bradavio.AIBeaconSDK;

import android.util.Log;

final class AILog {

	private static final String tag = "AIBeaconSDK";

	private AILog() {
	}

	static void v(String message) {
		v(message, 1);
	}

	/**
	 * The body is empty, so verbose output is dropped. Callers still build their concatenated
	 * message strings before this call.
	 */
	static void v(String message, int depth) {
	}

	static void d(String message) {
		d(message, 1);
	}

	/**
	 * Also empty, so none of the AILog.d calls in this SDK produce output, though their arguments
	 * are still evaluated.
	 */
	static void d(String message, int depth) {
	}

	static void i(String message) {
		i(message, 1);
	}

	static void i(String message, int depth) {
		String str;
		// A negative depth, such as the -1 used for debug warnings, logs the text unchanged.
		if (depth < 0) {
			str = message;
		} else {
			str = AIUtils.getMetaInfo(depth) + ": " + message;
		}
		try {
			Log.i(tag, str);
		} catch (RuntimeException e) {
			// fall back to standard output when android.util.Log is unavailable
			System.out.println("I/" + tag + ": " + str);
		}
	}

	static void w(String message) {
		w(message, 1);
	}

	static void w(String message, int depth) {
		String str;
		if (depth < 0) {
			str = message;
		} else {
			str = AIUtils.getMetaInfo(depth) + ": " + message;
		}
		try {
			Log.w(tag, str);
		} catch (RuntimeException e) {
			// fall back to standard output when android.util.Log is unavailable
			System.out.println("W/" + tag + ": " + str);
		}
	}

	static void e(String message) {
		e(message, 1);
	}

	static void e(String message, int depth) {
		String str;
		if (depth < 0) {
			str = message;
		} else {
			str = AIUtils.getMetaInfo(depth) + ": " + message;
		}
		try {
			Log.e(tag, str);
		} catch (RuntimeException e) {
			// fall back to standard output when android.util.Log is unavailable
			System.out.println("E/" + tag + ": " + str);
		}
	}

}
