/*
 * Shows the member registration screen and routes the user by whether they already have a card.
 * The have-card button goes to ScanActivity. The no-card button opens a heads-up dialog whose
 * accept branch goes to SendMailActivity, and the FAQ link opens the FAQ page. Every button first
 * logs a Google Analytics event. Callers enter through start, which forwards the tab-bar order.
 */
package com.lv.imanara.custom.member.register

import android.content.Intent
import android.os.Bundle
import com.lv.imanara.core.base.logic.Logic
import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.core.base.util.GoogleAnalyticsUtil
import com.lv.imanara.custom.amplitude.AmplitudeEventData
import com.lv.imanara.custom.amplitude.AmplitudeManager
import com.lv.imanara.custom.amplitude.EventProperty
import com.lv.imanara.custom.common.CustomBaseActivity
import com.lv.imanara.custom.common.setHidden
import com.lv.imanara.custom.common.tracking.sendScreen
import com.lv.imanara.custom.member.common.CustomDialogUtil
import com.lv.imanara.custom.member.common.transTsuruhaFaq
import com.lv.imanara.custom.member.mail.SendMailActivity
import com.lv.imanara.custom.member.scan.ScanActivity
import com.dortalor.databinding.CustomActivityAppRegisterBinding

class AppRegisterActivity: CustomBaseActivity() {

    /**
     * Set in onCreateCalled before any listener or lifecycle step reads it; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var binding : CustomActivityAppRegisterBinding

    override fun onCreateCalled(savedInstanceState: Bundle?) {
        super.onCreateCalled(savedInstanceState)
        // The binding must exist before setContentView and setSupportActionBar, because both use
        // its views.
        binding = CustomActivityAppRegisterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setToolbarTitleTextColor()
        addTabBar()
        setSupportActionBar(binding.toolBar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.customAppRegisterHaveCardButton.setOnClickListener { v ->
            GoogleAnalyticsUtil.send(this, "APP_REG_MEMBER_BTN_HAVE")
            AmplitudeManager.getInstance()
                .sendEvent(AmplitudeEventData("Sign Up with Card"))
            ScanActivity.start(this)
        }
        binding.customAppRegisterNotHaveCardButton.setOnClickListener {
            GoogleAnalyticsUtil.send(this, "APP_REG_MEMBER_BTN_NOT_HAVE")
            // Both dialog callbacks send the no-card event, with Complete true only for the accept
            // branch. Only that branch continues to SendMailActivity; declining leaves the user on
            // this screen.
            CustomDialogUtil.showHeadsUp(
                this,
                { _, _ ->
                    // 登録したい場合
                    sendSignUpWithNoCardEvent(true)
                    SendMailActivity.start(this)
                },
                { _, _ ->
                    // 登録しない場合
                    sendSignUpWithNoCardEvent(false)
                }
            ).show()
        }
        // Passes false to setHidden for the no-card button and the bottom text, and true for the
        // no-card text, so the same arrangement is applied on every creation.
        binding.customAppRegisterNotHaveCardButton.setHidden(false)
        binding.customAppRegisterBottomText.setHidden(false)
        binding.customAppRegisterNotHaveCardText.setHidden(true)
        binding.customAppRegisterFaq.setOnClickListener {
            GoogleAnalyticsUtil.send(this, "APP_REG_MEMBER_BTN_FAQ")
            // Records the inquiry with its route label, then opens the FAQ through a Logic bound
            // to this activity.
            sendInquireEventWithRoute("よくある質問", "会員登録")
            Logic(this).transTsuruhaFaq()
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs in onStart rather than onCreate, so the screen view is sent again each time the
        // activity becomes visible.
        sendScreen()
    }

    override fun onResume() {
        super.onResume()
        enableToolbarUpButton(true)
    }

    /**
     * Builds an event with a single Complete property; for example, declining the dialog sends
     * "Sign Up with No Card" with Complete = false.
     */
    private fun sendSignUpWithNoCardEvent(isComplete: Boolean){
        var eventProperty = EventProperty()
        eventProperty.addEventProperty("Complete", isComplete)
        val eventData = AmplitudeEventData("Sign Up with No Card", eventProperty)
        AmplitudeManager.getInstance().sendEvent(eventData)
    }

    companion object {
        /**
         * Launches this screen from any MAActivity and carries that activity's current tab-bar
         * order under INTENT_KEY_TAB_BAR_ORDER. Request code 1000 tags the result the caller
         * receives, and passing 0, 0 to overridePendingTransition turns off the switch animation.
         */
        fun start(activity: MAActivity) {
            activity.run {
                val intent = Intent(activity, AppRegisterActivity::class.java)
                intent.putExtra(
                    "INTENT_KEY_TAB_BAR_ORDER",
                    getCurrentOrderOfTabBar()
                )
                startActivityForResult(intent, 1000)
                overridePendingTransition(0, 0)
            }
        }
    }
}
