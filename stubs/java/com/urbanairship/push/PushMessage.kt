// Stand-in for the Airship SDK (com.urbanairship.android:urbanairship-*, not served): a received push: its payload extras.
package com.urbanairship.push

import android.os.Bundle

class PushMessage(val extras: Map<String, String>) {
    constructor(bundle: Bundle) : this(bundle.keySet().associateWith { bundle.get(it)?.toString().orEmpty() })

    /** The payload as the push delivered it. */
    val pushBundle: Bundle get() = Bundle().apply { extras.forEach { (key, value) -> putString(key, value) } }

    fun getExtra(key: String): String? = extras[key]

    val alert: String? get() = extras[EXTRA_ALERT]
    val title: String? get() = extras[EXTRA_TITLE]
    /** The Message Center message this push announces, if any. */
    val richPushMessageId: String? get() = extras[EXTRA_RICH_PUSH_ID]

    companion object {
        const val EXTRA_ALERT = "com.urbanairship.push.ALERT"
        const val EXTRA_TITLE = "com.urbanairship.title"
        const val EXTRA_RICH_PUSH_ID = "_uamid"
    }
}
