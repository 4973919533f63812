/*
 * Shows a cancelable alert with the given message and one positive button that opens the common
 * coupon list through Logic on the hosting MAActivity.
 */
package com.lv.imanara.custom.aibeacon

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.lv.imanara.core.base.logic.Logic
import com.lv.imanara.core.base.logic.MAActivity
import com.dortalor.R

/**
 * AIBeaconの通知メッセージを表示するダイアログ
 */
class CustomAIBeaconDialog(
    message: String = ""
) : DialogFragment() {
    /**
     * The message is stored in the arguments bundle under ARG_KEY_MESSAGE, and onCreateDialog
     * reads it back from there rather than from a field.
     */
    init {
        arguments = Bundle()
        arguments?.putString(ARG_KEY_MESSAGE, message)
    }

    companion object {
        private const val ARG_KEY_MESSAGE = "ARG_KEY_MESSAGE"
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val message: String? = this.arguments?.getString(ARG_KEY_MESSAGE)
        val buttonTitle: String? = activity?.getString(R.string.custom_dialog_button_show_coupon_list)
        // activity must be attached when the dialog is built, and the button's click handler casts
        // the host to MAActivity.
        val builder = AlertDialog.Builder(activity!!)
            .setMessage(message)
            .setPositiveButton(buttonTitle) { dialog, _ ->
                Logic(activity as MAActivity).transCommonCouponList(null)
            }
            .setCancelable(true)

        return builder.create()
    }
}
