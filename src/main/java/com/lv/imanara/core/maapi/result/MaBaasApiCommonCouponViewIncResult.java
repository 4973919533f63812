package com.lv.imanara.core.maapi.result;

/**
 * 非会員クーポン閲覧数インクリメントAPIResultクラス
 */
public class MaBaasApiCommonCouponViewIncResult extends MaBaasApiBaseResult {
}
