/*
 * Shows the point-card rank page, binding its layout to a PointCardViewModel shared across the
 * hosting activity so values set there appear here. onCreateView inflates and wires the binding,
 * and onViewCreated then fills the history label from an HTML string resource and attaches click
 * handlers. Both taps send a local broadcast with the same action and differ only in the
 * INTENT_KEY_ACTION extra, so the response is left to whatever receiver listens for that action.
 */
package com.lv.imanara.custom.member.card

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.dortalor.R
import com.dortalor.databinding.CustomFragmentPointCardRankBinding

class PointCardRankFragment : Fragment() {

	private lateinit var mBinding: CustomFragmentPointCardRankBinding

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		mBinding = DataBindingUtil.inflate(inflater, R.layout.custom_fragment_point_card_rank, null, true)
		// The model is scoped to the activity, not this fragment, so every fragment of that
		// activity gets the same instance.
		val model = ViewModelProviders.of(requireActivity()).get(PointCardViewModel::class.java)
		mBinding.model = model
		// Without a lifecycle owner, the LiveData expressions in the layout would not refresh when
		// the model changes.
		mBinding.lifecycleOwner = this
		return mBinding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		//ポイント履歴
		mBinding.customPointCardPointHistory2.text = HtmlCompat.fromHtml(getString(R.string.custom_point_card_point_history_2), HtmlCompat.FROM_HTML_MODE_LEGACY)

		mBinding.customPointCardPointHistory2.setOnClickListener {
			val intent = Intent()
                .apply {
					action = "ACTION_CLICK_BAR_CODE"
					putExtra("INTENT_KEY_ACTION", "POINTCARD_BTN_POINT_HISTORY")
				}
			LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent)
		}

		//ランク説明ページ
		mBinding.customPointCardRankImage.setOnClickListener {
			val intent = Intent()
                .apply {
					action = "ACTION_CLICK_BAR_CODE"
					putExtra("INTENT_KEY_ACTION", "POINTCARD_BTN_RANK_EXP")
				}
			LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent)
		}
	}

}
