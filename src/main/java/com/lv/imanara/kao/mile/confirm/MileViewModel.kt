/*
 * Turns mile API results for the current and previous year into display strings held in LiveData
 * for the mile confirmation screen. The constructor fills the value fields with a hyphen
 * placeholder and sets the visibility flags. init() then reads the NTP clock and sets the target
 * year, the month and the term labels for both years. update() and updateLastYear() fill the
 * current and history fields from a MaBaasApiGetKaoMileInfoResult. The rank-up title embeds
 * targetYear.value, so init() must run before update() or the year in the title is null.
 */
package com.lv.imanara.kao.mile.confirm

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.seldedex.lvntpclient.LvNtpClient
import com.lv.imanara.core.base.util.MADateTimeUtil
import com.lv.imanara.core.maapi.result.MaBaasApiGetKaoMileInfoResult
import com.lv.imanara.custom.member.common.parseInt
import com.dortalor.R
import org.joda.time.DateTime
import java.text.DecimalFormat

class MileViewModel(app: Application) : AndroidViewModel(app) {
    var app = app
    /**
     * Placeholder shown wherever a value is missing or cannot be formatted; it is resolved once
     * from resources when the ViewModel is built.
     */
    private val hyphen: String = app.getString(R.string.kao_hyphen)

    // 期間
    var mileTerm: MutableLiveData<String?> = MutableLiveData()

    // 対象年
    var targetYear: MutableLiveData<String?> = MutableLiveData()

    // 対象月
    var targetMonth: MutableLiveData<String?> = MutableLiveData()

    // 現在のマイル
    var nowMile: MutableLiveData<String?> = MutableLiveData()

    // 現在のランク
    var nowRank: MutableLiveData<String?> = MutableLiveData()

    // 翌年のランク付与ポイント
    var point: MutableLiveData<String?> = MutableLiveData()

    // ランクアップまであとのマイル
    var rankupMileTitle: MutableLiveData<String?> = MutableLiveData()
    var rankupMile: MutableLiveData<String?> = MutableLiveData()
    var isHiddenRankupMile: MutableLiveData<Boolean?> = MutableLiveData() // ランク4であるまたは、取得できない場合は非表示

    // 履歴
    // 期間
    var lastMileTerm: MutableLiveData<String?> = MutableLiveData()

    // 対象年
    var lastTargetYear: MutableLiveData<String?> = MutableLiveData()

    // 前年のマイル
    var lastMile: MutableLiveData<String?> = MutableLiveData()

    // 前年のランク
    var lastRank: MutableLiveData<String?> = MutableLiveData()

    // 前年のランク付与ポイント
    var lastPoint: MutableLiveData<String?> = MutableLiveData()

    // 月が1月以外は非表示
    var isHiddenLastYearRank: MutableLiveData<Boolean?> = MutableLiveData()

    var isHiddenHistory: MutableLiveData<Boolean?> = MutableLiveData()

    // 初期化
    init {
        // Until update() or updateLastYear() runs, the screen shows hyphens, and the rank-up and
        // last-year rank rows stay hidden.
        nowMile.value = hyphen
        nowRank.value = hyphen
        point.value = hyphen
        isHiddenRankupMile.value = true
        rankupMile.value = hyphen
        lastMile.value = hyphen
        lastRank.value = hyphen
        lastPoint.value = hyphen
        isHiddenLastYearRank.value = true
        isHiddenHistory.value = false
    }

