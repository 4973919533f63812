/*
 * Returns the current time in epoch milliseconds from one of two network sources. Callers use
 * static companion functions. init must run first: it starts TrueTime syncing against
 * time.google.com and builds the Retrofit MaNtpApi on one shared private instance. now tries
 * TrueTime first. If that throws IllegalStateException, now falls back to a blocking HTTP call and
 * reads the returned string as Tokyo time.
 */
package com.seldedex.lvntpclient

import android.app.Application
import android.util.Log
import com.instacart.library.truetime.TrueTimeRx
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.runBlocking
import net.danlew.android.joda.JodaTimeAndroid
import okhttp3.OkHttpClient
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class LvNtpClient {
    /**
     * Only init sets this field, so calling nowFromMaNtpApi before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var maNtpApi: MaNtpApi

    companion object {
        private val lvNtpClient = LvNtpClient()

        private val okHttpClient: OkHttpClient = OkHttpClient.Builder()
            .connectTimeout(40, TimeUnit.SECONDS)
            .readTimeout(40, TimeUnit.SECONDS)
            .writeTimeout(40, TimeUnit.SECONDS)
            .build()

        @JvmStatic
        @JvmOverloads
        public fun init(application: Application, baseUrl: String, debugging: Boolean = false) {
            JodaTimeAndroid.init(application)
            // This runs on the io scheduler, so init returns before TrueTime has synced, and early
            // now calls use the HTTP fallback.
            TrueTimeRx.build().initializeRx("time.google.com")
                .subscribeOn(Schedulers.io())
                .subscribe({ date ->
                    if (!debugging) {
                        Log.v(application.javaClass.simpleName, "TrueTime was initialized and we have a time: $date")
                    }
                }) { throwable -> throwable.printStackTrace() }

            lvNtpClient.maNtpApi = Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(MaNtpApi::class.java)
        }

        @Throws(Exception::class)
        fun now(): Long {
            try {
                return nowByTrueTime()
            } catch (exception: IllegalStateException) {
                // TrueTime is not initialized yet; fall back to the time API
            }

            return nowByMaNtpApi()
        }

        @Throws(IllegalStateException::class)
        fun nowByTrueTime(): Long {
            return TrueTimeRx.now().time
        }

        @Throws(Exception::class)
        fun nowByMaNtpApi(): Long {
            // This blocks the calling thread until the suspend call returns or one of the
            // 40-second OkHttp timeouts fails it.
            val responseDate = runBlocking {
                nowFromMaNtpApi()
            }
            // The string carries no zone, so the fixed Tokyo zone decides the instant. A string
            // that doesn't match the pattern makes parse throw IllegalArgumentException.
            val date = DateTime.parse(responseDate, DateTimeFormat.forPattern("yyyyMMddHHmmss").withZone(DateTimeZone.forID("Asia/Tokyo")))
            return date.millis
        }

        suspend fun nowFromMaNtpApi(): String {
            return lvNtpClient.maNtpApi.getDateAsync().date
        }
    }
}
