/*
 * Lets an activity that implements this interface put the favorite coupon list fragment into a
 * container view. It also declares a Builder whose createIntent returns the Intent for that
 * screen.
 */
package com.seldedex.ma2.coupon.view

import android.content.Context
import android.content.Intent
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity

interface FavoriteCouponListActivityInterface : CouponListActivityInterface {
    /**
     * ```AppCompatActivity``` のアクティビティでお気に入りクーポン一覧フラグメントを
     * 表示する。（プログラムによる画面遷移）
     * 表示先のコンテナIDがフラグメントであった場合、フラグメントに置き換える。
     *
     * @param containerViewId 遷移先のコンテナID
     */
    fun transactFavoriteCouponListFragment(@IdRes containerViewId: Int) {
        // Outside an AppCompatActivity the call returns without doing anything, since no support
        // fragment manager is reachable.
        val fragmentActivity = this as? AppCompatActivity ?: return
        with(fragmentActivity.supportFragmentManager.beginTransaction()) {
            val newFragment: FavoriteCouponListFragment =
                FavoriteCouponListFragment.newInstance()
            // 表示先にお気に入りクーポン一覧フラグメントを設定
            replace(containerViewId, newFragment)
            // commit only schedules the transaction, so the fragment is attached later on the main
            // thread, not when this call returns.
            commit()
        }
    }

    /**
     * ```FavoriteCouponListActivity``` のモジュール外からの生成を行う。
     */
    interface Builder {
        /**
         * Intentの動的設定のために、モジュール内からのインテントを返す。
         *
         * @param context モジュール外から渡すコンテキスト
         * @return FavoriteCouponListActivity のインテント
         */
        fun createIntent(context: Context): Intent
    }
}
