// Stand-in for the Adobe Experience Platform SDK log (not served): writes to the Android log under
// "<extension>/<source>".
package com.adobe.marketing.mobile.services

object Log {
    @JvmStatic
    fun debug(extension: String, source: String, message: String) {
        android.util.Log.d("$extension/$source", message)
    }

    @JvmStatic
    fun error(extension: String, source: String, message: String) {
        android.util.Log.e("$extension/$source", message)
    }
}
