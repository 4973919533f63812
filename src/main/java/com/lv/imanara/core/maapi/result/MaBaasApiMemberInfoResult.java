package com.lv.imanara.core.maapi.result;

/**
 * 会員属性登録APIResultクラス
 */
public class MaBaasApiMemberInfoResult extends MaBaasApiBaseResult {
}
