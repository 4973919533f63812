/*
 * Response to a campaign registration, holding one KaoEntryResultInfo for each inline
 * entry_result_info element directly under the root.
 */
package com.lv.imanara.custom.kaomile.api;

import com.lv.imanara.core.maapi.result.MaBaasApiBaseResult;

import java.util.List;

import org.simpleframework.xml.ElementList;

public class MaBaasApiRegisterKaoMileCampaign extends MaBaasApiBaseResult {
    @ElementList(required = false, inline = true, name = "entry_result_info")
    public List<KaoEntryResultInfo> kaoEntryResultInfoList;
}
