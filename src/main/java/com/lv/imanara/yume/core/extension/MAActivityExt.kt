/*
 * Extension functions that let any MAActivity toggle a shared progress overlay and show alert
 * dialogs through DialogUtil. Each function first returns without doing anything if the activity
 * is already finishing.
 */
package com.lv.imanara.yume.core.extension

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.core.base.util.DialogUtil
import com.dortalor.R

fun MAActivity.showProgress() {
    if (isFinishing) {
        return
    }
    // A layout without the custom_progress view makes this a silent no-op rather than a crash.
    val customProgress: View = findViewById(R.id.custom_progress) ?: return
    customProgress.visibility = View.VISIBLE

    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // When nothing has focus, a throwaway view is used so the keyboard call still gets a receiver,
    // and opening the overlay also dismisses the soft keyboard.
    imm.hideSoftInputFromWindow((currentFocus ?: View(this)).windowToken, 0)
}

fun MAActivity.hideProgress() {
    if (isFinishing) {
        return
    }

    val customProgress: View = findViewById(R.id.custom_progress) ?: return
    customProgress.visibility = View.GONE
}

fun MAActivity.showOkDialog(title: String? = null, message: String? = null, listener: DialogInterface.OnClickListener? = null) {
    if (isFinishing) {
        return
    }

    // Posting to the UI thread lets this be called from network callbacks.
    runOnUiThread {
        DialogUtil.showAlertDialog(this,
                title,
                message,
                getStr("button_ok"),
                listener,
                null, null,
                null, null,
                false)
    }
}

fun MAActivity.showOkCancelDialog(title: String? = null,
                                  message: String? = null,
                                  okButton: String? = null,
                                  okButtonListener: DialogInterface.OnClickListener? = null,
                                  ngButton: String? = null,
                                  ngButtonListener: DialogInterface.OnClickListener? = null) {
    if (isFinishing) {
        return
    }

    runOnUiThread {
        DialogUtil.showAlertDialog(this,
                title,
                message,
                okButton ?: getStr("button_ok"),
                okButtonListener,
                ngButton ?: getStr("button_cancel"),
                ngButtonListener,
                null, null,
                false)
    }
}
