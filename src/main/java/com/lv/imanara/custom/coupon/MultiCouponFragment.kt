/*
 * Shows one coupon from the repository's selected-coupon list as a pager page: its image, expiry
 * date, QR code, a member barcode and its position among the selected coupons. onViewCreated finds
 * the coupon by the id argument, binds it and uses its exchange type to choose which views to
 * show. For the hidden exchange type it starts a CountDownTimer tied to this fragment. The
 * fragment registers as a timer observer in onResume and unregisters in onPause, so remaining-time
 * text is only written while the view exists. Closing removes the coupon from the selection;
 * confirming the dialog asks the repository to exchange.
 */
package com.lv.imanara.custom.coupon

import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.core.base.util.CoreUtil
import com.lv.imanara.core.base.util.MADateTimeUtil
import com.lv.imanara.core.maapi.result.entity.CommonCoupon
import com.lv.imanara.custom.common.DateTimeUtil
import com.lv.imanara.custom.member.common.MemberInfo
import com.lv.imanara.custom.specific.SpecificCommon
import com.dortalor.R
import com.dortalor.databinding.CustomFragmentMultiCouponBinding
import com.squareup.picasso.Picasso

import org.joda.time.DateTime

class MultiCouponFragment : Fragment(), CountDownTimer.Observer {

    companion object {

        /**
         * onViewCreated reads this key with a non-null assertion, and newInstance sets no
         * arguments, so the caller must put the id here before the view is created.
         */
        const val ARG_KEY_COUPON_ID = "arg_key_coupon_id"

        @JvmStatic
        fun newInstance() = MultiCouponFragment()

    }

    private var _binding: CustomFragmentMultiCouponBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any other access throws.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DataBindingUtil.inflate(
            inflater,
            R.layout.custom_fragment_multi_coupon,
            null,
            true
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws if the arguments or the id are absent.
        val couponId = arguments?.getString(ARG_KEY_COUPON_ID)!!
        val selectedCouponList = MultiCouponRepository.getSelectedCouponList()
        // If the id is no longer in the selected list, the method returns before any view is bound
        // or any listener is set.
        val coupon : CommonCoupon = selectedCouponList.find { it.commonCouponId == couponId } ?: return

        binding.coupon = coupon

        // Barcode Image
        val cardNumber = MemberInfo.getInstance(requireContext()).cardNumber
        // With no card number, both the barcode block and its separator line are hidden; otherwise
        // tapping the barcode raises screen brightness.
        if (cardNumber.isNullOrEmpty()) {
            binding.barcodeLayout.visibility = View.GONE
            binding.lineView.visibility = View.GONE
        } else {
            binding.barcodeLayout.visibility = View.VISIBLE
            binding.lineView.visibility = View.VISIBLE
            val barcodeImage : Bitmap = CoreUtil.createBarcodeImage(cardNumber)
            binding.barcodeImage.setImageBitmap(barcodeImage)
            binding.barcodeImage.setOnClickListener { CoreUtil.brightnessIncrease(requireActivity()) }
            binding.barcodeText.text = cardNumber
        }

        // 閉じるボタン
        binding.closeButton.setOnClickListener {
            // Only removes the coupon from the repository selection; this handler does not change
            // the page itself.
            MultiCouponRepository.deleteSelectedCoupon(coupon.commonCouponId)
        }

        // 選択済みクーポン枚数
        binding.selectedCouponBadgeText.text = selectedCouponList.size.toString()
        // 選択済みクーポン選択順Index
        var selectedIndex = selectedCouponList.indexOf(coupon)
        // The index is zero-based, so the third selected coupon has indexOf 2 and shows "3", next
        // to the total count.
        binding.selectedCouponIndex.text = (selectedIndex + 1).toString()
        // 選択済みクーポン枚数
        binding.selectedCoupons.text = selectedCouponList.size.toString()
        // クーポン画像
        if (TextUtils.isEmpty(coupon.commonCouponImageUrl)) {
            // With no URL the bundled image is loaded directly; otherwise the same drawable serves
            // as both placeholder and error image.
            Picasso.with(requireContext())
                .load(R.drawable.no_image_common_coupon)
                .into(binding.couponImageView)
        } else {
            Picasso.with(requireContext())
                .load(coupon.commonCouponImageUrl)
                .placeholder(R.drawable.no_image_common_coupon)
                .error(R.drawable.no_image_common_coupon)
                .into(binding.couponImageView)
        }

        // クーポン有効期限
        binding.couponExpirationDateText.text =
            if (!coupon.closeDate.isNullOrEmpty()) {
                // closeDate is parsed as a JST yyyyMMddHHmmss string and reformatted; a null or
                // empty closeDate clears the text.
                getString(
                    R.string.custom_multi_coupon_expiration_date_format,
                    MADateTimeUtil.convertToJSTPresentationDateExcludeWeekString(
                        MADateTimeUtil.convertFromJSTyyyyMMddHHmmss(coupon.closeDate)
                    )
                )
            } else {
                null
            }

        //クーポンQRコード
        val commonCouponQRImage = coupon.commonCouponQRImage
        // A QR image object takes priority; otherwise an image is generated from the coupon
        // number, and with neither the view keeps no image.
        if (commonCouponQRImage != null) {
            Picasso.with(requireContext())
                .load(commonCouponQRImage.commonCouponImage)
                .error(R.drawable.no_image_common_coupon)
                .into(binding.qrcodeImage)
        } else if (!TextUtils.isEmpty(coupon.commonCouponNumber)) {
            binding.qrcodeImage.setImageBitmap(SpecificCommon.CouponNumber.image(coupon.commonCouponNumber))
        }
        binding.qrcodeImage.setOnClickListener {
            CoreUtil.brightnessIncrease(
                requireActivity()
            )
        }

        // 交換タイプ毎の処理
        when {
            // Branches are checked in order, so exchange type 0 always shows the QR code, whatever
            // isExchangeHidden returns.
            coupon.exchangeType == 0 ->
            {
                binding.qrcodeImage.visibility = View.VISIBLE
                binding.couponRemainingTimeMessageText.visibility = View.GONE
                binding.couponRemainingTimeText.visibility = View.GONE
                binding.beforeUseCouponLayout.visibility = View.GONE
            }
            // For these types the QR code and countdown stay hidden and the before-use layout is
            // shown.
            !coupon.isExchangeHidden() -> {
                // 非表示以外のタイプ
                binding.qrcodeImage.visibility = View.GONE
                binding.couponRemainingTimeMessageText.visibility = View.GONE
                binding.couponRemainingTimeText.visibility = View.GONE
                binding.beforeUseCouponLayout.visibility = View.VISIBLE
            }
            else ->
            {
                // 非表示タイプ
                val now: DateTime = DateTimeUtil.getNowJSTDateTime() ?: return
                // If the current time is unavailable or the coupon is out of time, the method
                // returns here, so the use-coupon listener below is never set.
                if (CouponExpireManager.getInstance().inTime(coupon, now)) {
                    binding.qrcodeImage.visibility = View.VISIBLE
                    binding.couponRemainingTimeMessageText.visibility = View.VISIBLE
                    binding.couponRemainingTimeText.visibility = View.VISIBLE
                    binding.beforeUseCouponLayout.visibility = View.GONE

                    val remainTime = CouponExpireManager.getInstance()
                        .getRemainTimeMillis(coupon, now)
                    // The timer carries this fragment, and onTick compares it so only this page
                    // updates its countdown.
                    CountDownTimer.createCountDownTimer(this, remainTime, coupon).start()
                } else {
                    return
                }
            }
        }

        // クーポン使用ボタン
        binding.useCouponButton.setOnClickListener {
            // The exchange call needs an MAActivity; from any other host the tap does nothing.
            val activity = requireActivity() as? MAActivity ?: return@setOnClickListener
            // The configured display duration is inserted into the confirmation message.
            val duration = activity.resources.getInteger(R.integer.timeout_coupon_display_times)
            AlertDialog.Builder(requireContext())
                .setTitle(getString(R.string.custom_multi_coupon_use_coupon_dialog_title))
                .setMessage(
                    getString(
                        R.string.custom_multi_coupon_use_coupon_dialog_message,
                        duration
                    )
                )
                .setPositiveButton(getString(R.string.custom_dialog_common_button_yes)) { dialog, which ->
                    MultiCouponRepository.exchangeMultiCoupon(activity)
                }
                .setNegativeButton(getString(R.string.custom_dialog_common_button_no), null)
                .create()
                .show()
        }
    }


    override fun onResume() {
        super.onResume()
        // Ticks reach this fragment only while it is resumed, which keeps binding accessed only
        // when the view exists.
        CountDownTimer.add(this)
    }

    override fun onPause() {
        super.onPause()
        // Unregisters before the view can be destroyed, so onTick never touches a null binding.
        CountDownTimer.remove(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onTick(fragment: MultiCouponFragment?, millisUntilFinished: Long) {
        // Every registered observer receives each tick, so ticks from timers for other pages are
        // ignored here.
        if(this != fragment) return;
        binding.couponRemainingTimeText.text =
            DateTimeUtil.getLimitTimeOut(millisUntilFinished)
    }
}
