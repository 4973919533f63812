/*
 * Response to a yearly registration that adds the year, the entry result and an error code as
 * optional strings to the base result fields, and an absent element leaves its field null.
 */
package com.lv.imanara.custom.kaomile.api;

import com.lv.imanara.core.maapi.result.MaBaasApiBaseResult;

import org.simpleframework.xml.Element;

public class MaBaasApiRegisterKaoMileYearly extends MaBaasApiBaseResult {
    @Element(required = false, name = "entry_year")
    public String entry_year;

    @Element(required = false, name = "entry_result")
    public String entry_result;

    @Element(required = false, name = "err_code")
    public String err_code;
}
