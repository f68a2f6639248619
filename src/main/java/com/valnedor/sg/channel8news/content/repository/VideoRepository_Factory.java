/*
 * Supplies VideoRepository instances. create() keeps eight providers, and each get() draws one
 * value from each, casts it and passes them to newInstance, which runs the VideoRepository
 * constructor. Two dependencies come from the network package (HomeService and MeWatchService) and
 * the rest from the database package. No repository is cached, so each get() yields a new one.
 */
package com.valnedor.sg.channel8news.content.repository;

import com.valnedor.sg.channel8news.content.database.RoomTransactionExecutor;
import com.valnedor.sg.channel8news.content.database.dao.HeroMediaDao;
import com.valnedor.sg.channel8news.content.database.dao.VidSectionDao;
import com.valnedor.sg.channel8news.content.database.dao.VidSectionVideoJunctionDao;
import com.valnedor.sg.channel8news.content.database.dao.VideoDao;
import com.valnedor.sg.channel8news.content.database.dao.VideoHeroMediaJunctionDao;
import com.valnedor.sg.channel8news.content.network.HomeService;
import com.valnedor.sg.channel8news.content.network.MeWatchService;

import dagger.internal.Factory;
import javax.inject.Provider;


/**
 * Builds a VideoRepository from eight Provider fields. Their real types are checked only by the
 * casts in get().
 */
public final class VideoRepository_Factory implements Factory<VideoRepository> {
  private final Provider homeServiceProvider;

  private final Provider videoDaoProvider;

  private final Provider heroMediaDaoProvider;

  private final Provider vidSectionDaoProvider;

  private final Provider vidSectionVideoJunctionDaoProvider;

  private final Provider videoHeroMediaJunctionDaoProvider;

  private final Provider transactionExecutorProvider;

  private final Provider meWatchServiceProvider;

  /**
   * Private, so it is reached only through create(). It only stores the providers, so nothing is
   * resolved before get().
   */
  private VideoRepository_Factory(Provider homeServiceProvider,
      Provider videoDaoProvider, Provider heroMediaDaoProvider,
      Provider vidSectionDaoProvider,
      Provider vidSectionVideoJunctionDaoProvider,
      Provider videoHeroMediaJunctionDaoProvider,
      Provider transactionExecutorProvider,
      Provider meWatchServiceProvider) {
    this.homeServiceProvider = homeServiceProvider;
    this.videoDaoProvider = videoDaoProvider;
    this.heroMediaDaoProvider = heroMediaDaoProvider;
    this.vidSectionDaoProvider = vidSectionDaoProvider;
    this.vidSectionVideoJunctionDaoProvider = vidSectionVideoJunctionDaoProvider;
    this.videoHeroMediaJunctionDaoProvider = videoHeroMediaJunctionDaoProvider;
    this.transactionExecutorProvider = transactionExecutorProvider;
    this.meWatchServiceProvider = meWatchServiceProvider;
  }

  @Override
  public VideoRepository get() {
    // Arguments are evaluated left to right, so homeServiceProvider is called first and
    // meWatchServiceProvider last, matching the constructor's parameter order. A failing provider
    // or cast stops the build, and a null value passes through its cast unchanged.
    return newInstance((HomeService) homeServiceProvider.get(), (VideoDao) videoDaoProvider.get(), (HeroMediaDao) heroMediaDaoProvider.get(), (VidSectionDao) vidSectionDaoProvider.get(), (VidSectionVideoJunctionDao) vidSectionVideoJunctionDaoProvider.get(), (VideoHeroMediaJunctionDao) videoHeroMediaJunctionDaoProvider.get(), (RoomTransactionExecutor) transactionExecutorProvider.get(), (MeWatchService) meWatchServiceProvider.get());
  }

  /**
   * Returns a new factory on every call. The parameter order here must match the constructor and
   * get().
   */
  public static VideoRepository_Factory create(Provider homeServiceProvider,
      Provider videoDaoProvider, Provider heroMediaDaoProvider,
      Provider vidSectionDaoProvider,
      Provider vidSectionVideoJunctionDaoProvider,
      Provider videoHeroMediaJunctionDaoProvider,
      Provider transactionExecutorProvider,
      Provider meWatchServiceProvider) {
    return new VideoRepository_Factory(homeServiceProvider, videoDaoProvider, heroMediaDaoProvider, vidSectionDaoProvider, vidSectionVideoJunctionDaoProvider, videoHeroMediaJunctionDaoProvider, transactionExecutorProvider, meWatchServiceProvider);
  }

  /**
   * Direct path, with compile-time types, for callers that already hold all eight dependencies. No
   * null checks are made before the constructor runs.
   */
  public static VideoRepository newInstance(HomeService homeService, VideoDao videoDao,
      HeroMediaDao heroMediaDao, VidSectionDao vidSectionDao,
      VidSectionVideoJunctionDao vidSectionVideoJunctionDao,
      VideoHeroMediaJunctionDao videoHeroMediaJunctionDao,
      RoomTransactionExecutor transactionExecutor, MeWatchService meWatchService) {
    return new VideoRepository(homeService, videoDao, heroMediaDao, vidSectionDao, vidSectionVideoJunctionDao, videoHeroMediaJunctionDao, transactionExecutor, meWatchService);
  }
}
