package com.seldedex.ma2.analytics

/**
 * アプリから使う計測の窓口. 送信は AmplitudeClientWrapper に任せる.
 * ユーザープロパティは setUserProperty でためておき、sendUserProperty でまとめて送る.
 */
object NautilusAnalytics {
    /**
     * A key set twice keeps only its last value until the next send.
     */
    private val pendingUserProperties = LinkedHashMap<String, Any>()

    @JvmStatic
    fun sendEvent(eventType: String) {
        AmplitudeClientWrapper.logEvent(eventType)
    }

    @JvmStatic
    fun sendEvent(eventType: String, eventProperties: Map<String, String>) {
        AmplitudeClientWrapper.logEvent(eventType, eventProperties)
    }

    @JvmStatic
    fun setUserProperty(key: String, value: String) {
        synchronized(pendingUserProperties) { pendingUserProperties[key] = value }
    }

    @JvmStatic
    fun sendUserProperty() {
        val properties = synchronized(pendingUserProperties) {
            // Copying and clearing under one lock means a property set meanwhile goes out with the
            // next send instead of being lost.
            HashMap(pendingUserProperties).also { pendingUserProperties.clear() }
        }
        // Nothing pending means no call at all.
        if (properties.isNotEmpty()) AmplitudeClientWrapper.setUserProperties(properties)
    }

    @JvmStatic
    fun setUserId(userId: String) {
        AmplitudeClientWrapper.setUserId(userId)
    }

    @JvmStatic
    fun removeUserId() {
        AmplitudeClientWrapper.clearUserId()
    }
}
