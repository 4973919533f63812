package com.lv.imanara.core.maapi.result;

/**
 * ショップアカウントユーザーコード取得APIResultクラス
 */
public class MaBaasApiGetShopAccountUserCodeResult extends MaBaasApiBaseResult {
}
