package com.lv.imanara.core.maapi.result.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * プッシュ通知履歴エンティティ（<push_history>要素。Gsonでキャッシュもされる）
 */
@Root(name = "push_history", strict = false)
public class PushHistory {
    /**
     * Every field is a string and stays null when missing.
     */
    @Element(name = "push_id", required = false)
    public String pushId;

    @Element(name = "push_id_type", required = false)
    public String pushIdType;

    /**
     * Display title for the notification.
     */
    @Element(name = "push_title", required = false)
    public String pushTitle;

    // 送信日時 yyyyMMddHHmmss
    @Element(name = "send_date", required = false)
    public String sendDate;

    // 遷移先コマンド
    @Element(name = "trans", required = false)
    public String trans;

    /**
     * The no-argument constructor lets both readers create instances before filling the fields.
     */
    public PushHistory() {
    }
}
