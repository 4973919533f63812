package com.lv.imanara.core.maapi.result;

/**
 * お気に入り店舗登録APIResultクラス
 */
public class MaBaasApiMemberInfoFavoriteShopResult extends MaBaasApiBaseResult {
}
