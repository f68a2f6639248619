/*
 * Builds LandingRepository objects for Dagger from 38 providers: a home network service, many DAOs
 * for stories, components, landing pages, media, topics and their junction tables, a transaction
 * executor, the CIA data and path translation services, Gson, the app manager and a hot-topic
 * article DAO. create is the only way to build the factory, and it only stores the providers.
 * get() then asks each provider for its value in field order, casts it, and hands all of them to
 * newInstance, which calls the LandingRepository constructor. Everything is passed by position, so
 * the fields, the three parameter lists and the two argument lists must keep one shared order.
 */
package com.valnedor.sg.channel8news.content.repository;

import com.google.gson.Gson;
import com.valnedor.sg.channel8news.content.database.RoomTransactionExecutor;
import com.valnedor.sg.channel8news.content.database.dao.AdDisplayDao;
import com.valnedor.sg.channel8news.content.database.dao.BundleDao;
import com.valnedor.sg.channel8news.content.database.dao.CategoryDao;
import com.valnedor.sg.channel8news.content.database.dao.CiaDataObjectDao;
import com.valnedor.sg.channel8news.content.database.dao.CiaObjectDataItemCIAJunctionDao;
import com.valnedor.sg.channel8news.content.database.dao.ComponentAdDisplayJunctionDao;
import com.valnedor.sg.channel8news.content.database.dao.ComponentBundleJunctionDao;
import com.valnedor.sg.channel8news.content.database.dao.ComponentCiaObjectDataJunctionDao;
import com.valnedor.sg.channel8news.content.database.dao.ComponentDao;
import com.valnedor.sg.channel8news.content.database.dao.ComponentHotTopicJunctionDao;
import com.valnedor.sg.channel8news.content.database.dao.ComponentLiveStreamJunctionDao;
import com.valnedor.sg.channel8news.content.database.dao.ComponentMastheadJunctionDao;
import com.valnedor.sg.channel8news.content.database.dao.ComponentStoryJunctionDao;
import com.valnedor.sg.channel8news.content.database.dao.HeroGalleryDao;
import com.valnedor.sg.channel8news.content.database.dao.HeroMediaDao;
import com.valnedor.sg.channel8news.content.database.dao.HeroVideoDao;
import com.valnedor.sg.channel8news.content.database.dao.HotTopicArticleDao;
import com.valnedor.sg.channel8news.content.database.dao.HotTopicDao;
import com.valnedor.sg.channel8news.content.database.dao.ItemCIADao;
import com.valnedor.sg.channel8news.content.database.dao.LandingPageComponentJunctionDao;
import com.valnedor.sg.channel8news.content.database.dao.LandingPageDao;
import com.valnedor.sg.channel8news.content.database.dao.LiveStreamDao;
import com.valnedor.sg.channel8news.content.database.dao.MastheadDao;
import com.valnedor.sg.channel8news.content.database.dao.MenuDao;
import com.valnedor.sg.channel8news.content.database.dao.StoryCategoryJunctionDao;
import com.valnedor.sg.channel8news.content.database.dao.StoryDao;
import com.valnedor.sg.channel8news.content.database.dao.StoryHeroGalleryJunctionDao;
import com.valnedor.sg.channel8news.content.database.dao.StoryHeroMediaJunctionDao;
import com.valnedor.sg.channel8news.content.database.dao.StoryHeroVideoJunctionDao;
import com.valnedor.sg.channel8news.content.database.dao.StoryTopicJunctionDao;
import com.valnedor.sg.channel8news.content.database.dao.TopicDao;
import com.valnedor.sg.channel8news.content.database.dao.TtsPlaylistDao;
import com.valnedor.sg.channel8news.content.network.CIADataService;
import com.valnedor.sg.channel8news.content.network.HomeService;
import com.valnedor.sg.channel8news.content.network.PathTranslationService;
import com.valnedor.sg.channel8news.manager.AppManager;

import dagger.internal.Factory;
import javax.inject.Provider;


public final class LandingRepository_Factory implements Factory<LandingRepository> {
  /**
   * Every provider is held as a raw Provider, and its value is cast only inside get(). Wiring is
   * not type-checked when the factory is created, so a provider that returns the wrong type only
   * fails, with a ClassCastException, on the first get().
   */
  private final Provider homeServiceProvider;

  /**
   * Every field below is read once per get() call, in the order it is declared here. get() passes
   * the provider values to newInstance in this same order, and Java evaluates method arguments
   * left to right.
   */
  private final Provider menuDaoProvider;

  private final Provider storyDaoProvider;

