package com.lv.imanara.core.maapi.result;

/**
 * 位置情報送信APIResultクラス
 */
public class MaBaasApiLocationResult extends MaBaasApiBaseResult {
}
