/*
 * Response to a campaign count request that adds a count and an error code to the base result; a
 * missing count element leaves count at 0.
 */
package com.lv.imanara.custom.kaomile.api;

import com.lv.imanara.core.maapi.result.MaBaasApiBaseResult;

import org.simpleframework.xml.Element;

public class MaBaasApiGetKaoMileCampaignCount extends MaBaasApiBaseResult {
    @Element(required = false, name = "count")
    public int count;

    @Element(required = false, name = "err_code")
    public String err_code;
}
