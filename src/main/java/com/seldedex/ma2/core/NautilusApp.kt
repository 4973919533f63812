package com.seldedex.ma2.core

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import com.seldedex.ma2.analytics.AmplitudeClientWrapper
import com.seldedex.ma2.config.NautilusConfig
import com.seldedex.ma2.core.datetime.DatetimeProvider
import com.seldedex.ma2.messaging.NautilusMessaging
import com.seldedex.ma2.tools.logging.Plank
import okhttp3.OkHttpClient
import java.util.UUID
import java.util.concurrent.Executors

/**
 * SDK の入口. initialize でアプリ情報・日時ユーティリティ・計測を準備し、
 * 終わったら NautilusGlobalEventListener に結果を返す.
 */
object NautilusApp {
    private const val SDK_VERSION = "2.0.0"
    private const val PREFERENCES_NAME = "NautilusSdkApp"
    private const val KEY_DEVICE_ID = "device_id"

    internal var application: Application? = null
        private set
    internal lateinit var config: NautilusAppConfig
        private set
    internal lateinit var appInfo: NautilusAppInfo
        private set
    internal val okHttpClient: OkHttpClient by lazy { OkHttpClient() }

    @Volatile
    internal var isInitialized = false
        private set

    /**
     * アプリ情報は呼び出し元のスレッドで読むので、ma2_app_package_name のパッケージが無ければ
     * NameNotFoundException がそのまま呼び出し元に届く. 残りの準備は別スレッドで行う.
     */
    @JvmStatic
    @Throws(PackageManager.NameNotFoundException::class)
    fun initialize(application: Application, config: NautilusAppConfig, listener: NautilusGlobalEventListener) {
        val packageName = application.getString(R.string.ma2_app_package_name)
        val versionName = application.packageManager.getPackageInfo(packageName, 0).versionName ?: ""
        // These are assigned only after getPackageInfo succeeds, so a NameNotFoundException leaves
        // the earlier state as it was.
        this.application = application
        this.config = config
        appInfo = NautilusAppInfo(
            packageName,
            versionName,
            "Nautilus/$SDK_VERSION ($packageName/$versionName; Android ${Build.VERSION.RELEASE})"
        )
        // Reset before the background work starts. featureError reports uninitialized until it
        // finishes, and activate must be called again after every initialize.
        isInitialized = false
        NautilusConfig.deactivate()

        val mainHandler = Handler(Looper.getMainLooper())
        // A new single-thread executor per call. The three initializers run in this order, and a
        // throw stops the rest and leaves isInitialized false.
        Executors.newSingleThreadExecutor().execute {
            try {
                DatetimeProvider.initialize(application, config.datetimeUtil)
                AmplitudeClientWrapper.initialize(application)
                NautilusMessaging.initialize(application)
                // Set before the callback is posted, so isInitialized is already true when the
                // listener runs.
                isInitialized = true
                Plank.i("initialized: ${appInfo.userAgent}")
                // Both results are posted to the main looper, as the listener contract requires.
                mainHandler.post { listener.onNautilusInitialized() }
            } catch (t: Throwable) {
                Plank.e("initialize failed: ${t.message}")
                mainHandler.post { listener.onNautilusInitializeFailed(t) }
            }
        }
    }

    /**
     * Read from resources on every access; requireNotNull throws IllegalArgumentException if
     * initialize never set the application.
     */
    internal val apiKey: String
        get() = requireNotNull(application).getString(R.string.ma2_api_key)

    internal val shopAccountAppId: Int
        get() = requireNotNull(application).resources.getInteger(R.integer.ma2_shop_account_app_id)

    /**
     * この端末の識別子. 初回に作って保存し、以後は同じ値を返す.
     */
    internal val deviceId: String
        get() {
            // apply writes to disk in the background, but the in-memory preferences hold the new
            // id at once, so later reads in this process get the same value.
            val preferences = requireNotNull(application).getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
            return preferences.getString(KEY_DEVICE_ID, null)
                ?: UUID.randomUUID().toString().also { preferences.edit().putString(KEY_DEVICE_ID, it).apply() }
        }

    /**
     * 機能を使えない理由. 初期化前なら uninitialized、activate 前なら unavailable、使えるなら null.
     */
    internal fun featureError(): Exception? {
        // Without an application the message cannot come from resources, so fixed text is used.
        val context = application ?: return IllegalStateException("Nautilus SDK is not initialized")
        // Initialization is checked before activation, so an SDK that is neither initialized nor
        // activated reports uninitialized.
        return when {
            !isInitialized -> IllegalStateException(context.getString(R.string.ma_feature_uninitialized_error_message))
            !NautilusConfig.isActivated -> IllegalStateException(context.getString(R.string.ma_feature_unavailable_error_message))
            else -> null
        }
    }
}
