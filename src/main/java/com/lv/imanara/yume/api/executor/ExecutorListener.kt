/*
 * Single callback that gets the converted result and the raw response, either of which may be
 * null.
 */
package com.lv.imanara.yume.api.executor

import retrofit.client.Response

interface ExecutorListener<Result> {
    fun onCompleted(result: Result?, response: Response?)
}
