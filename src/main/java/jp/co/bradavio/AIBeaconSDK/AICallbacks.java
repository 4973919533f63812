/*
 * Single-method callback interfaces that the SDK uses internally. They differ only in what they
 * pass: nothing, a string, a Boolean, an Error, an object, a list, a map or an API response, some
 * paired with an Error. ResultContainer is a mutable holder for a result, its Class and an Error.
 */
package jp.co.bradavio.AIBeaconSDK;

import java.util.HashMap;
import java.util.List;

/**
 * 内部で使うコールバック処理を定義するクラス
 */
final class AICallbacks {

    /**
     * The private constructor means the class serves only as a namespace for the nested types.
     */
    private AICallbacks(){}

    // 引数: なし、戻り値: なし
    interface Callable {
        public void call();
    }

    // 引数: String文字列、戻り値: なし
    interface WithString {
        public void call(final String message);
    }

    // 引数: ブール値、戻り値: なし
    interface WithBoolean {
        public void call(final Boolean isSuccess);
    }

    // 引数: Error情報、戻り値: なし
    interface WithError {
        public void call(final Error error);
    }

    // 引数: 汎用的オブジェクト情報、戻り値: なし
    interface WithObject {
        public void call(final Object object);
    }

    // 引数: String文字列、Error情報、戻り値: なし
    interface WithStringError {
        public void call(final String message, final Error error);
    }

    // 引数: List<Object>リスト、Error情報、戻り値: なし
    interface WithListError {
        public void call(final List<Object> objects, final Error error);
    }

    // 引数: HashMap<String, Object>辞書、Error情報、戻り値: なし
    interface WithHashMapError {
        public void call(final HashMap<String, Object> hashMap, final Error error);
    }

    // 引数: 汎用的オブジェクト情報、Error情報、戻り値: なし
    interface WithObjectError {
        public void call(final Object object, final Error error);
    }

    // 引数: APIレスポンス、戻り値: なし
    interface WithAPIResponse {
        public void call(final AIAPIResponse response);
    }

    // コールバック結果のラッパー
    static class ResultContainer {
        Error error = null;
        Object results = null;
        /**
         * resultType starts as Object.class and is set back to it whenever setResults gets a null
         * type, so it is never null.
         */
        Class resultType = Object.class;

        /**
         * Setters return this so calls can be chained, for example new
         * ResultContainer().setError(e).setResults(r, String.class).
         */
        ResultContainer setError(final Error newError) {
            error = newError;
            return this;
        }

        ResultContainer setResults(final Object newResults) {
            // The one-argument form resets resultType to Object.class.
            return setResults(newResults, null);
        }

        ResultContainer setResults(final Object newResults, final Class newResultType) {
            results = newResults;
            resultType = (newResultType != null) ? newResultType : Object.class;
            return this;
        }
    }

}
