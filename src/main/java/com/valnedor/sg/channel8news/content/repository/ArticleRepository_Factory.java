/*
 * Assembles ArticleRepository from twenty-one dependencies: a story service, a dictionary service,
 * a Gson instance, a transaction executor and seventeen DAOs. Nine of the DAOs are for single
 * entities and eight are story junction DAOs. The private constructor only stores the providers,
 * and create() is how a factory is obtained. get() asks each provider once and passes the results
 * to newInstance(), which calls the ArticleRepository constructor; callers that already hold the
 * objects may use newInstance() directly. Nothing is cached, so every get() builds a new
 * repository.
 */
package com.valnedor.sg.channel8news.content.repository;

import com.google.gson.Gson;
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
import com.valnedor.sg.channel8news.content.network.DictionaryService;
import com.valnedor.sg.channel8news.content.network.StoryService;

import dagger.internal.Factory;
import javax.inject.Provider;


public final class ArticleRepository_Factory implements Factory<ArticleRepository> {
  /**
   * All twenty-one provider fields have distinct types. A misordered argument in create() or
   * newInstance() therefore fails to compile instead of silently passing one dependency in place
   * of another.
   */
  private final Provider<StoryService> storyServiceProvider;

  private final Provider<StoryDao> storyDaoProvider;

  private final Provider<CategoryDao> categoryDaoProvider;

  private final Provider<TopicDao> topicDaoProvider;

  private final Provider<HeroMediaDao> heroMediaDaoProvider;

  private final Provider<HeroVideoDao> heroVideoDaoProvider;

  private final Provider<SourceDao> sourceDaoProvider;

  private final Provider<SponsorDao> sponsorDaoProvider;

  private final Provider<HeroGalleryDao> heroGalleryDaoProvider;

  /**
   * The junction DAO providers start here. The author pair, authorDaoProvider and
   * storyAuthorJunctionDaoProvider, sits apart after the sponsor junction, and the constructor,
   * create(), get() and newInstance() all follow this same order.
   */
  private final Provider<StoryCategoryJunctionDao> storyCategoryJunctionDaoProvider;

  private final Provider<StoryTopicJunctionDao> storyTopicJunctionDaoProvider;

  private final Provider<StoryHeroMediaJunctionDao> storyHeroMediaJunctionDaoProvider;

  private final Provider<StoryHeroVideoJunctionDao> storyHeroVideoJunctionDaoProvider;

  private final Provider<StoryHeroGalleryJunctionDao> storyHeroGalleryJunctionDaoProvider;

  private final Provider<StorySourceJunctionDao> storySourceJunctionDaoProvider;

  private final Provider<StorySponsorJunctionDao> storySponsorJunctionDaoProvider;

  /**
   * Unlike the other entity DAO providers, this one comes after the junctions, and its position
   * must stay aligned with the ArticleRepository constructor's parameter list.
   */
  private final Provider<AuthorDao> authorDaoProvider;

  private final Provider<StoryAuthorJunctionDao> storyAuthorJunctionDaoProvider;

  /**
   * The transaction executor reaches the repository like every other dependency, resolved once per
   * get(), so this factory does not decide whether repositories share it.
   */
  private final Provider<RoomTransactionExecutor> transactionExecutorProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<DictionaryService> dictionaryServiceProvider;

