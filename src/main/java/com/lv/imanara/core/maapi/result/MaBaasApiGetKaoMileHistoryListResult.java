/*
 * Adds the parsed points-history entries to the base result fields.
 */
package com.lv.imanara.core.maapi.result;

import com.lv.imanara.core.maapi.result.entity.KaoMileHistory;

import java.util.List;

import org.simpleframework.xml.ElementList;

/**
 * kaoMILEポイント履歴取得APIResultクラス
 */
public class MaBaasApiGetKaoMileHistoryListResult extends MaBaasApiBaseResult {

    /**
     * The entries sit inline under the root. When none are present, this list stays null.
     */
    @ElementList(name = "kao_mile_history", inline = true, required = false)
    public List<KaoMileHistory> kaoMileHistoryList;
}
