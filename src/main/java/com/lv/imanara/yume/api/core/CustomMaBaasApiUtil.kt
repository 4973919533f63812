/*
 * Builds and runs the token request declared in CustomMaBaasApi. It fills the device, app and
 * install fields itself and takes the card, shop, window and user-agent values from the caller.
 * The request runs on a new thread and delivers results on the main thread. Before the caller's
 * observer sees each Response, a shared action parses it as MaBaasApiBaseResult and stores a
 * server-issued install id if none is saved yet.
 */
package com.lv.imanara.yume.api.core

import android.os.Build
import android.text.TextUtils
import com.lv.imanara.core.base.manager.ModuleSettingManager
import com.lv.imanara.core.base.manager.PreferencesManager
import com.lv.imanara.core.base.util.LogUtil
import com.lv.imanara.core.cipher.CreateMd5
import com.lv.imanara.core.maapi.result.MaBaasApiBaseResult
import com.mobprofs.retrofit.converters.SimpleXmlConverter
import java.util.Locale
import retrofit.ErrorHandler
import retrofit.RestAdapter
import retrofit.client.Response
import retrofit.converter.ConversionException
import rx.Observer
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers

object CustomMaBaasApiUtil {
    /**
     * ツルハHLDGSトークン取得APIの呼び出し
     */
    fun execGetTsuruhaHldgsToken(
        cardNo: String,
        publishShopCode: String,
        windowId: String,
        userAgent: String,
        observer: Observer<Response>,
        errorHandler: ErrorHandler
    ): Subscription {
        // A fresh RestAdapter is built on each call so that the caller's ErrorHandler is attached
        // to this request.
        val api: CustomMaBaasApi =
            getRestAdapter(errorHandler).create(CustomMaBaasApi::class.java)
        val OSVersion = Build.VERSION.RELEASE
        val useShopId = ModuleSettingManager.SHOP_ACCOUNT_APP_ID
        val locale = Locale.getDefault().toString()
        // The check code is the MD5 digest of a fixed string, so it is the same on every call.
        val checkCode = CreateMd5.createDigest("imanaraimei_disable_device")
        val installId = PreferencesManager.getInstallId()
        // Arguments are positional and must follow the interface method's parameter order; the
        // literals fill the platform, career_uid and app version fields.
        return api.getTsuruhaHldgsToken(
            CustomMaBaasApi.ACT_GET_TSURUHA_HLDGS_TOKEN,
            userAgent,
            "2",
            OSVersion,
            "imei_disable_device",
            useShopId,
            "5.2.5",
            locale,
            checkCode,
            windowId,
            installId,
            cardNo,
            publishShopCode
        )
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(createCommonResponseAction())
            .subscribe(observer)
    }

    private fun getRestAdapter(errorHandler: ErrorHandler?): RestAdapter {
        val level: RestAdapter.LogLevel =
                RestAdapter.LogLevel.NONE
        return RestAdapter.Builder().setEndpoint(ModuleSettingManager.MA_BAAS_API_DOMAIN).setConverter(
            SimpleXmlConverter()
        ).setLogLevel(level).setErrorHandler(errorHandler).build()
    }

    /**
     * Returns null when parsing throws ConversionException or the parsed value is not a
     * MaBaasApiBaseResult, so the caller treats either case as a non-ok result.
     */
    private fun convert(response: Response?): MaBaasApiBaseResult? {
        try {
            val result = SimpleXmlConverter().fromBody(
                response?.body,
                MaBaasApiBaseResult::class.java
            )
            return result as? MaBaasApiBaseResult
        } catch (e: ConversionException) {
            e.printStackTrace()
        }

        return null
    }

    private fun createCommonResponseAction(): Action1<Response?> {
        return Action1 { response: Response? ->
            val result: MaBaasApiBaseResult? = convert(response)
            if (result != null && "ok" == result.stat) {
                LogUtil.d("CustomMABaasApiCommonResponseAction call: " + result.javaClass.name)
                // The install id is stored only when none is saved and the ok response carries
                // one, so the first id received is kept.
                if (TextUtils.isEmpty(PreferencesManager.getInstallId()) && !TextUtils.isEmpty(
                        result.installId
                    )
                ) {
                    PreferencesManager.setInstallId(result.installId)
                }
            }
        }
    }
}
