/*
 * Holds the display state for the point-card screens as LiveData that layouts and fragments
 * observe. Every field is created with a default in the init block, so all of them exist before
 * any update call. The two update overloads then refresh values from a rank result and from a card
 * number, while each remaining setter replaces a single value. Values must be set on the main
 * thread, because every setter writes through LiveData.value.
 */
package com.lv.imanara.custom.member.card

import android.app.Application
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.lv.imanara.core.base.manager.ModuleSettingManager
import com.lv.imanara.core.base.util.CoreUtil
import com.lv.imanara.custom.member.network.result.PointRankResult
import com.dortalor.R

class PointCardViewModel(var app: Application) : AndroidViewModel(app) {

	/**
	 * Placeholder shown in place of each text value when no rank result is available. It is read
	 * once, at construction.
	 */
	private val hyphen = app.getString(R.string.custom_hyphen)

	lateinit var hasPointRank: MutableLiveData<Boolean>
	lateinit var points: MutableLiveData<String>
	lateinit var limit: MutableLiveData<String>
	lateinit var information: MutableLiveData<Spanned>
	lateinit var rank: MutableLiveData<Spanned>

	lateinit var barcode: MutableLiveData<String>
	lateinit var barcodeImage: MutableLiveData<Bitmap>
	lateinit var oneTimeToken: MutableLiveData<String>

	lateinit var isHiddenRankUp: MutableLiveData<Boolean>
	lateinit var isHiddenExpire: MutableLiveData<Boolean>
	lateinit var isHiddenPointHistory: MutableLiveData<Boolean>

	lateinit var isHiddenEtcButton: MutableLiveData<Boolean>
	lateinit var pointCardImageResId: MutableLiveData<Int>
	lateinit var isHiddenKaoMile: MutableLiveData<Boolean>
	lateinit var isHiddenYumeCoupon: MutableLiveData<Boolean>

	/*スペカ情報*/
	lateinit var specialCardBarCodeImg: MutableLiveData<Bitmap>
	lateinit var expiryDate: MutableLiveData<String>
	lateinit var customPointCardImg: MutableLiveData<Drawable>

	// ランク・シニア表示
	lateinit var rankImg: MutableLiveData<Drawable>
	lateinit var rankNewImg: MutableLiveData<Drawable>
	lateinit var seniorImg: MutableLiveData<Drawable>
	lateinit var isHiddenSenior: MutableLiveData<Boolean>
	lateinit var pointCardBackground: MutableLiveData<Int>

	init {
        //基本会員情報
        hasPointRank = MutableLiveData<Boolean>().also { it.value = false }
        points = MutableLiveData()
        limit = MutableLiveData()
        information = MutableLiveData()
        rank = MutableLiveData()
        //基本会員バーコード情報
        barcode = MutableLiveData()
        barcodeImage = MutableLiveData()
        oneTimeToken = MutableLiveData()
		//各ランクボタン
        isHiddenRankUp = MutableLiveData<Boolean>().also { it.value = false }
        isHiddenExpire = MutableLiveData<Boolean>().also { it.value = false }
        isHiddenPointHistory = MutableLiveData<Boolean>().also { it.value = false }
		//その他ボタン
        isHiddenEtcButton = MutableLiveData<Boolean>().also { it.value = TextUtils.isEmpty(app.getString(R.string.custom_point_card_etc_title)) }
		pointCardImageResId = MutableLiveData<Int>().also { it.value = R.drawable.custom_img_point_card_dark }
		// The button is shown only when the module setting enables this feature.
		isHiddenKaoMile = MutableLiveData<Boolean>().also { it.value = !ModuleSettingManager.getInstance().enableKaoMilage.use }
        isHiddenYumeCoupon = MutableLiveData<Boolean>().also { it.value = false }
        //スペカ会員情報
        specialCardBarCodeImg = MutableLiveData()
        expiryDate = MutableLiveData()
		customPointCardImg = MutableLiveData()
		rankImg = MutableLiveData()
		rankNewImg = MutableLiveData()
		seniorImg = MutableLiveData()
		isHiddenSenior = MutableLiveData<Boolean>().also { it.value = false }
		// Starts at 0 until changePointCardBackground supplies a color.
		pointCardBackground = MutableLiveData<Int>().also { it.value = 0 }
	}

    /**
     * A null result means there is no rank data: every text falls back to the hyphen placeholder,
     * hasPointRank becomes false and the default rank images are used. For a non-null result, each
     * field takes the result's display value and still falls back on its own if that value is
     * null.
     */
    fun update(result: PointRankResult?) {
        // ポイント・会員情報表示セット
        points.value = result?.displayPoint(app) ?: "$hyphen pt"
        limit.value = result?.displayExpirationDate() ?: hyphen
        information.value = result?.displayRankupInformation() ?: SpannableStringBuilder().append(hyphen)
        rank.value = result?.displayNowRank() ?: SpannableStringBuilder().append(hyphen)
        hasPointRank.value = result != null
        rankImg.value = result?.displayNowRankImg(app) ?: ContextCompat.getDrawable(app, R.drawable.custom_rank_default)
        rankNewImg.value = result?.displayNowNewRankImg(app) ?: ContextCompat.getDrawable(app, R.drawable.custom_ico_rank_normal)
        // Set whatever the result is; whether it shows is controlled separately by isHiddenSenior.
        seniorImg.value = ContextCompat.getDrawable(app, R.drawable.custom_img_senior_mark)
	}

	/**
	 * Sets the raw card number and a barcode bitmap generated from it, so the two stay in step.
	 */
	fun update(cardNumber: String?) {
		barcode.value = cardNumber
		barcodeImage.value = CoreUtil.createBarcodeImage(cardNumber)
    }

    /**
     * Only the special-card barcode image is stored here; unlike update(cardNumber), no number
     * text is kept.
     */
    fun setSpecialBarCodeImg(cardNumber: String?) {
        specialCardBarCodeImg.value = CoreUtil.createBarcodeImage(cardNumber)
    }

    fun changePointCardImg(image: Drawable?) {
        customPointCardImg.value = image
    }

    fun setSpecialCardExpiryDate(expiryDateString: String) {
        expiryDate.value = expiryDateString
    }

    fun setIsHiddenSenior(status: Boolean) {
        isHiddenSenior.value = status
    }

    fun changePointCardBackground(color: Int) {
        pointCardBackground.value = color
    }
}
