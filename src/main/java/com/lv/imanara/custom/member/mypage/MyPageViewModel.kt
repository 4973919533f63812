/*
 * Holds LiveData for the my page view: point and rank figures, the member card barcode and the
 * member name. Each update method fills its fields, using the hyphen placeholder when its input is
 * null, and then sets the matching `has` flag. `init` sets all flags to false, so observers see
 * false before any update. The `isHidden` fields are set only in `init` within this class.
 */
package com.lv.imanara.custom.member.mypage

import android.app.Application
import android.graphics.Bitmap
import android.text.SpannableStringBuilder
import android.text.Spanned
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.lv.imanara.core.base.util.CoreUtil
import com.lv.imanara.custom.member.network.result.MemberInformation
import com.lv.imanara.custom.member.network.result.PointRankResult
import com.dortalor.R

class MyPageViewModel(app: Application) : AndroidViewModel(app) {

    var app = app
    /**
     * The placeholder is read once from resources, when the ViewModel is constructed.
     */
    private val hyphen = app.getString(R.string.custom_hyphen)

    var hasPointRank = MutableLiveData<Boolean>()
    var points = MutableLiveData<String>()
    var limit = MutableLiveData<String>()
    var rank = MutableLiveData<Spanned>()
    var barcode = MutableLiveData<String>()
    var barcodeImage = MutableLiveData<Bitmap>()
    var amount = MutableLiveData<String?>()
    var oneTimeToken = MutableLiveData<String?>()
    var isHiddenRankUp: MutableLiveData<Boolean> = MutableLiveData()
    var isHiddenExpire: MutableLiveData<Boolean> = MutableLiveData()
    var isHiddenPointHistory: MutableLiveData<Boolean> = MutableLiveData()

    var hasMemberInfo = MutableLiveData<Boolean>()
    var name = MutableLiveData<String>()

    init {
        hasPointRank.value = false
        isHiddenRankUp.value = false
        isHiddenExpire.value = false
        isHiddenPointHistory.value = false
        hasMemberInfo.value = false
    }

    fun update(result: PointRankResult?) {
        // A null result shows the hyphen followed by " pt", keeping the unit visible.
        points.value = result?.displayPoint(app) ?: "$hyphen pt"
        limit.value = result?.displayExpirationDate() ?: hyphen
        // `rank` holds a `Spanned`, so the plain hyphen is wrapped in a builder.
        rank.value = result?.displayNowRank() ?: SpannableStringBuilder().append(hyphen)
        amount.value = result?.displayNextRankAmount() ?: hyphen
        // The flag is set after the display fields, so its observers already find those values
        // filled.
        hasPointRank.value = result != null
    }

    fun update(cardNumber: String?) {
        barcode.value = cardNumber
        barcodeImage.value = CoreUtil.createBarcodeImage(cardNumber)
    }

    fun updateMemberInfo(memberInfo: MemberInformation?) {
        if (memberInfo != null) {
            // A missing part becomes empty, so `nameSei` "A" with a null `nameMei` yields "A "
            // with a trailing space.
            val sei = memberInfo.nameSei ?: ""
            val mei = memberInfo.nameMei ?: ""
            name.value = "$sei $mei"
        } else {
            name.value = hyphen
        }
        hasMemberInfo.value = memberInfo != null
    }
}
