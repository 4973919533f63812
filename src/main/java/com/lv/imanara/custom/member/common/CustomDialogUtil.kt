/*
 * Builds the AlertDialogs used across the member screens for registration, edits, logout,
 * withdrawal, network errors and login prompts. Each factory returns a created dialog without
 * showing it, so the caller must call show(), even for the methods whose names start with "show".
 * Every dialog calls setCancelable(false), so back presses and outside taps do not close it and
 * the user must press a button. A null listener still gives a working button, because AlertDialog
 * buttons dismiss the dialog after the click. Most text comes from string resources. The
 * network-error text comes from LiteralManager, and two dialogs take their text from the caller.
 */
package com.lv.imanara.custom.member.common

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.core.base.manager.LiteralManager
import com.lv.imanara.custom.member.login.LoginActivity
import com.dortalor.R

/**
 * Stateless apart from isShowLoginGuidance; each call builds a new dialog bound to the given
 * activity.
 */
object CustomDialogUtil {

    /**
     * Singleton state that lasts as long as the process and starts as true. Nothing in this object
     * reads or changes it, so callers decide what it means and when to reset it.
     */
    var isShowLoginGuidance = true

    /**
     * 会員登録／確認
     */
    fun createRegisterConfirm(
            activity: MAActivity,
            positiveButtonListener: DialogInterface.OnClickListener? = null,
            negativeButtonListener: DialogInterface.OnClickListener? = null
    ): AlertDialog {
        // Yes/No dialog with a title but no message; Yes maps to the positive listener and No to
        // the negative one.
        return AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.custom_dialog_register_confirm_title))
                .setPositiveButton(activity.getString(R.string.custom_dialog_common_button_yes), positiveButtonListener)
                .setNegativeButton(activity.getString(R.string.custom_dialog_common_button_no), negativeButtonListener)
                .setCancelable(false)
                .create()
    }

    /**
     * 会員登録／完了
     */
    fun createRegisterComplete(
            activity: MAActivity,
            positiveButtonListener: DialogInterface.OnClickListener? = null
    ): AlertDialog {
        // Single OK button that reports through the positive listener, used after registration
        // finishes.
        return AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.custom_dialog_register_complete_title))
                .setPositiveButton(activity.getString(R.string.custom_dialog_common_button_ok), positiveButtonListener)
                .setCancelable(false)
                .create()
    }

    /**
     * 会員登録・編集／完了
     */
    fun createConfirmComplete(
        activity: MAActivity,
        positiveButtonListener: DialogInterface.OnClickListener? = null
    ): AlertDialog {
        // Unlike the other completion dialogs, this one adds a message body under the title.
        return AlertDialog.Builder(activity)
            .setTitle(activity.getString(R.string.custom_dialog_confirm_complete_title))
            .setMessage(activity.getString(R.string.custom_dialog_confirm_complete_message))
            .setPositiveButton(activity.getString(R.string.custom_dialog_common_button_ok), positiveButtonListener)
            .setCancelable(false)
            .create()
    }

    /**
     * 確認／変更
     */
    fun createChangeConfirm(
            activity: MAActivity,
            positiveButtonListener: DialogInterface.OnClickListener? = null,
            negativeButtonListener: DialogInterface.OnClickListener? = null
    ): AlertDialog {
        // Same shape as the registration confirm dialog; only the title resource differs.
        return AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.custom_dialog_change_confirm_title))
                .setPositiveButton(activity.getString(R.string.custom_dialog_common_button_yes), positiveButtonListener)
                .setNegativeButton(activity.getString(R.string.custom_dialog_common_button_no), negativeButtonListener)
                .setCancelable(false)
                .create()
    }

    /**
     * 変更／完了
     */
    fun createChangeComplete(
            activity: MAActivity,
            positiveButtonListener: DialogInterface.OnClickListener? = null
    ): AlertDialog {
        // Plain title and OK button, like the other change-complete variants below.
        return AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.custom_dialog_change_complete_title))
                .setPositiveButton(activity.getString(R.string.custom_dialog_common_button_ok), positiveButtonListener)
                .setCancelable(false)
                .create()
    }

    /**
     * Completion dialog for a mail address change; only its title resource differs from
     * createChangeComplete.
     */
    fun createChangeMailComplete(
            activity: MAActivity,
            positiveButtonListener: DialogInterface.OnClickListener? = null
    ): AlertDialog {
        return AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.custom_dialog_change_mail_complete_mail_title))
                .setPositiveButton(activity.getString(R.string.custom_dialog_common_button_ok), positiveButtonListener)
                .setCancelable(false)
                .create()
    }

    /**
     * Completion dialog for a password change, built the same way as the mail variant.
     */
    fun createChangePasswordComplete(
            activity: MAActivity,
            positiveButtonListener: DialogInterface.OnClickListener? = null
    ): AlertDialog {
        return AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.custom_dialog_change_password_complete_password_title))
                .setPositiveButton(activity.getString(R.string.custom_dialog_common_button_ok), positiveButtonListener)
                .setCancelable(false)
                .create()
    }


    /**
     * ログアウト／確認
     */
    fun createLogoutConfirm(
            activity: MAActivity,
            positiveButtonListener: DialogInterface.OnClickListener? = null,
            negativeButtonListener: DialogInterface.OnClickListener? = null
    ): AlertDialog {
        // The message reuses custom_dialog_initialize_confirm_message, the same string the
        // withdrawal confirm dialog shows, so editing that resource changes both dialogs.
        return AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.custom_dialog_logout_confirm_title))
                .setMessage(activity.getString(R.string.custom_dialog_initialize_confirm_message))
                .setPositiveButton(activity.getString(R.string.custom_dialog_common_button_yes), positiveButtonListener)
                .setNegativeButton(activity.getString(R.string.custom_dialog_common_button_no), negativeButtonListener)
                .setCancelable(false)
                .create()
    }

    /**
     * ログアウト／完了
     */
    fun createLogoutComplete(
            activity: MAActivity,
            positiveButtonListener: DialogInterface.OnClickListener? = null
    ): AlertDialog {
        // Logout completion dialog with one OK button.
        return AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.custom_dialog_logout_complete_title))
                .setPositiveButton(activity.getString(R.string.custom_dialog_common_button_ok), positiveButtonListener)
                .setCancelable(false)
                .create()
    }


    /**
     * 楽天連携／ログアウト　確認
     */
    fun createRakutenLogoutConfirm(
        activity: MAActivity,
        positiveButtonListener: DialogInterface.OnClickListener? = null
    ): AlertDialog {
        // The No button's listener is fixed to null, so No only dismisses the dialog; callers can
        // react only to Yes.
        return AlertDialog.Builder(activity)
            .setTitle(activity.getString(R.string.custom_dialog_rakuten_logout_confirm_title))
            .setMessage(activity.getString(R.string.custom_dialog_rakuten_logout_confirm_message))
            .setPositiveButton(activity.getString(R.string.custom_dialog_common_button_yes), positiveButtonListener)
            .setNegativeButton(activity.getString(R.string.custom_dialog_common_button_no), null)
            .setCancelable(false)
            .create()
    }

    /**
     * 楽天連携／ログアウト　完了
     */
    fun createRakutenLogoutComplete(
        activity: MAActivity,
        positiveButtonListener: DialogInterface.OnClickListener? = null
    ): AlertDialog {
        // Rakuten logout completion dialog with one OK button.
        return AlertDialog.Builder(activity)
            .setTitle(activity.getString(R.string.custom_dialog_rakuten_logout_complete_title))
            .setPositiveButton(activity.getString(R.string.custom_dialog_common_button_ok), positiveButtonListener)
            .setCancelable(false)
            .create()
    }


    /**
     * 退会／確認
     */
    fun createInitializeConfirm(
            activity: MAActivity,
            positiveButtonListener: DialogInterface.OnClickListener? = null,
            negativeButtonListener: DialogInterface.OnClickListener? = null
    ): AlertDialog {
        // Withdrawal confirm; it shares its message string with createLogoutConfirm.
        return AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.custom_dialog_initialize_confirm_title))
                .setMessage(activity.getString(R.string.custom_dialog_initialize_confirm_message))
                .setPositiveButton(activity.getString(R.string.custom_dialog_common_button_yes), positiveButtonListener)
                .setNegativeButton(activity.getString(R.string.custom_dialog_common_button_no), negativeButtonListener)
                .setCancelable(false)
                .create()
    }

    /**
     * 退会／完了
     */
    fun createInitializeComplete(
        activity: MAActivity,
        positiveButtonListener: DialogInterface.OnClickListener? = null
    ): AlertDialog {
        // Withdrawal completion dialog with one OK button.
        return AlertDialog.Builder(activity)
            .setTitle(activity.getString(R.string.custom_dialog_initialize_complete_title))
            .setPositiveButton(activity.getString(R.string.custom_dialog_common_button_ok), positiveButtonListener)
            .setCancelable(false)
            .create()
    }

    /**
     * The title and message are looked up by key through LiteralManager, not from R.string, so the
     * text shown is whatever LiteralManager holds for those keys at call time.
     */
    fun createNoNetwork(
            activity: MAActivity,
            positiveButtonListener: DialogInterface.OnClickListener? = null
    ): AlertDialog {
        return AlertDialog.Builder(activity)
                .setTitle(LiteralManager.getInstance().getStr("dlg_network_error_title"))
                .setMessage(LiteralManager.getInstance().getStr("dlg_network_error"))
                .setPositiveButton(activity.getString(R.string.custom_dialog_common_button_ok), positiveButtonListener)
                .setCancelable(false)
                .create()
    }

    /**
     * The caller's message becomes the title. The only button dismisses the dialog and starts
     * LoginActivity with NextActivity.NONE, so this dialog always leads to the login screen.
     */
    fun createNeedLogin(activity: MAActivity, message: String): AlertDialog =
        AlertDialog
                .Builder(activity)
                .setTitle(message)
                .setPositiveButton(activity.getString(R.string.custom_dialog_common_button_ok)) { _, _ ->
                    LoginActivity.start(activity, LoginActivity.NextActivity.NONE)
                }
                .setCancelable(false)
                .create()


    /**
     * DM情報を最新化依頼
     */
    fun showHeadsUp(
        activity: MAActivity,
        positiveButtonListener: DialogInterface.OnClickListener? = null,
        negativeButtonListener: DialogInterface.OnClickListener? = null
    ): AlertDialog =
        AlertDialog.Builder(activity)
            .setMessage(activity.getString(R.string.custom_dialog_app_register_heads_up_message))
            .setPositiveButton(activity.getString(R.string.custom_dialog_common_button_yes), positiveButtonListener)
            .setNegativeButton(activity.getString(R.string.custom_dialog_common_button_no), negativeButtonListener)
            .setCancelable(false)
            .create()


    /**
     * Despite its name, this only builds the dialog; the caller shows it and handles OK through
     * the listener.
     */
    fun showSeniorCardInformation(
        activity: MAActivity,
        positiveButtonListener: DialogInterface.OnClickListener? = null
    ): AlertDialog {
        // Title, message and one OK button, all taken from resources.
        return AlertDialog.Builder(activity)
        .setTitle(activity.getString(R.string.custom_dialog_senior_card_information_title))
        .setMessage(activity.getString(R.string.custom_dialog_senior_card_information_message))
        .setPositiveButton(activity.getString(R.string.custom_dialog_common_button_ok), positiveButtonListener)
        .setCancelable(false)
        .create()
    }

    /**
     * The message comes from the caller. Login opens LoginActivity with NextActivity.NONE, and
     * Later dismisses the dialog. It does not check isShowLoginGuidance, so callers must apply
     * that flag themselves.
     */
    fun showLoginGuidance(activity: MAActivity, message: String): AlertDialog {
        return AlertDialog.Builder(activity).setMessage(message)
            .setPositiveButton(R.string.custom_dialog_button_login) { dialog, which ->
                LoginActivity.start(activity, LoginActivity.NextActivity.NONE)
            }
            .setNegativeButton(R.string.custom_dialog_button_after) { dialog, which ->
                dialog.dismiss()
            }
            .setCancelable(false)
            .create()
    }
}
