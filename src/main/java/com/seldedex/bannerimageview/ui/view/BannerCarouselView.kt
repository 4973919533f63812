/*
 * Shows a swipeable, auto-scrolling carousel of banner images whose content and timing are driven
 * by a BannerCarouselViewModel. The constructor reads XML attributes, builds the view model with
 * this view as its output, inflates the pager and page indicator, and wires page-change and layout
 * listeners. Public properties and methods mostly forward to the view model, which calls back
 * through BannerCarouselViewModelOutput to show or hide the view, size the indicator or scroll the
 * pager. A user drag pauses auto-scroll and the following settle resumes it.
 */
package com.seldedex.bannerimageview.ui.view

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.seldedex.bannerimageview.BannerImageView
import com.seldedex.bannerimageview.R
import com.seldedex.bannerimageview.domain.entity.BannerLink
import com.seldedex.bannerimageview.ui.viewmodel.BannerCarouselViewModel
import com.seldedex.bannerimageview.ui.viewmodel.BannerCarouselViewModelOutput
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class BannerCarouselView : BannerView, BannerCarouselViewModelOutput {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val viewAttrs = context.obtainStyledAttributes(attrs, R.styleable.BannerView)
        var bannerSetJsonUrl: String?
        var placeholderResourceId: Int
        var showsPlaceholderForEmptySet: Boolean
        var carouselScrollInterval: Long
        var pageIndicatorColor: Int
        var currentPageIndicatorColor: Int
        // Attributes are copied into locals inside try so the TypedArray is recycled even if
        // reading one throws.
        try {
            bannerSetJsonUrl = viewAttrs.getString(R.styleable.BannerView_banner_set_json_url)
            // Without the attribute, BannerImageView.invalidPlaceholderId is what the view model
            // receives.
            placeholderResourceId = viewAttrs.getResourceId(R.styleable.BannerView_banner_placeholder_image, BannerImageView.invalidPlaceholderId)
            showsPlaceholderForEmptySet = viewAttrs.getBoolean(R.styleable.BannerView_banner_shows_placeholder_for_empty_set, false)
            val defaultInterval = 3000
            // Read as an integer, 3000 when absent, then widened to Long for the view model.
            carouselScrollInterval = viewAttrs.getInteger(R.styleable.BannerView_banner_carousel_scroll_interval, defaultInterval).toLong()
            // Set from the attribute, default true, before any indicator is found; the setter
            // therefore only stores the value here.
            hidesPageIndicatorForSinglePage = viewAttrs.getBoolean(R.styleable.BannerView_banner_hides_indicator_for_single_banner, true)
            pageIndicatorColor = viewAttrs.getColor(R.styleable.BannerView_banner_page_indicator_color, Color.LTGRAY)
            currentPageIndicatorColor = viewAttrs.getColor(R.styleable.BannerView_banner_current_page_indicator_color, Color.BLACK)
        } finally {
            viewAttrs.recycle()
        }

        // Created before inflation because the pager's adapter is taken from the view model just
        // below.
        viewModel = BannerCarouselViewModel(
                context = context,
                bannerSetJsonUrlString = bannerSetJsonUrl,
                placeholderResourceId = placeholderResourceId,
                showsPlaceholderForEmptySet = showsPlaceholderForEmptySet,
                carouselScrollInterval = carouselScrollInterval,
                output = this)

        val layoutInflater = LayoutInflater.from(context)
        layoutInflater.inflate(R.layout.banner_carousel_view,this)
        bannerPager = findViewById(R.id.banner_pager)
        bannerPager.adapter = viewModel.getAdapter()
        bannerPageIndicator = findViewById(R.id.banner_page_indicator)
        // Assigning through the properties pushes both colors into the indicator just found, via
        // their setters.
        this.pageIndicatorColor = pageIndicatorColor
        this.currentPageIndicatorColor = currentPageIndicatorColor
        bannerPager.addOnPageChangeListener(object: ViewPager.OnPageChangeListener {

            override fun onPageScrollStateChanged(state: Int) {
                when (state) {
                    // Settling
                    2 -> {
                        // Restarts only when a drag paused it, so a settle after a programmatic
                        // scroll leaves a stopped carousel stopped.
                        if (resumeAutoScroll) {
                            viewModel.start()
                            resumeAutoScroll = false
                        }
                    }
                    // Dragging
                    1 -> {
                        // Pauses auto-scroll while the user drags and marks it to resume once the
                        // page settles.
                        if (viewModel.isRunning) {
                            viewModel.stop()
                            resumeAutoScroll = true
                        }
                    }
                }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // noop
            }

            // Keeps the indicator and the view model's current position in step with the visible
            // page.
            override fun onPageSelected(position: Int) {
                bannerPageIndicator.currentPage = position
                viewModel.didScrollTo(position)
            }

        })

        viewTreeObserver.addOnGlobalLayoutListener {
            // Pager height follows the width and the view model's aspect ratio; a width of 1080 px
            // with a ratio of 2.0 gives 540 px, truncated to Int.
            val value = (width / viewModel.preferredImageAspectRatio).toInt()
            bannerPager.layoutParams.apply {
                val params = this
                // 高さが変わる時だけ設定し直す (毎回 requestLayout するとレイアウトが止まらない)
                if (params.height != value) {
                    params.height = value
                    bannerPager.layoutParams = params
                }
            }
        }

    }

    /**
     * These properties read from the view model and write only through its change methods, so the
     * view keeps none of this state itself.
     */
    var bannerSetJsonUrlString: String?
        get() = viewModel.bannerSetJsonUrlString
        set(value) { viewModel.changeBannerSetJsonUrl(value) }

    var carouselScrollInterval: Long
        get() = viewModel.carouselScrollInterval
        set(value) { viewModel.changeCarouselScrollInterval(value) }

    var placeholderResourceID: Int
        get() = viewModel.placeholderResourceId
        set(value) { viewModel.changePlaceholderResourceId(value) }

    var placeholderDrawable: Drawable?
        get() = viewModel.placeholderDrawable
        set(value) { viewModel.changePlaceholderDrawable(value) }

    var showsPlaceholderForEmptyBannerSet: Boolean
        get() = viewModel.showsPlaceholderForEmptySet
        set(value) { viewModel.changeShowsPlaceholderImageForEmptyBannerSet(value) }

    private val viewModel: BannerCarouselViewModel

    private val bannerPager: ViewPager

    private val bannerPageIndicator: PageIndicator

    /**
     * Each new value is both stored and forwarded to the indicator.
     */
    var pageIndicatorColor: Int? = null
        set(value) {
            field = value
            bannerPageIndicator?.pageIndicatorColor = value
        }

    var currentPageIndicatorColor: Int? = null
        set(value) {
            field = value
            bannerPageIndicator?.currentPageIndicatorColor = value
        }

    /**
     * True only between a drag that paused a running carousel and the settle that restarts it.
     */
    private var resumeAutoScroll: Boolean = false

    var hidesPageIndicatorForSinglePage = true
        set(value) {
            field = value
            // May be called from the constructor before the indicator is set up
            if (bannerPageIndicator != null) {
                updatePageIndicatorVisibility()
            }
        }

    @Deprecated("用途重複があるので、整理を行います。", replaceWith = ReplaceWith("BannerView.EventListener"))
    interface OnBannerTapListener {
        fun onBannerTap(link: BannerLink)
    }

    @Deprecated("将来的に削除", replaceWith = ReplaceWith("addEventListener(listener: EventListener)"))
    fun addOnBannerTapListener(listener: BannerCarouselView.OnBannerTapListener) {
        viewModel.addOnBannerTapListener(listener)
    }

    @Deprecated("将来的に削除", replaceWith = ReplaceWith("removeEventListener(listener: EventListener)"))
    fun removeOnBannerTapListener(listener: BannerCarouselView.OnBannerTapListener) {
        viewModel.removeOnBannerTapListener(listener)
    }

    @Deprecated("将来的に削除", replaceWith = ReplaceWith("removeAllEventListeners()"))
    fun removeAllOnBannerTapListeners() {
        viewModel.removeAllOnBannerTapListeners()
    }

    fun addEventListener(listener: BannerView.EventListener) {
        viewModel.addEventListener(listener)
    }

    fun removeEventListener(listener: BannerView.EventListener) {
        viewModel.removeEventListener(listener)
    }

    fun removeAllEventListeners() {
        viewModel.removeAllEventListeners()
    }

    /**
     * prepareBannerSet, start, stop, clearCache and clearBannerSet each just forward to the view
     * model.
     */
    fun prepareBannerSet() {
        viewModel.prepareBannerSet()
    }

    fun start() {
        viewModel.start()
    }

    fun stop() {
        viewModel.stop()
    }

    /**
     * Clears the cache.
     */
    fun clearCache() {
        viewModel.clearCache()
    }

    fun clearBannerSet() {
        viewModel.clear()
    }

    override fun onStartBannerLoading() {
        // noop
    }

    override fun onFinishBannerLoading() {
        // noop
    }

    override fun onBannerLoaded(numberOfImages: Int) {
        // Loading a set makes the view visible again after any earlier hideBanner, then sizes the
        // indicator and re-checks whether it shows.
        visibility = View.VISIBLE
        bannerPageIndicator.numberOfPages = numberOfImages
        updatePageIndicatorVisibility()
    }

    override fun onFailBannerLoading() {
        // noop
    }

    override fun requestScrollTo(position: Int) {
        // The pager is moved inside a main-thread coroutine, so the view model may request a
        // scroll from another thread; the view model then learns the new position.
        MainScope().launch {
            bannerPager.setCurrentItem(position, true)
            viewModel.didScrollTo(position)
        }
    }

    override fun hideBanner() {
        // GONE removes the view from layout, so it takes no space until a later load makes it
        // visible.
        visibility = View.GONE
    }

    fun onShowBanner() {
        viewModel.onShowBanner()
    }

    val rect: Rect
        get() {
            // Bounds of this view in screen coordinates, from getLocationOnScreen plus the current
            // width and height.
            val pos = IntArray(2)
            getLocationOnScreen(pos)
            val left = pos[0]
            return Rect(
                left,
                pos[1],
                left + width,
                pos[1] + height
            )
        }

    private fun updatePageIndicatorVisibility() {
        // With the flag set, zero or one page hides the indicator; one page gives GONE, while
        // three pages give VISIBLE whatever the flag.
        if (bannerPageIndicator.numberOfPages <= 1 &&
                hidesPageIndicatorForSinglePage) {
            bannerPageIndicator.visibility = View.GONE
        } else {
            bannerPageIndicator.visibility = View.VISIBLE
        }
    }

}
