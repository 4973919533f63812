/*
 * Connects the Nautilus SDK to the app. activate turns on its configuration and registers the
 * Application as the messaging transaction listener. initialize starts the SDK with a Java 8
 * date-time helper, the public production environment and the Application as global event
 * listener.
 */
package com.lv.imanara.custom.nautilus

import android.app.Application
import android.content.pm.PackageManager
import com.seldedex.ma2.config.NautilusConfig
import com.seldedex.ma2.core.DevelopmentEnvironment
import com.seldedex.ma2.core.NautilusApp
import com.seldedex.ma2.core.NautilusAppConfig
import com.seldedex.ma2.core.NautilusGlobalEventListener
import com.seldedex.ma2.core.datetime.DatetimeUtilImplJava8
import com.seldedex.ma2.messaging.NautilusMessaging
import com.seldedex.ma2.messaging.NautilusTransactionListener

class NautilusUtil {
    companion object {
        @JvmStatic
        fun activate(application: Application) {
            NautilusConfig.activate()
            // The cast throws ClassCastException unless the Application implements
            // NautilusTransactionListener.
            NautilusMessaging.setTransactionListener(application as NautilusTransactionListener)
        }
        @JvmStatic
        @Throws(PackageManager.NameNotFoundException::class)
        fun initialize(application: Application) {
            // Also requires the Application to implement NautilusGlobalEventListener;
            // PackageManager.NameNotFoundException is declared for Java callers.
            NautilusApp.initialize(application,
                NautilusAppConfig.Builder(DatetimeUtilImplJava8)
                    .setEnvironment(DevelopmentEnvironment.PUBLIC_PRODUCTION)
                    .build(),
                application as NautilusGlobalEventListener)
        }
    }
}