    /**
     * 初期値
     */
    fun init() {
        // dt is null when the NTP read throws, so the year string is checked for null or empty
        // before it is parsed below.
        val dt = getNowDateTime()
        val year = MADateTimeUtil.convertToJSTString(dt, "yyyy")
        targetYear.value = year
        mileTerm.value = displayMileTerm(year)
        if (!year.isNullOrEmpty()) {
            // A year that does not parse leaves both last-year fields unset; for example, "2024"
            // gives lastTargetYear "2023" and a term label built from "2023".
            val y = year.toIntOrNull()
            if (y != null) {
                lastTargetYear.value = (y - 1).toString()
                lastMileTerm.value = displayMileTerm((y - 1).toString())
            }
        }
        val month = MADateTimeUtil.convertToJSTString(dt, "M")
        // Pattern "M" has no leading zero, so only January yields "1"; the last-year rank row is
        // shown only in January.
        isHiddenLastYearRank.value = "1" != month
        targetMonth.value = month
    }

    /**
     * マイルAPI取得機能の値を設定する
     *
     * @param year
     * @param result
     */
    fun update(year: String?, result: MaBaasApiGetKaoMileInfoResult) {
        // All four fields null is treated as a member with no miles rather than an error. The
        // screen then shows 0 miles, the normal rank, 0 points, and a fixed 30,000 miles to the
        // first star rank, with the rank-up row made visible.
        if (result.rank == null
            && result.nextRank == null
            && result.reminingMiles == null
            && result.totalMiles == null
        ) {
            // ゼロデータ
            isHiddenRankupMile.value = false
            nowMile.value = "0"
            nowRank.value = MileRank.NORMAL.value
            point.value = "0"
            rankupMileTitle.value =
                displayRankupMileTitle(MileRank.RANK1.value)
            rankupMile.value = "30,000"
        } else {
            // Otherwise each field is formatted on its own, so one bad field falls back to a
            // hyphen without blanking the others.
            isHiddenRankupMile.value = !isDisplayRankupMile(result)
            nowMile.value = displayNowMile(result.totalMiles) ?: hyphen
            nowRank.value = displayRank(result.rank) ?: hyphen
            // isLastYear false means the point table is chosen by the passed year itself.
            point.value = displayRankPoint(year, result.rank, false) ?: hyphen
            rankupMileTitle.value =
                displayRankupMileTitle(displayNextRank(result.nextRank))
            rankupMile.value = displayRankupMile(result.reminingMiles) ?: hyphen
        }
    }

    /**
     * マイルAPI取得機能の前年の値を設定する
     *
     * @param year
     * @param result
     */
    fun updateLastYear(year: String?, result: MaBaasApiGetKaoMileInfoResult) {
        if (result.rank == null
            && result.nextRank == null
            && result.reminingMiles == null
            && result.totalMiles == null
        ) {
            // ゼロデータ
            lastMile.value = "0"
            lastRank.value = MileRank.NORMAL.value
            lastPoint.value = "0"
        } else {
            lastMile.value = displayNowMile(result.totalMiles) ?: hyphen
            lastRank.value = displayRank(result.rank) ?: hyphen
            // isLastYear true picks the point table by the passed year minus one; for example,
            // year "2022" gives 2021 and so the MileRankBy2021 values.
            lastPoint.value = displayRankPoint(year, result.rank, true) ?: hyphen
        }
    }

    /**
     * 現在のマイルを表示する
     *
     * @param totalMiles 現在のマイル
     * @return マイルの文字列
     */
    private fun displayNowMile(totalMiles: String?): String? {
        // Non-numeric input also ends as null, because getNumberFormatString returns null when
        // parsing fails.
        if (totalMiles.isNullOrEmpty()) {
            return null
        }
        return getNumberFormatString(totalMiles)
    }

    /**
     * 期間を表示する
     *
     * @param targetYear 対象年
     * @return 期間の文字列
     */
    private fun displayMileTerm(targetYear: String?): String? {
        if (targetYear.isNullOrEmpty()) {
            return null
        }
        return app.getString(R.string.kao_mile_confirm_mile_term_text, targetYear)
    }

