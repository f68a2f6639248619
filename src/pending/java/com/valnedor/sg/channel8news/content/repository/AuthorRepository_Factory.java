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

import unnamed.InstanceProvider;

/**
 * Wires nineteen dependencies into an AuthorRepository: the StoryService, the entity DAOs, the
 * story junction DAOs and the transaction executor. The same order appears in the constructor,
 * create(), get() and newInstance(), so all four must change together.
 */
public final class AuthorRepository_Factory implements Factory<AuthorRepository> {
  private final InstanceProvider<StoryService> storyServiceProvider;

  private final InstanceProvider<AuthorDao> authorDaoProvider;

  private final InstanceProvider<StoryDao> storyDaoProvider;

  private final InstanceProvider<CategoryDao> categoryDaoProvider;

  private final InstanceProvider<TopicDao> topicDaoProvider;

  private final InstanceProvider<HeroMediaDao> heroMediaDaoProvider;

  private final InstanceProvider<SourceDao> sourceDaoProvider;

  private final InstanceProvider<HeroVideoDao> heroVideoDaoProvider;

  private final InstanceProvider<SponsorDao> sponsorDaoProvider;

  private final InstanceProvider<HeroGalleryDao> heroGalleryDaoProvider;

  private final InstanceProvider<StoryCategoryJunctionDao> storyCategoryJunctionDaoProvider;

  private final InstanceProvider<StoryTopicJunctionDao> storyTopicJunctionDaoProvider;

  private final InstanceProvider<StoryHeroMediaJunctionDao> storyHeroMediaJunctionDaoProvider;

  private final InstanceProvider<StoryHeroVideoJunctionDao> storyHeroVideoJunctionDaoProvider;

  private final InstanceProvider<StorySourceJunctionDao> storySourceJunctionDaoProvider;

  private final InstanceProvider<StorySponsorJunctionDao> storySponsorJunctionDaoProvider;

  private final InstanceProvider<StoryHeroGalleryJunctionDao> storyHeroGalleryJunctionDaoProvider;

  private final InstanceProvider<StoryAuthorJunctionDao> storyAuthorJunctionDaoProvider;

  private final InstanceProvider<RoomTransactionExecutor> transactionExecutorProvider;

  /**
   * The constructor is private, so every factory comes from create(). It only stores providers and
   * touches no DAO or service.
   */
  private AuthorRepository_Factory(InstanceProvider<StoryService> storyServiceProvider,
      InstanceProvider<AuthorDao> authorDaoProvider, InstanceProvider<StoryDao> storyDaoProvider,
      InstanceProvider<CategoryDao> categoryDaoProvider, InstanceProvider<TopicDao> topicDaoProvider,
      InstanceProvider<HeroMediaDao> heroMediaDaoProvider, InstanceProvider<SourceDao> sourceDaoProvider,
      InstanceProvider<HeroVideoDao> heroVideoDaoProvider, InstanceProvider<SponsorDao> sponsorDaoProvider,
      InstanceProvider<HeroGalleryDao> heroGalleryDaoProvider,
      InstanceProvider<StoryCategoryJunctionDao> storyCategoryJunctionDaoProvider,
      InstanceProvider<StoryTopicJunctionDao> storyTopicJunctionDaoProvider,
      InstanceProvider<StoryHeroMediaJunctionDao> storyHeroMediaJunctionDaoProvider,
      InstanceProvider<StoryHeroVideoJunctionDao> storyHeroVideoJunctionDaoProvider,
      InstanceProvider<StorySourceJunctionDao> storySourceJunctionDaoProvider,
      InstanceProvider<StorySponsorJunctionDao> storySponsorJunctionDaoProvider,
      InstanceProvider<StoryHeroGalleryJunctionDao> storyHeroGalleryJunctionDaoProvider,
      InstanceProvider<StoryAuthorJunctionDao> storyAuthorJunctionDaoProvider,
      InstanceProvider<RoomTransactionExecutor> transactionExecutorProvider) {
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
    // Providers are asked left to right in parameter order. An exception from one ends the call
    // before the later providers run, and no repository is built. Each call constructs a new
    // AuthorRepository and never reuses an earlier one.
    return newInstance(storyServiceProvider.get(), authorDaoProvider.get(), storyDaoProvider.get(), categoryDaoProvider.get(), topicDaoProvider.get(), heroMediaDaoProvider.get(), sourceDaoProvider.get(), heroVideoDaoProvider.get(), sponsorDaoProvider.get(), heroGalleryDaoProvider.get(), storyCategoryJunctionDaoProvider.get(), storyTopicJunctionDaoProvider.get(), storyHeroMediaJunctionDaoProvider.get(), storyHeroVideoJunctionDaoProvider.get(), storySourceJunctionDaoProvider.get(), storySponsorJunctionDaoProvider.get(), storyHeroGalleryJunctionDaoProvider.get(), storyAuthorJunctionDaoProvider.get(), transactionExecutorProvider.get());
  }

