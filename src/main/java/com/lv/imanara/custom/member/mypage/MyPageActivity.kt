/*
 * Builds the my page menu screen, with four cells for point history, member info, mail address and
 * password. Each cell gets its label and icon, and its click handler sends a Google Analytics
 * event and then starts the matching activity. `setHidden(false)` is applied only to the point
 * history and member info cells. The mail and password cells keep the visibility the layout gives
 * them. `onStart` reports the screen view and an Amplitude event, and `start` opens this screen
 * with the caller's tab bar order and no transition animation.
 */
package com.lv.imanara.custom.member.mypage

import android.content.Intent
import android.os.Bundle
import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.core.base.util.GoogleAnalyticsUtil
import com.lv.imanara.custom.amplitude.AmplitudeEventData
import com.lv.imanara.custom.amplitude.AmplitudeManager
import com.lv.imanara.custom.common.CustomBaseActivity
import com.lv.imanara.custom.common.setHidden
import com.lv.imanara.custom.common.tracking.sendScreen
import com.lv.imanara.custom.member.history.PointHistoryActivity
import com.lv.imanara.custom.member.mail.ChangeMailActivity
import com.lv.imanara.custom.member.password.ChangePasswordActivity
import com.lv.imanara.custom.member.register.UpdateMemberActivity
import com.dortalor.R
import com.dortalor.databinding.CustomActivityMyPageBinding

class MyPageActivity : CustomBaseActivity() {

    private lateinit var binding: CustomActivityMyPageBinding

    override fun onCreateCalled(savedInstanceState: Bundle?) {
        super.onCreateCalled(savedInstanceState)
        // The lateinit binding must be assigned here, before any cell setup below reads it.
        binding = CustomActivityMyPageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setToolbarTitleTextColor()
        addTabBar()
        // The toolbar is installed before `supportActionBar` is read, so the up arrow is enabled
        // on this toolbar and not on a null action bar.
        setSupportActionBar(binding.toolBar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // ポイント履歴
        with(binding.customMyPageList) {
            customMenuCellText.text = getString(R.string.custom_my_page_point_history)
            customMenuCellIcon.setImageResource(R.drawable.custom_ico_mypage_list)
            // Inside `with`, `this` is the cell binding, so the activity is captured explicitly
            // for the analytics and start calls.
            val activity = this@MyPageActivity
            root.setOnClickListener {
                GoogleAnalyticsUtil.send(activity, "MYPAGE_BTN_POINT_HISTORY")
                PointHistoryActivity.start(activity)
            }
            root.setHidden(false)
            // The border line under the point history cell is shown together with the cell.
            binding.customMyPageListBorder.setHidden(false)
        }

        // 会員登録情報を変更する
        with(binding.customMyPageEdit) {
            customMenuCellText.text = getString(R.string.custom_my_page_edit)
            customMenuCellIcon.setImageResource(R.drawable.custom_ico_mypage_edit)
            val activity = this@MyPageActivity
            root.setOnClickListener {
                GoogleAnalyticsUtil.send(activity, "MYPAGE_BTN_CHANGE_MEMBER_INFO")
                UpdateMemberActivity.start(activity)
            }
            // The receiver here is the same binding, so this is the cell's own root, just as in
            // the point history block.
            binding.customMyPageEdit.root.setHidden(false)
        }

        // メールアドレスを変更する
        with(binding.customMyPageMail) {
            customMenuCellText.text = getString(R.string.custom_my_page_mail)
            customMenuCellIcon.setImageResource(R.drawable.custom_ico_contact_mail)
            val activity = this@MyPageActivity
            root.setOnClickListener {
                GoogleAnalyticsUtil.send(activity, "MYPAGE_BTN_CHANGE_LOGINID")
                ChangeMailActivity.start(activity)
            }
        }

        // パスワードを変更する
        with(binding.customMyPagePassword) {
            customMenuCellText.text = getString(R.string.custom_my_page_password)
            customMenuCellIcon.setImageResource(R.drawable.custom_ico_mypage_password)
            val activity = this@MyPageActivity
            root.setOnClickListener {
                GoogleAnalyticsUtil.send(activity, "MYPAGE_BTN_CHANGE_LOGINPW")
                ChangePasswordActivity.start(activity)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // `onStart` runs again whenever the screen becomes visible, including on return from the
        // sub-screens, so both reports repeat each time.
        sendScreen()
        AmplitudeManager.getInstance().sendEvent(AmplitudeEventData("View My Page"))
    }

    override fun onResume() {
        super.onResume()
        enableToolbarUpButton(true)
    }

    companion object {
        fun start(activity: MAActivity) {
            val intent = Intent(activity, MyPageActivity::class.java)
            // Passes the caller's current tab bar order under this key to the new screen.
            intent.putExtra("INTENT_KEY_TAB_BAR_ORDER", activity.currentOrderOfTabBar)
            activity.startActivity(intent)
            // Zero for both animation resources suppresses the transition animation.
            activity.overridePendingTransition(0, 0)
        }
    }
}
