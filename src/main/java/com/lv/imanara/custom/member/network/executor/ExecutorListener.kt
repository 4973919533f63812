/*
 * Callback receiving a parsed result, or null, plus the raw response.
 */
package com.lv.imanara.custom.member.network.executor

import retrofit.client.Response

interface ExecutorListener<T> {
    fun onCompleted(result: T?, response: Response?)
}
