/*
 * Response model for the agreement query, mapping the optional XML result element.
 */
package com.lv.imanara.custom.policy.api;

import com.lv.imanara.core.maapi.result.MaBaasApiBaseResult;

import org.simpleframework.xml.Element;

public class MaBaasApiGetMemberPolicyDateResult extends MaBaasApiBaseResult {
    @Element(name = "result", required = false)
    public String result;
}
