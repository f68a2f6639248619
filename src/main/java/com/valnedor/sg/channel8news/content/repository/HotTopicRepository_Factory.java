/*
 * Builds HotTopicRepository objects for Dagger by taking one value from each of 35 providers and
 * passing them, in a fixed order, to the repository's constructor. create() wraps the providers in
 * a factory, and the private constructor stores them. Each call to get() calls every provider
 * once, casts each result to the parameter type it fills, and hands the values to newInstance(),
 * which calls the repository constructor. newInstance() can also be called on its own when the
 * dependencies are already at hand, skipping the providers. The providers are the only state the
 * factory holds, and they are fixed once set.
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
import com.valnedor.sg.channel8news.content.database.dao.StoryCategoryJunctionDao;
import com.valnedor.sg.channel8news.content.database.dao.StoryDao;
import com.valnedor.sg.channel8news.content.database.dao.StoryHeroGalleryJunctionDao;
import com.valnedor.sg.channel8news.content.database.dao.StoryHeroMediaJunctionDao;
import com.valnedor.sg.channel8news.content.database.dao.StoryHeroVideoJunctionDao;
import com.valnedor.sg.channel8news.content.database.dao.StoryTopicJunctionDao;
import com.valnedor.sg.channel8news.content.database.dao.TopicDao;
import com.valnedor.sg.channel8news.content.network.CIADataService;
import com.valnedor.sg.channel8news.content.network.HomeService;
import com.valnedor.sg.channel8news.manager.AppManager;

import dagger.internal.Factory;
import javax.inject.Provider;


/**
 * Implements Dagger's Factory, so the object graph obtains a repository by calling get(). Nothing
 * here caches the result, so each get() call builds a separate HotTopicRepository. Whether the
 * DAOs and services inside two such repositories are shared depends only on the providers passed
 * to create().
 */
public final class HotTopicRepository_Factory implements Factory<HotTopicRepository> {
  /**
   * Every provider field has the raw type Provider, so its get() returns Object and each use in
   * get() needs a cast. The field order runs the same as the parameter order of create(), the
   * constructor and newInstance(), and as the argument order newInstance() passes to the
   * repository.
   */
  private final Provider homeServiceProvider;

  private final Provider storyDaoProvider;

  private final Provider componentDaoProvider;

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

  /**
   * Holds the fifteenth dependency. Its value is cast to RoomTransactionExecutor in get() and
   * reaches newInstance() under the parameter name executor, not transactionExecutor.
   */
  private final Provider transactionExecutorProvider;

  private final Provider heroGalleryDaoProvider;

  private final Provider storyHeroGalleryJunctionDaoProvider;

  private final Provider heroVideoDaoProvider;

  private final Provider storyHeroVideoJunctionDaoProvider;

  private final Provider liveStreamDaoProvider;

  private final Provider componentLiveStreamJunctionDaoProvider;

  private final Provider mastheadDaoProvider;

  private final Provider componentMastheadJunctionDaoProvider;

  private final Provider adDisplayDaoProvider;

  private final Provider componentAdDisplayJunctionDaoProvider;

  private final Provider bundleDaoProvider;

  private final Provider componentBundleJunctionDaoProvider;

  private final Provider ciaDataObjectDaoProvider;

  private final Provider componentCiaObjectDataJunctionDaoProvider;

  /**
   * Holds the second network service; homeServiceProvider holds the first. Both are typed only by
   * the casts in get(), so a provider of the wrong service type is not rejected until get() runs.
   */
  private final Provider ciaDataServiceProvider;

  private final Provider itemCIADaoProvider;

  private final Provider ciaObjectDataItemCIAJunctionDaoProvider;

  /**
   * Supplies a Gson value that is passed straight to the repository. No Gson is built or
   * configured in this class, so any serialization settings come from whatever provider is
   * supplied.
   */
  private final Provider gsonProvider;

  private final Provider appManagerProvider;

  /**
   * Last in every parameter list, so its provider is the last one called in get(). It is called
   * only when all 34 earlier providers and casts have succeeded.
   */
  private final Provider hotTopicArticleDaoProvider;