  private ArticleRepository_Factory(Provider<StoryService> storyServiceProvider,
      Provider<StoryDao> storyDaoProvider, Provider<CategoryDao> categoryDaoProvider,
      Provider<TopicDao> topicDaoProvider, Provider<HeroMediaDao> heroMediaDaoProvider,
      Provider<HeroVideoDao> heroVideoDaoProvider, Provider<SourceDao> sourceDaoProvider,
      Provider<SponsorDao> sponsorDaoProvider, Provider<HeroGalleryDao> heroGalleryDaoProvider,
      Provider<StoryCategoryJunctionDao> storyCategoryJunctionDaoProvider,
      Provider<StoryTopicJunctionDao> storyTopicJunctionDaoProvider,
      Provider<StoryHeroMediaJunctionDao> storyHeroMediaJunctionDaoProvider,
      Provider<StoryHeroVideoJunctionDao> storyHeroVideoJunctionDaoProvider,
      Provider<StoryHeroGalleryJunctionDao> storyHeroGalleryJunctionDaoProvider,
      Provider<StorySourceJunctionDao> storySourceJunctionDaoProvider,
      Provider<StorySponsorJunctionDao> storySponsorJunctionDaoProvider,
      Provider<AuthorDao> authorDaoProvider,
      Provider<StoryAuthorJunctionDao> storyAuthorJunctionDaoProvider,
      Provider<RoomTransactionExecutor> transactionExecutorProvider, Provider<Gson> gsonProvider,
      Provider<DictionaryService> dictionaryServiceProvider) {
    // These are plain assignments with no provider called, so building the factory touches neither
    // the database nor the network dependencies.
    this.storyServiceProvider = storyServiceProvider;
    this.storyDaoProvider = storyDaoProvider;
    this.categoryDaoProvider = categoryDaoProvider;
    this.topicDaoProvider = topicDaoProvider;
    this.heroMediaDaoProvider = heroMediaDaoProvider;
    this.heroVideoDaoProvider = heroVideoDaoProvider;
    this.sourceDaoProvider = sourceDaoProvider;
    this.sponsorDaoProvider = sponsorDaoProvider;
    this.heroGalleryDaoProvider = heroGalleryDaoProvider;
    this.storyCategoryJunctionDaoProvider = storyCategoryJunctionDaoProvider;
    this.storyTopicJunctionDaoProvider = storyTopicJunctionDaoProvider;
    this.storyHeroMediaJunctionDaoProvider = storyHeroMediaJunctionDaoProvider;
    this.storyHeroVideoJunctionDaoProvider = storyHeroVideoJunctionDaoProvider;
    this.storyHeroGalleryJunctionDaoProvider = storyHeroGalleryJunctionDaoProvider;
    this.storySourceJunctionDaoProvider = storySourceJunctionDaoProvider;
    this.storySponsorJunctionDaoProvider = storySponsorJunctionDaoProvider;
    this.authorDaoProvider = authorDaoProvider;
    this.storyAuthorJunctionDaoProvider = storyAuthorJunctionDaoProvider;
    this.transactionExecutorProvider = transactionExecutorProvider;
    this.gsonProvider = gsonProvider;
    this.dictionaryServiceProvider = dictionaryServiceProvider;
  }

  @Override
  public ArticleRepository get() {
    // Arguments are evaluated left to right, so the story service is requested first and the
    // dictionary service last. If any provider throws, get() ends with that exception, no
    // repository is created, and values already fetched are discarded. For example, a failing
    // topicDaoProvider stops after storyService, storyDao and categoryDao have been obtained.
    return newInstance(storyServiceProvider.get(), storyDaoProvider.get(), categoryDaoProvider.get(), topicDaoProvider.get(), heroMediaDaoProvider.get(), heroVideoDaoProvider.get(), sourceDaoProvider.get(), sponsorDaoProvider.get(), heroGalleryDaoProvider.get(), storyCategoryJunctionDaoProvider.get(), storyTopicJunctionDaoProvider.get(), storyHeroMediaJunctionDaoProvider.get(), storyHeroVideoJunctionDaoProvider.get(), storyHeroGalleryJunctionDaoProvider.get(), storySourceJunctionDaoProvider.get(), storySponsorJunctionDaoProvider.get(), authorDaoProvider.get(), storyAuthorJunctionDaoProvider.get(), transactionExecutorProvider.get(), gsonProvider.get(), dictionaryServiceProvider.get());
  }

