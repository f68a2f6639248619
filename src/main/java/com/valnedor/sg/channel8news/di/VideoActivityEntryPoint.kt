/*
 * Hilt entry point exposing the application component's AnalyticsManager and MixPanelRepository,
 * reached through EntryPointsProvider.videoActivityEntryPoint for code Hilt does not inject.
 */
package com.valnedor.sg.channel8news.di

import com.valnedor.sg.channel8news.analytics.AnalyticsManager
import com.valnedor.sg.channel8news.content.repository.MixPanelRepository

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface VideoActivityEntryPoint {
    fun analyticsManager(): AnalyticsManager
    fun mixPanelRepository(): MixPanelRepository
}
