/*
 * Converts API external links into anchor and href pairs whose Gson keys are fixed by
 * @SerializedName. convert returns null for a null list, and otherwise one entry per input link in
 * the same order.
 */
package com.lv.imanara.custom.shop.model.view;

import com.google.gson.annotations.SerializedName;
import com.lv.imanara.core.maapi.result.entity.ExternalLink;

import java.util.ArrayList;
import java.util.List;

public class ShopDetailExternalLink {
    @SerializedName("anchor")
    private String anchor;
    @SerializedName("href")
    private String href;

    private ShopDetailExternalLink(ExternalLink e) {
        this.anchor = e.getAnchor();
        this.href = e.getHref();
    }

    public static List<ShopDetailExternalLink> convert(List<ExternalLink> list) {
        if (list == null) {
            return null;
        }

        final List<ShopDetailExternalLink> ret = new ArrayList<>();
        for (ExternalLink e : list) {
            ret.add(new ShopDetailExternalLink(e));
        }

        return ret;
    }
}
