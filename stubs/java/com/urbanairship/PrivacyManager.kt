// Stand-in for the Airship SDK (com.urbanairship.android:urbanairship-*, not served): the features the user allows.
package com.urbanairship

class PrivacyManager {
    object Feature {
        const val NONE = 0
        const val IN_APP_AUTOMATION = 1
        const val MESSAGE_CENTER = 1 shl 1
        const val PUSH = 1 shl 2
        const val ANALYTICS = 1 shl 4
        const val TAGS_AND_ATTRIBUTES = 1 shl 5
        const val CONTACTS = 1 shl 6
        const val ALL = IN_APP_AUTOMATION or MESSAGE_CENTER or PUSH or ANALYTICS or TAGS_AND_ATTRIBUTES or CONTACTS
    }

    /**
     * Kept in memory only; the library persists enabled features across app launches.
     */
    private var enabledFeatures: Int = Feature.ALL

    fun enable(vararg features: Int) { features.forEach { enabledFeatures = enabledFeatures or it } }
    fun disable(vararg features: Int) { features.forEach { enabledFeatures = enabledFeatures and it.inv() } }
    fun isEnabled(vararg features: Int): Boolean = features.all { enabledFeatures and it == it }
}
