package com.seldedex.ma2.coupon.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import coil.load
import com.seldedex.ma2.core.datetime.DatetimeProvider
import com.seldedex.ma2.coupon.R
import com.seldedex.ma2.coupon.databinding.FragmentCouponDetailBinding
import com.seldedex.ma2.coupon.viewmodel.CommonCouponDetailViewModel
import com.seldedex.ma2.tools.livedata.ResultStatus
import com.seldedex.ma2.util.imaging.ImagingUtil

/**
 * クーポン詳細. Activity の Intent の "couponId" のクーポンを読み込んで出し、
 * お気に入りの切り替えと利用を CommonCouponDetailViewModel に頼む.
 */
class CouponDetailFragment : Fragment() {
    private var binding: FragmentCouponDetailBinding? = null
    private lateinit var viewModel: CommonCouponDetailViewModel

    companion object {
        fun newInstance() = CouponDetailFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentCouponDetailBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding ?: return
        // -1 stands for a missing extra and is passed to the view model unchanged.
        val couponId = requireActivity().intent.getIntExtra("couponId", -1)
        // Scoped to this fragment, not to the activity.
        viewModel = ViewModelProvider(this).get(CommonCouponDetailViewModel::class.java)
        binding.toolbar.setNavigationOnClickListener { activity?.finish() }
        binding.checkboxFavorite.buttonDrawable = ImagingUtil.createCheckboxStateListDrawable(
            requireContext(), R.drawable.ma_coupon_detail_remove_favorite_button, R.drawable.ma_coupon_detail_add_favorite_button
        )
        // Observers tied to viewLifecycleOwner are removed at onDestroyView, so the captured
        // binding is never used after it is cleared.
        viewModel.coupon.observe(viewLifecycleOwner) { show(binding, it) }
        viewModel.loading.observe(viewLifecycleOwner) { binding.loadingView.visibility = if (it == true) View.VISIBLE else View.GONE }
        // Only results that did not succeed show a toast; a null message falls back to a generic
        // text.
        viewModel.requestResult.observe(viewLifecycleOwner) { result ->
            if (result != null && result.status != ResultStatus.SUCCEEDED) {
                Toast.makeText(requireContext(), result.message ?: "通信に失敗しました", Toast.LENGTH_SHORT).show()
            }
        }
        viewModel.fetchCoupon(couponId)
        // A view log is sent every time the view is created, including after recreation.
        viewModel.logCouponView(couponId, CouponBrowseType.DETAIL)
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    private fun show(binding: FragmentCouponDetailBinding, coupon: CouponForView) {
        binding.textViewTitle.text = coupon.couponImageText
        binding.textViewCouponText.text = coupon.couponText
        binding.textViewEndDatetime.text = coupon.useEndDatetimeText?.let {
            // with brings DatetimeProvider's extensions into scope; the end time is shown in the
            // pattern from DefaultCouponItemViewConfig.
            with(DatetimeProvider) { it.changeFormat(newFormat = DefaultCouponItemViewConfig.availablePeriodTextFormat) }
        }
        // The image with the smallest sortNo is shown, and a missing sortNo counts as largest. No
        // image list, or a null path on the chosen image, shows the placeholder.
        coupon.couponImageList?.minByOrNull { it.sortNo ?: Int.MAX_VALUE }?.imagePath?.let { binding.imageViewCoupon.load(it) }
            ?: binding.imageViewCoupon.setImageResource(R.drawable.ma_coupon_list_cell_no_image)
        binding.fragmentCouponDetailNotice.visibility = if (coupon.noticeText == null) View.GONE else View.VISIBLE
        binding.textViewNoticeText.text = coupon.noticeText

        // The code section shows only for type names containing SHOW_BARCODE and only when a code
        // exists; HIDE_BARCODE names never match.
        val showsBarcode = coupon.barcode != null && coupon.couponViewType.name.contains("SHOW_BARCODE")
        binding.fragmentCouponDetailCouponCode.visibility = if (showsBarcode) View.VISIBLE else View.GONE
        binding.textViewBarcode.text = coupon.barcode
        // The barcode image loads whenever a path exists, even when its section is hidden.
        coupon.barcodeImagePath?.let { binding.imageViewBarcode.load(it) }

        val overlay = when (coupon.couponState) {
            CouponStateForView.BEFORE -> R.drawable.ma_coupon_detail_overlay_before_publish
            CouponStateForView.LIMITED -> R.drawable.ma_coupon_detail_overlay_expire
            // AVAILABLE and HEADER get no overlay.
            CouponStateForView.USED, CouponStateForView.USED_LIMITED -> R.drawable.ma_coupon_detail_overlay_used
            else -> null
        }
        binding.imageViewOverlay.visibility = if (overlay == null) View.GONE else View.VISIBLE
        overlay?.let { binding.imageViewOverlay.setImageResource(it) }
        binding.couponDetailExpired.visibility = if (coupon.couponState == CouponStateForView.LIMITED) View.VISIBLE else View.GONE

        // 使えるのは公開中のクーポンと、何度でも使える使用済みクーポンだけ
        val usable = coupon.couponState == CouponStateForView.AVAILABLE || coupon.couponState == CouponStateForView.USED
        // The use row appears for every type name containing BUTTON, HIDE_BARCODE ones included;
        // the state only enables or disables the button.
        binding.containerUse.visibility = if (coupon.couponViewType.name.contains("BUTTON")) View.VISIBLE else View.GONE
        binding.buttonUse.isEnabled = usable
        // USED keeps the normal label because that coupon can be used again.
        binding.buttonUse.text = if (coupon.couponState == CouponStateForView.USED_LIMITED) "使用済み" else DefaultCouponItemViewConfig.useButtonText
        binding.buttonUse.setOnClickListener { viewModel.useCoupon(coupon.couponId, coupon.couponType) }

        // The listener is removed before isChecked is set, so restoring the stored state sends no
        // favorite request.
        binding.checkboxFavorite.setOnCheckedChangeListener(null)
        binding.checkboxFavorite.isChecked = coupon.flagFavorite == true
        // These requests take no id; the view model acts on the coupon it loaded.
        binding.checkboxFavorite.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) viewModel.sendAddFavoriteCouponRequest() else viewModel.sendDeleteFavoriteCouponRequest()
        }
    }
}