  /**
   * Private, so outside code reaches it only through create(), which forwards the same 35
   * providers in the same order. The providers are not checked for null here. A null provider is
   * stored as it is and fails with a NullPointerException only when get() calls it, not when the
   * factory is built.
   */
  private HotTopicRepository_Factory(
      Provider homeServiceProvider,
      Provider storyDaoProvider,
      Provider componentDaoProvider,
      Provider componentStoryJunctionDaoProvider,
      Provider componentHotTopicJunctionDaoProvider,
      Provider landingPageDaoProvider,
      Provider landingPageComponentJunctionDaoProvider,
      Provider heroMediaDaoProvider,
      Provider storyHeroMediaJunctionDaoProvider,
      Provider hotTopicDaoProvider,
      Provider categoryDaoProvider,
      Provider topicDaoProvider,
      Provider storyCategoryJunctionDaoProvider,
      Provider storyTopicJunctionDaoProvider,
      Provider transactionExecutorProvider,
      Provider heroGalleryDaoProvider,
      Provider storyHeroGalleryJunctionDaoProvider,
      Provider heroVideoDaoProvider,
      Provider storyHeroVideoJunctionDaoProvider,
      Provider liveStreamDaoProvider,
      Provider componentLiveStreamJunctionDaoProvider,
      Provider mastheadDaoProvider,
      Provider componentMastheadJunctionDaoProvider,
      Provider adDisplayDaoProvider,
      Provider componentAdDisplayJunctionDaoProvider,
      Provider bundleDaoProvider,
      Provider componentBundleJunctionDaoProvider,
      Provider ciaDataObjectDaoProvider,
      Provider componentCiaObjectDataJunctionDaoProvider,
      Provider ciaDataServiceProvider,
      Provider itemCIADaoProvider,
      Provider ciaObjectDataItemCIAJunctionDaoProvider,
      Provider gsonProvider,
      Provider appManagerProvider,
      Provider hotTopicArticleDaoProvider) {
    // All parameters share the type Provider, so these assignments compile even if two are
    // swapped. A mix-up only shows later, when the value from the wrong provider reaches a cast in
    // get().
    this.homeServiceProvider = homeServiceProvider;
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
    // Keeps the fifteenth position. Moving this provider in any one parameter list without moving
    // it in the others would pass a different provider's value into the cast at that position.
    this.transactionExecutorProvider = transactionExecutorProvider;
    this.heroGalleryDaoProvider = heroGalleryDaoProvider;
    this.storyHeroGalleryJunctionDaoProvider = storyHeroGalleryJunctionDaoProvider;
    this.heroVideoDaoProvider = heroVideoDaoProvider;
    this.storyHeroVideoJunctionDaoProvider = storyHeroVideoJunctionDaoProvider;
    this.liveStreamDaoProvider = liveStreamDaoProvider;
    this.componentLiveStreamJunctionDaoProvider = componentLiveStreamJunctionDaoProvider;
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
    this.ciaObjectDataItemCIAJunctionDaoProvider = ciaObjectDataItemCIAJunctionDaoProvider;
    this.gsonProvider = gsonProvider;
    this.appManagerProvider = appManagerProvider;
    // All fields are final, so once the constructor returns, the factory never changes which
    // providers it uses.
    this.hotTopicArticleDaoProvider = hotTopicArticleDaoProvider;
  }

