package com.seldedex.ma2.identify

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.seldedex.ma2.core.NautilusApp
import com.seldedex.ma2.identify.api.GetPIdApiClient
import com.seldedex.ma2.identify.api.GetPIdApiClientImpl
import com.seldedex.ma2.identify.api.GetPIdRequest
import com.seldedex.ma2.tools.logging.Plank
import com.seldedex.ma2.util.network.MaBaasApiInvalidStatusCodeException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * ユーザーの識別. アプリの管理コードを Identify API に登録し、返った P-ID を端末に保存する.
 */
object NautilusIdentify {
    private const val PREFERENCES_NAME = "NautilusSdkIdentify"
    private const val KEY_P_ID = "p_id"

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val mainHandler = Handler(Looper.getMainLooper())
    private var client: GetPIdApiClient? = null

    interface SetManageCodeAndExternalIdListener {
        fun onSuccess(isCreated: Boolean?)
        fun onApiProcessFailure(identifyApiError: IdentifyApiError)
        fun onFailure(e: Exception)
    }

    /**
     * 結果はメインスレッドでリスナーに返す. SDK が使えない状態なら onFailure になる.
     */
    @JvmStatic
    fun setManageCode(manageCode: String, externalId: String?, listener: SetManageCodeAndExternalIdListener) {
        NautilusApp.featureError()?.let { error ->
            mainHandler.post { listener.onFailure(error) }
            return
        }
        val apiClient = client() 
        scope.launch {
            try {
                val response = apiClient.getPId(GetPIdRequest(manageCode, externalId))
                requireNotNull(NautilusApp.application).getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
                    .edit().putString(KEY_P_ID, response.pId).apply()
                mainHandler.post { listener.onSuccess(response.isCreated) }
            } catch (e: MaBaasApiInvalidStatusCodeException) {
                val error = IdentifyApiError(
                    e.errorResponse?.errorCode.orEmpty(),
                    e.errorResponse?.errorMessage ?: e.message.orEmpty()
                )
                Plank.w("setManageCode failed: ${error.errorCode} ${error.errorMessage}")
                mainHandler.post { listener.onApiProcessFailure(error) }
            } catch (e: Exception) {
                mainHandler.post { listener.onFailure(e) }
            }
        }
    }

    @Synchronized
    private fun client(): GetPIdApiClient = client ?: GetPIdApiClientImpl(
        NautilusApp.apiKey,
        NautilusApp.config.environment,
        NautilusApp.appInfo,
        NautilusApp.okHttpClient
    ).also { client = it }
}
