/*
 * Builds CategoryRepository objects on demand through Dagger's Factory interface from seventeen
 * providers: one for HomeService, fifteen for DAOs and one for RoomTransactionExecutor. create
 * stores the providers through the private constructor without asking any of them. get() then asks
 * each provider once, casts the results and hands them to newInstance, which calls the
 * CategoryRepository constructor. The dependencies travel in one fixed order through create, the
 * constructor, get(), newInstance and the repository constructor, so adding or moving a dependency
 * means editing all five in step.
 */
package com.valnedor.sg.channel8news.content.repository;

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
 * Final with a private constructor, so create is the only way to obtain one. The factory holds no
 * repository and caches nothing between get() calls.
 */
public final class CategoryRepository_Factory implements Factory<CategoryRepository> {
  /**
   * Every provider field has the same type, Provider, so the compiler cannot catch two of them
   * being swapped. A swap shows up only as a ClassCastException once get() runs.
   */
  private final Provider homeServiceProvider;

  /**
   * Asked second in get(), right after homeServiceProvider, and its result is cast to StoryDao.
   */
  private final Provider storyDaoProvider;

  private final Provider categoryDaoProvider;

  private final Provider topicDaoProvider;

  private final Provider heroMediaDaoProvider;

  private final Provider heroVideoDaoProvider;

  /**
   * Supplies HeroGalleryDao. The similarly named heroGalleryJunctionDaoProvider is a separate
   * binding that get() casts to StoryHeroGalleryJunctionDao, so the two must not be mixed up when
   * wiring.
   */
  private final Provider heroGalleryDaoProvider;

  private final Provider sourceDaoProvider;

  private final Provider sponsorDaoProvider;

  private final Provider storyCategoryJunctionDaoProvider;

  private final Provider storyTopicJunctionDaoProvider;

  private final Provider storyHeroMediaJunctionDaoProvider;

  private final Provider storyHeroVideoJunctionDaoProvider;

  private final Provider storySourceJunctionDaoProvider;

  private final Provider storySponsorJunctionDaoProvider;

  private final Provider heroGalleryJunctionDaoProvider;

  /**
   * Last in every parameter list. get() casts its result to RoomTransactionExecutor, which
   * newInstance passes as the final constructor argument.
   */
  private final Provider transactionExecutorProvider;

  /**
   * Only stores the seventeen references and checks none of them. A null provider is accepted here
   * and fails later as a NullPointerException when get() calls it.
   */
  private CategoryRepository_Factory(Provider homeServiceProvider,
      Provider storyDaoProvider, Provider categoryDaoProvider,
      Provider topicDaoProvider, Provider heroMediaDaoProvider,
      Provider heroVideoDaoProvider, Provider heroGalleryDaoProvider,
      Provider sourceDaoProvider, Provider sponsorDaoProvider,
      Provider storyCategoryJunctionDaoProvider,
      Provider storyTopicJunctionDaoProvider,
      Provider storyHeroMediaJunctionDaoProvider,
      Provider storyHeroVideoJunctionDaoProvider,
      Provider storySourceJunctionDaoProvider,
      Provider storySponsorJunctionDaoProvider,
      Provider heroGalleryJunctionDaoProvider,
      Provider transactionExecutorProvider) {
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
    this.storySourceJunctionDaoProvider = storySourceJunctionDaoProvider;
    this.storySponsorJunctionDaoProvider = storySponsorJunctionDaoProvider;
    this.heroGalleryJunctionDaoProvider = heroGalleryJunctionDaoProvider;
    this.transactionExecutorProvider = transactionExecutorProvider;
  }

