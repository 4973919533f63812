/*
 * Shows a point card screen whose data comes from a view model shared at activity scope, so the
 * card image, barcode bitmap and barcode number are whatever other code has put there. Taps on the
 * barcode, reload, rank and copy-number views each send a local broadcast with the same action and
 * a different extra, and leave the handling to whichever receiver listens. The payment button
 * opens the payment SDK screen directly. While resumed, a timer refreshes a clock label once per
 * second, and pausing cancels it.
 */
package com.lv.imanara.custom.member.card

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.lv.imanara.core.base.util.MADateTimeUtil
import com.lv.imanara.custom.payment.PaymentSdkWrapper
import com.dortalor.R
import com.dortalor.databinding.CustomFragmentPointCardInfoBinding
import java.util.Timer
import java.util.TimerTask

class PointCardInfoFragment : Fragment() {

    private lateinit var mBinding: CustomFragmentPointCardInfoBinding

    /** タイマー**/
    private var timer: Timer? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.custom_fragment_point_card_info, null, true)
        // The model is looked up on the activity, so every fragment of that activity shares this
        // PointCardViewModel instance and its values.
        mBinding.model = ViewModelProviders.of(requireActivity()).get(PointCardViewModel::class.java)
        // Lets LiveData bindings in the layout follow this fragment's lifecycle.
        mBinding.lifecycleOwner = this

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        // Captured so the listener lambdas can reach requireContext on the fragment.
        val fragment = this

        // バーコードをタップ
        this.mBinding.customPointCardBarcodeImage.setOnClickListener {

            // 送信するインテントの設定
            val intent = Intent().apply {
                // All four listeners use this same action, so a receiver can tell them apart only
                // by the INTENT_KEY_ACTION extra.
                action = "ACTION_CLICK_BAR_CODE"
                putExtra("INTENT_KEY_ACTION", "POINTCARD_TAP_BARCORD")
            }

            // インテントの送信
            LocalBroadcastManager.getInstance(fragment.requireContext()).sendBroadcast(intent)
        }

        // ポイント再読み込み
        this.mBinding.customPointCardReload.setOnClickListener {

            // 送信するインテントの設定
            val intent = Intent().apply {
                action = "ACTION_CLICK_BAR_CODE"
                putExtra("INTENT_KEY_ACTION", "POINTCARD_BTN_RELOAD_POINT")
            }

            // インテントの送信
            LocalBroadcastManager.getInstance(fragment.requireContext()).sendBroadcast(intent)
        }

        // ランク
        this.mBinding.customPointCardRankImage.setOnClickListener {

            // 送信するインテントの設定
            val intent = Intent().apply {
                action = "ACTION_CLICK_BAR_CODE"
                putExtra("INTENT_KEY_ACTION", "POINTCARD_BTN_RANK_EXP")
            }

            // インテントの送信
            LocalBroadcastManager.getInstance(fragment.requireContext()).sendBroadcast(intent)
        }

        // 番号をコピー
        this.mBinding.customPointCardCopyCardNumber.setOnClickListener {

            // 送信するインテントの設定
            val intent = Intent().apply {
                action = "ACTION_CLICK_BAR_CODE"
                putExtra("INTENT_KEY_ACTION", "POINTCARD_BTN_COPY_CARD_NUMBER")
            }

            // インテントの送信
            LocalBroadcastManager.getInstance(fragment.requireContext()).sendBroadcast(intent)
        }

        // 決済SDKの画面を起動
        this.mBinding.customPointCardButton.setOnClickListener {
            // Unlike the other buttons, this starts the payment screen itself instead of
            // broadcasting.
            PaymentSdkWrapper.startActivity(this.requireActivity())
        }
    }

    override fun onResume() {
        super.onResume()

        // タイマー
        this.timer = Timer()
        // Initial delay 0 and period 1000 ms, so the time appears at once and then updates every
        // second; fixed rate keeps later ticks on schedule even if one runs late.
        this.timer?.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                // TimerTask runs on the timer's background thread, so the view update is posted to
                // the UI thread; once the fragment is detached, activity is null and the tick does
                // nothing.
                this@PointCardInfoFragment.activity?.runOnUiThread {
                    // 現在時刻を表示
                    this@PointCardInfoFragment.mBinding.customPointCardTimer?.run{
                        this.text = MADateTimeUtil.nowJSTTimeFormat()
                    }
                }
            }
        }, 0, 1000)

        // 画像
        this.mBinding.customPointCardImage.setImageDrawable(this.mBinding.model?.customPointCardImg?.value)

        // バーコード画像
        this.mBinding.customPointCardBarcodeImage.setImageBitmap(this.mBinding.model?.barcodeImage?.value)

        // バーコード番号
        this.mBinding.customPointCardBarcodeText.text = this.mBinding.model?.barcode?.value
    }

    override fun onPause() {
        super.onPause()
        // A cancelled Timer cannot be scheduled again, which is why onResume builds a new one each
        // time.
        this.timer?.cancel()
    }
}
