package com.lv.imanara.core.module.data;

/**
 * プッシュ通知から起動した時の通知内容
 */
public class PushPayload {
    public final String pushId;
    public final String pushIdType;
    public final String message;
    public final String command;

    /**
     * All fields are final; build a new instance instead of changing one.
     */
    public PushPayload(String pushId, String pushIdType, String message, String command) {
        this.pushId = pushId;
        this.pushIdType = pushIdType;
        this.message = message;
        this.command = command;
    }
}
