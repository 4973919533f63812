package com.lv.imanara.core.maapi.result;

/**
 * プッシュ通知開封APIResultクラス
 */
public class MaBaasApiOpenPushMessageResult extends MaBaasApiBaseResult {
}
