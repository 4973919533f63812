package com.lv.imanara.core.maapi.result;

import org.simpleframework.xml.Element;

/**
 * 広告取得APIResultクラス（フローティング広告）
 */
public class MaBaasApiCommercialResult extends MaBaasApiBaseResult {
    /**
     * Every field is optional. A response without an ad leaves all four null.
     */
    @Element(name = "cm_id", required = false)
    public String cmId;

    @Element(name = "cm_text", required = false)
    public String cmText;

    @Element(name = "cm_link", required = false)
    public String cmLink;

    @Element(name = "cm_image", required = false)
    public String cmImage;
}