  /**
   * Called each time a HotTopicRepository is requested. It returns whatever newInstance() builds,
   * which is a new object on every call.
   */
  @Override
  public HotTopicRepository get() {
    // Java evaluates these arguments left to right, so the providers are called in declaration
    // order, from homeServiceProvider to hotTopicArticleDaoProvider. If a provider throws, the
    // call stops there, later providers are never called, and no repository is built. A null from
    // a provider passes its cast unchanged and reaches the constructor as null. A value of another
    // type throws ClassCastException. For example, if transactionExecutorProvider returned a
    // HeroGalleryDao, the fifteenth cast would throw, and providers sixteen to thirty-five would
    // not run.
    return newInstance(
        (HomeService) homeServiceProvider.get(),
        (StoryDao) storyDaoProvider.get(),
        (ComponentDao) componentDaoProvider.get(),
        (ComponentStoryJunctionDao) componentStoryJunctionDaoProvider.get(),
        (ComponentHotTopicJunctionDao) componentHotTopicJunctionDaoProvider.get(),
        (LandingPageDao) landingPageDaoProvider.get(),
        (LandingPageComponentJunctionDao) landingPageComponentJunctionDaoProvider.get(),
        (HeroMediaDao) heroMediaDaoProvider.get(),
        (StoryHeroMediaJunctionDao) storyHeroMediaJunctionDaoProvider.get(),
        (HotTopicDao) hotTopicDaoProvider.get(),
        (CategoryDao) categoryDaoProvider.get(),
        (TopicDao) topicDaoProvider.get(),
        (StoryCategoryJunctionDao) storyCategoryJunctionDaoProvider.get(),
        (StoryTopicJunctionDao) storyTopicJunctionDaoProvider.get(),
        (RoomTransactionExecutor) transactionExecutorProvider.get(),
        (HeroGalleryDao) heroGalleryDaoProvider.get(),
        (StoryHeroGalleryJunctionDao) storyHeroGalleryJunctionDaoProvider.get(),
        (HeroVideoDao) heroVideoDaoProvider.get(),
        (StoryHeroVideoJunctionDao) storyHeroVideoJunctionDaoProvider.get(),
        (LiveStreamDao) liveStreamDaoProvider.get(),
        (ComponentLiveStreamJunctionDao) componentLiveStreamJunctionDaoProvider.get(),
        (MastheadDao) mastheadDaoProvider.get(),
        (ComponentMastheadJunctionDao) componentMastheadJunctionDaoProvider.get(),
        (AdDisplayDao) adDisplayDaoProvider.get(),
        (ComponentAdDisplayJunctionDao) componentAdDisplayJunctionDaoProvider.get(),
        (BundleDao) bundleDaoProvider.get(),
        (ComponentBundleJunctionDao) componentBundleJunctionDaoProvider.get(),
        (CiaDataObjectDao) ciaDataObjectDaoProvider.get(),
        (ComponentCiaObjectDataJunctionDao) componentCiaObjectDataJunctionDaoProvider.get(),
        (CIADataService) ciaDataServiceProvider.get(),
        (ItemCIADao) itemCIADaoProvider.get(),
        (CiaObjectDataItemCIAJunctionDao) ciaObjectDataItemCIAJunctionDaoProvider.get(),
        (Gson) gsonProvider.get(),
        (AppManager) appManagerProvider.get(),
        (HotTopicArticleDao) hotTopicArticleDaoProvider.get());
  }

  /**
   * Static entry point used to build the factory. It only forwards the providers to the private
   * constructor and calls none of them, so creating the factory resolves no DAO, service, Gson or
   * AppManager. That work waits until get() is called.
   */
  public static HotTopicRepository_Factory create(
      Provider homeServiceProvider,
      Provider storyDaoProvider,
      Provider componentDaoProvider,
      Provider componentStoryJunctionDaoProvider,
      Provider componentHotTopicJunctionDaoProvider,
      Provider landingPageDaoProvider,
      Provider landingPageComponentJunctionDaoProvider,
      Provider heroMediaDaoProvider,
      Provider storyHeroMediaJunctionDaoProvider,
      Provider hotTopicDaoProvider,
      Provider categoryDaoProvider,
      Provider topicDaoProvider,
      Provider storyCategoryJunctionDaoProvider,
      Provider storyTopicJunctionDaoProvider,
      Provider transactionExecutorProvider,
      Provider heroGalleryDaoProvider,
      Provider storyHeroGalleryJunctionDaoProvider,
      Provider heroVideoDaoProvider,
      Provider storyHeroVideoJunctionDaoProvider,
      Provider liveStreamDaoProvider,
      Provider componentLiveStreamJunctionDaoProvider,
      Provider mastheadDaoProvider,
      Provider componentMastheadJunctionDaoProvider,
      Provider adDisplayDaoProvider,
      Provider componentAdDisplayJunctionDaoProvider,
      Provider bundleDaoProvider,
      Provider componentBundleJunctionDaoProvider,
      Provider ciaDataObjectDaoProvider,
      Provider componentCiaObjectDataJunctionDaoProvider,
      Provider ciaDataServiceProvider,
      Provider itemCIADaoProvider,
      Provider ciaObjectDataItemCIAJunctionDaoProvider,
      Provider gsonProvider,
      Provider appManagerProvider,
      Provider hotTopicArticleDaoProvider) {
    // Adding or removing a repository dependency means changing the same position in five places:
    // the parameter list here, the constructor and its field, the cast in get(), the parameters of
    // newInstance(), and the call to the repository constructor. Because every parameter here is a
    // raw Provider, the compiler cannot catch a position mismatch in this list.
    return new HotTopicRepository_Factory(
        homeServiceProvider,
        storyDaoProvider,
        componentDaoProvider,
        componentStoryJunctionDaoProvider,
        componentHotTopicJunctionDaoProvider,
        landingPageDaoProvider,
        landingPageComponentJunctionDaoProvider,
        heroMediaDaoProvider,
        storyHeroMediaJunctionDaoProvider,
        hotTopicDaoProvider,
        categoryDaoProvider,
        topicDaoProvider,
        storyCategoryJunctionDaoProvider,
        storyTopicJunctionDaoProvider,
        transactionExecutorProvider,
        heroGalleryDaoProvider,
        storyHeroGalleryJunctionDaoProvider,
        heroVideoDaoProvider,
        storyHeroVideoJunctionDaoProvider,
        liveStreamDaoProvider,
        componentLiveStreamJunctionDaoProvider,
        mastheadDaoProvider,
        componentMastheadJunctionDaoProvider,
        adDisplayDaoProvider,
        componentAdDisplayJunctionDaoProvider,
        bundleDaoProvider,
        componentBundleJunctionDaoProvider,
        ciaDataObjectDaoProvider,
        componentCiaObjectDataJunctionDaoProvider,
        ciaDataServiceProvider,
        itemCIADaoProvider,
        ciaObjectDataItemCIAJunctionDaoProvider,
        gsonProvider,
        appManagerProvider,
        hotTopicArticleDaoProvider);
  }

