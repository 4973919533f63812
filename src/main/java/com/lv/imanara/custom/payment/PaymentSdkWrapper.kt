/*
 * Hosts a Flutter payment module in one cached FlutterEngine and talks to it over a single
 * MethodChannel. initialize creates and caches the engine and creates the channel. It must run
 * before any other method, because each of them uses the lateinit channel and would otherwise
 * throw. The startActivity overloads log an analytics event and push URL schemes, JSON URLs and
 * member data to Dart, then open a FlutterFragmentActivity on the cached engine. setUserData
 * resends only the member data.
 */
package com.lv.imanara.custom.payment

import android.app.Activity
import android.content.Context
import com.lv.imanara.custom.amplitude.AmplitudeEventData
import com.lv.imanara.custom.amplitude.AmplitudeManager
import com.lv.imanara.custom.amplitude.EventProperty
import com.lv.imanara.custom.member.card.PointCardPopUpActivity
import com.lv.imanara.custom.member.common.MemberInfo
import com.dortalor.R
import io.flutter.embedding.android.FlutterFragmentActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.GeneratedPluginRegistrant
import kotlin.jvm.JvmStatic

object PaymentSdkWrapper {
    private const val ENGINE_ID = "wallet_app"
    private const val METHOD_CHANNEL = "ws_wallet_app.methodChannel/main"
    private lateinit var methodChannel: MethodChannel

    @JvmStatic
    fun initialize(context: Context) {
        // FlutterEngineの初期化
        val flutterEngine = FlutterEngine(context)
        // Starts Dart's default entrypoint right away, so the Dart side is already running before
        // any screen attaches to the engine.
        flutterEngine.dartExecutor.executeDartEntrypoint(
            DartExecutor.DartEntrypoint.createDefault()
        )

        // ENGINE_ID is the key that startActivity later uses to reuse this engine.
        FlutterEngineCache.getInstance().put(ENGINE_ID, flutterEngine)

        GeneratedPluginRegistrant.registerWith(flutterEngine)

        // MethodChannelの初期化
        methodChannel = MethodChannel(flutterEngine.dartExecutor.binaryMessenger, METHOD_CHANNEL)
    }

    @JvmStatic
    fun startActivity(activity: Activity) {
        // A tap from PointCardPopUpActivity is logged with source "coupon list", and a tap from
        // any other activity with "top".
        val source = if (activity is PointCardPopUpActivity) {
            "coupon list"
        } else {
            "top"
        }
        val eventProperty = EventProperty().apply {
            addEventProperty("Source", source)
        }
        AmplitudeManager.getInstance().sendEvent(
            AmplitudeEventData("Tap Payment", eventProperty)
        )
        // This overload always passes false, so the bank pay scheme is not sent from here.
        startActivity(activity, isSuccessURLScheme = false)
    }

    @JvmStatic
    fun startActivity(activity: Activity, isSuccessURLScheme: Boolean) {
        val userDataMap = HashMap<String, String>()
        val memberInfo =  MemberInfo.getInstance(activity)
        // A null card number or login ID leaves that key out of the map instead of sending null.
        memberInfo.cardNumber?.let { userDataMap["external_id"] = it }
        memberInfo.loginId?.let { userDataMap["email"] = it }

        val successScheme = activity.applicationContext.getString(R.string.custom_payment_sdk_success_url_scheme)
        userDataMap["success_url_scheme"] = successScheme

        val errorScheme = activity.applicationContext.getString(R.string.custom_payment_sdk_error_url_scheme)
        userDataMap["error_url_scheme"] = errorScheme

        // SDK後の戻り先がSUCCESS時のみ、SDKに設定する。
        if (isSuccessURLScheme) {
            // Sent only when isSuccessURLScheme is true, and before the JSON URLs and user data.
            setBankPayUrlScheme()
        }
        setJsonUrl(activity)

        methodChannel.invokeMethod("setUserData", userDataMap)

        // Reuses the engine cached in initialize, so the screen shows the Dart state set by the
        // calls above.
        val intent = FlutterFragmentActivity.withCachedEngine(ENGINE_ID).build(activity)
        activity.startActivity(intent)
    }

    @JvmStatic
    fun setUserData(activity: Activity) {
        val userDataMap = HashMap<String, String>()
        val memberInfo =  MemberInfo.getInstance(activity)
        memberInfo.cardNumber?.let { userDataMap["external_id"] = it }
        memberInfo.loginId?.let { userDataMap["email"] = it }

        methodChannel.invokeMethod("setUserData", userDataMap)
    }

    private fun setJsonUrl(context: Context) {
        val jsonUrlMap = HashMap<String, String>()
        // Both resource strings are formatted with the fixed argument "examplestore".
        val bannerJsonUrl = context.getString(R.string.custom_payment_banner_info_json_url, "examplestore")
        val newsJsonUrl = context.getString(R.string.custom_payment_news_json_url, "examplestore")
        jsonUrlMap["banner"] = bannerJsonUrl
        jsonUrlMap["news"] = newsJsonUrl
        methodChannel.invokeMethod("setJsonUrl", jsonUrlMap)
    }

    private fun setBankPayUrlScheme() {
        val resultMap = HashMap<String, Boolean>()
        // The Dart side receives a map whose single key, result, is set to true.
        resultMap["result"] = true
        methodChannel.invokeMethod("bankPayUrlScheme", resultMap)
    }
}
