package com.lv.imanara.core.maapi.result;

import com.lv.imanara.core.maapi.result.entity.PushHistory;

import java.util.List;

import org.simpleframework.xml.ElementList;

/**
 * プッシュ通知履歴取得APIResultクラス
 */
public class MaBaasApiPushHistoryResult extends MaBaasApiBaseResult {
    // 履歴が無い場合はnull
    @ElementList(name = "push_history", inline = true, required = false)
    public List<PushHistory> pushHistoryList;
}
