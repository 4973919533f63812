package com.lv.imanara.core.maapi.result;

/**
 * 広告表示/クリック送信APIResultクラス
 */
public class MaBaasApiViewClickCommercialResult extends MaBaasApiBaseResult {
}
