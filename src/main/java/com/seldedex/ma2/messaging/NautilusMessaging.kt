package com.seldedex.ma2.messaging

import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import coil.load
import com.seldedex.ma2.config.NautilusConfig
import com.seldedex.ma2.core.MaApiClient
import com.seldedex.ma2.tools.logging.Plank
import org.json.JSONObject
import java.lang.ref.WeakReference
import java.net.URL
import java.util.concurrent.Executors

/**
 * アプリ内メッセージ. activate 後、画面が前面に来るたびに (messaging_api_timer_waiting_mils 間隔で)
 * 表示待ちのメッセージを取得し、その画面の上にモーダルかトーストで表示する.
 */
object NautilusMessaging {
    private const val TOAST_DISPLAY_MILLIS = 4000L

    private var eventListener: NautilusMessagingEventListener? = null
    private var transactionListener: NautilusTransactionListener? = null
    private var application: Application? = null
    private var currentActivity: WeakReference<Activity>? = null
    private var lastFetchedAt: Long? = null
    private var fetching = false
    private val executor = Executors.newSingleThreadExecutor()
    private val mainHandler = Handler(Looper.getMainLooper())

    private class InAppMessage(json: JSONObject) {
        val messageId = json.getInt("messageId")
        val isToast = json.optString("displayType") == "toast"
        val text = json.optString("text")
        val imageUrl = json.optString("imageUrl").ifEmpty { null }
        val buttonId = json.optInt("buttonId")
        val buttonText = json.optString("buttonText").ifEmpty { null }
        val transition = json.optString("transition").ifEmpty { null }
        val url = json.optString("url").ifEmpty { null }
    }

    @JvmStatic
    fun setEventListener(listener: NautilusMessagingEventListener?) {
        eventListener = listener
    }

    @JvmStatic
    fun setTransactionListener(listener: NautilusTransactionListener?) {
        transactionListener = listener
    }

    internal fun initialize(application: Application) {
        // 同じ Application には一度だけ登録する
        if (this.application === application) return
        this.application = application
        currentActivity = null
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) {
                currentActivity = WeakReference(activity)
                fetchIfDue()
            }

            override fun onActivityPaused(activity: Activity) {
                if (currentActivity?.get() === activity) currentActivity = null
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    internal fun onActivated() {
        lastFetchedAt = null
        mainHandler.post { fetchIfDue() }
    }

    private fun fetchIfDue() {
        val context = application ?: return
        if (!NautilusConfig.isActivated || fetching || currentActivity?.get() == null) return
        val interval = context.resources.getInteger(R.integer.messaging_api_timer_waiting_mils)
        val now = SystemClock.elapsedRealtime()
        lastFetchedAt?.let { if (now - it < interval) return }
        lastFetchedAt = now
        fetching = true
        executor.execute {
            val messages = try {
                val list = MaApiClient.get("messaging/messages").optJSONArray("messages")
                (0 until (list?.length() ?: 0)).map { InAppMessage(list!!.getJSONObject(it)) }
            } catch (e: Exception) {
                Plank.w("fetch in-app messages failed: ${e.message}")
                emptyList()
            }
            mainHandler.post {
                fetching = false
                val activity = currentActivity?.get()
                val message = messages.firstOrNull()
                if (activity != null && message != null) display(activity, message)
            }
        }
    }

    private fun display(activity: Activity, message: InAppMessage) {
        eventListener?.beforeDisplayInAppMessage(message.messageId)
        if (message.isToast) showToast(activity, message) else showModal(activity, message)
        eventListener?.afterDisplayInAppMessage(message.messageId)
        // 表示済みをサーバに伝え、同じ端末に二度出さない
        executor.execute {
            runCatching { MaApiClient.post("messaging/messages/${message.messageId}/displayed", JSONObject()) }
                .onFailure { Plank.w("report displayed failed: ${it.message}") }
        }
    }

    private fun showModal(activity: Activity, message: InAppMessage) {
        val view = LayoutInflater.from(activity).inflate(R.layout.view_iam_modal, null)
        view.findViewById<TextView>(R.id.nautilus_iam_modal_text).text = message.text
        loadImage(view.findViewById(R.id.nautilus_iam_modal_image), message.imageUrl)
        val builder = AlertDialog.Builder(activity)
            .setView(view)
            .setCancelable(false)
            .setNegativeButton(R.string.nautilus_iam_modal_negative_button_text) { dialog, _ ->
                eventListener?.onClickCloseButtonInAppMessage(message.messageId)
                close(message) { dialog.dismiss() }
            }
        message.buttonText?.let { text ->
            builder.setPositiveButton(text) { dialog, _ ->
                eventListener?.onClickActionButtonInAppMessage(message.messageId, message.buttonId)
                close(message) { dialog.dismiss() }
                performAction(activity, message)
            }
        }
        builder.show()
    }

    private fun showToast(activity: Activity, message: InAppMessage) {
        val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        val toast = LayoutInflater.from(activity).inflate(R.layout.view_iam_toast, content, false)
        toast.findViewById<TextView>(R.id.nautilus_iam_toast_text).text = message.text
        loadImage(toast.findViewById(R.id.nautilus_iam_toast_image), message.imageUrl)
        val remove = {
            if (toast.parent != null) {
                close(message) {
                    toast.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.nautilus_toast_out))
                    content.removeView(toast)
                }
            }
        }
        toast.findViewById<View>(R.id.nautilus_iam_toast_container).setOnClickListener {
            eventListener?.onClickActionButtonInAppMessage(message.messageId, message.buttonId)
            remove()
            performAction(activity, message)
        }
        content.addView(toast, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        toast.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.nautilus_toast_in))
        mainHandler.postDelayed({ remove() }, TOAST_DISPLAY_MILLIS)
    }

    private fun close(message: InAppMessage, dismiss: () -> Unit) {
        eventListener?.beforeCloseInAppMessage(message.messageId)
        dismiss()
        eventListener?.afterCloseInAppMessage(message.messageId)
    }

    /**
     * 遷移パラメータはアプリに渡す. URL はアプリが開くと言えばアプリに、そうでなければブラウザで開く.
     */
    private fun performAction(activity: Activity, message: InAppMessage) {
        message.transition?.let { eventListener?.invokeInAppTransition(it) }
        message.url?.let { url ->
            val listener = transactionListener
            val parsed = runCatching { URL(url) }.getOrNull()
            if (listener != null && parsed != null && listener.isAppHandlingTransactUrl(parsed)) {
                listener.transactUrl(parsed)
            } else {
                try {
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                } catch (e: ActivityNotFoundException) {
                    // No installed app handles this link; the message closes as usual.
                }
            }
        }
    }

    private fun loadImage(imageView: ImageView, url: String?) {
        if (url == null) return
        imageView.visibility = View.VISIBLE
        imageView.load(url)
    }
}
