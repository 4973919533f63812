/*
 * Response holding the campaign list. inline = true reads campaign_info elements that sit directly
 * under the root, with no wrapping list element.
 */
package com.lv.imanara.custom.kaomile.api;

import com.lv.imanara.core.maapi.result.MaBaasApiBaseResult;

import java.util.List;

import org.simpleframework.xml.ElementList;

public class MaBaasApiGetKaoMileCampaignList extends MaBaasApiBaseResult {
    @ElementList(required = false, inline = true, name = "campaign_info")
    public List<KaoCampaignInfo> kaoCampaignInfoList;
}
