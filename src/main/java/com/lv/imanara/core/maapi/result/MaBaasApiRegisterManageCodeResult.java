package com.lv.imanara.core.maapi.result;

/**
 * 限定機能：シェア情報登録APIResultクラス
 */
public class MaBaasApiRegisterManageCodeResult extends MaBaasApiBaseResult {
}