  private final Provider componentDaoProvider;

  /**
   * The junction DAO providers are wired separately from the DAOs whose names they combine, here
   * ComponentDao and StoryDao. The factory makes no check across them: each provider only has to
   * return an object of the type it is cast to.
   */
  private final Provider componentStoryJunctionDaoProvider;

  private final Provider componentHotTopicJunctionDaoProvider;

  private final Provider landingPageDaoProvider;

  private final Provider landingPageComponentJunctionDaoProvider;

  private final Provider heroMediaDaoProvider;

  private final Provider storyHeroMediaJunctionDaoProvider;

  private final Provider hotTopicDaoProvider;

  private final Provider categoryDaoProvider;

  private final Provider topicDaoProvider;

  private final Provider storyCategoryJunctionDaoProvider;

  private final Provider storyTopicJunctionDaoProvider;

  private final Provider liveStreamDaoProvider;

  private final Provider componentLiveStreamJunctionDaoProvider;

  /**
   * Cast to RoomTransactionExecutor, which comes from the database package itself rather than its
   * dao subpackage. It is the eighteenth argument, between the live-stream junction DAO and the
   * hero-gallery DAO, and that slot must match in every list.
   */
  private final Provider transactionExecutorProvider;

  private final Provider heroGalleryDaoProvider;

  private final Provider storyHeroGalleryJunctionDaoProvider;

  private final Provider heroVideoDaoProvider;

  private final Provider storyHeroVideoJunctionDaoProvider;

  private final Provider mastheadDaoProvider;

  private final Provider componentMastheadJunctionDaoProvider;

  private final Provider adDisplayDaoProvider;

  private final Provider componentAdDisplayJunctionDaoProvider;

  private final Provider bundleDaoProvider;

  private final Provider componentBundleJunctionDaoProvider;

  private final Provider ciaDataObjectDaoProvider;

  private final Provider componentCiaObjectDataJunctionDaoProvider;

  /**
   * One of three network-package services, with homeServiceProvider and
   * pathTranslationServiceProvider. It is asked for after the CIA object junction DAO and before
   * itemCIADaoProvider, which is its slot in newInstance.
   */
  private final Provider ciaDataServiceProvider;

  private final Provider itemCIADaoProvider;

  private final Provider ttsPlayListDaoProvider;

  private final Provider ciaObjectDataItemCIAJunctionDaoProvider;

  /**
   * Cast to the Gson library class, so the factory accepts whatever Gson instance the graph binds
   * and sets no configuration of its own.
   */
  private final Provider gsonProvider;

  private final Provider pathTranslationServiceProvider;

  /**
   * The same AppManager type is also required by MeRewardsRepository_Factory and
   * MyFeedRepository_Factory. Whether they all get one shared instance depends only on how that
   * provider is bound, not on these factories.
   */
  private final Provider appManagerProvider;

  /**
   * Always last, in the fields and in every parameter and argument list, even though
   * hotTopicDaoProvider sits far earlier. A new dependency has to be added at one and the same
   * position in the fields, the constructor, create, get and newInstance, or the values shift into
   * the wrong slots.
   */
  private final Provider hotTopicArticleDaoProvider;

