package com.lv.imanara.custom.member.network.result

import com.google.gson.annotations.SerializedName

/**
 * 会員情報
 */
data class MemberInformation(
    // ポイントカード番号
    @SerializedName("point_cid")
    val pointCid: String?,
    // 氏名（姓）
    @SerializedName("name_sei")
    val nameSei: String?,
    // 氏名（名）
    @SerializedName("name_mei")
    val nameMei: String?,
    // 氏名（フリガナ姓）
    @SerializedName("kana_sei")
    val kanaSei: String?,
    // 氏名（フリガナ名）
    @SerializedName("kana_mei")
    val kanaMei: String?,
    // 性別
    // 「1」：男性
    // 「2」：女性
    @SerializedName("gender")
    val gender: String?,
    // 生年月日
    @SerializedName("birthday")
    val birthday: String?,
    // 電話番号
    @SerializedName("phone_number")
    val phoneNumber: String?,
    // 郵便番号
    @SerializedName("post_number")
    val postNumber: String?,
    // 住所1
    @SerializedName("address_1")
    val address1: String?,
    // 住所2
    @SerializedName("address_2")
    val address2: String?,
    // 住所3
    @SerializedName("address_3")
    val address3: String?,
    // 住所4
    @SerializedName("address_4")
    val address4: String?,
    // DMフラグ
    // 「1」：設定
    @SerializedName("dm_flag")
    val dmFlag: String?,
    // お薬手帳用DMフラグ
    // 「1」：設定
    @SerializedName("medicine_dm_flag")
    val medicineDmFlag: String?,
) {
    /**
     * DMフラグチェック
     */
    val isCheckedDmFlag: Boolean
        get() = (dmFlag == "1")

    /**
     * お薬手帳用DMフラグチェック
     */
    val isCheckedMedicineDmFlag: Boolean
        get() = (medicineDmFlag == "1")

    /**
     * 性別表示
     */
    fun genderDisplay(): String? = when (gender) {
        "1" -> "男性"
        "2" -> "女性"
        else -> null
    }
}
