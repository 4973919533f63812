/*
 * Wraps the RPCManager partner SDK. initialize configures it from app and barcode client
 * credentials held in string resources. showRakuten opens the SDK's barcode screen and records
 * whether the user is logged in as an Amplitude user property. isLoggedIn, showRakuten and logout
 * all act on RPCManager.INSTANCE, the object that initialize's builder chain configures. Callers
 * share one manager from getInstance.
 */
package com.lv.imanara.custom.rakuten

import android.content.Context

import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.custom.amplitude.AmplitudeManager
import com.lv.imanara.custom.amplitude.UserProperty
import com.dortalor.R

import jp.co.valvilio.pointpartner.partnersdk.RPCManager

class RakutenSdkManager private constructor(private val context: Context){
    /**
     * Queried from the SDK on every read and never cached.
     */
    val isLoggedIn: Boolean
        get() {
            return RPCManager.INSTANCE.isLoggedIn()
        }

    /**
     * App/Barcode Clientの初期化
     */
    fun initialize() {
        // The trailing apply() takes no block, so it is the SDK builder's own method, not Kotlin's
        // scope function.
        RPCManager.
                initialize(context).
                appClient(
                    context.getString(R.string.rakuten_app_client_id),
                    context.getString(R.string.rakuten_app_client_secret)
                ).
                barcodeClient(
                    context.getString(R.string.rakuten_barcode_client_id),
                    context.getString(R.string.rakuten_barcode_client_key)
                ).
                serviceId(context.getString(R.string.rakuten_service_id)).apply()
    }


    /**
     * バーコード表示
     */
    fun showRakuten(activity: MAActivity?) {
        // A null or finishing activity gets neither the barcode screen nor the user property
        // update.
        if (activity == null || activity.isFinishing) {
            return
        }

        val intent = RPCManager.INSTANCE.newBarcodeIntent(activity)
        // The result returns to the activity's onActivityResult under REQUEST_BARCODE (1010).
        activity.startActivityForResult(intent, REQUEST_BARCODE)

        //UserProperty
        val userProperty = UserProperty()
        // Records login status as it is when the barcode is shown, overwriting any earlier value
        // of the property.
        if (isLoggedIn) {
            userProperty.addUserProperty("楽天会員登録", "登録あり")
        } else {
            userProperty.addUserProperty("楽天会員登録", "登録なし")
        }
        AmplitudeManager.getInstance().setUserProperty(userProperty)
    }

    /**
     * 楽天ログアウト
     */
    fun logout() {
        RPCManager.INSTANCE.logout()
    }

    companion object {
        private var instance: RakutenSdkManager? = null
        const val REQUEST_BARCODE = 1010

        /**
         * Only the first caller's context is kept; later calls ignore their argument and return
         * the existing manager.
         */
        fun getInstance(context: Context): RakutenSdkManager {
            return instance ?: synchronized(this) {
                instance ?: RakutenSdkManager(context).also { instance = it }
            }
        }
    }

}
