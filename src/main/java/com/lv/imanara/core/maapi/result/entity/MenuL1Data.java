package com.lv.imanara.core.maapi.result.entity;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * 親メニューエンティティ（menu_l1の<menu>要素）
 */
@Root(name = "menu", strict = false)
public class MenuL1Data implements Serializable {
    /**
     * Root name "menu" is shared with the other menu levels. The field that holds the list decides
     * which class is used.
     */
    @Element(name = "menu_id", required = false)
    public String menuId;

    @Element(name = "menu_name", required = false)
    public String menuName;

    @Element(name = "menu_text", required = false)
    public String menuText;

    /**
     * Image URL as given by the response.
     */
    @Element(name = "image_url", required = false)
    public String imageUrl;

    @Element(name = "link_url", required = false)
    public String linkUrl;
}
