// Stand-in for the Airship SDK (com.urbanairship.android:urbanairship-*, not served): the take-off options. The app
// sets none, so notifications go to the default channel.
package com.urbanairship

class AirshipConfigOptions private constructor(val notificationChannel: String?) {
    class Builder {
        fun build() = AirshipConfigOptions(null)
    }
}
