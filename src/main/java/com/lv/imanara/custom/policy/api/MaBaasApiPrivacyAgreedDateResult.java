/*
 * Response model for agreement registration, mapping the optional agreed_date XML element.
 */
package com.lv.imanara.custom.policy.api;

import com.lv.imanara.core.maapi.result.MaBaasApiBaseResult;

import org.simpleframework.xml.Element;

public class MaBaasApiPrivacyAgreedDateResult extends MaBaasApiBaseResult {
    @Element(name = "agreed_date", required = false)
    public String agreedDate;

}
