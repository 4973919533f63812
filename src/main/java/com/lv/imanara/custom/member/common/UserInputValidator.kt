/*
 * Validates member form input. Each check returns a localized error message from resources, or
 * null when the value passes, so callers treat a non-null result as an error to show. Length
 * limits come from integer resources. Methods that take two arguments check either both parts of a
 * name or a confirmation field against its original.
 */
package com.lv.imanara.custom.member.common

import android.content.Context
import android.text.TextUtils
import com.dortalor.R

/** 入力バリデーション */
class UserInputValidator(val context: Context) {
    fun loginId(value: String?): String? {
        return if (TextUtils.isEmpty(value)) {
            context.getString(R.string.custom_error_input_login_id)
        } else null
    }

    fun password(value: String?): String? {
        return if (TextUtils.isEmpty(value)) {
            context.getString(R.string.custom_error_input_login_password)
        } else null
    }

    fun newPassword(value: String?): String? {
        if (TextUtils.isEmpty(value)) {
            return context.getString(R.string.custom_error_input_new_login_password)
        }
        // value is non-null here because TextUtils.isEmpty is true for null. Empty and too-short
        // input share one message, so with a minimum of 8, "abc1234" fails and "abc12345" passes.
        return if (value!!.length < context.resources.getInteger(R.integer.custom_error_input_length_min_login_password)) {
            context.getString(R.string.custom_error_input_new_login_password)
        } else null
    }

    fun newPassword(value: String?, compareValue: String?): String? {
        // Empty confirmation and mismatch give different messages. The comparison is exact and
        // case-sensitive, so "Pass1" against "pass1" is a mismatch.
        return if (TextUtils.isEmpty(value)) {
            context.getString(R.string.custom_error_input_new_login_password_confirm)
        } else if (!TextUtils.equals(value, compareValue)) {
            context.getString(R.string.custom_error_input_new_login_password_different)
        } else null
    }

    fun oldPassword(value: String?): String? {
        return if (TextUtils.isEmpty(value)) {
            context.getString(R.string.custom_error_input_old_login_password)
        } else null
    }

    fun pointCid(value: String?): String? {
        // Empty, non-digit and wrong-length input all return the same message. isDigitsOnly tests
        // each char with Character.isDigit, so non-ASCII digits also pass.
        if (TextUtils.isEmpty(value)) {
            return context.getString(R.string.custom_error_input_point_cid)
        } else if (!TextUtils.isDigitsOnly(value)) {
            return context.getString(R.string.custom_error_input_point_cid)
        } else if (value?.length !=
            context.resources.getInteger(R.integer.custom_error_input_length_point_cid)
        ) {
            return context.getString(R.string.custom_error_input_point_cid)
        }
        return null
    }

    fun name(value1: String?, value2: String?): String? {
        // Both parts are required, and either one being empty gives the single shared message.
        return if (TextUtils.isEmpty(value1) || TextUtils.isEmpty(value2)) {
            context.getString(R.string.custom_error_input_name)
        } else null
    }

    fun nameKana(value1: String?, value2: String?): String? {
        return if (TextUtils.isEmpty(value1) || TextUtils.isEmpty(value2)) {
            context.getString(R.string.custom_error_input_name_kana)
        } else null
    }

    fun gender(value: String?): String? {
        return if (value.isNullOrEmpty()) {
            context.getString(R.string.custom_error_input_gender)
        } else null
    }

    fun birthday(value: String?): String? {
        // Same three checks as pointCid. With a length of 8, "19900101" passes, while "1990-01-01"
        // fails the digit check.
        if (value.isNullOrEmpty()) {
            return context.getString(R.string.custom_error_input_birthday)
        } else if (!TextUtils.isDigitsOnly(value)) {
            return context.getString(R.string.custom_error_input_birthday)
        } else if (value.length !=
            context.resources.getInteger(R.integer.custom_error_input_length_birthday)
        ) {
            return context.getString(R.string.custom_error_input_birthday)
        }
        return null
    }

    fun mail(value: String?): String? {
        if (value.isNullOrEmpty()) {
            return context.getString(R.string.custom_error_input_mail_address)
        }
        // Unlike the other checks, a non-empty value never yields null. The result is an empty
        // string when no problem is found, so callers must test for emptiness. When input has both
        // a full-width at sign and an ASCII space, the two messages are concatenated.
        var ret = ""
        if (value.contains("＠".toRegex())) {
            ret = context.getString(R.string.custom_error_input_at_sign)
        }
        if (value.contains(" ".toRegex())) {
            ret += context.getString(R.string.custom_error_input_space)
        }
        return ret
    }

    fun mail(value: String?, compareValue: String?): String? {
        return if (TextUtils.isEmpty(value)) {
            context.getString(R.string.custom_error_input_mail_address_confirm)
        } else if (!TextUtils.equals(value, compareValue)) {
            context.getString(R.string.custom_error_input_mail_address_different)
        } else null
    }

    /** 住所 */
    fun postal(value: String?): String? {
        // Same empty, digit and length checks as pointCid, with the length taken from its own
        // resource, so a hyphenated code fails the digit check.
        if (value.isNullOrEmpty()) {
            return context.getString(R.string.custom_error_input_postal_code)
        } else if (!TextUtils.isDigitsOnly(value)) {
            return context.getString(R.string.custom_error_input_postal_code)
        } else if (value.length !=
            context.resources.getInteger(R.integer.custom_error_input_length_postal_code)
        ) {
            return context.getString(R.string.custom_error_input_postal_code)
        }
        return null
    }

    fun address1(value: String?): String? {
        return if (TextUtils.isEmpty(value)) {
            context.getString(R.string.custom_error_input_address_1)
        } else null
    }

    fun address2(value: String?): String? {
        return if (TextUtils.isEmpty(value)) {
            context.getString(R.string.custom_error_input_address_2)
        } else null
    }

    fun address3(value: String?): String? {
        return if (TextUtils.isEmpty(value)) {
            context.getString(R.string.custom_error_input_address_3)
        } else null
    }

    /** 連絡先 */
    fun phoneNumber(value: String?): String? {
        // Only emptiness and digits are checked, with no length limit, so hyphens or a leading
        // plus sign are rejected.
        if (TextUtils.isEmpty(value)) {
            return context.getString(R.string.custom_error_input_phone_number)
        } else if (!TextUtils.isDigitsOnly(value)) {
            return context.getString(R.string.custom_error_input_phone_number)
        }
        return null
    }
}
