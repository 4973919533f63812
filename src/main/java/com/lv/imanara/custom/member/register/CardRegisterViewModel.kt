/*
 * Holds every input of the member form as MutableLiveData, so the values live in the ViewModel
 * instead of the views. The text fields start with no value. The auto-login and both mail flags
 * start as true, and the personal-information flag starts as false. genderParameter() turns the
 * chosen gender label into the code sent in requests.
 */
package com.lv.imanara.custom.member.register

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class CardRegisterViewModel : ViewModel() {
    var pointCid: MutableLiveData<String> = MutableLiveData()//顧客ID
    var mailAddress: MutableLiveData<String> = MutableLiveData()//メールアドレス
    var password: MutableLiveData<String> = MutableLiveData()
    var passwordConfirm: MutableLiveData<String> = MutableLiveData()//パスワード（確認）
    var nameSei: MutableLiveData<String> = MutableLiveData()//姓
    var nameMei: MutableLiveData<String> = MutableLiveData()//名
    var kanaSei: MutableLiveData<String> = MutableLiveData()//セイ
    var kanaMei: MutableLiveData<String> = MutableLiveData()//メイ
    var gender: MutableLiveData<String> = MutableLiveData()//性別
    var birthday: MutableLiveData<String> = MutableLiveData()//誕生日
    var postNumber: MutableLiveData<String> = MutableLiveData()//郵便番号
    var address1: MutableLiveData<String> = MutableLiveData()//都道府県
    var address2: MutableLiveData<String> = MutableLiveData()//市区町村郡
    var address3: MutableLiveData<String> = MutableLiveData()//番地
    var address4: MutableLiveData<String> = MutableLiveData()//建物名・会社名・部屋番号
    var phoneNumber: MutableLiveData<String> = MutableLiveData()//電話番号
    /**
     * All three flags default to true, so they stay on until the user turns them off.
     */
    var checkedAutoLogin: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { value = true }//自動でログインするか
    var checkedDmFlag: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { value = true }//ダイレクトメール受取フラグ
    var checkedMedicineDmFlag: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { value = true }//医薬品ダイレクトメール受取フラグ
    /**
     * Starts as false.
     */
    var isHiddenInfo: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { value = false }//個人情報の取扱い

    /**
     * 性別を数値に変換する
     */
    fun genderParameter(): String? {
        // Only the exact labels match. For example, "女性" gives "2". Any other text, or no choice
        // (null), gives null.
        return when (gender.value) {
            "男性" -> "1"
            "女性" -> "2"
            else -> null
        }
    }
}
