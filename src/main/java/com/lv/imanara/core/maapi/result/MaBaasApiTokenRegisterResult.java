package com.lv.imanara.core.maapi.result;

/**
 * プッシュトークン登録APIResultクラス
 */
public class MaBaasApiTokenRegisterResult extends MaBaasApiBaseResult {
}
