/*
 * Declares an abstract LinearLayout base for banner views. It has the usual three view
 * constructors, each chaining to the three-argument one, and the EventListener contract for load
 * start, failure and finish, banner display and taps.
 */
package com.seldedex.bannerimageview.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.seldedex.bannerimageview.domain.entity.BannerLink

/**
 * バナー表示ビューの基底クラス
 */
abstract class BannerView : LinearLayout {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /** コンテンツ通信周辺関連イベント通知インターフェース */
    interface EventListener {

        /**
         * バナーが表示されたそのタイミングで呼び出されます。
         */
        fun onShowBanner(position: Int, bannerSetMetadataId: Int?)

        /**
         * バナーの読み込みを開始した時に呼び出されます。
         */
        fun onStartBannerLoad()

        /** Bannerのメタ情報の取得/バナー画像の取得すべてに失敗した時に呼び出されます。 */
        fun onFailBannerLoad()

        /**
         * Bannerのメタ情報の取得/バナー画像の取得をすべて終えたタイミングで呼び出されます。
         *
         * @param isEmpty Bannerが空となったかどうかを通知するパラメータ
         */
        fun onFinishBannerLoad(isEmpty: Boolean)

        // The link may be null, so implementations must handle a tap that carries no link.
        fun onBannerTap(link: BannerLink?)
    }
}
