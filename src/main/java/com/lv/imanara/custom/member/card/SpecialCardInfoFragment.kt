/*
 * Displays special card data read from a PointCardViewModel scoped to the host activity, so the
 * model outlives this fragment's view. Taps on the barcode, reload and rank views are not handled
 * here. Each sends a local broadcast with action "ACTION_CLICK_BAR_CODE" and a distinct
 * "INTENT_KEY_ACTION" value for a receiver elsewhere to act on, while the card image opens
 * PaymentSdkWrapper. While the fragment is resumed, a Timer rewrites the JST time text every
 * second on the UI thread. onPause cancels it, and onResume builds a new one.
 */
package com.lv.imanara.custom.member.card

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.lifecycle.ViewModelProviders
import com.lv.imanara.core.base.util.MADateTimeUtil
import com.lv.imanara.custom.payment.PaymentSdkWrapper
import com.dortalor.R
import com.dortalor.databinding.CustomFragmentSpecialCardInfoBinding
import java.util.Timer
import java.util.TimerTask

class SpecialCardInfoFragment : Fragment() {
    /**
     * Replaced on every resume, because a Timer cancelled in onPause cannot schedule new tasks.
     */
    private var timer: Timer? = null
    private lateinit var mBinding : CustomFragmentSpecialCardInfoBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // With a null parent the attach flag has no effect, so the root is returned unattached for
        // the fragment to add.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.custom_fragment_special_card_info, null, true)
        mBinding.model = ViewModelProviders.of(requireActivity()).get(PointCardViewModel::class.java)
        // Lets LiveData expressions in the layout update only while this fragment's lifecycle is
        // active.
        mBinding.lifecycleOwner = this
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.customPointCardBarcodeImage.visibility = View.VISIBLE
        mBinding.customPointCardBarcodeImage.setOnClickListener {
            val intent = Intent()
            intent.action = "ACTION_CLICK_BAR_CODE"
            intent.putExtra("INTENT_KEY_ACTION", "POINTCARD_TAP_SPECIAL_BARCORD")
            LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent)
        }
        mBinding.customPointCardReload.setOnClickListener {
            val intent = Intent()
            intent.action = "ACTION_CLICK_BAR_CODE"
            intent.putExtra("INTENT_KEY_ACTION", "POINTCARD_BTN_RELOAD_POINT")
            LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent)
        }
        mBinding.customPointCardRankImage.setOnClickListener {
            val intent = Intent()
            intent.action = "ACTION_CLICK_BAR_CODE"
            intent.putExtra("INTENT_KEY_ACTION", "POINTCARD_BTN_RANK_EXP")
            LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent)
        }
        mBinding.customPointCardImage.setOnClickListener {
            var activity = requireActivity()
            PaymentSdkWrapper.startActivity(activity)
        }
    }

    override fun onResume() {
        super.onResume()
        // Refresh the displayed JST clock once per second
        timer = Timer()
        // A delay of 0 shows the time at once, then repeats every 1000 ms. run executes on the
        // Timer thread, hence runOnUiThread, and a tick does nothing once activity is null.
        timer?.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                activity?.runOnUiThread {
                    mBinding.customSpecialCardTimer?.text = MADateTimeUtil.nowJSTTimeFormat()
                }
            }
        }, 0, 1000)

        // These values are read once per resume and not observed, so changes made while resumed do
        // not reach these two views.
        mBinding.customPointCardBarcodeImage.setImageBitmap(mBinding.model?.specialCardBarCodeImg?.value)
        mBinding.customPointCardBarcodeText.text = mBinding.model?.expiryDate?.value
    }

    override fun onPause() {
        super.onPause()
        timer?.cancel()
    }
}