  /**
   * This is the static entry point because the constructor is private. It performs no checks on
   * the providers, so a null provider fails only when get() dereferences it.
   */
  public static ArticleRepository_Factory create(Provider<StoryService> storyServiceProvider,
      Provider<StoryDao> storyDaoProvider, Provider<CategoryDao> categoryDaoProvider,
      Provider<TopicDao> topicDaoProvider, Provider<HeroMediaDao> heroMediaDaoProvider,
      Provider<HeroVideoDao> heroVideoDaoProvider, Provider<SourceDao> sourceDaoProvider,
      Provider<SponsorDao> sponsorDaoProvider, Provider<HeroGalleryDao> heroGalleryDaoProvider,
      Provider<StoryCategoryJunctionDao> storyCategoryJunctionDaoProvider,
      Provider<StoryTopicJunctionDao> storyTopicJunctionDaoProvider,
      Provider<StoryHeroMediaJunctionDao> storyHeroMediaJunctionDaoProvider,
      Provider<StoryHeroVideoJunctionDao> storyHeroVideoJunctionDaoProvider,
      Provider<StoryHeroGalleryJunctionDao> storyHeroGalleryJunctionDaoProvider,
      Provider<StorySourceJunctionDao> storySourceJunctionDaoProvider,
      Provider<StorySponsorJunctionDao> storySponsorJunctionDaoProvider,
      Provider<AuthorDao> authorDaoProvider,
      Provider<StoryAuthorJunctionDao> storyAuthorJunctionDaoProvider,
      Provider<RoomTransactionExecutor> transactionExecutorProvider, Provider<Gson> gsonProvider,
      Provider<DictionaryService> dictionaryServiceProvider) {
    return new ArticleRepository_Factory( storyServiceProvider,  storyDaoProvider,  categoryDaoProvider,  topicDaoProvider,  heroMediaDaoProvider,  heroVideoDaoProvider,  sourceDaoProvider,  sponsorDaoProvider,  heroGalleryDaoProvider,  storyCategoryJunctionDaoProvider,  storyTopicJunctionDaoProvider,  storyHeroMediaJunctionDaoProvider,  storyHeroVideoJunctionDaoProvider,  storyHeroGalleryJunctionDaoProvider,  storySourceJunctionDaoProvider,  storySponsorJunctionDaoProvider,  authorDaoProvider,  storyAuthorJunctionDaoProvider,  transactionExecutorProvider,  gsonProvider,  dictionaryServiceProvider);
  }

  /**
   * Takes the resolved objects in the same order that get() supplies them and forwards them
   * unchanged. A change to the ArticleRepository constructor has to be matched here, in get(), in
   * create() and in the fields, or this file stops compiling.
   */
  public static ArticleRepository newInstance(StoryService storyService, StoryDao storyDao,
      CategoryDao categoryDao, TopicDao topicDao, HeroMediaDao heroMediaDao,
      HeroVideoDao heroVideoDao, SourceDao sourceDao, SponsorDao sponsorDao,
      HeroGalleryDao heroGalleryDao, StoryCategoryJunctionDao storyCategoryJunctionDao,
      StoryTopicJunctionDao storyTopicJunctionDao,
      StoryHeroMediaJunctionDao storyHeroMediaJunctionDao,
      StoryHeroVideoJunctionDao storyHeroVideoJunctionDao,
      StoryHeroGalleryJunctionDao storyHeroGalleryJunctionDao,
      StorySourceJunctionDao storySourceJunctionDao,
      StorySponsorJunctionDao storySponsorJunctionDao, AuthorDao authorDao,
      StoryAuthorJunctionDao storyAuthorJunctionDao,
      RoomTransactionExecutor transactionExecutor, Gson gson,
      DictionaryService dictionaryService) {
    // A new repository is constructed on each call, so two calls with the same arguments return
    // distinct ArticleRepository objects that share those dependencies.
    return new ArticleRepository(storyService, storyDao, categoryDao, topicDao, heroMediaDao, heroVideoDao, sourceDao, sponsorDao, heroGalleryDao, storyCategoryJunctionDao, storyTopicJunctionDao, storyHeroMediaJunctionDao, storyHeroVideoJunctionDao, storyHeroGalleryJunctionDao, storySourceJunctionDao, storySponsorJunctionDao, authorDao, storyAuthorJunctionDao, transactionExecutor, gson, dictionaryService);
  }
}
