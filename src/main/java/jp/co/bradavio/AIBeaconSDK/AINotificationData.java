package jp.co.bradavio.AIBeaconSDK;

import java.net.URL;

/**
 * 通知情報。SDK が設定し、AIBeaconListener を通してアプリが読み取る。
 */
public class AINotificationData {

    /**
     * 通知のタイトル
     */
    String title = null;

    /**
     * 通知のメッセージ
     */
    String message = null;

    /**
     * 詳細ページの URL
     */
    URL url = null;

    /**
     * Package-private constructor, so apps obtain instances only from the SDK.
     */
    AINotificationData() {
    }

    /**
     * Meant for logs. Fields that were never set print as "null".
     */
    @Override
    public String toString() {
        return "<" + this.getClass().getSimpleName() + "> {"
                + "title=" + title
                + ",message=" + message
                + ",url=" + url
                + "}";
    }

    /**
     * @return 通知のタイトル
     */
    @PublicAPI(since = "1.2.0")
    public final String title() {
        // This and the other two getters return null until the SDK has set the field.
        return title;
    }

    /**
     * @return 通知のメッセージ
     */
    @PublicAPI(since = "1.2.0")
    public final String message() {
        return message;
    }

    /**
     * @return 詳細ページの URL
     */
    @PublicAPI(since = "1.2.0")
    public final URL url() {
        return url;
    }

}
