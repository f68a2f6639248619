// Stand-in for the Airship SDK (com.urbanairship.android:urbanairship-*, not served): the take-off options.
package com.urbanairship

class AirshipConfigOptions private constructor(
    val appKey: String?, val appSecret: String?, val inProduction: Boolean, val notificationChannel: String?,
) {
    class Builder {
        private var appKey: String? = null
        private var appSecret: String? = null
        private var inProduction = false
        private var notificationChannel: String? = null

        fun setAppKey(key: String?) = apply { appKey = key }
        fun setAppSecret(secret: String?) = apply { appSecret = secret }
        fun setInProduction(production: Boolean) = apply { inProduction = production }
        fun setNotificationChannel(channel: String?) = apply { notificationChannel = channel }
        fun build() = AirshipConfigOptions(appKey, appSecret, inProduction, notificationChannel)
    }
}
