package com.lv.imanara.core.module.data;

/**
 * PendingIntent のリクエストコード
 */
public enum PendingIntentId {
    /**
     * Keep codes unique; matching code and intent reuse one PendingIntent.
     */
    FCM(1000);

    private final int id;

    PendingIntentId(int id) {
        this.id = id;
    }

    public int id() {
        return id;
    }
}