  /**
   * Java evaluates the arguments left to right, so if one provider throws or one cast fails, the
   * providers after it are never asked and no repository is built. The providers before it have
   * already run.
   */
  @Override
  public CategoryRepository get() {
    // Providers are asked left to right on every call, so each get() builds a new
    // CategoryRepository from whatever they return at that moment. Each result is cast to its
    // service or DAO type because Provider carries no type argument.
    return newInstance((HomeService) homeServiceProvider.get(), (StoryDao) storyDaoProvider.get(), (CategoryDao) categoryDaoProvider.get(), (TopicDao) topicDaoProvider.get(), (HeroMediaDao) heroMediaDaoProvider.get(), (HeroVideoDao) heroVideoDaoProvider.get(), (HeroGalleryDao) heroGalleryDaoProvider.get(), (SourceDao) sourceDaoProvider.get(), (SponsorDao) sponsorDaoProvider.get(), (StoryCategoryJunctionDao) storyCategoryJunctionDaoProvider.get(), (StoryTopicJunctionDao) storyTopicJunctionDaoProvider.get(), (StoryHeroMediaJunctionDao) storyHeroMediaJunctionDaoProvider.get(), (StoryHeroVideoJunctionDao) storyHeroVideoJunctionDaoProvider.get(), (StorySourceJunctionDao) storySourceJunctionDaoProvider.get(), (StorySponsorJunctionDao) storySponsorJunctionDaoProvider.get(), (StoryHeroGalleryJunctionDao) heroGalleryJunctionDaoProvider.get(), (RoomTransactionExecutor) transactionExecutorProvider.get());
  }

  /**
   * Passes the providers straight to the private constructor in the same order and invokes none of
   * them, so no dependency is created until get() runs.
   */
  public static CategoryRepository_Factory create(Provider homeServiceProvider,
      Provider storyDaoProvider, Provider categoryDaoProvider,
      Provider topicDaoProvider, Provider heroMediaDaoProvider,
      Provider heroVideoDaoProvider, Provider heroGalleryDaoProvider,
      Provider sourceDaoProvider, Provider sponsorDaoProvider,
      Provider storyCategoryJunctionDaoProvider,
      Provider storyTopicJunctionDaoProvider,
      Provider storyHeroMediaJunctionDaoProvider,
      Provider storyHeroVideoJunctionDaoProvider,
      Provider storySourceJunctionDaoProvider,
      Provider storySponsorJunctionDaoProvider,
      Provider heroGalleryJunctionDaoProvider,
      Provider transactionExecutorProvider) {
    return new CategoryRepository_Factory(homeServiceProvider, storyDaoProvider, categoryDaoProvider, topicDaoProvider, heroMediaDaoProvider, heroVideoDaoProvider, heroGalleryDaoProvider, sourceDaoProvider, sponsorDaoProvider, storyCategoryJunctionDaoProvider, storyTopicJunctionDaoProvider, storyHeroMediaJunctionDaoProvider, storyHeroVideoJunctionDaoProvider, storySourceJunctionDaoProvider, storySponsorJunctionDaoProvider, heroGalleryJunctionDaoProvider, transactionExecutorProvider);
  }

  /**
   * Builds a repository from objects already in hand, without any provider; get() uses it, and
   * callers can too. All seventeen parameters have distinct types, so a swapped argument here is a
   * compile error, unlike in the untyped provider lists. Each call returns a new
   * CategoryRepository.
   */
  public static CategoryRepository newInstance(HomeService homeService, StoryDao storyDao,
      CategoryDao categoryDao, TopicDao topicDao, HeroMediaDao heroMediaDao,
      HeroVideoDao heroVideoDao, HeroGalleryDao heroGalleryDao, SourceDao sourceDao,
      SponsorDao sponsorDao, StoryCategoryJunctionDao storyCategoryJunctionDao,
      StoryTopicJunctionDao storyTopicJunctionDao,
      StoryHeroMediaJunctionDao storyHeroMediaJunctionDao,
      StoryHeroVideoJunctionDao storyHeroVideoJunctionDao,
      StorySourceJunctionDao storySourceJunctionDao,
      StorySponsorJunctionDao storySponsorJunctionDao,
      StoryHeroGalleryJunctionDao heroGalleryJunctionDao, RoomTransactionExecutor transactionExecutor) {
    // Arguments go through unchanged and in the declared order, with no null check before the
    // constructor runs.
    return new CategoryRepository(homeService, storyDao, categoryDao, topicDao, heroMediaDao, heroVideoDao, heroGalleryDao, sourceDao, sponsorDao, storyCategoryJunctionDao, storyTopicJunctionDao, storyHeroMediaJunctionDao, storyHeroVideoJunctionDao, storySourceJunctionDao, storySponsorJunctionDao, heroGalleryJunctionDao, transactionExecutor);
  }
}