    /**
     * rankから表示文字列を取得する
     *
     * @param rank 現在のランク
     * @return 現在のランクの文字列
     */
    private fun displayRank(rank: String?): String? {
        // Works as a whitelist: an API rank is shown only when it equals one of the MileRank
        // labels, and the matching label is returned.
        if (TextUtils.isEmpty(rank)) {
            return null
        }
        return if (rank == MileRank.NORMAL.value) {
            MileRank.NORMAL.value
        } else if (rank == MileRank.RANK1.value) {
            MileRank.RANK1.value
        } else if (rank == MileRank.RANK2.value) {
            MileRank.RANK2.value
        } else if (rank == MileRank.RANK3.value) {
            MileRank.RANK3.value
        } else if (rank == MileRank.RANK4.value) {
            MileRank.RANK4.value
        } else {
            null
        }
    }

    /**
     * nextRankから表示文字列を取得する
     *
     * @param nextRank 次のランク
     * @return 次のランクの文字列
     */
    private fun displayNextRank(nextRank: String?): String? {
        if (TextUtils.isEmpty(nextRank)) {
            return null
        }
        // Unlike displayRank, the normal rank is not accepted here, so a next rank equal to it
        // gives null.
        return if (nextRank == MileRank.RANK1.value) {
            MileRank.RANK1.value
        } else if (nextRank == MileRank.RANK2.value) {
            MileRank.RANK2.value
        } else if (nextRank == MileRank.RANK3.value) {
            MileRank.RANK3.value
        } else if (nextRank == MileRank.RANK4.value) {
            MileRank.RANK4.value
        } else {
            null
        }
    }

    /**
     * rank,2022年を判定して、表示するポイントを変更する
     *
     * @param targetYear 対象年
     * @param rank       現在のランク
     * @return ポイント
     */
    private fun displayRankPoint(
        targetYear: String?,
        rank: String?,
        isLastYear: Boolean
    ): String? {
        if (TextUtils.isEmpty(rank)) {
            return null
        }
        // A missing or non-numeric year gives no points rather than a guess.
        val yearValue = targetYear?.toIntOrNull() ?: return null
        val y = if (isLastYear) yearValue - 1 else yearValue
        // Years after 2021 use the MileRank points and earlier years use MileRankBy2021. For
        // example, the ★★ rank gives "1,000" for 2022 but "4,000" for 2021. The labels match in
        // both enums, so the same rank string works with either table.
        return if (y > 2021) {
            if (rank == MileRank.NORMAL.value) {
                // 一般
                MileRank.NORMAL.point
            } else if (rank == MileRank.RANK1.value) {
                // ★ランク
                MileRank.RANK1.point
            } else if (rank == MileRank.RANK2.value) {
                // ★★ランク
                MileRank.RANK2.point
            } else if (rank == MileRank.RANK3.value) {
                // ★★★ランク
                MileRank.RANK3.point
            } else if (rank == MileRank.RANK4.value) {
                // ★★★★ランク
                MileRank.RANK4.point
            } else {
                null
            }
        } else {
            if (rank == MileRankBy2021.NORMAL.value) {
                // 一般
                MileRankBy2021.NORMAL.point
            } else if (rank == MileRankBy2021.RANK1.value) {
                // ★ランク
                MileRankBy2021.RANK1.point
            } else if (rank == MileRankBy2021.RANK2.value) {
                // ★★ランク
                MileRankBy2021.RANK2.point
            } else if (rank == MileRankBy2021.RANK3.value) {
                // ★★★ランク
                MileRankBy2021.RANK3.point
            } else if (rank == MileRankBy2021.RANK4.value) {
                // ★★★★ランク
                MileRankBy2021.RANK4.point
            } else {
                null
            }
        }
    }

