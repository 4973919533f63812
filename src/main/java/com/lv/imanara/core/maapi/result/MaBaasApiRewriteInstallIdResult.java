package com.lv.imanara.core.maapi.result;

/**
 * インストールID再発行APIResultクラス
 */
public class MaBaasApiRewriteInstallIdResult extends MaBaasApiBaseResult {
}
