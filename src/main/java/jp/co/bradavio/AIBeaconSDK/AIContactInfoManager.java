/*
 * Buffers beacon contact records in the SQLite store and periodically uploads them to the server
 * in pages. collectContactInfo posts each record to the database thread for insertion. A daemon
 * Timer fires every serverTransmissionCycle seconds and, unless an upload is already running,
 * posts serverTransmissionTimerTask to that same thread. The task pages through stored rows by
 * offset, groups each page by unit id into one JSON object and sends it, deleting stored rows only
 * after a page comes back empty. The isSendingToServer flag and the timer field are shared between
 * the timer thread and the database thread through the singleton.
 */
package jp.co.bradavio.AIBeaconSDK;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * コンタクト情報マネージャー
 *
 * <ul>
 * <li>コンタクト情報用データベース管理</li>
 * <li>サーバーへ一定サイクルでのコンタクト情報送信処理</li>
 * </ul>
 */
class AIContactInfoManager {

    static final int defaultServerTransmissionCycle = 3600; // サーバーへのコンタクト情報送信サイクルのデフォルト値(sec)
    static final int minimumServerTransmissionCycle = 15;   // サーバーへのコンタクト情報送信サイクルの最小値(sec)

    /**
     * Set on the timer thread just before the upload task is posted and cleared on the database
     * thread when that task ends or fails, so ticks in between skip instead of queuing a second
     * upload.
     */
    private boolean isSendingToServer;

    int serverTransmissionCycle;        // コンタクト情報のサーバーへ送信サイクル(sec)

    /**
     * Null means no schedule is running; start and stop use this as their only running marker.
     */
    private Timer serverTransmissionTimer;

    // ------------------------------------------------------------
    //  Instance
    // ------------------------------------------------------------
    private static AIContactInfoManager instance = new AIContactInfoManager();


    // ------------------------------------------------------------
    //  Locals
    // ------------------------------------------------------------

    /**
     * Local Debug log.
     *
     * @param string ログ出力文字列
     */
    private static void DebugLog(String string) {
        if (AIUtils.getBuildConfigBoolean("DEBUG_AIContactInfoManager")) {
            AILog.d(string, 1);
        }
    }


    // ------------------------------------------------------------
    //  Lifecycle
    // ------------------------------------------------------------

    private AIContactInfoManager() {
        DebugLog("instance created");

        // ========================================
        //  初期化
        // ========================================
        isSendingToServer = false;

        // デフォルト値をセット
        DebugLog("defaultServerTransmissionCycle = " + defaultServerTransmissionCycle);
        DebugLog("minimumServerTransmissionCycle = " + minimumServerTransmissionCycle);
        // The cycle starts at 3600 s; no timer runs until startCollectionOfContactInfo or a
        // changed setServerTransmissionCycle starts one.
        serverTransmissionCycle = defaultServerTransmissionCycle;
        DebugLog("serverTransmissionCycle = " + serverTransmissionCycle);

        serverTransmissionTimer = null;
    }


    // ------------------------------------------------------------
    //  Publics
    // ------------------------------------------------------------

    /**
     * シングルトンインスタンス取得
     */
    public static AIContactInfoManager sharedInstance() {
        return instance;
    }

    /**
     * サーバーへの送信サイクル(sec)を設定
     */
    public void setServerTransmissionCycle(int sec) {
        // Clamps the request to at least minimumServerTransmissionCycle and restarts the schedule
        // only when the stored value changes, e.g. 10 becomes 15, while setting 3600 again on a
        // fresh instance does nothing.
        int before = serverTransmissionCycle;
        int next;

        // 最小値を下回っていないかチェック
        if (minimumServerTransmissionCycle <= sec) {
            next = sec;
        } else {
            next = minimumServerTransmissionCycle;
        }

        boolean isChanged = (before != next);

        serverTransmissionCycle = next;

        // 値が異なる場合はタイマーを再設定する
        if (isChanged == true) {
            // Stop then start so the new period applies; because start checks only for a null
            // timer, a changed value also starts uploading when no timer was running.
            stopServerTransmissionTimer();
            startServerTransmissionTimer();
        }
    }


    /**
     * Goes through the singleton; a second call does nothing because the timer already exists.
     */
    void startCollectionOfContactInfo() {
        DebugLog("invoke");
        sharedInstance().startServerTransmissionTimer();
    }