  /**
   * Private, so create is the only way to get a factory. It keeps the providers exactly as given,
   * without calling them or checking them for null, so no dependency is resolved until get() runs.
   */
  private LandingRepository_Factory(Provider homeServiceProvider,
      Provider menuDaoProvider, Provider storyDaoProvider,
      Provider componentDaoProvider,
      Provider componentStoryJunctionDaoProvider,
      Provider componentHotTopicJunctionDaoProvider,
      Provider landingPageDaoProvider,
      Provider landingPageComponentJunctionDaoProvider,
      Provider heroMediaDaoProvider,
      Provider storyHeroMediaJunctionDaoProvider,
      Provider hotTopicDaoProvider, Provider categoryDaoProvider,
      Provider topicDaoProvider,
      Provider storyCategoryJunctionDaoProvider,
      Provider storyTopicJunctionDaoProvider,
      Provider liveStreamDaoProvider,
      Provider componentLiveStreamJunctionDaoProvider,
      Provider transactionExecutorProvider,
      Provider heroGalleryDaoProvider,
      Provider storyHeroGalleryJunctionDaoProvider,
      Provider heroVideoDaoProvider,
      Provider storyHeroVideoJunctionDaoProvider,
      Provider mastheadDaoProvider,
      Provider componentMastheadJunctionDaoProvider,
      Provider adDisplayDaoProvider,
      Provider componentAdDisplayJunctionDaoProvider,
      Provider bundleDaoProvider,
      Provider componentBundleJunctionDaoProvider,
      Provider ciaDataObjectDaoProvider,
      Provider componentCiaObjectDataJunctionDaoProvider,
      Provider ciaDataServiceProvider, Provider itemCIADaoProvider,
      Provider ttsPlayListDaoProvider,
      Provider ciaObjectDataItemCIAJunctionDaoProvider,
      Provider gsonProvider, Provider pathTranslationServiceProvider,
      Provider appManagerProvider,
      Provider hotTopicArticleDaoProvider) {
    // Each parameter goes to the field of the same name, one to one. The provider is stored rather
    // than its value, so every later get() asks each provider again.
    this.homeServiceProvider = homeServiceProvider;
    this.menuDaoProvider = menuDaoProvider;
    this.storyDaoProvider = storyDaoProvider;
    this.componentDaoProvider = componentDaoProvider;
    this.componentStoryJunctionDaoProvider = componentStoryJunctionDaoProvider;
    this.componentHotTopicJunctionDaoProvider = componentHotTopicJunctionDaoProvider;
    this.landingPageDaoProvider = landingPageDaoProvider;
    this.landingPageComponentJunctionDaoProvider = landingPageComponentJunctionDaoProvider;
    this.heroMediaDaoProvider = heroMediaDaoProvider;
    this.storyHeroMediaJunctionDaoProvider = storyHeroMediaJunctionDaoProvider;
    this.hotTopicDaoProvider = hotTopicDaoProvider;
    this.categoryDaoProvider = categoryDaoProvider;
    this.topicDaoProvider = topicDaoProvider;
    this.storyCategoryJunctionDaoProvider = storyCategoryJunctionDaoProvider;
    this.storyTopicJunctionDaoProvider = storyTopicJunctionDaoProvider;
    this.liveStreamDaoProvider = liveStreamDaoProvider;
    this.componentLiveStreamJunctionDaoProvider = componentLiveStreamJunctionDaoProvider;
    this.transactionExecutorProvider = transactionExecutorProvider;
    this.heroGalleryDaoProvider = heroGalleryDaoProvider;
    this.storyHeroGalleryJunctionDaoProvider = storyHeroGalleryJunctionDaoProvider;
    this.heroVideoDaoProvider = heroVideoDaoProvider;
    this.storyHeroVideoJunctionDaoProvider = storyHeroVideoJunctionDaoProvider;
    this.mastheadDaoProvider = mastheadDaoProvider;
    this.componentMastheadJunctionDaoProvider = componentMastheadJunctionDaoProvider;
    this.adDisplayDaoProvider = adDisplayDaoProvider;
    this.componentAdDisplayJunctionDaoProvider = componentAdDisplayJunctionDaoProvider;
    this.bundleDaoProvider = bundleDaoProvider;
    this.componentBundleJunctionDaoProvider = componentBundleJunctionDaoProvider;
    this.ciaDataObjectDaoProvider = ciaDataObjectDaoProvider;
    this.componentCiaObjectDataJunctionDaoProvider = componentCiaObjectDataJunctionDaoProvider;
    this.ciaDataServiceProvider = ciaDataServiceProvider;
    this.itemCIADaoProvider = itemCIADaoProvider;
    this.ttsPlayListDaoProvider = ttsPlayListDaoProvider;
    this.ciaObjectDataItemCIAJunctionDaoProvider = ciaObjectDataItemCIAJunctionDaoProvider;
    this.gsonProvider = gsonProvider;
    this.pathTranslationServiceProvider = pathTranslationServiceProvider;
    this.appManagerProvider = appManagerProvider;
    this.hotTopicArticleDaoProvider = hotTopicArticleDaoProvider;
  }

