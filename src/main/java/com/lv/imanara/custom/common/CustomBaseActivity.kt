/*
 * Base activity for tab-bar screens: it stores the tab order passed in its launch intent and hands
 * it to the shared tab-bar logic through getCurrentOrderOfTabBar. onCreateCalled must run before
 * onResume so the stored order comes from the intent instead of staying at the invalid default.
 * Subclasses use the progress helpers to toggle a loading overlay and the event helpers to send
 * profile and inquiry events through the shared AmplitudeManager.
 */
package com.lv.imanara.custom.common

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.core.base.manager.ModuleSettingManager
import com.lv.imanara.core.module.data.TabBarItemData
import com.lv.imanara.custom.amplitude.AmplitudeEventData
import com.lv.imanara.custom.amplitude.AmplitudeManager
import com.lv.imanara.custom.amplitude.EventProperty

/**
 * 共通のActivityクラス
 */

abstract class CustomBaseActivity : MAActivity() {

    companion object {
        // TabBarの順序を取得するためのIntentKey
        const val INTENT_KEY_TAB_BAR_ORDER: String = "INTENT_KEY_TAB_BAR_ORDER"
        // 初期のタブ順番（無効値）
        const val INITIAL_TAB_ORDER: Int = -1

        /**
         * tabBarの順序を取得（windowIdから）
         */
        fun getOrderOfTabBar(windowId: String): Int {
            // Starts at the invalid value, so callers get -1 when the setting list is null or no
            // entry matches windowId.
            var tabBarOrder = INITIAL_TAB_ORDER
            // 画面のIDから順序を取得
            ModuleSettingManager.getInstance().tabBarItemDataList?.let {
                for (item in it) {
                    if (windowId == item.baseWindowId) {
                        // The loop never breaks, so the last matching entry wins; e.g. two entries
                        // for one window with orders 0 and 2 give 2.
                        tabBarOrder = item.order
                    }
                }
            }
            return tabBarOrder
        }
    }

    // このActivityが呼ばれたタブの順序
    private var tabBarOrder = INITIAL_TAB_ORDER

    /**
     * Always true, so every subclass reports itself as part of the tab bar.
     */
    override fun isIncludedInTabBar(): Boolean {
        return true
    }

    /**
     * Falls back to INITIAL_TAB_ORDER when the intent has no INTENT_KEY_TAB_BAR_ORDER extra, so
     * such a screen reports -1.
     */
    override fun onCreateCalled(savedInstanceState: Bundle?) {
        // TabBarの順序を保持する
        tabBarOrder = intent.getIntExtra(INTENT_KEY_TAB_BAR_ORDER, INITIAL_TAB_ORDER)
    }

    override fun onResume() {
        super.onResume()
        // 子画面（TabBar無し）の考慮を行う
        for ( item in ModuleSettingManager.getInstance().tabBarItemDataList!!) {
            if (windowId != item.baseWindowId) {
                // TabBarを持っていない場合は通らない
                return
            }
        }
        // 上位階層に親画面のTabBarを設定する
        tabBarController.setFocus(getCurrentOrderOfTabBar())
    }

    /**
     * 処理中のViewを設定する
     */
    fun showProgress(progressLayout: View) {
        // The soft keyboard is hidden after the overlay is shown; when nothing has focus, a new
        // View is created only to read a window token from.
        progressLayout.visibility = View.VISIBLE
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow((currentFocus ?: View(this)).windowToken, 0)
    }

    /**
     * 処理中のViewを取り除く
     */
    open fun hideProgress(progressLayout: View) {
        // GONE rather than INVISIBLE, so the overlay stops taking layout space; this method is
        // open, unlike showProgress.
        progressLayout.visibility = View.GONE
    }


    /**
     * Returns the order captured in onCreateCalled; onResume passes it to
     * tabBarController.setFocus.
     */
    override fun getCurrentOrderOfTabBar(): Int {
        return tabBarOrder
    }

    /**
     * プロフィールを編集を行ったとき
     */
    fun sendAmplitudeEditProfileEvent(content: String) {
        // アンプリトード送信
        val third = EventProperty()
        // The event name is fixed as Edit Profile, and its only property, Source, holds the
        // caller's string.
        third.addEventProperty("Source", content)
        val event = AmplitudeEventData("Edit Profile", third)
        AmplitudeManager.getInstance().sendEvent(event)
    }
    /**
     * お問い合わせをしにいく
     *
     * @param route      どのページからお問い合わせをしにいったか
     */
    fun sendInquireEventWithRoute(content: String, route: String) {
        // アンプリトードの送信
        val event = EventProperty()
        // データのセット
        event.addEventProperty("Content", content)
        // Route records the page the inquiry started from and is sent next to Content.
        event.addEventProperty("Route", route)

        // アンプリトードに送信
        val amplitudeEventData = AmplitudeEventData("Inquire", event)
        AmplitudeManager.getInstance().sendEvent(amplitudeEventData)
    }


}
