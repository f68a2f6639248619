// Stand-in for the Airship SDK (com.urbanairship.android:urbanairship-*, not served): starts Airship with the application, as the library's
// own provider does.
package com.urbanairship.provider

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.net.Uri
import com.urbanairship.Autopilot

class UrbanAirshipProvider : ContentProvider() {
    override fun onCreate(): Boolean {
        (context?.applicationContext as? Application)?.let { Autopilot.automaticTakeOff(it) }
        return true
    }

    override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?) = null
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
}
