/*
 * Supplies TopicRepository instances to the dependency graph. create() stores eighteen providers,
 * and each get() pulls one value from every provider, casts it and passes the set to newInstance,
 * which calls the TopicRepository constructor. Code that already holds the dependencies can call
 * newInstance directly and skip the providers. No repository is kept here, so every get() builds a
 * fresh TopicRepository, and whether its dependencies are shared between calls is up to the
 * providers passed in. The argument order of create(), the constructor, get() and newInstance must
 * stay in line, because all four pass the values by position.
 */
package com.valnedor.sg.channel8news.content.repository;

import com.google.gson.Gson;
import com.valnedor.sg.channel8news.content.database.RoomTransactionExecutor;
import com.valnedor.sg.channel8news.content.database.dao.CategoryDao;
import com.valnedor.sg.channel8news.content.database.dao.HeroGalleryDao;
import com.valnedor.sg.channel8news.content.database.dao.HeroMediaDao;
import com.valnedor.sg.channel8news.content.database.dao.HeroVideoDao;
import com.valnedor.sg.channel8news.content.database.dao.SourceDao;
import com.valnedor.sg.channel8news.content.database.dao.SponsorDao;
import com.valnedor.sg.channel8news.content.database.dao.StoryCategoryJunctionDao;
import com.valnedor.sg.channel8news.content.database.dao.StoryDao;
import com.valnedor.sg.channel8news.content.database.dao.StoryHeroGalleryJunctionDao;
import com.valnedor.sg.channel8news.content.database.dao.StoryHeroMediaJunctionDao;
import com.valnedor.sg.channel8news.content.database.dao.StoryHeroVideoJunctionDao;
import com.valnedor.sg.channel8news.content.database.dao.StorySourceJunctionDao;
import com.valnedor.sg.channel8news.content.database.dao.StorySponsorJunctionDao;
import com.valnedor.sg.channel8news.content.database.dao.StoryTopicJunctionDao;
import com.valnedor.sg.channel8news.content.database.dao.TopicDao;
import com.valnedor.sg.channel8news.content.network.HomeService;

import dagger.internal.Factory;
import javax.inject.Provider;


/**
 * Builds a new TopicRepository from eighteen providers. Each dependency is held as an untyped
 * Provider, so its real type is checked only by the casts in get(). All eighteen target types
 * differ, so any mix-up surfaces there as a ClassCastException.
 */
public final class TopicRepository_Factory implements Factory<TopicRepository> {
  /**
   * Supplies the HomeService, the one dependency from the network package. The other seventeen
   * come from the database package, apart from Gson.
   */
  private final Provider homeServiceProvider;

  private final Provider storyDaoProvider;

  private final Provider categoryDaoProvider;

  private final Provider topicDaoProvider;

  private final Provider heroMediaDaoProvider;

  private final Provider heroVideoDaoProvider;

  private final Provider heroGalleryDaoProvider;

  private final Provider sourceDaoProvider;

  private final Provider sponsorDaoProvider;

  private final Provider storyCategoryJunctionDaoProvider;

  private final Provider storyTopicJunctionDaoProvider;

  private final Provider storyHeroMediaJunctionDaoProvider;

  private final Provider storyHeroVideoJunctionDaoProvider;

  private final Provider storySponsorJunctionDaoProvider;

  private final Provider storySourceJunctionDaoProvider;

  /**
   * This provider feeds the StoryHeroGalleryJunctionDao parameter and is cast to that type in
   * get(). It is separate from heroGalleryDaoProvider, which supplies the plain HeroGalleryDao.
   */
  private final Provider heroGalleryJunctionDaoProvider;

  /**
   * Cast to RoomTransactionExecutor in get() and passed as the seventeenth constructor argument,
   * just before Gson.
   */
  private final Provider transactionExecutorProvider;

  private final Provider gsonProvider;

