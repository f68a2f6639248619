package com.valnedor.sg.channel8news.di

import android.content.Context

import unnamed.EntryPointLookup

/**
 * Both lookups go through the application, so they return the singleton-scoped bindings of each
 * entry point.
 */
object EntryPointsProvider {
    fun airshipEntryPoint(context: Context): AirshipReceiverEntryPoint = EntryPointLookup
        .fromApplication(context, AirshipReceiverEntryPoint::class.java)

    fun videoActivityEntryPoint(context: Context): VideoActivityEntryPoint = EntryPointLookup
        .fromApplication(context, VideoActivityEntryPoint::class.java)
}
