/*
 * Response for a yearly entry status that adds the year, the status and the entry window days as
 * optional strings to the base result. An absent element leaves its field null, and nothing is
 * parsed into numbers or dates.
 */
package com.lv.imanara.custom.kaomile.api;

import com.lv.imanara.core.maapi.result.MaBaasApiBaseResult;

import org.simpleframework.xml.Element;

public class MaBaasApiGetKaoMileEntryStatusYearly extends MaBaasApiBaseResult {
    @Element(required = false, name = "entry_year")
    public String entry_year;

    @Element(required = false, name = "entry_status")
    public String entry_status;

    @Element(required = false, name = "entry_start_day")
    public String entry_start_day;

    @Element(required = false, name = "entry_close_day")
    public String entry_close_day;
}
