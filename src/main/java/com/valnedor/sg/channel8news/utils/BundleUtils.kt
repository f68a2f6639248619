/*
 * Reads typed Parcelable and Serializable values from a Bundle. On API 33 (Tiramisu) and later it
 * uses the class-taking getters, and on older versions the deprecated untyped getters.
 */
package com.valnedor.sg.channel8news.utils

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

inline fun <reified T : Parcelable> Bundle.getParcelableCompat(key: String): T? =

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelable(key, T::class.java)
    } else {
        @Suppress("DEPRECATION")
        getParcelable<T>(key)
    }

inline fun <reified T : Serializable> Bundle.getSerializableCompat(key: String): T? =

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getSerializable(key, T::class.java)
    } else {
        @Suppress("DEPRECATION")
        getSerializable(key)
    } as T
