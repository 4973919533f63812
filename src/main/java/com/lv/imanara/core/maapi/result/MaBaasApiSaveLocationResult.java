package com.lv.imanara.core.maapi.result;

/**
 * 現在地保存APIResultクラス
 */
public class MaBaasApiSaveLocationResult extends MaBaasApiBaseResult {
}
