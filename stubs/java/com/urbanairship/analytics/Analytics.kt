// Stand-in for the Airship SDK (com.urbanairship.android:urbanairship-*, not served): associated identifiers, which no Airship server takes here.
package com.urbanairship.analytics

class Analytics {
    fun editAssociatedIdentifiers() = Editor()

    inner class Editor internal constructor() {
        fun addIdentifier(key: String, value: String) = this
        fun removeIdentifier(key: String) = this
        fun apply() {}
    }
}