  /**
   * Takes already-typed values instead of providers, so the compiler checks each argument's type
   * here, unlike in create() and the constructor. Callers that hold the dependencies can build a
   * repository without any provider. get() also funnels through this method, so both paths
   * construct the repository in the same way.
   */
  public static HotTopicRepository newInstance(
      HomeService homeService,
      StoryDao storyDao,
      ComponentDao componentDao,
      ComponentStoryJunctionDao componentStoryJunctionDao,
      ComponentHotTopicJunctionDao componentHotTopicJunctionDao,
      LandingPageDao landingPageDao,
      LandingPageComponentJunctionDao landingPageComponentJunctionDao,
      HeroMediaDao heroMediaDao,
      StoryHeroMediaJunctionDao storyHeroMediaJunctionDao,
      HotTopicDao hotTopicDao,
      CategoryDao categoryDao,
      TopicDao topicDao,
      StoryCategoryJunctionDao storyCategoryJunctionDao,
      StoryTopicJunctionDao storyTopicJunctionDao,
      RoomTransactionExecutor executor,
      HeroGalleryDao heroGalleryDao,
      StoryHeroGalleryJunctionDao storyHeroGalleryJunctionDao,
      HeroVideoDao heroVideoDao,
      StoryHeroVideoJunctionDao storyHeroVideoJunctionDao,
      LiveStreamDao liveStreamDao,
      ComponentLiveStreamJunctionDao componentLiveStreamJunctionDao,
      MastheadDao mastheadDao,
      ComponentMastheadJunctionDao componentMastheadJunctionDao,
      AdDisplayDao adDisplayDao,
      ComponentAdDisplayJunctionDao componentAdDisplayJunctionDao,
      BundleDao bundleDao,
      ComponentBundleJunctionDao componentBundleJunctionDao,
      CiaDataObjectDao ciaDataObjectDao,
      ComponentCiaObjectDataJunctionDao componentCiaObjectDataJunctionDao,
      CIADataService ciaDataService,
      ItemCIADao itemCIADao,
      CiaObjectDataItemCIAJunctionDao ciaObjectDataItemCIAJunctionDao,
      Gson gson,
      AppManager appManager,
      HotTopicArticleDao hotTopicArticleDao) {
    // Passes all 35 values through unchanged and in the same order, with no null checks or other
    // work of its own. Any validation of the dependencies therefore happens in the
    // HotTopicRepository constructor, if it does any.
    return new HotTopicRepository(
        homeService,
        storyDao,
        componentDao,
        componentStoryJunctionDao,
        componentHotTopicJunctionDao,
        landingPageDao,
        landingPageComponentJunctionDao,
        heroMediaDao,
        storyHeroMediaJunctionDao,
        hotTopicDao,
        categoryDao,
        topicDao,
        storyCategoryJunctionDao,
        storyTopicJunctionDao,
        executor,
        heroGalleryDao,
        storyHeroGalleryJunctionDao,
        heroVideoDao,
        storyHeroVideoJunctionDao,
        liveStreamDao,
        componentLiveStreamJunctionDao,
        mastheadDao,
        componentMastheadJunctionDao,
        adDisplayDao,
        componentAdDisplayJunctionDao,
        bundleDao,
        componentBundleJunctionDao,
        ciaDataObjectDao,
        componentCiaObjectDataJunctionDao,
        ciaDataService,
        itemCIADao,
        ciaObjectDataItemCIAJunctionDao,
        gson,
        appManager,
        hotTopicArticleDao);
  }
}
