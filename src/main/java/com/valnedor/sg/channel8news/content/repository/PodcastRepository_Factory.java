/*
 * Dagger factory that assembles PodcastRepository from two network services (podcast and home),
 * two DAOs for TTS playlists and categories, and a Room transaction executor. The five providers
 * are fixed when create runs and are read on each get(). Their results feed newInstance and then
 * the constructor, so every call yields a new repository.
 */
package com.valnedor.sg.channel8news.content.repository;

import com.valnedor.sg.channel8news.content.database.RoomTransactionExecutor;
import com.valnedor.sg.channel8news.content.database.dao.TTSCategoryDao;
import com.valnedor.sg.channel8news.content.database.dao.TtsPlaylistDao;
import com.valnedor.sg.channel8news.content.network.HomeService;
import com.valnedor.sg.channel8news.content.network.PodcastService;

import dagger.internal.Factory;
import javax.inject.Provider;


public final class PodcastRepository_Factory implements Factory<PodcastRepository> {
  private final Provider podcastServiceProvider;

  private final Provider homeServiceProvider;

  private final Provider ttsPlaylistDaoProvider;

  private final Provider ttsCategoryDaoProvider;

  private final Provider transactionExecutorProvider;

  /**
   * Parameter order here matches create and the fields, and create is the only caller.
   */
  private PodcastRepository_Factory(Provider podcastServiceProvider,
      Provider homeServiceProvider, Provider ttsPlaylistDaoProvider,
      Provider ttsCategoryDaoProvider,
      Provider transactionExecutorProvider) {
    this.podcastServiceProvider = podcastServiceProvider;
    this.homeServiceProvider = homeServiceProvider;
    this.ttsPlaylistDaoProvider = ttsPlaylistDaoProvider;
    this.ttsCategoryDaoProvider = ttsCategoryDaoProvider;
    this.transactionExecutorProvider = transactionExecutorProvider;
  }

  @Override
  public PodcastRepository get() {
    // Providers are queried left to right, podcast service first and transaction executor last.
    // TtsPlaylistDao and TTSCategoryDao are distinct types, so binding one DAO's provider in the
    // other's place throws ClassCastException at its cast instead of passing unnoticed.
    return newInstance((PodcastService) podcastServiceProvider.get(), (HomeService) homeServiceProvider.get(), (TtsPlaylistDao) ttsPlaylistDaoProvider.get(), (TTSCategoryDao) ttsCategoryDaoProvider.get(), (RoomTransactionExecutor) transactionExecutorProvider.get());
  }

  public static PodcastRepository_Factory create(Provider podcastServiceProvider,
      Provider homeServiceProvider,
      Provider ttsPlaylistDaoProvider,
      Provider ttsCategoryDaoProvider,
      Provider transactionExecutorProvider) {
    return new PodcastRepository_Factory(podcastServiceProvider, homeServiceProvider, ttsPlaylistDaoProvider, ttsCategoryDaoProvider, transactionExecutorProvider);
  }

  /**
   * Takes the same five dependencies, in the same order that get() supplies them.
   */
  public static PodcastRepository newInstance(PodcastService podcastService,
      HomeService homeService, TtsPlaylistDao ttsPlaylistDao, TTSCategoryDao ttsCategoryDao,
      RoomTransactionExecutor transactionExecutor) {
    return new PodcastRepository(podcastService, homeService, ttsPlaylistDao, ttsCategoryDao, transactionExecutor);
  }
}
