/*
 * Callbacks that CardRegisterHelper uses to report request results, dialog confirmation and
 * completion.
 */
package com.lv.imanara.custom.member.register

import com.lv.imanara.custom.member.network.result.ApiResult

import retrofit.client.Response

interface CardRegisterHelperListener {
    fun didComplete(result: ApiResult?, response: Response?)

    fun didConfirm()

    fun didComplete()
}
