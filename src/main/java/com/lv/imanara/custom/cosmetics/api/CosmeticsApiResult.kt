/*
 * Contract for API results: a success check and a context-based error message, which may be null.
 */
package com.lv.imanara.custom.cosmetics.api

import android.content.Context

interface CosmeticsApiResult {
    fun isSuccess(): Boolean
    fun displayErrorMessage(context: Context): String?
}
