/*
 * Drives a banner list view by keeping the banner-set URL and the placeholder settings, and
 * rebuilding a BannerSetModel whenever one of them changes. prepareBannerSet fetches the set and
 * its images on a background scope. It then posts the outcome to the output and to the event
 * listeners on the main thread. Each change method updates its state and then calls setupModel,
 * which drops the old model and builds a new one only when a URL is set. Listener lists are
 * created lazily and reset to null once they are emptied. loadPlaceholder prefers an explicit
 * drawable over the resource id.
 */
package com.seldedex.bannerimageview.ui.viewmodel

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.Log

import androidx.core.content.res.ResourcesCompat

import com.seldedex.bannerimageview.BannerImageView
import com.seldedex.bannerimageview.data.model.BannerSetModel
import com.seldedex.bannerimageview.di.DataSourceModule
import com.seldedex.bannerimageview.di.RepositoryModule
import com.seldedex.bannerimageview.ui.view.BannerListView
import com.seldedex.bannerimageview.ui.view.BannerView

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

internal class BannerListViewModel(
    private val context: Context,
    bannerSetJsonUrlString: String?,
    placeholderResourceId: Int,
    showsPlaceholderForEmptySet: Boolean,
    val output: BannerListViewModelOutput
) {
    /**
     * These are readable from outside but change only through the change methods, so every change
     * is followed by a model rebuild.
     */
    var bannerSetJsonUrlString: String? = bannerSetJsonUrlString
        private set

    var placeholderResourceId: Int = placeholderResourceId
        private set

    var showsPlaceholderForEmptySet: Boolean = showsPlaceholderForEmptySet
        private set

    // ============== Internal properties ==============
    private var model: BannerSetModel? = null

    /**
     * When this is non-null, loadPlaceholder returns it and ignores placeholderResourceId.
     */
    private var placeholderDrawable: Drawable? = null

    /**
     * A null list means there are no listeners. The add methods create the list on demand and the
     * remove methods reset it to null when empty, which is why every notification uses a safe
     * call.
     */
    private var tapListeners: MutableList<BannerListView.OnBannerTapListener>? = null
    private var eventListeners: MutableList<BannerView.EventListener>? = null

    /**
     * This job is the parent of the coroutines launched by prepareBannerSet, and the Default
     * dispatcher keeps fetching and downloading off the main thread.
     */
    private val job = Job()
    private val scope = CoroutineScope(Dispatchers.Default + job)

    // =============== Initialization ==================
    init {
        // With a null URL the model stays null, so prepareBannerSet, clearCache and tapBannerAt
        // return early until a URL is given.
        setupModel(context)
    }

    // ================ Public methods =================
    fun changeBannerSetJsonUrl(bannerSetJsonUrlString: String?) {
        this.bannerSetJsonUrlString = bannerSetJsonUrlString
        setupModel(context)
    }

    fun changePlaceholderResourceId(placeholderResouceId: Int) {
        placeholderResourceId = placeholderResouceId
        placeholderDrawable = null
        // The cached drawable is nulled first so that loadPlaceholder resolves the new resource id
        // instead of returning the old drawable.
        placeholderDrawable = loadPlaceholder()
        setupModel(context)
    }

    fun changePlaceholderDrawable(placeholderDrawable: Drawable?) {
        this.placeholderDrawable = placeholderDrawable
        // The resource id is marked invalid so the given drawable is the only placeholder source;
        // passing null leaves loadPlaceholder with no placeholder to return.
        placeholderResourceId = BannerImageView.invalidPlaceholderId
        setupModel(context)
    }

    fun changeShowsPlaceholderImageForEmptyBannerSet(showsPlaceholderForEmptySet: Boolean) {
        this.showsPlaceholderForEmptySet = showsPlaceholderForEmptySet
        setupModel(context)
    }

    fun prepareBannerSet() {
        // Without a model nothing is reported at all. Otherwise the start callbacks run
        // synchronously on the caller's thread before the background work begins.
        val model = model ?: return
        output.onStartBannerLoading()
        eventListeners?.forEach {
            it.onStartBannerLoad()
        }

        scope.launch {
            val bannerSets = model.fetch()
            // A null fetch result counts as a failure. UI callbacks go through MainScope because
            // this block runs on the Default dispatcher.
            if (bannerSets == null) {
                MainScope().launch {
                    output.onFailBannerLoading()
                    eventListeners?.forEach {
                        it.onFailBannerLoad()
                    }
                }
                return@launch
            }
            // An empty set has three outcomes. If the flag is on and a placeholder exists, that
            // single image is shown with onFinishBannerLoad(false). If the placeholder is null, or
            // the flag is off, the view is hidden with onFinishBannerLoad(true).
            if (bannerSets.contents.isEmpty()) {
                if (showsPlaceholderForEmptySet) {
                    val placeholder = loadPlaceholder()
                    if (placeholder != null) {
                        MainScope().launch {
                            output.showSingleImage(placeholder)
                            output.onFinishBannerLoading()
                            eventListeners?.forEach {
                                it.onFinishBannerLoad(false)
                            }
                        }
                        return@launch
                    } else {
                        MainScope().launch {
                            output.hideBannerView()
                            output.onFinishBannerLoading()
                            eventListeners?.forEach {
                                it.onFinishBannerLoad(true)
                            }
                        }
                        return@launch
                    }
                } else {
                    MainScope().launch {
                        output.hideBannerView()
                        output.onFinishBannerLoading()
                        eventListeners?.forEach {
                            it.onFinishBannerLoad(true)
                        }
                    }
                    return@launch
                }
            }
            // Each null bitmap is replaced by the placeholder, which may itself be null, so the
            // list keeps one entry per download result in the same order.
            val downloadedImages = model.downloadAllImages().map {
                if (it != null) {
                    BitmapDrawable(BannerImageView.context.resources, it)
                } else {
                    loadPlaceholder()
                }
            }
            // The log line records the count, for example "# of images=3" when three results came
            // back.
            val format = String.format("# of images=${downloadedImages.size}", 0)
            Log.i("ImageDownload", format)

            // On success the images are handed over together, and listeners get
            // onFinishBannerLoad(false).
            MainScope().launch {
                output.setBannerImage(downloadedImages)
                output.onFinishBannerLoading()
                eventListeners?.forEach {
                    it.onFinishBannerLoad(false)
                }
            }
        }
    }

    fun clearCache() {
        // Without a model there is no cached set to clear, so this does nothing.
        val model = model ?: return
        model.clearBannerSets()
    }

    fun clear() {
        clearCache()
        // The placeholder is resolved on the caller's thread, and only the view update is posted
        // to the main thread. The view is hidden whenever no placeholder is available.
        if (showsPlaceholderForEmptySet) {
            val placeholder = loadPlaceholder()
            MainScope().launch {
                if (placeholder != null) {
                    output.showSingleImage(placeholder)
                } else {
                    output.hideBannerView()
                }
            }
        } else {
            MainScope().launch {
                output.hideBannerView()
            }
        }
    }

    fun tapBannerAt(index: Int) {
        // No one is notified when there is no model, no banner at the index, or a banner without a
        // link. Tap listeners are notified before event listeners.
        val banner = model?.getBannerAt(index) ?: return
        val link = banner.link ?: return
        tapListeners?.forEach { it.onBannerTap(link) }
        eventListeners?.forEach {
            it.onBannerTap(link)
        }
    }

    /**
     * This returns only the stored drawable, without the resource-id fallback that loadPlaceholder
     * performs.
     */
    fun getPlaceholderDrawable(): Drawable? {
        return this.placeholderDrawable
    }

    // ========== Tap Listener ==========
    fun addOnBannerTapListener(listener: BannerListView.OnBannerTapListener) {
        if (tapListeners == null) {
            tapListeners = mutableListOf()
        }
        tapListeners?.add(listener)
    }

    fun removeOnBannerTapListener(listener: BannerListView.OnBannerTapListener) {
        // Removing a listener that is not in the list leaves it unchanged. Removing the last one
        // sets the list back to null.
        val listeners = tapListeners ?: return
        listeners.remove(listener)
        if (listeners.isEmpty()) {
            tapListeners = null
        }
    }

    fun removeAllOnBannerTapListeners() {
        tapListeners?.clear()
        tapListeners = null
    }

    // ========== Event Listener ==========
    fun addEventListener(listener: BannerView.EventListener) {
        if (eventListeners == null) {
            eventListeners = mutableListOf()
        }
        eventListeners?.add(listener)
    }

    fun removeEventListener(listener: BannerView.EventListener) {
        // This follows the same lazy-list rule as the tap listeners, so the list is null whenever
        // it would be empty.
        val listeners = eventListeners ?: return
        listeners.remove(listener)
        if (listeners.isEmpty()) {
            eventListeners = null
        }
    }

    fun removeAllEventListeners() {
        eventListeners?.clear()
        eventListeners = null
    }

    /**
     * The explicit drawable comes first, then the resource id unless it equals
     * invalidPlaceholderId. The resource is resolved through BannerImageView.context and its
     * theme. This is also called from the background coroutine in prepareBannerSet.
     */
    internal fun loadPlaceholder(): Drawable? {
        return if (placeholderDrawable == null) {
            if (placeholderResourceId == BannerImageView.invalidPlaceholderId) return null
            ResourcesCompat.getDrawable(
                BannerImageView.context.resources,
                placeholderResourceId,
                BannerImageView.context.theme
            )
        } else {
            placeholderDrawable
        }
    }

    // =================== Internal methods ====================
    private fun setupModel(context: Context) {
        // The model is cleared before the URL check so that a null URL leaves no model still tied
        // to the previous URL.
        model = null
        val bannerSetJsonUrlString = bannerSetJsonUrlString ?: return
        // One Moshi instance serves both Retrofit and the local banner-set data source. One
        // Retrofit instance serves both the network source and the image repository.
        val moshi = RepositoryModule.provideMoshi()
        val retrofit =
            RepositoryModule.provideRetrofit(moshi)

        val networkDataSource =
            RepositoryModule.provideBannerSet(
                retrofit,
                bannerSetJsonUrlString
            )
        val bannerSetLocalDataSource =
            DataSourceModule.provideBannerSetLocalDataSource(
                context,
                moshi
            )
        val onMemoryDataSource =
            DataSourceModule.provideBannerImageOnMemoryDataSource(
                context
            )
        val localDataSource =
            DataSourceModule.provideBannerImageLocalDataSource(
                context
            )

        val bannerImageRepository =
            RepositoryModule.provideBannerImageRepository(
                retrofit,
                onMemoryDataSource,
                localDataSource
            )

        // The model combines network fetching of the set, local banner-set storage, and an image
        // repository backed by in-memory and local image data sources.
        model = BannerSetModel(
            repository = networkDataSource,
            localDataSource = bannerSetLocalDataSource,
            imageRepository = bannerImageRepository
        )
    }
}
