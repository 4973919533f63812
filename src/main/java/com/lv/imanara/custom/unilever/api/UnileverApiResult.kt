/*
 * Lets results report success and build a displayable error message.
 */
package com.lv.imanara.custom.unilever.api

import android.content.Context

interface UnileverApiResult {

    fun isSuccess(): Boolean

    fun displayErrorMessage(context: Context) : String
}
