package com.lv.imanara.core.maapi.result.entity;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * 外部リンクエンティティ（表示文言とURL）
 */
@Root(name = "external_link", strict = false)
public class ExternalLink implements Serializable {
    /**
     * The display text. It stays null when missing.
     */
    @Element(name = "anchor", required = false)
    public String anchor;

    /**
     * The link target. It stays null when missing.
     */
    @Element(name = "href", required = false)
    public String href;

    public String getAnchor() {
        return anchor;
    }

    public String getHref() {
        return href;
    }
}
