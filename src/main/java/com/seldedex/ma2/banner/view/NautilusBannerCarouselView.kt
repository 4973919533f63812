package com.seldedex.ma2.banner.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import coil.load
import com.seldedex.ma2.banner.Banner
import com.seldedex.ma2.banner.BannerApiError
import com.seldedex.ma2.banner.BannerCategory
import com.seldedex.ma2.banner.BannerLinkType
import com.seldedex.ma2.banner.NautilusBanner
import com.seldedex.ma2.banner.NautilusBannerViewActionListener
import com.seldedex.ma2.banner.NautilusBannerViewEventListener
import com.seldedex.ma2.view.PageIndicator

/**
 * 1 カテゴリのバナーを横にめくって見せるビュー. 画面に付いたとき (onAttachedToWindow) に読み込む.
 * 高さは幅の 3/8.
 */
class NautilusBannerCarouselView(context: Context) : FrameLayout(context) {
    private val pager = ViewPager2(context)
    private val indicator = PageIndicator(context)
    private var category: BannerCategory? = null
    private var actionListener: NautilusBannerViewActionListener? = null
    private var eventListener: NautilusBannerViewEventListener? = null

    /** 表示中のバナー */
    var banners: List<Banner> = emptyList()
        private set

    init {
        addView(pager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(indicator, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL))
        pager.adapter = BannerAdapter()
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Keeps the indicator on the pager's current page.
                indicator.currentPage = position
            }
        })
    }

    fun setCurrentBannerCategory(category: BannerCategory) {
        this.category = category
        // Loads now if attached; otherwise onAttachedToWindow loads it.
        if (isAttachedToWindow) load()
    }

    fun setBannerActionListener(listener: NautilusBannerViewActionListener?) {
        actionListener = listener
    }

    fun setBannerEventListener(listener: NautilusBannerViewEventListener?) {
        eventListener = listener
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Every attach reloads, so detaching and reattaching fetches the banners again.
        load()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The parent's height spec is ignored. For example, 800 px wide gives 300 px high.
        val height = MeasureSpec.getSize(widthMeasureSpec) * 3 / 8
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
    }

    private fun load() {
        // Without a category nothing is fetched and no event fires.
        val categoryId = category?.categoryId ?: return
        eventListener?.onStartBannerLoad()
        NautilusBanner.getBannerList(categoryId, object : NautilusBanner.BannerListResponseListener {
            override fun onSuccess(result: MutableList<Banner>) {
                banners = result
                pager.adapter?.notifyDataSetChanged()
                // The page count follows the number of banners received.
                indicator.numberOfPages = result.size
                eventListener?.onFinishBannerLoad()
            }

            override fun onFailure(exception: Exception) {
                eventListener?.onFailBannerLoad()
            }

            override fun onApiProcessFailure(error: BannerApiError) {
                eventListener?.onFailBannerLoad()
            }
        })
    }

    /**
     * タップされたバナーのリンクを開く. Web リンクはリスナーが処理しなかったときだけブラウザで開く.
     */
    internal fun onClickBanner(banner: Banner) {
        val listener = actionListener
        val handled = when (banner.linkType) {
            BannerLinkType.EXTERNAL -> banner.webLink?.let { listener?.onClickBannerExternalLink(banner, it) }
            BannerLinkType.INTERNAL -> banner.webLink?.let { listener?.onClickBannerInternalLink(banner, it) }
            // App links always count as handled, even with no appLink or listener, so they never
            // open the browser.
            BannerLinkType.APP -> banner.appLink?.let { listener?.onClickBannerInAppLink(banner, it) }.let { true }
            // NONE never opens anything.
            BannerLinkType.NONE -> true
        }
        val url = banner.webLink?.linkUrl
        // handled is null when there is no listener or webLink, and then the browser opens if
        // there is a URL.
        if (handled != true && !url.isNullOrEmpty()) {
            // NEW_TASK allows starting from a context that is not an Activity.
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    private inner class BannerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val image = ImageView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                // CENTER_CROP fills the 3:8 page, cutting the edges of images with another aspect
                // ratio.
                scaleType = ImageView.ScaleType.CENTER_CROP
            }
            return object : RecyclerView.ViewHolder(image) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val banner = banners[position]
            (holder.itemView as ImageView).load(banner.imageUrl)
            // Set on every bind so a recycled page opens the banner it now shows.
            holder.itemView.setOnClickListener { onClickBanner(banner) }
        }

        override fun getItemCount(): Int = banners.size
    }
}
