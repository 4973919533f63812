/*
 * Parses a great-grandchild-menu response into a match flag plus any entries at that level.
 */
package com.lv.imanara.core.maapi.result;

import com.lv.imanara.core.maapi.result.entity.MenuL4Data;

import java.util.ArrayList;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;

/**
 * 曾孫メニュー情報取得APIResultクラス
 */
public class MaBaasApiMenuL4Result extends MaBaasApiBaseResult {
    /**
     * 「1」パターンマッチする曾孫メニューが存在
     * 「0」パターンマッチする曾孫メニューが存在せず
     */
    @Element(name="match")
    public int match;

    /**
     * A missing menu element leaves this list null, whereas a missing match makes deserialization
     * fail.
     */
    @ElementList(name="menu",inline = true,required = false)
    public ArrayList<MenuL4Data> menuDataList;
}
