/*
 * Shows a senior-benefits screen with a toolbar, a tab bar, an up button and detail text rendered
 * from an HTML string resource. When the member's stored senior card type is not SENIORCARD, three
 * buttons are offered: use the senior card, keep the point card, or decide later. Each logs an
 * analytics event and closes the screen, and the first two also write the choice into the shared
 * MemberInfo. A detail button, wired in both cases, logs an event and hands off to
 * transSeniorBenefits on a new Logic.
 */
package com.lv.imanara.custom.member.card

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.text.HtmlCompat
import com.lv.imanara.core.base.logic.Logic
import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.core.base.util.GoogleAnalyticsUtil
import com.lv.imanara.custom.common.CustomBaseActivity
import com.lv.imanara.custom.common.tracking.sendScreen
import com.lv.imanara.custom.member.common.MemberInfo
import com.lv.imanara.custom.member.common.transSeniorBenefits
import com.dortalor.R
import com.dortalor.databinding.CustomActivitySeniorBenefitsBinding

class SeniorBenefitsActivity : CustomBaseActivity() {

    companion object {
        /**
         * Passes on the caller's current tab-bar order under "INTENT_KEY_TAB_BAR_ORDER", and the
         * zero enter and exit resources switch off the transition animation.
         */
        fun start(activity: MAActivity){
            val intent = Intent(activity, SeniorBenefitsActivity::class.java)
            intent.putExtra("INTENT_KEY_TAB_BAR_ORDER", activity.currentOrderOfTabBar)
            activity.startActivity(intent)
            activity.overridePendingTransition(0, 0)
        }
    }

    /**
     * Evaluated during construction, so getInstance receives the activity before onCreate has run.
     */
    private val memberInfo: MemberInfo = MemberInfo.getInstance(this)

    private lateinit var binding: CustomActivitySeniorBenefitsBinding

    override fun onCreateCalled(savedInstanceState: Bundle?) {
        super.onCreateCalled(savedInstanceState)

        binding = CustomActivitySeniorBenefitsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setToolbarTitleTextColor()
        addTabBar()
        setSupportActionBar(binding.toolBar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)


        // FROM_HTML_MODE_LEGACY parses the resource as HTML, so any markup in it appears as styled
        // text rather than literal tags.
        binding.customSeniorBenefitsDetailMessage.text = HtmlCompat.fromHtml(
            getString(R.string.custom_senior_benefits_detail_message),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )

        // Card choice buttons are only offered while the senior card is not yet in use
        if (memberInfo.seniorCardType == MemberInfo.SeniorCardType.SENIORCARD) {
            binding.customSeniorBenefitsUseCardButton.visibility = View.GONE
            binding.customSeniorBenefitsNotUseCardButton.visibility = View.GONE
            binding.customSeniorBenefitsShowNextButton.visibility = View.GONE
        } else {
            // Storing SENIORCARD means the next launch of this screen takes the branch above and
            // hides all three buttons.
            binding.customSeniorBenefitsUseCardButton.setOnClickListener {
                GoogleAnalyticsUtil.send(this, "SENIOR_BENEFITS_BTN_SENIOR_CARD_USE")
                memberInfo.seniorCardType = MemberInfo.SeniorCardType.SENIORCARD
                finish()
            }
            binding.customSeniorBenefitsNotUseCardButton.setOnClickListener {
                GoogleAnalyticsUtil.send(this, "SENIOR_BENEFITS_BTN_SENIOR_CARD_NOT_USE")
                memberInfo.seniorCardType = MemberInfo.SeniorCardType.POINTCARD
                finish()
            }
            // Closes without touching seniorCardType, so the stored type stays as it was.
            binding.customSeniorBenefitsShowNextButton.setOnClickListener {
                GoogleAnalyticsUtil.send(this, "SENIOR_BENEFITS_BTN_DISPLAY_NEXT_TIME")
                finish()
            }
        }
        // Wired outside the if, so the detail link works whether or not the card choice buttons
        // are shown.
        binding.customSeniorBenefitsDetail.setOnClickListener {
            GoogleAnalyticsUtil.send(this, "SENIOR_BENEFITS_BTN_DETAIL")
            Logic(this).transSeniorBenefits()
        }
    }

    override fun onStart() {
        super.onStart()
        sendScreen()
    }

    override fun onResume() {
        super.onResume()
        enableToolbarUpButton(true)
    }
}
