/*
 * Looks up Hilt entry points from the application component, so any Context can be passed; the
 * Airship accessor is internal because its interface is.
 */
package com.valnedor.sg.channel8news.di

import android.content.Context

import dagger.hilt.android.EntryPointAccessors

object EntryPointsProvider {
    internal fun airshipEntryPoint(context: Context): AirshipReceiverEntryPoint = EntryPointAccessors
        .fromApplication(context, AirshipReceiverEntryPoint::class.java)

    fun videoActivityEntryPoint(context: Context): VideoActivityEntryPoint = EntryPointAccessors
        .fromApplication(context, VideoActivityEntryPoint::class.java)
}
