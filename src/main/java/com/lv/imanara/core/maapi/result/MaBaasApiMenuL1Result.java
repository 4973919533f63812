/*
 * Parses a top-level menu response into a match flag plus any menu entries.
 */
package com.lv.imanara.core.maapi.result;

import com.lv.imanara.core.maapi.result.entity.MenuL1Data;

import java.util.ArrayList;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;

/**
 * メニュー情報取得APIResultクラス
 */
public class MaBaasApiMenuL1Result extends MaBaasApiBaseResult {
    /**
     * 「1」パターンマッチする親メニューが存在
     * 「0」パターンマッチする親メニューが存在せず。但し、ヘッダーメニューはデフォルトで必ず帰ってくる
     */
    @Element(name="match")
    public int match;

    /**
     * match is required, so a response without it fails to parse. menu may be absent, which leaves
     * menuDataList null.
     */
    @ElementList(name="menu",inline = true,required = false)
    public ArrayList<MenuL1Data> menuDataList;
}