    /**
     * Returns before the row is written: insertion runs later on the database thread, and the new
     * id is only logged.
     */
    static void collectContactInfo(final AIContactInfo contactInfo) {
        DebugLog("invoke");
        AIDatabaseManager.perform(new AIDatabaseManager.PerformBlock() {
            @Override
            public void run() {
                long newLastId = AIDatabaseManager.insertContactInfo(contactInfo);
                DebugLog("insereted last row id: " + newLastId);
            }
        });
    }


    // ------------------------------------------------------------
    //  Inners
    // ------------------------------------------------------------

    /**
     * サーバー送信タイマー開始
     *
     * <ul>
     * <li>一定サイクルでAPI送信タスク実行</li>
     * </ul>
     */
    private void startServerTransmissionTimer() {
        // Repeated calls while a timer exists do nothing, so the period can only change through
        // stop then start.
        if (sharedInstance().serverTransmissionTimer == null) {
            DebugLog("server transmission timer start");
            // The cycle in seconds is multiplied by 1000 for Timer's millisecond API, and the same
            // value is the initial delay, so the first upload comes one full cycle after start,
            // not at once.
            final long delayMilisecs = AIUtils.doubleToLong(
                    sharedInstance().serverTransmissionCycle * 1000);
            // A daemon timer thread, so it does not keep the process alive on its own.
            Timer timer = new Timer(true);

            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Runs on the timer thread; if the previous upload has not cleared the flag,
                    // this tick is dropped, not deferred.
                    if (sharedInstance().isSendingToServer) {
                        DebugLog("currently transmitting");
                    } else {
                        sharedInstance().serverTransmissionTimerTask();
                    }
                }
            }, delayMilisecs, delayMilisecs);
            sharedInstance().serverTransmissionTimer = timer;
        } else {
            DebugLog("server transmission timer has already started");
        }
    }

    /**
     * サーバー送信タイマー停止
     */
    private void stopServerTransmissionTimer() {
        if (sharedInstance().serverTransmissionTimer != null) {
            DebugLog("server transmission timer stop");
            // Cancelling drops future ticks; an upload task already posted to the database thread
            // still runs to its end.
            sharedInstance().serverTransmissionTimer.cancel();
            sharedInstance().serverTransmissionTimer = null;
        } else {
            DebugLog("server transmission timer not started");
        }
    }

    private void serverTransmissionTimerTask() {
        DebugLog("invoke");
        // Raised before posting, not inside the block, so a tick arriving while the block still
        // waits in the queue is also skipped.
        sharedInstance().isSendingToServer = true;
        AIDatabaseManager.perform(new AIDatabaseManager.PerformBlock() {
            @Override
            public void run() {
                DebugLog("begin task");
                DebugLog("thread = " + Thread.currentThread());

                long offset = 0;

                // 送信対象データID開始位置～100,000個送信
                //   一度に送信できるデータ > オフセット値を大きくすることで送信対象データをずらし
                //   DB上のデータを削除させずに送信可能にする
                final long limit = AIDatabaseManager.maxNumberOfRecordsProcessedAtOnce;

                // Pages advance by offset because no row is deleted until every page is sent; with
                // 150,000 rows the calls use offsets 0, 100,000 and 200,000, and the last one
                // reads nothing and returns EndOfData.
                while (true) {
                    // 送信処理
                    AIDataManager.SentResults ret =
                            sharedInstance().sendCollectedContactInfo(offset, limit);

                    DebugLog("ret = " + ret);
                    DebugLog("error = " + ret.error);

                    // 残送信データがある場合
                    if (ret.code == AIDatabaseManager.SentResultCode.ContinueSending) {
                        // オフセット値を更新
                        offset += limit;
                        continue;
                    }

                    // エラーだったら処理を終了する
                    else if (ret.code == AIDatabaseManager.SentResultCode.Error) {
                        // Nothing is deleted on failure, so all stored rows stay and the next
                        // cycle starts again from offset 0.
                        DebugLog("error task");
                        sharedInstance().isSendingToServer = false;
                        return;
                    }

                    // 送信すべきデータが無くなったら処理を終了する
                    else if (ret.code == AIDatabaseManager.SentResultCode.EndOfData) {
                        DebugLog("end of data");
                        // After the loop, rows from position 0 up to maxNumberOfRecodesPerTable
                        // are deleted, which spans the table's whole id range, and then the flag
                        // is lowered.
                        break;
                    }
                }

                // 送信完了データをDBから削除
                AIDatabaseManager.deleteContactInfo(0,
                                                    AIDatabaseManager.maxNumberOfRecodesPerTable);

                // 送信フラグを下げる
                sharedInstance().isSendingToServer = false;

                DebugLog("end task");
            }
        });
    }

    /**
     * 蓄積したコンタクト情報をサーバーへ送信
     *
     * @param offset 送信対象データID開始位置(オフセット)
     * @param limit 送信対象データ数
     * @return 送信結果
     */
    private AIDataManager.SentResults sendCollectedContactInfo(long offset, long limit) {
        // Turns one page of stored rows into JSON, sends it, and maps the outcome to a result code
        // for the paging loop.
        DebugLog("invoke");
        AIDataManager.SendableDataObject sendableDataObject;
        JSONObject jsonObject;
        Error error;
        AIDataManager.SentResults ret;

        // コンタクト情報取得
        //   オフセット値(送信対象IDの蓄積開始位置の変化)を元にコンタクト情報取得
        sendableDataObject = getSendableDataObject(offset, limit);
        DebugLog("sendableDataObject.count = " + sendableDataObject.count);

        // 送信のためのデータ形式
        jsonObject = sendableDataObject.jsonObject;

        // 送信データが無くなった
        if (jsonObject.length() == 0) {
            // An empty object means no row exists at this offset, or every row on the page failed
            // JSON conversion; either case ends the loop.
            DebugLog("no contact info to send");
            ret = new AIDataManager.SentResults().setCode(
                    AIDatabaseManager.SentResultCode.EndOfData);
            return ret;
        }

        DebugLog("jsonObject.length = " + jsonObject.length());

        // コンタクト情報をサーバーへ送信
        error = AIAPIRequest.sendContactInfo(jsonObject, null, true).error;

        if (error == null) {
            DebugLog("success");
        } else {
            DebugLog("failed: error = " + error.getMessage());
        }

        // Success always yields ContinueSending, even for a partial page; the caller's next call
        // then finds no rows and returns EndOfData, costing one extra read.
        if (error != null) {
            ret = new AIDataManager.SentResults()
                    .setCode(AIDatabaseManager.SentResultCode.Error)
                    .setError(error);
        } else {
            ret = new AIDataManager.SentResults()
                    .setCode(AIDatabaseManager.SentResultCode.ContinueSending);
        }

        return ret;
    }

    /**
     * 転送用データ形式取得
     *
     * <p>
     * オフセットと件数を指定して転送用データ形式を取得
     * </p>
     *
     * @param offset 送信するデータの開始数値
     * @param limit 送信するデータの個数
     * @return SendableDataObject 転送用データ形式
     */
    private static AIDataManager.SendableDataObject getSendableDataObject(long offset,
                                                                          long limit) {
        // Builds an object keyed by unit id whose arrays hold range, rssi and time entries in read
        // order; range carries the record's proximity value.
        DebugLog("invoke");
        JSONArray unitDetail;
        AIDataManager.SendableDataObject sendableDataObject;
        AIContactInfo[] results;
        // unit_id をキーとするJSONデータを作成する
        JSONObject unitsJSON = new JSONObject();
        sendableDataObject = new AIDataManager.SendableDataObject();

        results = AIDatabaseManager.getContactInfo(offset, limit);
        DebugLog("results.length = " + results.length);

        for (final AIContactInfo contactInfo : results) {
            final String uuid = contactInfo.unitId();

            try {
                // unit_id が無ければ作成
                if (unitsJSON.has(uuid) == false) {
                    unitsJSON.put(uuid, new JSONArray());
                }

                // 対象の unit_id にオブジェクトを追加
                unitDetail = unitsJSON.getJSONArray(uuid);
                // A double-brace anonymous JSONObject whose initializer calls put; a JSONException
                // raised there is caught below, and only that record is left out.
                unitDetail.put(new JSONObject() {
                    {
                        put("range", contactInfo.proximity);
                        put("rssi", contactInfo.rssi);
                        put("time", contactInfo.time);
                    }
                });
            } catch (JSONException ex) {
                DebugLog("JSONException: message = " + ex.getMessage());
            }
        }

        // count is the number of rows read, not the number that made it into the JSON.
        sendableDataObject.count = results.length;
        sendableDataObject.jsonObject = unitsJSON;
        DebugLog("dataObject.count = " + sendableDataObject.count);

        return sendableDataObject;
    }
}
