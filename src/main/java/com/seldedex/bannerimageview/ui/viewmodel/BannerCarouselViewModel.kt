/*
 * Drives a banner carousel: it builds a banner-set model from a JSON URL, fetches the set and its
 * images on a background scope, and hands the resulting drawables to the adapter and output on the
 * main thread. Loading reports its progress through output callbacks and event listeners. A
 * separate scope runs the auto-scroll loop, which asks output to scroll one position per interval.
 * Changing the URL, placeholder or empty-set option stops the scroll job and rebuilds the model,
 * so prepareBannerSet must be called again to reload.
 */
package com.seldedex.bannerimageview.ui.viewmodel

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

import androidx.core.content.res.ResourcesCompat

import com.seldedex.bannerimageview.BannerImageView
import com.seldedex.bannerimageview.data.model.BannerSetModel
import com.seldedex.bannerimageview.di.DataSourceModule
import com.seldedex.bannerimageview.di.RepositoryModule
import com.seldedex.bannerimageview.ui.adapter.BannerCarouselAdapter
import com.seldedex.bannerimageview.ui.view.BannerCarouselView
import com.seldedex.bannerimageview.ui.view.BannerView

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import kotlin.math.min

internal class BannerCarouselViewModel(
    private val context: Context,
    bannerSetJsonUrlString: String?,
    placeholderResourceId: Int,
    showsPlaceholderForEmptySet: Boolean,
    carouselScrollInterval: Long,
    val output: BannerCarouselViewModelOutput
) : BannerCarouselAdapter.OnItemClickListener {

    private val job = Job()
    /**
     * Fetching and image downloads run on this scope, off the main thread; every UI update is
     * posted back through MainScope.
     */
    private val scope = CoroutineScope(Dispatchers.Default + job)
    /**
     * The scroll loop uses its own scope, so stopping the timer cancels only carouselScrollJob and
     * leaves a load in progress alone.
     */
    private val carouselScrollScope = CoroutineScope(Dispatchers.Default)

    private var model: BannerSetModel? = null

    private var carouselScrollJob: Job? = null

    /**
     * True exactly while a scroll job is held; stop() sets the job to null at once.
     */
    private val running: Boolean
        get() {
            return carouselScrollJob != null
        }

    var placeholderDrawable: Drawable? = null
        private set
    /**
     * Set when start() is called before a banner set is available. It is consumed only after a
     * later load that yields at least one drawable.
     */
    private var startTimerAfterFetchBannerSet = false

    /**
     * Null while there are no listeners: the add methods create the list, and the remove methods
     * drop it once it is empty.
     */
    private var tapListeners: MutableList<BannerCarouselView.OnBannerTapListener>? = null
    internal var eventListeners: MutableList<BannerView.EventListener>? = null

    var bannerSetJsonUrlString: String? = bannerSetJsonUrlString
        private set

    var placeholderResourceId: Int = placeholderResourceId
        private set

    var showsPlaceholderForEmptySet: Boolean = showsPlaceholderForEmptySet
        private set

    var carouselScrollInterval: Long = carouselScrollInterval
        private set

    /**
     * The smallest width/height ratio among the loaded images, so images 600x200 (3.0) and 300x200
     * (1.5) give 1.5. It stays 0.0 until a load completes.
     */
    var preferredImageAspectRatio: Double = 0.0
        internal set

    private val adapter: BannerCarouselAdapter

    init {
        setupModel(context)
        adapter = BannerCarouselAdapter(context)
        this.adapter.onItemClickListener = this
    }

    fun getAdapter(): BannerCarouselAdapter {
        return adapter
    }

    val isRunning: Boolean
        get() {
            return running
        }

    /**
     * A null URL leaves model null. prepareBannerSet, clearCache and onItemClick then do nothing,
     * and start() only sets the deferred flag.
     */
    private fun setupModel(context: Context) {
        if (running) {
            stop()
        }
        model = null
        val url = this.bannerSetJsonUrlString ?: return

        val moshi = RepositoryModule.provideMoshi()
        val retrofit = RepositoryModule.provideRetrofit(moshi)
        val repository = RepositoryModule.provideBannerSet(retrofit, url)
        val source = DataSourceModule.provideBannerSetLocalDataSource(context, moshi)
        val imageOnMemoryCache = DataSourceModule.provideBannerImageOnMemoryDataSource(context)
        val imageLocalStorage = DataSourceModule.provideBannerImageLocalDataSource(context)
        val imageRepository =
            RepositoryModule.provideBannerImageRepository(retrofit, imageOnMemoryCache, imageLocalStorage)
        model = BannerSetModel(repository, source, imageRepository)
    }

    fun changeBannerSetJsonUrl(bannerSetJsonUrlString: String?) {
        this.bannerSetJsonUrlString = bannerSetJsonUrlString
        this.stop()
        setupModel(this.context)
    }

    /**
     * The loop is restarted, with the new interval, only if it was running before the change.
     */
    fun changeCarouselScrollInterval(carouselScrollInterval: Long) {
        val isRunning = running
        this.stop()
        this.carouselScrollInterval = carouselScrollInterval

        if (isRunning) this.start()
    }

    fun changePlaceholderResourceId(placeholderResourceId: Int) {
        this.placeholderResourceId = placeholderResourceId
        // The old drawable is cleared first so that loadPlaceholder falls back to the new resource
        // id instead of returning the old drawable.
        placeholderDrawable = null
        placeholderDrawable = loadPlaceholder()

        this.stop()
        setupModel(this.context)
    }

    fun changePlaceholderDrawable(placeholderDrawable: Drawable?) {
        this.placeholderDrawable = placeholderDrawable
        // With the id marked invalid, loadPlaceholder relies on the drawable alone, so passing
        // null here leaves no placeholder.
        placeholderResourceId = BannerImageView.invalidPlaceholderId

        this.stop()
        setupModel(this.context)
    }

    fun changeShowsPlaceholderImageForEmptyBannerSet(showsPlaceholderForEmptySet: Boolean) {
        this.showsPlaceholderForEmptySet = showsPlaceholderForEmptySet
        this.stop()
        setupModel(this.context)
    }

    fun prepareBannerSet() {
        val model = model ?: return

        // The timer is stopped for the duration of the reload.
        if (carouselScrollJob != null) this.stop()

        output.onStartBannerLoading()
        eventListeners?.forEach {
            it.onStartBannerLoad()
        }

        scope.launch {
            try {
                val bannerSet = model.fetch()
                // A null set counts as a failure and is reported on the main thread like an
                // exception.
                if (bannerSet == null) {
                    MainScope().launch {
                        output.onFailBannerLoading()
                        eventListeners?.forEach {
                            it.onFailBannerLoad()
                        }
                    }
                    return@launch
                }

                val bitmaps = model.downloadAllImages()

                // Banners whose image could not be downloaded show the placeholder.
                val drawables = bitmaps.map {
                    if (it == null) {
                        this@BannerCarouselViewModel.loadPlaceholder()
                    } else {
                        BitmapDrawable(BannerImageView.context.resources, it)
                    }
                }

                // There is one drawable per downloaded banner, so an empty list means the set
                // holds no banners.
                if (drawables.isNotEmpty()) {
                    preferredImageAspectRatio = Double.MAX_VALUE
                    for (image in drawables) {
                        // A null entry is a failed image with no placeholder available, and it
                        // does not affect the ratio.
                        if (image == null) {
                            continue
                        }
                        val aspectRatio =
                            image.intrinsicWidth.toDouble() / image.intrinsicHeight
                        preferredImageAspectRatio = min(preferredImageAspectRatio, aspectRatio)
                    }

                    MainScope().launch {
                        adapter.setBannerImages(images = drawables)
                        output.onBannerLoaded(drawables.size)
                        output.onFinishBannerLoading()
                        eventListeners?.forEach {
                            // False here. The argument is true only on the paths below where the
                            // banner gets hidden.
                            it.onFinishBannerLoad(false)
                            onShowBanner()
                        }
                        // A deferred start() is honoured here, after the images have reached the
                        // adapter and the model holds a set.
                        if (this@BannerCarouselViewModel.startTimerAfterFetchBannerSet) {
                            this@BannerCarouselViewModel.start()
                            this@BannerCarouselViewModel.startTimerAfterFetchBannerSet = false
                        }
                    }
                } else {
                    // An empty set shows the placeholder as a single banner when enabled and
                    // available; otherwise the banner is hidden.
                    if (this@BannerCarouselViewModel.showsPlaceholderForEmptySet) {
                        MainScope().launch {
                            val placeholderDrawable = loadPlaceholder()

                            if (placeholderDrawable != null) {
                                val aspectRatio =
                                    placeholderDrawable.intrinsicWidth.toDouble() / placeholderDrawable.intrinsicHeight
                                preferredImageAspectRatio = aspectRatio
                                adapter.setBannerImages(images = listOf(placeholderDrawable))
                                output.onBannerLoaded(1)
                            } else {
                                output.hideBanner()
                            }

                            output.onFinishBannerLoading()
                            eventListeners?.forEach {
                                it.onFinishBannerLoad(placeholderDrawable == null)
                            }
                        }
                    } else {
                        MainScope().launch {
                            output.hideBanner()
                            output.onFinishBannerLoading()
                            eventListeners?.forEach {
                                it.onFinishBannerLoad(true)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                MainScope().launch {
                    output.onFailBannerLoading()
                    eventListeners?.forEach {
                        it.onFailBannerLoad()
                    }
                }
            }
        }
    }

    fun start() {
        val model = this.model
        // Without a fetched set there is nothing to scroll, so the start is deferred until the
        // next successful prepareBannerSet.
        if (model == null || !model.hasBannerSet) {
            this.startTimerAfterFetchBannerSet = true
            return
        }

        if (this.carouselScrollJob != null) this.stop()

        this.carouselScrollJob = carouselScrollScope.launch {

            if (!this.isActive) {
                return@launch
            }

            // The first scroll waits one full interval, so the initial banner stays visible for
            // that long.
            delay(this@BannerCarouselViewModel.carouselScrollInterval)

            // Advance one banner per interval, wrapping back to the first one.
            while (true) {

                // This wraps after the last banner: with 3 banners and currentPosition 2 the next
                // request is 0. currentPosition changes only through didScrollTo, so advancing
                // relies on the view reporting each scroll.
                val position =
                    if (this@BannerCarouselViewModel.currentPosition + 1 < this@BannerCarouselViewModel.model!!.numberOfBanners) {
                        this@BannerCarouselViewModel.currentPosition + 1
                    } else {
                        0
                    }

                this@BannerCarouselViewModel.output.requestScrollTo(position)

                // Cancellation by stop() ends the loop here or inside delay.
                if (!this.isActive) {
                    return@launch
                }

                delay(this@BannerCarouselViewModel.carouselScrollInterval)
            }

        }
        this.carouselScrollJob!!.start()
    }

    fun stop() {
        // The current job is detached and cancelled at once, so running and isRunning read false
        // right after a call to stop(), and a job started later is left untouched.
        val scrollJob = this.carouselScrollJob
        this.carouselScrollJob = null
        scrollJob?.cancel()
    }

    /**
     * Removes stored banner sets through the model; does nothing when there is no model.
     */
    fun clearCache() {
        val model = model ?: return
        model.clearBannerSets()
    }

    /**
     * Clears the cache, then shows the placeholder alone or empties the adapter and hides the
     * banner. The scroll job is not stopped here.
     */
    fun clear() {
        this.clearCache()
        if (showsPlaceholderForEmptySet) {
            MainScope().launch {
                val placeholderDrawable = loadPlaceholder()
                if (placeholderDrawable != null) {
                    preferredImageAspectRatio =
                        placeholderDrawable.intrinsicWidth.toDouble() / placeholderDrawable.intrinsicHeight
                    adapter.setBannerImages(images = listOf(placeholderDrawable))
                    output.onBannerLoaded(1)
                } else {
                    output.hideBanner()
                }
            }
        } else {
            MainScope().launch {
                adapter.setBannerImages(images = listOf())
                output.hideBanner()
            }
        }
    }

    private var currentPosition: Int = 0
    /**
     * Only an actual change of position updates currentPosition and notifies onShowBanner, so
     * repeated reports of the same page are ignored.
     */
    fun didScrollTo(position: Int) {
        if (currentPosition != position) {
            currentPosition = position
            this.onShowBanner()
        }
    }

    /**
     * Taps are ignored when there is no model, no banner at that position or no link. Otherwise
     * tap listeners are notified before event listeners.
     */
    override fun onItemClick(position: Int) {
        val model = model ?: return
        val banner = model.getBannerAt(position) ?: return
        val link = banner.link ?: return

        tapListeners?.forEach {
            it.onBannerTap(link)
        }

        eventListeners?.forEach {
            it.onBannerTap(link)
        }
    }

    fun addOnBannerTapListener(listener: BannerCarouselView.OnBannerTapListener) {
        if (tapListeners == null) {
            tapListeners = mutableListOf()
        }
        // Duplicates are not checked, so a listener added twice is notified twice.
        tapListeners?.add(listener)
    }

    fun removeOnBannerTapListener(listener: BannerCarouselView.OnBannerTapListener) {
        if (tapListeners == null) {
            return
        }
        // Removes one occurrence; the list is discarded once it becomes empty.
        tapListeners?.remove(listener)

        if (tapListeners?.isEmpty() == true) {
            tapListeners = null
        }
    }

    fun removeAllOnBannerTapListeners() {
        tapListeners?.clear()
        tapListeners = null
    }

    fun addEventListener(listener: BannerView.EventListener) {
        if (eventListeners == null) {
            eventListeners = mutableListOf()
        }
        // Duplicates are not checked, so a listener added twice receives every event twice.
        eventListeners?.add(listener)
    }

    fun removeEventListener(listener: BannerView.EventListener) {
        if (eventListeners == null) {
            return
        }
        eventListeners?.remove(listener)

        if (eventListeners?.isEmpty() == true) {
            eventListeners = null
        }
    }

    fun removeAllEventListeners() {
        eventListeners?.clear()
        eventListeners = null
    }

    fun onShowBanner() {
        eventListeners?.forEach {
            // The position is reported 1-based, so the first banner is 1. The set id is null when
            // there is no model.
            it.onShowBanner(currentPosition + 1, model?.bannerSetId)
        }
    }

    /**
     * An explicitly set drawable takes priority. Otherwise the resource is loaded on every call
     * through BannerImageView.context, and null is returned when neither is set.
     */
    internal fun loadPlaceholder(): Drawable? {
        if (placeholderDrawable == null && placeholderResourceId == BannerImageView.invalidPlaceholderId) return null
        return placeholderDrawable ?: ResourcesCompat.getDrawable(
            BannerImageView.context.resources,
            placeholderResourceId,
            BannerImageView.context.theme
        )
    }


}
