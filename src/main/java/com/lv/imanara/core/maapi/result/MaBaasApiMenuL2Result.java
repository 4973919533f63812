/*
 * Parses a child-menu response into a match flag plus any child menu entries.
 */
package com.lv.imanara.core.maapi.result;

import com.lv.imanara.core.maapi.result.entity.MenuL2Data;

import java.util.ArrayList;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;

/**
 * 子メニュー情報取得APIResultクラス
 */
public class MaBaasApiMenuL2Result extends MaBaasApiBaseResult {
    /**
     * 「1」パターンマッチする子メニューが存在
     * 「0」パターンマッチする子メニューが存在せず
     */
    @Element(name="match")
    public int match;

    /**
     * Entries are inline. When none come back, menuDataList stays null, while a missing match
     * fails the parse.
     */
    @ElementList(name="menu",inline = true,required = false)
    public ArrayList<MenuL2Data> menuDataList;
}