    /**
     * ランクアップまで・マイルの表示の有無判定
     *
     * @param result
     * @return true(表示する)/false(表示しない)
     */
    private fun isDisplayRankupMile(result: MaBaasApiGetKaoMileInfoResult): Boolean {
        // The row is shown only when the next rank is a known label, the remaining miles parse as
        // a number, and the current rank is known and is not the top ★★★★ rank. Any failed check
        // hides the row.
        if (result.nextRank == null || result.nextRank.isNullOrEmpty()) {
            return false
        }
        if (displayRank(result.nextRank).isNullOrEmpty()) {
            // 必要な項目がnullやnilなら非表示
            return false
        }
        if (result.reminingMiles == null || result.reminingMiles.isNullOrEmpty()) {
            // 必要な項目がnullやnilなら非表示
            return false
        }
        val reminingMiles = getNumberFormatString(result.reminingMiles)
        if (reminingMiles == null || reminingMiles.isNullOrEmpty()) {
            return false
        }
        if (result.rank == null || result.rank.isNullOrEmpty()) {
            // 必要な項目がnullやnilなら非表示
            return false
        }
        if (displayRank(result.rank).isNullOrEmpty()) {
            // 必要な項目がnullやnilなら非表示
            return false
        }
        return if (result.rank == MileRank.RANK4.value) {
            // ランク4であるは表示しない
            false
        } else true
    }

    /**
     * Any exception from the NTP client gives null instead of falling back to the device clock;
     * the returned value is used as epoch milliseconds.
     */
    private fun getNowDateTime(): DateTime? {
        return try {
            val timeStamp = LvNtpClient.now()
            DateTime().withMillis(timeStamp)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * ランクアップまで・マイルのタイトル文字列を取得する
     *
     * @param nextRank
     * @return
     */
    private fun displayRankupMileTitle(nextRank: String?): String? {
        // The inner return leaves the function early with null; otherwise the title is built from
        // the next rank label and the current targetYear value.
        return if (nextRank.isNullOrEmpty()) {
            return null
        } else app.getString(
            R.string.kao_mile_confirm_rankup_mile_title1,
            nextRank,
            targetYear.value
        )
    }

    /**
     * ランクアップまで・マイルを取得する
     *
     * @param reminingMiles
     * @return
     */
    private fun displayRankupMile(reminingMiles: String?): String? {
        // Returns the remaining miles with thousands separators, or null when they are empty or
        // not numeric.
        return if (reminingMiles.isNullOrEmpty()) {
            return null
        } else getNumberFormatString(reminingMiles)
    }

    /**
     * 数値文字列を3桁カンマ付きで表示する
     *
     * @param numStr
     * @return
     */
    private fun getNumberFormatString(numStr: String?): String? {
        // A null string, or one that parseInt cannot convert, gives null. Otherwise the number is
        // grouped by three digits, for example "30000" becomes "30,000"; DecimalFormat uses the
        // default locale's grouping separator.
        val result: String
        val num = numStr?.parseInt()
        if (num != null) {
            val df = DecimalFormat("#,###")
            result = df.format(num.toLong())
        } else {
            return null
        }
        return result
    }

    /**
     * The value must equal the rank string sent by the API, and point is the preformatted rank
     * grant for years after 2021.
     */
    enum class MileRank(val value: String, val point: String) {
        // 一般
        NORMAL("一般", "0"),

        // ★ランク
        RANK1("★ランク", "500"),

        // ★★ランク
        RANK2("★★ランク", "1,000"),

        // ★★★ランク
        RANK3("★★★ランク", "6,000"),

        // ★★★★ランク
        RANK4("★★★★ランク", "15,000")
    }

    /**
     * Same labels as MileRank, with the point values used for 2021 and earlier; here the ★★★★
     * grant equals the ★★ one.
     */
    enum class MileRankBy2021(val value: String, val point: String) {
        // 一般
        NORMAL("一般", "0"),

        // ★ランク
        RANK1("★ランク", "1,000"),

        // ★★ランク
        RANK2("★★ランク", "4,000"),

        // ★★★ランク
        RANK3("★★★ランク", "10,000"),

        // ★★★★ランク
        RANK4("★★★★ランク", "4,000")
    }

}
