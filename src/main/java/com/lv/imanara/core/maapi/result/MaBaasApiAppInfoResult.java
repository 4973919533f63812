package com.lv.imanara.core.maapi.result;

import com.lv.imanara.core.module.data.InfoData;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;

/**
 * アプリ情報(お知らせ)取得APIResultクラス
 */
public class MaBaasApiAppInfoResult extends MaBaasApiBaseResult {
    // 新着件数（取得データが無くても0が返ってくる）
    @Element(name = "new_match", required = false)
    public int newMatch;

    // お知らせ一覧
    @ElementList(name = "info", inline = true, required = false)
    public List<InfoData> infoList;
}
