/*
 * Produces AuthorRepository objects and wires in nineteen dependencies. These are the story
 * network service, the author and story DAOs, seven further entity DAOs (category, topic, hero
 * media, source, hero video, sponsor, hero gallery), eight story junction DAOs and the Room
 * transaction executor. create() stores the providers, get() resolves them in one pass and
 * forwards them to newInstance(), and newInstance() calls the repository constructor. The same
 * argument order is repeated in the constructor, create(), get() and newInstance(). Adding or
 * removing a dependency therefore means editing all four in step.
 */
package com.valnedor.sg.channel8news.content.repository;

import com.valnedor.sg.channel8news.content.database.RoomTransactionExecutor;
import com.valnedor.sg.channel8news.content.database.dao.AuthorDao;
import com.valnedor.sg.channel8news.content.database.dao.CategoryDao;
import com.valnedor.sg.channel8news.content.database.dao.HeroGalleryDao;
import com.valnedor.sg.channel8news.content.database.dao.HeroMediaDao;
import com.valnedor.sg.channel8news.content.database.dao.HeroVideoDao;
import com.valnedor.sg.channel8news.content.database.dao.SourceDao;
import com.valnedor.sg.channel8news.content.database.dao.SponsorDao;
import com.valnedor.sg.channel8news.content.database.dao.StoryAuthorJunctionDao;
import com.valnedor.sg.channel8news.content.database.dao.StoryCategoryJunctionDao;
import com.valnedor.sg.channel8news.content.database.dao.StoryDao;
import com.valnedor.sg.channel8news.content.database.dao.StoryHeroGalleryJunctionDao;
import com.valnedor.sg.channel8news.content.database.dao.StoryHeroMediaJunctionDao;
import com.valnedor.sg.channel8news.content.database.dao.StoryHeroVideoJunctionDao;
import com.valnedor.sg.channel8news.content.database.dao.StorySourceJunctionDao;
import com.valnedor.sg.channel8news.content.database.dao.StorySponsorJunctionDao;
import com.valnedor.sg.channel8news.content.database.dao.StoryTopicJunctionDao;
import com.valnedor.sg.channel8news.content.database.dao.TopicDao;
import com.valnedor.sg.channel8news.content.network.StoryService;

import dagger.internal.Factory;
import javax.inject.Provider;


/**
 * Implements Factory, so the injection graph can hand it out wherever a Provider of
 * AuthorRepository is expected. It holds no state beyond the nineteen providers.
 */
public final class AuthorRepository_Factory implements Factory<AuthorRepository> {
  /**
   * This is the network source for story data. Like every field here, it stays an unresolved
   * provider until get() runs.
   */
  private final Provider<StoryService> storyServiceProvider;

  private final Provider<AuthorDao> authorDaoProvider;

  /**
   * The story DAO sits third, right after the author DAO. All nineteen positions must line up
   * exactly with the repository constructor's parameters.
   */
  private final Provider<StoryDao> storyDaoProvider;

  private final Provider<CategoryDao> categoryDaoProvider;

  private final Provider<TopicDao> topicDaoProvider;

  private final Provider<HeroMediaDao> heroMediaDaoProvider;

  private final Provider<SourceDao> sourceDaoProvider;

  private final Provider<HeroVideoDao> heroVideoDaoProvider;

  private final Provider<SponsorDao> sponsorDaoProvider;

  private final Provider<HeroGalleryDao> heroGalleryDaoProvider;

  /**
   * The eight junction DAO providers sit between the entity DAOs and the transaction executor,
   * mirroring the constructor's parameter order.
   */
  private final Provider<StoryCategoryJunctionDao> storyCategoryJunctionDaoProvider;

  private final Provider<StoryTopicJunctionDao> storyTopicJunctionDaoProvider;

  private final Provider<StoryHeroMediaJunctionDao> storyHeroMediaJunctionDaoProvider;

  private final Provider<StoryHeroVideoJunctionDao> storyHeroVideoJunctionDaoProvider;

  private final Provider<StorySourceJunctionDao> storySourceJunctionDaoProvider;

  private final Provider<StorySponsorJunctionDao> storySponsorJunctionDaoProvider;

  private final Provider<StoryHeroGalleryJunctionDao> storyHeroGalleryJunctionDaoProvider;

