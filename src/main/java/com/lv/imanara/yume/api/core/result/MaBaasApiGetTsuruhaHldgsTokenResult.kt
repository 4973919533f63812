/*
 * Adds the access token read from the XML response to the base result fields.
 */
package com.lv.imanara.yume.api.core.result

import com.lv.imanara.core.maapi.result.MaBaasApiBaseResult
import org.simpleframework.xml.Element

class MaBaasApiGetTsuruhaHldgsTokenResult : MaBaasApiBaseResult() {
    @get:Element(name = "access_token", required = false)
    @set:Element(name = "access_token", required = false)
    var accessToken: String? = null

    /**
     * Returns the fixed error text when the token is null, empty or whitespace, and null when a
     * token is present.
     */
    fun displayMessage(): String? {
        return if (accessToken.isNullOrBlank()) UNKNOWN_ERROR_MESSAGE else null
    }

    companion object {
        const val UNKNOWN_ERROR_MESSAGE = "予期せぬエラーが発生しました。"
    }
}
