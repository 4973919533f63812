/*
 * Wraps the map it is given without copying it and parses each setting from its string form on
 * every read, so entries added through setBoolean or by the map's owner show up immediately.
 */
package com.lv.imanara.core.module.data;

import java.util.Map;
import java.util.Set;

public class ModuleSettingData implements IfModuleSettingDataKey {
	private final Map<String, String> settingMap;
	
	public ModuleSettingData(Map<String, String> settingMap) {
		super();
		this.settingMap = settingMap;
	}
	
	public Set<Map.Entry<String, String>> getKeys() {
		return settingMap.entrySet();
	}

	/**
	 * A missing key passes null to the parser, which throws NumberFormatException here and in
	 * getLong, and NullPointerException in getDouble.
	 */
	public int getInt(String key) {
		return Integer.parseInt(settingMap.get(key));
	}

	public long getLong(String key) {
		return Long.parseLong(settingMap.get(key));
	}

	public Double getDouble(String key) {
		return Double.parseDouble(settingMap.get(key));
	}
	
	public String getString(String key) {
		return settingMap.get(key);
	}

	/**
	 * 
	 * @param key
	 * @return 存在しないkeyを指定した場合はfalseを返す
	 */
	public boolean getBoolean(String key) {
		return Boolean.parseBoolean(settingMap.get(key));
	}

	/**
	 * Stores the string unchecked, so later boolean reads treat anything but a case-insensitive
	 * "true" as false.
	 */
	public void setBoolean(String key,  String value) {
		settingMap.put(key, value);
	}
	/**
	 * 
	 * @param key
	 * @return 存在しないkeyを指定した場合は"false"を返す
	 */
	public String getBooleanString(String key) {
		// Normalizes the stored text: "TRUE" becomes "true", while "yes" or a missing key becomes
		// "false".
		final String STRING_TRUE = "true";
		final String STRING_FALSE = "false";
		if (Boolean.parseBoolean(settingMap.get(key))) {
			return STRING_TRUE;
		} else {
			return STRING_FALSE;
		}
	}
	
	/**
	 * サービスの使用に関するユースタグを取得する。
	 * 
	 * @return UseTag
	 */
	public boolean getUse() {
		return Boolean.parseBoolean(settingMap.get(FUNC_TAG_USE));
	}

}
