package com.lv.imanara.custom.member.network.result

import android.content.Context

/**
 * APIからの共通レスポンス。
 */
interface ApiResult {
    /**
     * API通信が成功したか判定する。
     *
     * @return true:成功、false:失敗
     */
    fun isSuccess(): Boolean

    /**
     * エラーメッセージ表示用のメッセージを取得する。
     *
     * API実行時にエラーが発生した場合は、そのエラーメッセージを取得する。
     * それ以外のエラーの場合は、画面表示用の文言を取得する。
     *
     * @param context コンテキスト。
     * @return エラーメッセージ。
     */
    fun displayErrorMessage(context: Context): String

    /**
     * 再ログインが必要になるAPI結果か判定する。
     *
     * @return true:再ログイン必要、false:再ログイン不要
     */
    fun needLogin(): Boolean
}
