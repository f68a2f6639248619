/*
 * Adds each non-blank string value in a Bundle as Ad Manager custom targeting on a request
 * builder.
 */
package com.valnedor.sg.channel8news.ui.ads

import android.os.Bundle

import com.google.android.gms.ads.admanager.AdManagerAdRequest

fun AdManagerAdRequest.Builder.addStringCustomTargeting(bundle: Bundle): AdManagerAdRequest.Builder {
    // A key is skipped when its value is missing, not a String, or blank.
    bundle.keySet().forEach { key ->
        bundle.getString(key)
            ?.ifBlank { null }
            ?.let { value ->
                addCustomTargeting(key, value)
            }
    }
    return this
}
