/*
 * Turns the token API result into an UpdateListener call: a missing response or result becomes a
 * fixed error with reason 5, a non-empty displayMessage is passed on with reason 5, and otherwise
 * the result is saved into CustomInfo before success is reported with -1.
 */
package com.lv.imanara.yume.core.extension

import com.lv.imanara.yume.api.core.result.MaBaasApiGetTsuruhaHldgsTokenResult
import com.lv.imanara.yume.api.executor.ExecutorListener
import retrofit.client.Response

class TokenRequestListener(
        private val listener: CustomMyStoreManager.UpdateListener,
        private val manager: CustomMyStoreManager) : ExecutorListener<MaBaasApiGetTsuruhaHldgsTokenResult> {

    override fun onCompleted(result: MaBaasApiGetTsuruhaHldgsTokenResult?, response: Response?) {
        if (response == null || result == null) {
            listener.onComplete("予期せぬエラーが発生しました。", false, 5)
            return
        }
        if(!result.displayMessage().isNullOrEmpty()){
            listener.onComplete(result.displayMessage(), false, 5)
        }else{
            manager.info.save(result)
            listener.onComplete(null, false, -1)
        }
    }
}
