package com.lv.imanara.core.maapi.result;

import org.simpleframework.xml.Element;

/**
 * バージョンチェックAPIResultクラス
 */
public class MaBaasApiVersionResult extends MaBaasApiBaseResult {
    // "1":アップデート推奨、"2":アップデート必須、その他:最新
    @Element(name = "status", required = false)
    public String status;

    // "1":汎用リソースの更新あり
    @Element(name = "common_resource_update", required = false)
    public String commonResourceUpdate;
}