  public static AuthorRepository_Factory create(InstanceProvider<StoryService> storyServiceProvider,
      InstanceProvider<AuthorDao> authorDaoProvider, InstanceProvider<StoryDao> storyDaoProvider,
      InstanceProvider<CategoryDao> categoryDaoProvider, InstanceProvider<TopicDao> topicDaoProvider,
      InstanceProvider<HeroMediaDao> heroMediaDaoProvider, InstanceProvider<SourceDao> sourceDaoProvider,
      InstanceProvider<HeroVideoDao> heroVideoDaoProvider, InstanceProvider<SponsorDao> sponsorDaoProvider,
      InstanceProvider<HeroGalleryDao> heroGalleryDaoProvider,
      InstanceProvider<StoryCategoryJunctionDao> storyCategoryJunctionDaoProvider,
      InstanceProvider<StoryTopicJunctionDao> storyTopicJunctionDaoProvider,
      InstanceProvider<StoryHeroMediaJunctionDao> storyHeroMediaJunctionDaoProvider,
      InstanceProvider<StoryHeroVideoJunctionDao> storyHeroVideoJunctionDaoProvider,
      InstanceProvider<StorySourceJunctionDao> storySourceJunctionDaoProvider,
      InstanceProvider<StorySponsorJunctionDao> storySponsorJunctionDaoProvider,
      InstanceProvider<StoryHeroGalleryJunctionDao> storyHeroGalleryJunctionDaoProvider,
      InstanceProvider<StoryAuthorJunctionDao> storyAuthorJunctionDaoProvider,
      InstanceProvider<RoomTransactionExecutor> transactionExecutorProvider) {
    // Arguments are passed by position. Every parameter has a distinct type, so swapping two of
    // them fails to compile. Adding a second parameter of a type already in the list would lose
    // that protection.
    return new AuthorRepository_Factory(storyServiceProvider, authorDaoProvider, storyDaoProvider, categoryDaoProvider, topicDaoProvider, heroMediaDaoProvider, sourceDaoProvider, heroVideoDaoProvider, sponsorDaoProvider, heroGalleryDaoProvider, storyCategoryJunctionDaoProvider, storyTopicJunctionDaoProvider, storyHeroMediaJunctionDaoProvider, storyHeroVideoJunctionDaoProvider, storySourceJunctionDaoProvider, storySponsorJunctionDaoProvider, storyHeroGalleryJunctionDaoProvider, storyAuthorJunctionDaoProvider, transactionExecutorProvider);
  }

  /**
   * This static entry point is for callers that already hold all nineteen instances. It does no
   * null or consistency checks, so whatever is passed goes straight to the AuthorRepository
   * constructor.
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
    // The order must follow the AuthorRepository constructor and end with the transaction
    // executor. A new repository is created on every call.
    return new AuthorRepository(storyService, authorDao, storyDao, categoryDao, topicDao, heroMediaDao, sourceDao, heroVideoDao, sponsorDao, heroGalleryDao, storyCategoryJunctionDao, storyTopicJunctionDao, storyHeroMediaJunctionDao, storyHeroVideoJunctionDao, storySourceJunctionDao, storySponsorJunctionDao, storyHeroGalleryJunctionDao, storyAuthorJunctionDao, transactionExecutor);
  }
}