  /**
   * Returns a new LandingRepository on each call, through newInstance. Whether the dependencies
   * inside it are shared between calls depends only on what each provider returns. If a provider
   * throws, the call stops before the constructor runs, and the providers to its right are never
   * asked. A null field fails here with a NullPointerException, not at creation.
   */
  @Override
  public LandingRepository get() {
    // A cast checks only the runtime type, so a provider that returns null passes its cast, and
    // the null reaches the LandingRepository constructor unchanged.
    return newInstance((HomeService) homeServiceProvider.get(), (MenuDao) menuDaoProvider.get(), (StoryDao) storyDaoProvider.get(), (ComponentDao) componentDaoProvider.get(), (ComponentStoryJunctionDao) componentStoryJunctionDaoProvider.get(), (ComponentHotTopicJunctionDao) componentHotTopicJunctionDaoProvider.get(), (LandingPageDao) landingPageDaoProvider.get(), (LandingPageComponentJunctionDao) landingPageComponentJunctionDaoProvider.get(), (HeroMediaDao) heroMediaDaoProvider.get(), (StoryHeroMediaJunctionDao) storyHeroMediaJunctionDaoProvider.get(), (HotTopicDao) hotTopicDaoProvider.get(), (CategoryDao) categoryDaoProvider.get(), (TopicDao) topicDaoProvider.get(), (StoryCategoryJunctionDao) storyCategoryJunctionDaoProvider.get(), (StoryTopicJunctionDao) storyTopicJunctionDaoProvider.get(), (LiveStreamDao) liveStreamDaoProvider.get(), (ComponentLiveStreamJunctionDao) componentLiveStreamJunctionDaoProvider.get(), (RoomTransactionExecutor) transactionExecutorProvider.get(), (HeroGalleryDao) heroGalleryDaoProvider.get(), (StoryHeroGalleryJunctionDao) storyHeroGalleryJunctionDaoProvider.get(), (HeroVideoDao) heroVideoDaoProvider.get(), (StoryHeroVideoJunctionDao) storyHeroVideoJunctionDaoProvider.get(), (MastheadDao) mastheadDaoProvider.get(), (ComponentMastheadJunctionDao) componentMastheadJunctionDaoProvider.get(), (AdDisplayDao) adDisplayDaoProvider.get(), (ComponentAdDisplayJunctionDao) componentAdDisplayJunctionDaoProvider.get(), (BundleDao) bundleDaoProvider.get(), (ComponentBundleJunctionDao) componentBundleJunctionDaoProvider.get(), (CiaDataObjectDao) ciaDataObjectDaoProvider.get(), (ComponentCiaObjectDataJunctionDao) componentCiaObjectDataJunctionDaoProvider.get(), (CIADataService) ciaDataServiceProvider.get(), (ItemCIADao) itemCIADaoProvider.get(), (TtsPlaylistDao) ttsPlayListDaoProvider.get(), (CiaObjectDataItemCIAJunctionDao) ciaObjectDataItemCIAJunctionDaoProvider.get(), (Gson) gsonProvider.get(), (PathTranslationService) pathTranslationServiceProvider.get(), (AppManager) appManagerProvider.get(), (HotTopicArticleDao) hotTopicArticleDaoProvider.get());
  }

  /**
   * Forwards its arguments by position to the private constructor, in the same order, and does no
   * checking. Each call returns a separate factory object, and that one factory can then produce
   * any number of repositories through get().
   */
  public static LandingRepository_Factory create(Provider homeServiceProvider,
      Provider menuDaoProvider, Provider storyDaoProvider,
      Provider componentDaoProvider,
      Provider componentStoryJunctionDaoProvider,
      Provider componentHotTopicJunctionDaoProvider,
      Provider landingPageDaoProvider,
      Provider landingPageComponentJunctionDaoProvider,
      Provider heroMediaDaoProvider,
      Provider storyHeroMediaJunctionDaoProvider,
      Provider hotTopicDaoProvider, Provider categoryDaoProvider,
      Provider topicDaoProvider,
      Provider storyCategoryJunctionDaoProvider,
      Provider storyTopicJunctionDaoProvider,
      Provider liveStreamDaoProvider,
      Provider componentLiveStreamJunctionDaoProvider,
      Provider transactionExecutorProvider,
      Provider heroGalleryDaoProvider,
      Provider storyHeroGalleryJunctionDaoProvider,
      Provider heroVideoDaoProvider,
      Provider storyHeroVideoJunctionDaoProvider,
      Provider mastheadDaoProvider,
      Provider componentMastheadJunctionDaoProvider,
      Provider adDisplayDaoProvider,
      Provider componentAdDisplayJunctionDaoProvider,
      Provider bundleDaoProvider,
      Provider componentBundleJunctionDaoProvider,
      Provider ciaDataObjectDaoProvider,
      Provider componentCiaObjectDataJunctionDaoProvider,
      Provider ciaDataServiceProvider, Provider itemCIADaoProvider,
      Provider ttsPlayListDaoProvider,
      Provider ciaObjectDataItemCIAJunctionDaoProvider,
      Provider gsonProvider, Provider pathTranslationServiceProvider,
      Provider appManagerProvider,
      Provider hotTopicArticleDaoProvider) {
    return new LandingRepository_Factory(homeServiceProvider, menuDaoProvider, storyDaoProvider, componentDaoProvider, componentStoryJunctionDaoProvider, componentHotTopicJunctionDaoProvider, landingPageDaoProvider, landingPageComponentJunctionDaoProvider, heroMediaDaoProvider, storyHeroMediaJunctionDaoProvider, hotTopicDaoProvider, categoryDaoProvider, topicDaoProvider, storyCategoryJunctionDaoProvider, storyTopicJunctionDaoProvider, liveStreamDaoProvider, componentLiveStreamJunctionDaoProvider, transactionExecutorProvider, heroGalleryDaoProvider, storyHeroGalleryJunctionDaoProvider, heroVideoDaoProvider, storyHeroVideoJunctionDaoProvider, mastheadDaoProvider, componentMastheadJunctionDaoProvider, adDisplayDaoProvider, componentAdDisplayJunctionDaoProvider, bundleDaoProvider, componentBundleJunctionDaoProvider, ciaDataObjectDaoProvider, componentCiaObjectDataJunctionDaoProvider, ciaDataServiceProvider, itemCIADaoProvider, ttsPlayListDaoProvider, ciaObjectDataItemCIAJunctionDaoProvider, gsonProvider, pathTranslationServiceProvider, appManagerProvider, hotTopicArticleDaoProvider);
  }

