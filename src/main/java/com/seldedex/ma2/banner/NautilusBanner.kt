package com.seldedex.ma2.banner

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import com.seldedex.ma2.banner.view.NautilusBannerCarouselView
import com.seldedex.ma2.core.MaApiClient
import com.seldedex.ma2.core.NautilusApp
import com.seldedex.ma2.util.network.MaBaasApiInvalidStatusCodeException
import org.json.JSONArray
import java.util.concurrent.Executors

/**
 * バナー. カテゴリ一覧と、カテゴリごとの掲載中バナーを取得する. 結果はメインスレッドで返す.
 */
object NautilusBanner {
    /**
     * Requests run on pooled worker threads, reusing idle ones.
     */
    private val executor = Executors.newCachedThreadPool()
    /**
     * Every listener callback is posted here, so it runs on the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    interface CategoryListResponseListener {
        fun onSuccess(result: MutableList<BannerCategory>)
        fun onFailure(exception: Exception)
        fun onApiProcessFailure(error: BannerApiError)
    }

    interface BannerListResponseListener {
        fun onSuccess(result: MutableList<Banner>)
        fun onFailure(exception: Exception)
        fun onApiProcessFailure(error: BannerApiError)
    }

    @JvmStatic
    fun getBannerCategoryList(listener: CategoryListResponseListener) {
        request("banner/categories", "categories", { json ->
            BannerCategory(json.getInt("categoryId"), json.optString("alias").ifEmpty { null }, json.optString("name").ifEmpty { null })
        }, listener::onSuccess, listener::onFailure, listener::onApiProcessFailure)
    }

    @JvmStatic
    fun getBannerList(categoryId: Int, listener: BannerListResponseListener) {
        request("banner/categories/$categoryId/banners", "banners", { Banner(it) },
            listener::onSuccess, listener::onFailure, listener::onApiProcessFailure)
    }

    @JvmStatic
    fun getBannerCarouselView(context: Context): View = NautilusBannerCarouselView(context)

    private fun <T> request(
        path: String,
        key: String,
        parse: (org.json.JSONObject) -> T,
        onSuccess: (MutableList<T>) -> Unit,
        onFailure: (Exception) -> Unit,
        onApiProcessFailure: (BannerApiError) -> Unit
    ) {
        // When featureError returns an exception the API is not called; the failure is still
        // posted, so it never arrives inside the caller's own call.
        NautilusApp.featureError()?.let { error ->
            mainHandler.post { onFailure(error) }
            return
        }
        executor.execute {
            try {
                // A missing key gives an empty list, reported as success.
                val list = MaApiClient.get(path).optJSONArray(key) ?: JSONArray()
                // One element that fails to parse fails the whole request through onFailure.
                val result = (0 until list.length()).mapTo(mutableListOf()) { parse(list.getJSONObject(it)) }
                mainHandler.post { onSuccess(result) }
            } catch (e: MaBaasApiInvalidStatusCodeException) {
                // A missing error code becomes ""; the message falls back to the exception
                // message, then "".
                val error = BannerApiError(e.errorResponse?.errorCode.orEmpty(), e.errorResponse?.errorMessage ?: e.message.orEmpty())
                mainHandler.post { onApiProcessFailure(error) }
            } catch (e: Exception) {
                mainHandler.post { onFailure(e) }
            }
        }
    }
}
