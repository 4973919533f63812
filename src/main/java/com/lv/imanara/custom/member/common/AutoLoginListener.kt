/*
 * Callback pair through which autoLogin reports either a saved successful login or any failure.
 */
package com.lv.imanara.custom.member.common

interface AutoLoginListener {
    fun onSuccess()
    fun onFailure()
}
