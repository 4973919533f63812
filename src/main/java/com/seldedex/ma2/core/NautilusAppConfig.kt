package com.seldedex.ma2.core

import com.seldedex.ma2.core.datetime.DatetimeUtil

/**
 * NautilusApp.initialize に渡す設定.
 */
class NautilusAppConfig private constructor(
    val datetimeUtil: DatetimeUtil,
    val environment: DevelopmentEnvironment
) {
    class Builder(private val datetimeUtil: DatetimeUtil) {
        /**
         * Defaults to the public host with the production stage when setEnvironment is never
         * called.
         */
        private var environment = DevelopmentEnvironment.PUBLIC_PRODUCTION

        fun setEnvironment(environment: DevelopmentEnvironment): Builder {
            this.environment = environment
            return this
        }

        fun build(): NautilusAppConfig = NautilusAppConfig(datetimeUtil, environment)
    }
}