  private final Provider<StoryAuthorJunctionDao> storyAuthorJunctionDaoProvider;

  /**
   * The Room transaction executor is the last parameter everywhere it appears, after every DAO.
   */
  private final Provider<RoomTransactionExecutor> transactionExecutorProvider;

  /**
   * Private, so instances come only through create(). The nineteen assignments below do no null
   * checks, so a null provider surfaces only when get() dereferences it.
   */
  private AuthorRepository_Factory(Provider<StoryService> storyServiceProvider,
      Provider<AuthorDao> authorDaoProvider, Provider<StoryDao> storyDaoProvider,
      Provider<CategoryDao> categoryDaoProvider, Provider<TopicDao> topicDaoProvider,
      Provider<HeroMediaDao> heroMediaDaoProvider, Provider<SourceDao> sourceDaoProvider,
      Provider<HeroVideoDao> heroVideoDaoProvider, Provider<SponsorDao> sponsorDaoProvider,
      Provider<HeroGalleryDao> heroGalleryDaoProvider,
      Provider<StoryCategoryJunctionDao> storyCategoryJunctionDaoProvider,
      Provider<StoryTopicJunctionDao> storyTopicJunctionDaoProvider,
      Provider<StoryHeroMediaJunctionDao> storyHeroMediaJunctionDaoProvider,
      Provider<StoryHeroVideoJunctionDao> storyHeroVideoJunctionDaoProvider,
      Provider<StorySourceJunctionDao> storySourceJunctionDaoProvider,
      Provider<StorySponsorJunctionDao> storySponsorJunctionDaoProvider,
      Provider<StoryHeroGalleryJunctionDao> storyHeroGalleryJunctionDaoProvider,
      Provider<StoryAuthorJunctionDao> storyAuthorJunctionDaoProvider,
      Provider<RoomTransactionExecutor> transactionExecutorProvider) {
    this.storyServiceProvider = storyServiceProvider;
    this.authorDaoProvider = authorDaoProvider;
    this.storyDaoProvider = storyDaoProvider;
    this.categoryDaoProvider = categoryDaoProvider;
    this.topicDaoProvider = topicDaoProvider;
    this.heroMediaDaoProvider = heroMediaDaoProvider;
    this.sourceDaoProvider = sourceDaoProvider;
    this.heroVideoDaoProvider = heroVideoDaoProvider;
    this.sponsorDaoProvider = sponsorDaoProvider;
    this.heroGalleryDaoProvider = heroGalleryDaoProvider;
    this.storyCategoryJunctionDaoProvider = storyCategoryJunctionDaoProvider;
    this.storyTopicJunctionDaoProvider = storyTopicJunctionDaoProvider;
    this.storyHeroMediaJunctionDaoProvider = storyHeroMediaJunctionDaoProvider;
    this.storyHeroVideoJunctionDaoProvider = storyHeroVideoJunctionDaoProvider;
    this.storySourceJunctionDaoProvider = storySourceJunctionDaoProvider;
    this.storySponsorJunctionDaoProvider = storySponsorJunctionDaoProvider;
    this.storyHeroGalleryJunctionDaoProvider = storyHeroGalleryJunctionDaoProvider;
    this.storyAuthorJunctionDaoProvider = storyAuthorJunctionDaoProvider;
    this.transactionExecutorProvider = transactionExecutorProvider;
  }

  @Override
  public AuthorRepository get() {
    // Resolves the nineteen providers left to right in a single expression. For example, if the
    // tenth provider (hero gallery DAO) throws, the remaining nine are never called and no
    // repository is created. Every successful call builds a new AuthorRepository.
    return newInstance(storyServiceProvider.get(), authorDaoProvider.get(), storyDaoProvider.get(), categoryDaoProvider.get(), topicDaoProvider.get(), heroMediaDaoProvider.get(), sourceDaoProvider.get(), heroVideoDaoProvider.get(), sponsorDaoProvider.get(), heroGalleryDaoProvider.get(), storyCategoryJunctionDaoProvider.get(), storyTopicJunctionDaoProvider.get(), storyHeroMediaJunctionDaoProvider.get(), storyHeroVideoJunctionDaoProvider.get(), storySourceJunctionDaoProvider.get(), storySponsorJunctionDaoProvider.get(), storyHeroGalleryJunctionDaoProvider.get(), storyAuthorJunctionDaoProvider.get(), transactionExecutorProvider.get());
  }

