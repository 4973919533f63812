package com.lv.imanara.core.maapi.result;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * プラットフォームAPI共通Resultクラス
 * 全APIの応答に共通する要素。strict = false なので、知らない要素があっても読み込める。
 * JSON応答(Gson, LOWER_CASE_WITH_UNDERSCORES)でも同じフィールドを使う。
 */
@Root(name = "result", strict = false)
public class MaBaasApiBaseResult {
    // "ok":成功
    @Element(name = "stat", required = false)
    public String stat;

    // エラーメッセージ
    @Element(name = "error_msg", required = false)
    public String errorMsg;

    // エラーコード
    @Element(name = "error_code", required = false)
    public String errorCode;

    // インストールID
    @Element(name = "install_id", required = false)
    public String installId;
}
