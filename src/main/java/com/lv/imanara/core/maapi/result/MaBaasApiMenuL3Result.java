/*
 * Parses a grandchild-menu response into a match flag plus any entries at that level.
 */
package com.lv.imanara.core.maapi.result;

import com.lv.imanara.core.maapi.result.entity.MenuL3Data;

import java.util.ArrayList;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;

/**
 * 孫メニュー情報取得APIResultクラス
 */
public class MaBaasApiMenuL3Result extends MaBaasApiBaseResult {
    /**
     * 「1」パターンマッチする孫メニューが存在
     * 「0」パターンマッチする孫メニューが存在せず
     */
    @Element(name="match")
    public int match;

    /**
     * Entries are inline and optional, so the list stays null when none are sent; only match is
     * mandatory.
     */
    @ElementList(name="menu",inline = true,required = false)
    public ArrayList<MenuL3Data> menuDataList;
}