  /**
   * This is the static entry point for obtaining the factory. It only stores the providers and
   * resolves none of them, so creating the factory never touches a dependency.
   */
  public static AuthorRepository_Factory create(Provider<StoryService> storyServiceProvider,
      Provider<AuthorDao> authorDaoProvider, Provider<StoryDao> storyDaoProvider,
      Provider<CategoryDao> categoryDaoProvider, Provider<TopicDao> topicDaoProvider,
      Provider<HeroMediaDao> heroMediaDaoProvider, Provider<SourceDao> sourceDaoProvider,
      Provider<HeroVideoDao> heroVideoDaoProvider, Provider<SponsorDao> sponsorDaoProvider,
      Provider<HeroGalleryDao> heroGalleryDaoProvider,
      Provider<StoryCategoryJunctionDao> storyCategoryJunctionDaoProvider,
      Provider<StoryTopicJunctionDao> storyTopicJunctionDaoProvider,
      Provider<StoryHeroMediaJunctionDao> storyHeroMediaJunctionDaoProvider,
      Provider<StoryHeroVideoJunctionDao> storyHeroVideoJunctionDaoProvider,
      Provider<StorySourceJunctionDao> storySourceJunctionDaoProvider,
      Provider<StorySponsorJunctionDao> storySponsorJunctionDaoProvider,
      Provider<StoryHeroGalleryJunctionDao> storyHeroGalleryJunctionDaoProvider,
      Provider<StoryAuthorJunctionDao> storyAuthorJunctionDaoProvider,
      Provider<RoomTransactionExecutor> transactionExecutorProvider) {
    return new AuthorRepository_Factory(storyServiceProvider, authorDaoProvider, storyDaoProvider, categoryDaoProvider, topicDaoProvider, heroMediaDaoProvider, sourceDaoProvider, heroVideoDaoProvider, sponsorDaoProvider, heroGalleryDaoProvider, storyCategoryJunctionDaoProvider, storyTopicJunctionDaoProvider, storyHeroMediaJunctionDaoProvider, storyHeroVideoJunctionDaoProvider, storySourceJunctionDaoProvider, storySponsorJunctionDaoProvider, storyHeroGalleryJunctionDaoProvider, storyAuthorJunctionDaoProvider, transactionExecutorProvider);
  }

  /**
   * Lets a caller that already holds every dependency build a repository without providers. get()
   * also routes through here, so both paths share one constructor call.
   */
  public static AuthorRepository newInstance(StoryService storyService, AuthorDao authorDao,
      StoryDao storyDao, CategoryDao categoryDao, TopicDao topicDao, HeroMediaDao heroMediaDao,
      SourceDao sourceDao, HeroVideoDao heroVideoDao, SponsorDao sponsorDao,
      HeroGalleryDao heroGalleryDao, StoryCategoryJunctionDao storyCategoryJunctionDao,
      StoryTopicJunctionDao storyTopicJunctionDao,
      StoryHeroMediaJunctionDao storyHeroMediaJunctionDao,
      StoryHeroVideoJunctionDao storyHeroVideoJunctionDao,
      StorySourceJunctionDao storySourceJunctionDao,
      StorySponsorJunctionDao storySponsorJunctionDao,
      StoryHeroGalleryJunctionDao storyHeroGalleryJunctionDao,
      StoryAuthorJunctionDao storyAuthorJunctionDao,
      RoomTransactionExecutor transactionExecutor) {
    // Every parameter type is distinct, so passing arguments out of order breaks compilation
    // rather than silently swapping two DAOs.
    return new AuthorRepository(storyService, authorDao, storyDao, categoryDao, topicDao, heroMediaDao, sourceDao, heroVideoDao, sponsorDao, heroGalleryDao, storyCategoryJunctionDao, storyTopicJunctionDao, storyHeroMediaJunctionDao, storyHeroVideoJunctionDao, storySourceJunctionDao, storySponsorJunctionDao, storyHeroGalleryJunctionDao, storyAuthorJunctionDao, transactionExecutor);
  }
}
