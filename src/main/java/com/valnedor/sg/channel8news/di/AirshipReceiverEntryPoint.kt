/*
 * Hilt entry point that gives code outside injection the application component's InboxRepository,
 * looked up through EntryPointsProvider.
 */
package com.valnedor.sg.channel8news.di

import com.valnedor.sg.channel8news.inbox.repositories.InboxRepository

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
internal interface AirshipReceiverEntryPoint {
    fun inboxRepository(): InboxRepository
}
