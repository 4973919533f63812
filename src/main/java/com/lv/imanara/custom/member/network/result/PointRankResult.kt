/*
 * Holds the point-rank API response that Gson fills from JSON, and turns its raw string fields
 * into values ready for display. isSuccess compares result_status with the OK constant, while
 * needLogin and authTokenExpired check whether error_code starts with any prefix in an ApiConstant
 * list. The text helpers URL-decode the HTML in now_rank and rankup_information into Spanned text,
 * and the image helpers pick a drawable from the text inside the first bold tag of now_rank. Every
 * method only reads the immutable fields, so they can be called in any order.
 */
package com.lv.imanara.custom.member.network.result

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Spanned

import androidx.core.text.HtmlCompat

import com.google.gson.annotations.SerializedName
import com.lv.imanara.core.base.util.MADateTimeUtil
import com.lv.imanara.custom.member.common.parseInt
import com.lv.imanara.custom.member.network.ApiConstant
import com.dortalor.R

import java.io.Serializable
import java.net.URLDecoder

/**
 * ポイントランク結果
 */
data class PointRankResult(

    // 処理結果区分
    @SerializedName("result_status")
    val resultStatus: String?,
    // エラーコード
    @SerializedName("error_code")
    val errorCode: String?,
    // エラーメッセージ
    @SerializedName("error_message")
    val errorMessage: String?,
    // ランクアップ案内
    // 文字列
    // タグは一部使用可とします
    @SerializedName("rankup_information")
    val rankupInformation: String?,
    // 有効期限日付
    // YYYYMMDD
    @SerializedName("expiration_date")
    val expirationDate: String?,
    // 現在ポイント（取得ポイント数）
    @SerializedName("now_points")
    val newPoints: String?,
    // 現在ランク名（取得ランク名）
    @SerializedName("now_rank")
    val nowRank: String?
) : ApiResult, Serializable {

    // エラーメッセージ(表示用)
    override fun displayErrorMessage(context: Context): String {
        // An empty message counts the same as null, so both fall back to the generic
        // undefined-error string.
        return if (!errorMessage.isNullOrEmpty()) {
            errorMessage
        } else {
            context.getString(R.string.custom_error_undefined)
        }
    }

    // 正常チェック
    override fun isSuccess(): Boolean = when (resultStatus) {
            // Any other status, null included, counts as a failure.
            ApiConstant.Result.Status.Ok.rawValue -> true
            else -> false
        }

    // ログイン要求
    override fun needLogin(): Boolean =
        errorCode?.let { code ->
            ApiConstant.Result.NeedLogin.any { code.startsWith(it) }
        } ?: false

    // ログイン要求
    fun needLogin(context: Context): Boolean = needLogin()

    /**
     * 有効期限表示
     */
    fun displayExpirationDate(): String? {
        // Both parsing and formatting use JST, so the calendar day stays the same when yyyyMMdd is
        // rewritten as yyyy/MM/dd.
        return expirationDate?.let { date ->
            MADateTimeUtil.convertToJSTString(
                MADateTimeUtil.convertFromJSTString(date, "yyyyMMdd"),
                "yyyy/MM/dd"
            )
        }
    }

    /**
     * ポイント(表示用)
     */
    fun displayPoint(context: Context): String? {
        // When newPoints does not parse to a number, the result is null instead of a formatted
        // point string.
        return newPoints.parseInt()?.let { point ->
            context.getString(R.string.custom_point_card_point_text, point)
        }
    }

    /**
     * 現在ランク表示(表示用)
     */
    fun displayNowRank(): Spanned? {
        return if (!nowRank.isNullOrEmpty()) {
            // now_rank arrives URL-encoded, so it is decoded before HtmlCompat parses its tags;
            // URLDecoder also turns '+' into a space.
            val decodeNowRank = URLDecoder.decode(nowRank, "UTF-8")
            HtmlCompat.fromHtml(decodeNowRank, HtmlCompat.FROM_HTML_MODE_LEGACY)
        } else {
            null
        }
    }

    /**
     * ランクアップ情報表示(表示用)
     */
    fun displayRankupInformation(): Spanned? {
        return if (!rankupInformation.isNullOrEmpty()) {
            // rankup_information may contain some tags, so it is URL-decoded and then rendered as
            // HTML, the same way as the rank.
            val decodeRankupInformation = URLDecoder.decode(rankupInformation, "UTF-8")
            HtmlCompat.fromHtml(decodeRankupInformation, HtmlCompat.FROM_HTML_MODE_LEGACY)
        } else {
            null
        }
    }

    /**
     * 現在ランク画像表示
     */
    fun displayNowRankImg(context: Context): Drawable? {
        // nowRank is matched as stored, with no URL decoding, so the bold tags must appear in it
        // literally.
        if (nowRank.isNullOrEmpty()) return null

        val startRankTag = "<b>"
        val endRankTag = "</b>"
        // Takes the text between the first <b> and the following </b>. If either tag is missing,
        // the rank is empty.
        val rank = nowRank.substringAfter(startRankTag, "").substringBefore(endRankTag, "")
        // Only these three rank names have an image; any other text, an empty rank included, gives
        // null.
        return when (rank) {
            "ゴールド会員" -> context.getDrawable(R.drawable.custom_rank_gold)
            "プラチナ会員" -> context.getDrawable(R.drawable.custom_rank_platinum)
            "一般会員" -> context.getDrawable(R.drawable.custom_rank_normal)
            else -> null
        }
    }

    /**
     * 現在アイコン表示
     */
    fun displayNowNewRankImg(context: Context): Drawable? {
        if (nowRank.isNullOrEmpty()) return null

        val startRankTag = "<b>"
        val endRankTag = "</b>"
        val rank = nowRank.substringAfter(startRankTag, "").substringBefore(endRankTag, "")
        // Unlike displayNowRankImg, an unknown or empty rank gets a default icon here, but a null
        // or empty nowRank still returns null above.
        return when (rank) {
            "ゴールド会員" -> context.getDrawable(R.drawable.custom_ico_rank_gold)
            "プラチナ会員" -> context.getDrawable(R.drawable.custom_ico_rank_platinum)
            "一般会員" -> context.getDrawable(R.drawable.custom_ico_rank_normal)
            else -> context.getDrawable(R.drawable.custom_ico_rank_default)
        }
    }

    /**
     * 次のランクまであと ? 円
     */
    fun displayNextRankAmount(): String? {
        if (rankupInformation.isNullOrEmpty()) return null

        val unit = "円"
        // Example: "次のランクまであと<b>1200円</b>" is cut before the last 円 to "次のランクまであと<b>1200", then
        // the text after the last '>' is "1200", which is shown as "1,200".
        val index = rankupInformation.lastIndexOf(unit)
        // When 円 is missing (-1) or is the first character (0), there is no amount, so the result
        // is null.
        return if (index > 0) {
            var nextRankAmount: Int? = rankupInformation
                .substring(0, index)
                .let {
                    // With no '>' present, lastIndexOf returns -1, so the +1 starts at 0 and the
                    // whole prefix is parsed.
                    it.substring(it.lastIndexOf(">") + 1, it.length).toIntOrNull()
                }
            // Text before 円 that is not numeric shows "-" instead of null; "%,d" groups digits
            // using the default locale.
            nextRankAmount?.let { "%,d".format(it) } ?: "-"
        } else {
            null
        }
    }

    // 認証切れ
    fun authTokenExpired(): Boolean {
        // Uses the same prefix test as needLogin, but against the AuthTokenExpired list; a null
        // error code gives false.
        return errorCode?.let { code ->
            ApiConstant.Result.AuthTokenExpired.any { code.startsWith(it) }
        } ?: false
    }
}
