/*
 * Holds two small value types passed between the contact upload code and the database layer: one
 * page of records as JSON with its row count, and the outcome of sending that page.
 */
package jp.co.bradavio.AIBeaconSDK;

import org.json.JSONObject;

/**
 * 送信用データ書式変換
 */
class AIDataManager {

    /**
     * 取得したコンタクト情報のデータを格納するクラス
     */
    public static class SendableDataObject {
        long count;
        JSONObject jsonObject;

        public SendableDataObject() {
            this.count = 0;
            this.jsonObject = new JSONObject();
        }
    }

    /**
     * コンタクト情報の送信結果を格納するクラス
     *
     * code の値が AIDatabaseManager.SentResultCode.ContinueSending または EndOfData だった場合、error に値は設定されない
     * code の値が AIDatabaseManager.SentResultCode.Error だった場合、error に値がセットされる
     */
    public static class SentResults {
        /**
         * A fresh result reads as Error with no error object; callers set the code through the
         * chaining setters, which return this.
         */
        AIDatabaseManager.SentResultCode code;
        Error error;

        public SentResults() {
            this.code = AIDatabaseManager.SentResultCode.Error;
            this.error = null;
        }

        SentResults setCode(AIDatabaseManager.SentResultCode code) {
            this.code = code;
            return this;
        }

        SentResults setError(Error error) {
            this.error = error;
            return this;
        }
    }

}