  /**
   * Private, so instances come only through create(). It stores the providers without calling any
   * of them, so no dependency is built before get() runs.
   */
  private TopicRepository_Factory(Provider homeServiceProvider,
      Provider storyDaoProvider, Provider categoryDaoProvider,
      Provider topicDaoProvider, Provider heroMediaDaoProvider,
      Provider heroVideoDaoProvider, Provider heroGalleryDaoProvider,
      Provider sourceDaoProvider, Provider sponsorDaoProvider,
      Provider storyCategoryJunctionDaoProvider,
      Provider storyTopicJunctionDaoProvider,
      Provider storyHeroMediaJunctionDaoProvider,
      Provider storyHeroVideoJunctionDaoProvider,
      Provider storySponsorJunctionDaoProvider,
      Provider storySourceJunctionDaoProvider,
      Provider heroGalleryJunctionDaoProvider,
      Provider transactionExecutorProvider, Provider gsonProvider) {
    this.homeServiceProvider = homeServiceProvider;
    this.storyDaoProvider = storyDaoProvider;
    this.categoryDaoProvider = categoryDaoProvider;
    this.topicDaoProvider = topicDaoProvider;
    this.heroMediaDaoProvider = heroMediaDaoProvider;
    this.heroVideoDaoProvider = heroVideoDaoProvider;
    this.heroGalleryDaoProvider = heroGalleryDaoProvider;
    this.sourceDaoProvider = sourceDaoProvider;
    this.sponsorDaoProvider = sponsorDaoProvider;
    this.storyCategoryJunctionDaoProvider = storyCategoryJunctionDaoProvider;
    this.storyTopicJunctionDaoProvider = storyTopicJunctionDaoProvider;
    this.storyHeroMediaJunctionDaoProvider = storyHeroMediaJunctionDaoProvider;
    this.storyHeroVideoJunctionDaoProvider = storyHeroVideoJunctionDaoProvider;
    this.storySponsorJunctionDaoProvider = storySponsorJunctionDaoProvider;
    this.storySourceJunctionDaoProvider = storySourceJunctionDaoProvider;
    this.heroGalleryJunctionDaoProvider = heroGalleryJunctionDaoProvider;
    this.transactionExecutorProvider = transactionExecutorProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public TopicRepository get() {
    // Java evaluates arguments left to right, so the providers are called in field order:
    // homeServiceProvider first, gsonProvider last. If one throws or a cast fails, the values
    // already fetched are dropped and no repository is made. A null from a provider passes its
    // cast unchanged and reaches the constructor as null.
    return newInstance((HomeService) homeServiceProvider.get(), (StoryDao) storyDaoProvider.get(), (CategoryDao) categoryDaoProvider.get(), (TopicDao) topicDaoProvider.get(), (HeroMediaDao) heroMediaDaoProvider.get(), (HeroVideoDao) heroVideoDaoProvider.get(), (HeroGalleryDao) heroGalleryDaoProvider.get(), (SourceDao) sourceDaoProvider.get(), (SponsorDao) sponsorDaoProvider.get(), (StoryCategoryJunctionDao) storyCategoryJunctionDaoProvider.get(), (StoryTopicJunctionDao) storyTopicJunctionDaoProvider.get(), (StoryHeroMediaJunctionDao) storyHeroMediaJunctionDaoProvider.get(), (StoryHeroVideoJunctionDao) storyHeroVideoJunctionDaoProvider.get(), (StorySponsorJunctionDao) storySponsorJunctionDaoProvider.get(), (StorySourceJunctionDao) storySourceJunctionDaoProvider.get(), (StoryHeroGalleryJunctionDao) heroGalleryJunctionDaoProvider.get(), (RoomTransactionExecutor) transactionExecutorProvider.get(), (Gson) gsonProvider.get());
  }

  /**
   * Public entry point for the graph. It does nothing beyond calling the private constructor, and
   * each call returns a new factory over the given providers.
   */
  public static TopicRepository_Factory create(Provider homeServiceProvider,
      Provider storyDaoProvider, Provider categoryDaoProvider,
      Provider topicDaoProvider, Provider heroMediaDaoProvider,
      Provider heroVideoDaoProvider, Provider heroGalleryDaoProvider,
      Provider sourceDaoProvider, Provider sponsorDaoProvider,
      Provider storyCategoryJunctionDaoProvider,
      Provider storyTopicJunctionDaoProvider,
      Provider storyHeroMediaJunctionDaoProvider,
      Provider storyHeroVideoJunctionDaoProvider,
      Provider storySponsorJunctionDaoProvider,
      Provider storySourceJunctionDaoProvider,
      Provider heroGalleryJunctionDaoProvider,
      Provider transactionExecutorProvider, Provider gsonProvider) {
    return new TopicRepository_Factory(homeServiceProvider, storyDaoProvider, categoryDaoProvider, topicDaoProvider, heroMediaDaoProvider, heroVideoDaoProvider, heroGalleryDaoProvider, sourceDaoProvider, sponsorDaoProvider, storyCategoryJunctionDaoProvider, storyTopicJunctionDaoProvider, storyHeroMediaJunctionDaoProvider, storyHeroVideoJunctionDaoProvider, storySponsorJunctionDaoProvider, storySourceJunctionDaoProvider, heroGalleryJunctionDaoProvider, transactionExecutorProvider, gsonProvider);
  }

  /**
   * Typed counterpart of get(): the compiler checks each argument here, unlike on the Provider
   * path. It makes no null checks and builds one new TopicRepository per call.
   */
  public static TopicRepository newInstance(HomeService homeService, StoryDao storyDao,
      CategoryDao categoryDao, TopicDao topicDao, HeroMediaDao heroMediaDao,
      HeroVideoDao heroVideoDao, HeroGalleryDao heroGalleryDao, SourceDao sourceDao,
      SponsorDao sponsorDao, StoryCategoryJunctionDao storyCategoryJunctionDao,
      StoryTopicJunctionDao storyTopicJunctionDao,
      StoryHeroMediaJunctionDao storyHeroMediaJunctionDao,
      StoryHeroVideoJunctionDao storyHeroVideoJunctionDao,
      StorySponsorJunctionDao storySponsorJunctionDao,
      StorySourceJunctionDao storySourceJunctionDao,
      StoryHeroGalleryJunctionDao heroGalleryJunctionDao,
      RoomTransactionExecutor transactionExecutor, Gson gson) {
    return new TopicRepository(homeService, storyDao, categoryDao, topicDao, heroMediaDao, heroVideoDao, heroGalleryDao, sourceDao, sponsorDao, storyCategoryJunctionDao, storyTopicJunctionDao, storyHeroMediaJunctionDao, storyHeroVideoJunctionDao, storySponsorJunctionDao, storySourceJunctionDao, heroGalleryJunctionDao, transactionExecutor, gson);
  }
}
