package com.lv.imanara.core.maapi.result;

/**
 * 店舗リスト取得APIResultクラス
 */
public class MaBaasApiShopListResult extends MaBaasApiBaseResult {
}