  /**
   * Typed version of get(): code that already holds the dependency objects can build the
   * repository without any providers. It does nothing but call the constructor, so every call
   * returns a new LandingRepository, and null arguments are passed through unchecked.
   */
  public static LandingRepository newInstance(HomeService homeService, MenuDao menuDao,
      StoryDao storyDao, ComponentDao componentDao,
      ComponentStoryJunctionDao componentStoryJunctionDao,
      ComponentHotTopicJunctionDao componentHotTopicJunctionDao, LandingPageDao landingPageDao,
      LandingPageComponentJunctionDao landingPageComponentJunctionDao,
      HeroMediaDao heroMediaDao,
      StoryHeroMediaJunctionDao storyHeroMediaJunctionDao, HotTopicDao hotTopicDao,
      CategoryDao categoryDao, TopicDao topicDao,
      StoryCategoryJunctionDao storyCategoryJunctionDao,
      StoryTopicJunctionDao storyTopicJunctionDao, LiveStreamDao liveStreamDao,
      ComponentLiveStreamJunctionDao componentLiveStreamJunctionDao,
      RoomTransactionExecutor transactionExecutor, HeroGalleryDao heroGalleryDao,
      StoryHeroGalleryJunctionDao storyHeroGalleryJunctionDao,
      HeroVideoDao heroVideoDao,
      StoryHeroVideoJunctionDao storyHeroVideoJunctionDao, MastheadDao mastheadDao,
      ComponentMastheadJunctionDao componentMastheadJunctionDao,
      AdDisplayDao adDisplayDao,
      ComponentAdDisplayJunctionDao componentAdDisplayJunctionDao, BundleDao bundleDao,
      ComponentBundleJunctionDao componentBundleJunctionDao,
      CiaDataObjectDao ciaDataObjectDao,
      ComponentCiaObjectDataJunctionDao componentCiaObjectDataJunctionDao,
      CIADataService ciaDataService, ItemCIADao itemCIADao, TtsPlaylistDao ttsPlayListDao,
      CiaObjectDataItemCIAJunctionDao ciaObjectDataItemCIAJunctionDao, Gson gson,
      PathTranslationService pathTranslationService, AppManager appManager,
      HotTopicArticleDao hotTopicArticleDao) {
    return new LandingRepository(homeService, menuDao, storyDao, componentDao, componentStoryJunctionDao, componentHotTopicJunctionDao, landingPageDao, landingPageComponentJunctionDao, heroMediaDao, storyHeroMediaJunctionDao, hotTopicDao, categoryDao, topicDao, storyCategoryJunctionDao, storyTopicJunctionDao, liveStreamDao, componentLiveStreamJunctionDao, transactionExecutor, heroGalleryDao, storyHeroGalleryJunctionDao, heroVideoDao, storyHeroVideoJunctionDao, mastheadDao, componentMastheadJunctionDao, adDisplayDao, componentAdDisplayJunctionDao, bundleDao, componentBundleJunctionDao, ciaDataObjectDao, componentCiaObjectDataJunctionDao, ciaDataService, itemCIADao, ttsPlayListDao, ciaObjectDataItemCIAJunctionDao, gson, pathTranslationService, appManager, hotTopicArticleDao);
  }
}
