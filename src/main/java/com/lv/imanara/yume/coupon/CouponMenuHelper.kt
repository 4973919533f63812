/*
 * Sets up the header menu item that opens the reserved coupon list, and keeps its count badge in
 * step with the reserved coupon count. setupOptionMenu inflates the menu and returns the badge
 * TextView. The caller passes that TextView to setupBadge, which shows or hides it by count. Any
 * code calls updateBadge to send a local broadcast with one fixed action, and receivers added
 * through register get it and can then call setupBadge again. register and unregister both use the
 * application context.
 */
package com.lv.imanara.yume.coupon

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.Menu
import android.widget.TextView

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.lv.imanara.core.base.logic.Logic
import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.yume.common.isHidden
import com.lv.imanara.yume.info.CustomReNUInfo
import com.dortalor.R

/**
 * ヘッダーのメニュー
 */
interface CouponMenuHelper {
    companion object {
        /** 「クリップボード」ボタンのセットアップ. */
        fun setupOptionMenu(activity: MAActivity, menu: Menu?): TextView? {
            activity.menuInflater.inflate(R.menu.custom_yume_menu_coupon, menu)
            // With a null menu, the item, its action view and the returned TextView are all null.
            val item = menu?.findItem(R.id.action_reserve)
            // 表示ＯＮ／ＯＦＦ
            item?.let {
                // Set to visible on every call.
                it.isVisible = true
            }
            // The click listener goes on the custom action view, because taps on an action view do
            // not reach onOptionsItemSelected.
            var badge = item?.actionView
            val textView = badge?.findViewById<TextView>(R.id.badge)
            // クリックイベント（クリップボードへの遷移）
            badge?.setOnClickListener { Logic(activity).transReserveCouponList(null) }
            return textView
        }

        /**
         * クリップボードのバッジを更新する.
         *
         * TextViewに設定されるテキストの値は、サービスやサイトの要件によって変えてください
         */
        fun setupBadge(activity: MAActivity, textView: TextView?) {
            // Reads the count fresh on each call. For example, 0 hides the badge, and 3 shows it
            // with the text "3".
            val count = CustomReNUInfo.getInstance(activity).reservedCouponCount
            // クリップボードのバッチ表示ＯＮ／ＯＦＦ
            textView?.isHidden(count == 0)
            // クリップボードのバッジの数字
            textView?.text = count.toString()
        }

        /**
         * 更新を通知する.
         */
        fun updateBadge(context: Context) {
            // The intent carries only the action and no count, so receivers must read the count
            // themselves.
            val intent = Intent().apply { action = ACTION }
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        }

        /**
         * 更新を登録する.
         */
        fun register(context: Context, receiver: BroadcastReceiver) {
            val filter = IntentFilter().also { it.addAction(ACTION) }
            // Uses the application context, so this is the same LocalBroadcastManager instance
            // that updateBadge sends through.
            LocalBroadcastManager.getInstance(context.applicationContext).registerReceiver(receiver, filter)
        }

        /**
         * 更新を解除する.
         */
        fun unregister(context: Context, receiver: BroadcastReceiver) {
            val controller = LocalBroadcastManager.getInstance(context.applicationContext)
            // Removes the receiver from every filter it was registered with.
            controller.unregisterReceiver(receiver)
        }

        /**
         * Shared by updateBadge and register; both sides must use this same action string.
         */
        private const val ACTION = "ACTION_UPDATE_COUPON_BADGE"
    }
}
