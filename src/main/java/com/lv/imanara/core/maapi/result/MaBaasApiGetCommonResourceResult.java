package com.lv.imanara.core.maapi.result;

import org.simpleframework.xml.Element;

/**
 * 汎用リソース取得APIResultクラス
 * 更新のあるリソースだけURLが入る。
 */
public class MaBaasApiGetCommonResourceResult extends MaBaasApiBaseResult {
    // html.zip
    @Element(name = "zip_file_version", required = false)
    public String zipFileVersion;
    /**
     * A URL is present only when this resource has an update. Null means keep the current copy.
     */
    @Element(name = "zip_file_url", required = false)
    public String zipFileUrl;

    // モジュール設定
    @Element(name = "setting_version", required = false)
    public String settingVersion;
    /**
     * Pairs with settingVersion in the same way: no URL means no update.
     */
    @Element(name = "setting_url", required = false)
    public String settingUrl;

    // 文言
    @Element(name = "literal_version", required = false)
    public String literalVersion;
    /**
     * Pairs with literalVersion in the same way.
     */
    @Element(name = "literal_url", required = false)
    public String literalUrl;
}
