/*
 * Wraps a parsed JSON value of unknown shape and converts it on request. toList returns it as a
 * List and toHashMap as a HashMap; each returns null when the value is null or of any other type.
 */
package jp.co.bradavio.AIBeaconSDK;

import java.util.HashMap;
import java.util.List;

class AIJSONObject {

	Object rawObject;

	AIJSONObject() {
		rawObject = null;
	}

	AIJSONObject(Object rawObject) {
		this.rawObject = rawObject;
	}

	@Override
	public String toString() {
		return "{rawObject=" + rawObject + "}";
	}

	List<Object> toList() {
		if (rawObject == null) {
			return null;
		}
		if (rawObject instanceof List) {
			return AIUtils.<List<Object>>objectToList(rawObject);
		} else {
			return null;
		}
	}

	HashMap<String, Object> toHashMap() {
		if (rawObject == null) {
			return null;
		}
		if (rawObject instanceof HashMap) {
			return AIUtils.<HashMap<String, Object>>objectToHashMap(rawObject);
		} else {
			return null;
		}
	}

}
