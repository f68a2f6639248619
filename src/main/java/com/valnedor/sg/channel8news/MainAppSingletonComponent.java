package com.valnedor.sg.channel8news;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.core.app.NotificationManagerCompat;

import com.google.gson.Gson;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.urbanairship.UAirship;
import com.valnedor.mobilesso.MCMobileSSO;
import com.urbanairship.messagecenter.MessageCenter;
import com.auth0.android.Auth0;
import com.auth0.android.authentication.AuthenticationAPIClient;
import com.auth0.android.authentication.storage.CredentialsManager;
import com.auth0.android.authentication.storage.SecureCredentialsManager;
import com.valnedor.sg.channel8news.auth.di.AuthModule;
import com.valnedor.sg.channel8news.auth.SSOAuthMediator;
import com.valnedor.sg.channel8news.content.database.dao.NavigationMenuDao;
import com.valnedor.sg.channel8news.content.database.dao.SocialLinkDao;
import com.valnedor.sg.channel8news.content.database.dao.SpecialReportDao;
import com.valnedor.sg.channel8news.content.network.NavigationService;
import com.valnedor.sg.channel8news.content.repository.NavigationRepository;
import com.valnedor.sg.channel8news.content.database.dao.MenuDao;
import com.valnedor.sg.channel8news.content.database.dao.ComponentDao;
import com.valnedor.sg.channel8news.content.database.dao.ComponentStoryJunctionDao;
import com.valnedor.sg.channel8news.content.database.dao.ComponentHotTopicJunctionDao;
import com.valnedor.sg.channel8news.content.database.dao.LandingPageDao;
import com.valnedor.sg.channel8news.content.database.dao.LandingPageComponentJunctionDao;
import com.valnedor.sg.channel8news.content.database.dao.HotTopicDao;
import com.valnedor.sg.channel8news.content.database.dao.LiveStreamDao;
import com.valnedor.sg.channel8news.content.database.dao.ComponentLiveStreamJunctionDao;
import com.valnedor.sg.channel8news.content.database.dao.MastheadDao;
import com.valnedor.sg.channel8news.content.database.dao.ComponentMastheadJunctionDao;
import com.valnedor.sg.channel8news.content.database.dao.AdDisplayDao;
import com.valnedor.sg.channel8news.content.database.dao.ComponentAdDisplayJunctionDao;
import com.valnedor.sg.channel8news.content.database.dao.BundleDao;
import com.valnedor.sg.channel8news.content.database.dao.ComponentBundleJunctionDao;
import com.valnedor.sg.channel8news.content.database.dao.CiaDataObjectDao;
import com.valnedor.sg.channel8news.content.database.dao.ComponentCiaObjectDataJunctionDao;
import com.valnedor.sg.channel8news.content.database.dao.ItemCIADao;
import com.valnedor.sg.channel8news.content.database.dao.CiaObjectDataItemCIAJunctionDao;
import com.valnedor.sg.channel8news.content.database.dao.BreakingNewsDao;
import com.valnedor.sg.channel8news.content.database.dao.HotTopicArticleDao;
import com.valnedor.sg.channel8news.content.repository.BreakingNewRepository;
import com.valnedor.sg.channel8news.content.repository.BreakingNewRepository_Factory;
import com.valnedor.sg.channel8news.content.database.dao.VidSectionDao;
import com.valnedor.sg.channel8news.content.database.dao.VidSectionVideoJunctionDao;
import com.valnedor.sg.channel8news.content.database.dao.VideoDao;
import com.valnedor.sg.channel8news.content.database.dao.VideoHeroMediaJunctionDao;
import com.valnedor.sg.channel8news.content.network.MeWatchService;
import com.valnedor.sg.channel8news.content.repository.VideoRepository;
import com.valnedor.sg.channel8news.content.repository.VideoRepository_Factory;
import com.valnedor.sg.channel8news.content.repository.AuthorRepository;
import com.valnedor.sg.channel8news.content.repository.AuthorRepository_Factory;
import com.valnedor.sg.channel8news.content.repository.CategoryRepository;
import com.valnedor.sg.channel8news.content.repository.CategoryRepository_Factory;
import com.valnedor.sg.channel8news.content.repository.TopicRepository;
import com.valnedor.sg.channel8news.content.repository.TopicRepository_Factory;
import com.valnedor.sg.channel8news.content.network.FastCategoryService;
import com.valnedor.sg.channel8news.di.module.NetworkModule_ProvideFastCategoryConfigRetrofitFactory;
import com.valnedor.sg.channel8news.di.module.NetworkModule_ProvidesFastCategoryConfigServiceFactory;
import com.valnedor.sg.channel8news.fast.repository.FastCardRepository;
import com.valnedor.sg.channel8news.fast.repository.FastCardRepository_Factory;
import unnamed.FastReadDao;
import com.valnedor.sg.channel8news.di.module.NetworkModule_ProvideMeWatchServiceFactory;
import com.valnedor.sg.channel8news.content.repository.HotTopicRepository;
import com.valnedor.sg.channel8news.content.repository.HotTopicRepository_Factory;
import com.valnedor.sg.channel8news.content.repository.LandingRepository;
import com.valnedor.sg.channel8news.content.repository.LandingRepository_Factory;
import com.valnedor.sg.channel8news.content.database.dao.TtsPlaylistDao;
import com.valnedor.sg.channel8news.content.database.dao.TTSCategoryDao;
import com.valnedor.sg.channel8news.content.network.PodcastService;
import com.valnedor.sg.channel8news.di.module.NetworkModule_ProvidePodcastServiceFactory;
import com.valnedor.sg.channel8news.content.repository.PodcastRepository;
import com.valnedor.sg.channel8news.content.repository.PodcastRepository_Factory;
import com.valnedor.sg.channel8news.content.database.dao.StoryDao;
import com.valnedor.sg.channel8news.content.database.dao.CategoryDao;
import com.valnedor.sg.channel8news.content.database.dao.TopicDao;
import com.valnedor.sg.channel8news.content.database.dao.HeroMediaDao;
import com.valnedor.sg.channel8news.content.database.dao.HeroVideoDao;
import com.valnedor.sg.channel8news.content.database.dao.SourceDao;
import com.valnedor.sg.channel8news.content.database.dao.SponsorDao;
import com.valnedor.sg.channel8news.content.database.dao.HeroGalleryDao;
import com.valnedor.sg.channel8news.content.database.dao.StoryCategoryJunctionDao;
import com.valnedor.sg.channel8news.content.database.dao.StoryTopicJunctionDao;
import com.valnedor.sg.channel8news.content.database.dao.StoryHeroMediaJunctionDao;
import com.valnedor.sg.channel8news.content.database.dao.StoryHeroVideoJunctionDao;
import com.valnedor.sg.channel8news.content.database.dao.StoryHeroGalleryJunctionDao;
import com.valnedor.sg.channel8news.content.database.dao.StorySourceJunctionDao;
import com.valnedor.sg.channel8news.content.database.dao.StorySponsorJunctionDao;
import com.valnedor.sg.channel8news.content.database.dao.AuthorDao;
import com.valnedor.sg.channel8news.content.database.dao.StoryAuthorJunctionDao;
import com.valnedor.sg.channel8news.content.network.StoryService;
import com.valnedor.sg.channel8news.content.network.DictionaryService;
import com.valnedor.sg.channel8news.di.module.NetworkModule_ProvideStoryServiceFactory;
import com.valnedor.sg.channel8news.di.module.NetworkModule_ProvidesDictionaryServiceFactory;
import com.valnedor.sg.channel8news.content.repository.ArticleRepository;
import com.valnedor.sg.channel8news.content.repository.ArticleRepository_Factory;
import com.valnedor.sg.channel8news.content.repository.MelsadexRepository;
import com.valnedor.sg.channel8news.content.repository.MelsadexRepository_Factory;
import com.valnedor.sg.channel8news.content.repository.MeRewardsRepository;
import com.valnedor.sg.channel8news.content.repository.MeRewardsRepository_Factory;
import com.valnedor.sg.channel8news.content.repository.NavigationRepository_Factory;
import com.valnedor.sg.channel8news.di.module.NetworkModule_ProvidesNavigationServiceFactory;
import com.valnedor.sg.channel8news.content.database.dao.BookmarkDao;
import com.valnedor.sg.channel8news.content.network.ComponentService;
import com.valnedor.sg.channel8news.content.network.GamesService;
import com.valnedor.sg.channel8news.content.repository.BookmarkRepository;
import com.valnedor.sg.channel8news.content.repository.BookmarkRepository_Factory;
import com.valnedor.sg.channel8news.content.repository.GamesRepository;
import com.valnedor.sg.channel8news.content.repository.GamesRepository_Factory;
import com.valnedor.sg.channel8news.content.repository.NotificationRepository;
import com.valnedor.sg.channel8news.content.repository.NotificationRepository_Factory;
import com.valnedor.sg.channel8news.di.module.DatabaseModule_ProvideBookmarkDaoFactory;
import com.valnedor.sg.channel8news.di.module.NetworkModule_ProvideComponentServiceFactory;
import com.valnedor.sg.channel8news.di.module.NetworkModule_ProvidesGamesServiceFactory;
import com.valnedor.sg.channel8news.ui.spotlight.SpotlightManager;
import com.valnedor.sg.channel8news.ui.spotlight.SpotlightManager_Factory;
import com.valnedor.sg.channel8news.content.database.AppDatabase;
import com.valnedor.sg.channel8news.content.database.RoomTransactionExecutor;
import com.valnedor.sg.channel8news.content.database.dao.AstrologyDao;
import com.valnedor.sg.channel8news.content.database.dao.AstrologyDetailsDao;
import com.valnedor.sg.channel8news.content.network.AstrologyService;
import com.valnedor.sg.channel8news.content.network.SSOWebService;
import com.valnedor.sg.channel8news.content.repository.AstrologyRepository;
import com.valnedor.sg.channel8news.content.repository.AstrologyRepository_Factory;
import com.valnedor.sg.channel8news.content.repository.SubscriptionRepository;
import com.valnedor.sg.channel8news.content.repository.SubscriptionRepository_Factory;
import com.valnedor.sg.channel8news.di.module.DatabaseModule;
import com.valnedor.sg.channel8news.di.module.DatabaseModule_ProvideAstrologyDaoFactory;
import com.valnedor.sg.channel8news.di.module.DatabaseModule_ProvideAstrologyDetailsDaoFactory;
import com.valnedor.sg.channel8news.di.module.NetworkModule_ProvideHoroscopeServiceFactory;
import com.valnedor.sg.channel8news.di.module.NetworkModule_ProvideAuthenticatedRetrofitFactory;
import com.valnedor.sg.channel8news.di.module.NetworkModule_ProvideSSOInterceptorFactory;
import com.valnedor.sg.channel8news.di.module.NetworkModule_ProvideAuthenticatedInterceptorFactory;
import com.valnedor.sg.channel8news.di.module.NetworkModule_ProvidesSSOWebServiceFactory;
import com.valnedor.sg.channel8news.analytics.AnalyticsManager;
import com.valnedor.sg.channel8news.analytics.adobe.impl.AdobeRepositoryImpl;
import com.valnedor.sg.channel8news.analytics.adobe.impl.AdobeRepositoryImpl_Factory;
import com.valnedor.sg.channel8news.analytics.impl.LotameRepositoryImpl;
import com.valnedor.sg.channel8news.analytics.impl.LotameRepositoryImpl_Factory;
import com.valnedor.sg.channel8news.di.module.AnalyticsModule_ProvideAnalyticsManagerFactory;
import com.valnedor.sg.channel8news.content.network.AnalyticsService;
import com.valnedor.sg.channel8news.analytics.api360.Api360UidService;
import com.valnedor.sg.channel8news.content.network.HomeService;
import com.valnedor.sg.channel8news.content.network.SDKConfigService;
import com.valnedor.sg.channel8news.analytics.AnalyticsRepository;
import com.valnedor.sg.channel8news.analytics.AnalyticsRepository_Factory;
import com.valnedor.sg.channel8news.content.repository.ProfileRepository;
import com.valnedor.sg.channel8news.content.repository.ProfileRepository_Factory;
import com.valnedor.sg.channel8news.content.repository.SdkConfigRepository;
import com.valnedor.sg.channel8news.content.repository.SdkConfigRepository_Factory;
import com.valnedor.sg.channel8news.content.repository.AgeRestrictionRepository;
import com.valnedor.sg.channel8news.content.repository.AgeRestrictionRepository_Factory;
import com.valnedor.sg.channel8news.content.repository.MyFeedRepository;
import com.valnedor.sg.channel8news.content.repository.MyFeedRepository_Factory;
import com.valnedor.sg.channel8news.di.module.NetworkModule_ProvideArticleAnalyticsRetrofitFactory;
import com.valnedor.sg.channel8news.di.module.NetworkModule_ProvideAnalyticsServiceFactory;
import com.valnedor.sg.channel8news.di.module.NetworkModule_ProvideUIDtRetrofitFactory;
import com.valnedor.sg.channel8news.di.module.NetworkModule_ProvideUidtServiceFactory;
import com.valnedor.sg.channel8news.di.module.NetworkModule_ProvideHomeServiceFactory;
import com.valnedor.sg.channel8news.di.module.NetworkModule_ProvideSDKConfigRetrofitFactory;
import com.valnedor.sg.channel8news.di.module.NetworkModule_ProvidesSDKConfigServiceFactory;
import com.valnedor.sg.channel8news.content.mapper.AlgoliaSearchMapper_Factory;
import com.valnedor.sg.channel8news.content.repository.AlgoliaRepository;
import com.valnedor.sg.channel8news.content.repository.AlgoliaRepository_Factory;
import com.valnedor.sg.channel8news.content.repository.SearchRepository;
import com.valnedor.sg.channel8news.content.repository.SearchRepository_Factory;
import com.valnedor.sg.channel8news.di.module.AlgoliaSearchModule_ProvideQuerySuggestionIndexFactory;
import com.valnedor.sg.channel8news.di.module.AlgoliaSearchModule_ProvideSearchIndexFactory;
import com.valnedor.sg.channel8news.di.module.AlgoliaSearchModule_ProvidesEventNameFactory;
import com.valnedor.sg.channel8news.di.module.AlgoliaSearchModule_ProvidesInsightsClientFactory;
import com.valnedor.sg.channel8news.di.module.AlgoliaSearchModule_ProvidesSearchClientFactory;
import com.valnedor.sg.channel8news.ui.fontsize.FontVariantRepository;
import com.valnedor.sg.channel8news.ui.fontsize.FontVariantRepository_Factory;
import com.valnedor.sg.channel8news.ui.fontsize.TextSizeRepository;
import com.valnedor.sg.channel8news.ui.fontsize.TextSizeRepository_Factory;
import unnamed.AlgoliaInsightsClient;
import unnamed.AlgoliaSearchClient;
import com.valnedor.sg.channel8news.content.network.CAService;
import com.valnedor.sg.channel8news.content.network.MixPanelService;
import com.valnedor.sg.channel8news.content.repository.AuthenticationRepository;
import com.valnedor.sg.channel8news.content.repository.AuthenticationRepository_Factory;
import com.valnedor.sg.channel8news.content.repository.MixPanelRepository;
import com.valnedor.sg.channel8news.content.repository.MixPanelRepository_Factory;
import com.valnedor.sg.channel8news.di.module.NetworkModule_ProvideMixPanelConfigRetrofitFactory;
import com.valnedor.sg.channel8news.di.module.NetworkModule_ProvidesMixPanelConfigServiceFactory;
import com.valnedor.sg.channel8news.manager.AuthCredentialManager;
import com.valnedor.sg.channel8news.manager.AuthCredentialManager_Factory;
import com.valnedor.sg.channel8news.content.network.CIADataService;
import com.valnedor.sg.channel8news.content.network.CountrySgQueryInterceptor;
import com.valnedor.sg.channel8news.content.network.CountrySgQueryInterceptor_Factory;
import com.valnedor.sg.channel8news.content.network.GeoRegionService;
import com.valnedor.sg.channel8news.content.network.NewsletterService;
import com.valnedor.sg.channel8news.content.network.PathTranslationService;
import com.valnedor.sg.channel8news.content.network.PreBidService;
import com.valnedor.sg.channel8news.content.network.SourceListingService;
import com.valnedor.sg.channel8news.content.network.SynopsisService;
import com.valnedor.sg.channel8news.content.repository.CARepository;
import com.valnedor.sg.channel8news.content.repository.CARepository_Factory;
import com.valnedor.sg.channel8news.content.repository.CIADataRepository;
import com.valnedor.sg.channel8news.content.repository.CIADataRepository_Factory;
import com.valnedor.sg.channel8news.content.repository.GeoRegionRepository;
import com.valnedor.sg.channel8news.content.repository.GeoRegionRepository_Factory;
import com.valnedor.sg.channel8news.content.repository.GeoRegionStartupCoordinator;
import com.valnedor.sg.channel8news.content.repository.GeoRegionStartupCoordinator_Factory;
import com.valnedor.sg.channel8news.content.repository.NewsletterRepository;
import com.valnedor.sg.channel8news.content.repository.NewsletterRepository_Factory;
import com.valnedor.sg.channel8news.content.repository.PathTranslationRepository;
import com.valnedor.sg.channel8news.content.repository.PathTranslationRepository_Factory;
import com.valnedor.sg.channel8news.content.repository.PreBidRepository;
import com.valnedor.sg.channel8news.content.repository.PreBidRepository_Factory;
import com.valnedor.sg.channel8news.content.repository.SourceListingRepository;
import com.valnedor.sg.channel8news.content.repository.SourceListingRepository_Factory;
import com.valnedor.sg.channel8news.content.repository.SynopsisRepository;
import com.valnedor.sg.channel8news.content.repository.SynopsisRepository_Factory;
import com.valnedor.sg.channel8news.di.module.AppModule_ProvideAppManagerPreferenceFactory;
import com.valnedor.sg.channel8news.inbox.repositories.InboxRepository;
import com.valnedor.sg.channel8news.inbox.repositories.InboxRepository_Factory;
import com.valnedor.sg.channel8news.di.module.AppModule_ProvideNotificationManagerCompatFactory;
import com.valnedor.sg.channel8news.di.module.AppModule_ProvideSharedPreferenceUtilsFactory;
import com.valnedor.sg.channel8news.di.module.AppModule_ProvideUserManagerPreferenceFactory;
import com.valnedor.sg.channel8news.di.module.AppModule_ProvidesMessageCenterFactory;
import com.valnedor.sg.channel8news.di.module.AppModule_ProvidesMixPanelFactory;
import com.valnedor.sg.channel8news.di.module.AppModule_ProvidesUAirshipFactory;
import com.valnedor.sg.channel8news.di.module.AppModule_Companion_ProvidesMCMobileSSOFactory;
import com.valnedor.sg.channel8news.di.module.NetworkModule_ProvideAcquiaBaseAuthInterceptorFactory;
import com.valnedor.sg.channel8news.di.module.NetworkModule_ProvideAcquiaRetrofitFactory;
import com.valnedor.sg.channel8news.di.module.NetworkModule_ProvideCAServiceFactory;
import com.valnedor.sg.channel8news.di.module.NetworkModule_ProvideCIADataServiceFactory;
import com.valnedor.sg.channel8news.di.module.NetworkModule_ProvideCommonInterceptorFactory;
import com.valnedor.sg.channel8news.di.module.NetworkModule_ProvideCommonRetrofitFactory;
import com.valnedor.sg.channel8news.di.module.NetworkModule_ProvideDynamicTimeOutInterceptorFactory;
import com.valnedor.sg.channel8news.di.module.NetworkModule_ProvideGeoRegionServiceFactory;
import com.valnedor.sg.channel8news.di.module.NetworkModule_ProvideGsonFactory;
import com.valnedor.sg.channel8news.di.module.NetworkModule_ProvideLocationRetrofitFactory;
import com.valnedor.sg.channel8news.di.module.NetworkModule_ProvideLoggingInterceptorFactory;
import com.valnedor.sg.channel8news.di.module.NetworkModule_ProvideNewsletterServiceFactory;
import com.valnedor.sg.channel8news.di.module.NetworkModule_ProvideOkHttpClientBuilderFactory;
import com.valnedor.sg.channel8news.di.module.NetworkModule_ProvidePathTranslationRetrofitFactory;
import com.valnedor.sg.channel8news.di.module.NetworkModule_ProvidePathTranslationServiceFactory;
import com.valnedor.sg.channel8news.di.module.NetworkModule_ProvidePodcastRetrofitFactory;
import com.valnedor.sg.channel8news.di.module.NetworkModule_ProvidePreBidRetrofitFactory;
import com.valnedor.sg.channel8news.di.module.NetworkModule_ProvideRetrofitBuilderFactory;
import com.valnedor.sg.channel8news.di.module.NetworkModule_ProvideSourceListingServiceFactory;
import com.valnedor.sg.channel8news.di.module.NetworkModule_ProvideSynopsisServiceFactory;
import com.valnedor.sg.channel8news.di.module.NetworkModule_ProvidesPreBidServiceFactory;
import com.valnedor.sg.channel8news.manager.AppManager;
import com.valnedor.sg.channel8news.manager.AppManager_Factory;
import com.valnedor.sg.channel8news.ui.viewMode.ThemeRepository;
import com.valnedor.sg.channel8news.ui.viewMode.ThemeRepository_Factory;
import com.valnedor.sg.channel8news.utils.NetworkMonitor;
import com.valnedor.sg.channel8news.utils.SharedPreferenceUtils;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

import unnamed.MainAppInjector;

/**
 * The singleton component of MainApp, written in the shape of Dagger's generated code: one
 * provider field per binding, a singleton wrapped in DoubleCheck so it is made once, and the
 * entry points that the Hilt runtime and the app's own code look up.
 */
public final class MainAppSingletonComponent implements MainAppInjector {
  public final ApplicationContextModule applicationContextModule;

  public final MainAppSingletonComponent singletonComponent = this;

  /** AppModule: the DEP_PREF_APP preferences. */
  public final Provider<SharedPreferences> provideAppManagerPreferenceProvider;

  /** AppModule: the DEP_PREF_USER preferences. */
  public final Provider<SharedPreferences> provideUserManagerPreferenceProvider;

  public final Provider<NotificationManagerCompat> provideNotificationManagerCompatProvider;

  public final Provider<SharedPreferenceUtils> provideSharedPreferenceUtilsProvider;

  public final Provider<MixpanelAPI> providesMixPanelProvider;

  public final Provider<MessageCenter> providesMessageCenterProvider;

  public final Provider<UAirship> providesUAirshipProvider;

  public final Provider<NetworkMonitor> bindingProvider20;

  /** NetworkModule */
  public final Provider<Gson> gsonProvider;

  public final Provider<HttpLoggingInterceptor> provideLoggingInterceptorProvider;

  /** NetworkModule: the @LocationRetrofit Retrofit. */
  public final Provider<Retrofit> provideLocationRetrofitProvider;

  public final Provider<GeoRegionService> provideGeoRegionServiceProvider;

  public final Provider<GeoRegionRepository> geoRegionRepositoryProvider;

  public final Provider<GeoRegionStartupCoordinator> bindingProvider14;

  public final Provider<AppManager> appManagerProvider;

  public final Provider<CountrySgQueryInterceptor> countrySgQueryInterceptorProvider;

  /** NetworkModule: the @AcquiaRetrofit Retrofit of the CMS API. */
  public final Provider<Retrofit> provideAcquiaRetrofitProvider;

  public final Provider<SynopsisService> provideSynopsisServiceProvider;

  public final Provider<SynopsisRepository> synopsisRepositoryProvider;

  /** NetworkModule: the @CommonRetrofit Retrofit. */
  public final Provider<Retrofit> provideCommonRetrofitProvider;

  /** NetworkModule: the @PathTranslationRetrofit Retrofit. */
  public final Provider<Retrofit> providePathTranslationRetrofitProvider;

  /** NetworkModule: the @PodcastRetrofit Retrofit. */
  public final Provider<Retrofit> providePodcastRetrofitProvider;

  /** NetworkModule: the @PrebidRetrofit Retrofit. */
  public final Provider<Retrofit> providePreBidRetrofitProvider;

  public final Provider<CAService> provideCAServiceProvider;

  public final Provider<NewsletterService> provideNewsletterServiceProvider;

  public final Provider<SourceListingService> provideSourceListingServiceProvider;

  public final Provider<CIADataService> provideCIADataServiceProvider;

  public final Provider<PathTranslationService> providePathTranslationServiceProvider;

  public final Provider<PreBidService> providesPreBidServiceProvider;

  public final Provider<CARepository> cARepositoryProvider;

  public final Provider<NewsletterRepository> newsletterRepositoryProvider;

  public final Provider<SourceListingRepository> sourceListingRepositoryProvider;

  public final Provider<CIADataRepository> cIADataRepositoryProvider;

  public final Provider<PathTranslationRepository> pathTranslationRepositoryProvider;

  public final Provider<PreBidRepository> preBidRepositoryProvider;

  public final Provider<Retrofit> provideMixPanelConfigRetrofitProvider;

  public final Provider<MixPanelService> providesMixPanelConfigServiceProvider;

  /** AuthModule's Auth0 objects. */
  public final Provider<Auth0> provideAuth0Provider;

  public final Provider<AuthenticationAPIClient> provideAuthenticationApiClientProvider;

  public final Provider<SecureCredentialsManager> provideSecuredCredentialsManagerProvider;

  public final Provider<CredentialsManager> provideCredentialsManagerProvider;

  public final Provider<AuthCredentialManager> authCredentialManagerProvider;

  public final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  /** Read by Hilt_MainApp for MainApp.mixPanelRepository. */
  public final Provider<MixPanelRepository> mixPanelRepositoryProvider;

  /** AlgoliaSearchModule's clients and the search repositories on them. */
  public final Provider<AlgoliaSearchClient> providesSearchClientProvider;

  public final Provider<AlgoliaInsightsClient> providesInsightsClientProvider;

  public final Provider<SearchRepository> searchRepositoryProvider;

  public final Provider<AlgoliaRepository> algoliaRepositoryProvider;

  public final Provider<TextSizeRepository> textSizeRepositoryProvider;

  public final Provider<FontVariantRepository> fontVariantRepositoryProvider;

  public final Provider<ThemeRepository> themeRepositoryProvider;

  /** The analytics and SDK-config APIs and the repositories on them. */
  public final Provider<Retrofit> provideArticleAnalyticsRetrofitProvider;

  public final Provider<AnalyticsService> provideAnalyticsServiceProvider;

  public final Provider<Retrofit> provideUIDtRetrofitProvider;

  public final Provider<Api360UidService> provideUidtServiceProvider;

  public final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  public final Provider<HomeService> provideHomeServiceProvider;

  public final Provider<ProfileRepository> profileRepositoryProvider;

  public final Provider<Retrofit> provideSDKConfigRetrofitProvider;

  public final Provider<SDKConfigService> providesSDKConfigServiceProvider;

  public final Provider<SdkConfigRepository> sdkConfigRepositoryProvider;

  public final Provider<AgeRestrictionRepository> ageRestrictionRepositoryProvider;

  public final Provider<MyFeedRepository> myFeedRepositoryProvider;

  /** AnalyticsModule: the one AnalyticsManager, over the Adobe and Lotame repositories. */
  public final Provider<AdobeRepositoryImpl> adobeRepositoryImplProvider;

  public final Provider<LotameRepositoryImpl> lotameRepositoryImplProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  /** DatabaseModule: the one AppDatabase, its transaction runner and the DAOs read here. */
  public final Provider<AppDatabase> provideDatabaseProvider;

  public final Provider<RoomTransactionExecutor> provideTransactionExecutorProvider;

  public final Provider<AstrologyDao> provideAstrologyDaoProvider;

  public final Provider<AstrologyDetailsDao> provideAstrologyDetailsDaoProvider;

  public final Provider<AstrologyService> provideHoroscopeServiceProvider;

  public final Provider<AstrologyRepository> astrologyRepositoryProvider;

  /** NetworkModule's signed-in Retrofit (SSO id and access token) and the SSO API on it. */
  public final Provider<Retrofit> provideAuthenticatedRetrofitProvider;

  public final Provider<SSOWebService> providesSSOWebServiceProvider;

  public final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  /** AppModule: the SSO client. */
  public final Provider<MCMobileSSO> providesMCMobileSSOProvider;

  public final Provider<ComponentService> provideComponentServiceProvider;

  public final Provider<BookmarkDao> provideBookmarkDaoProvider;

  public final Provider<BookmarkRepository> bookmarkRepositoryProvider;

  public final Provider<GamesService> providesGamesServiceProvider;

  public final Provider<GamesRepository> gamesRepositoryProvider;

  public final Provider<NotificationRepository> notificationRepositoryProvider;

  public final Provider<SpotlightManager> spotlightManagerProvider;

  public final Provider<NavigationService> providesNavigationServiceProvider;

  public final Provider<SocialLinkDao> provideSocialLinkDaoProvider;

  public final Provider<NavigationMenuDao> provideNavigationMenuDaoProvider;

  public final Provider<SpecialReportDao> provideSpecialReportDaoProvider;

  public final Provider<NavigationRepository> navigationRepositoryProvider;

  public final Provider<StoryService> provideStoryServiceProvider;

  public final Provider<StoryDao> provideStoryDaoProvider;

  public final Provider<CategoryDao> provideCategoryDaoProvider;

  public final Provider<TopicDao> provideTopicDaoProvider;

  public final Provider<HeroMediaDao> provideVideoHeroMediaDaoProvider;

  public final Provider<HeroVideoDao> provideHeroVideoDaoProvider;

  public final Provider<SourceDao> provideSourceDaoProvider;

  public final Provider<SponsorDao> provideSponsorDaoProvider;

  public final Provider<HeroGalleryDao> provideHeroGalleryDaoProvider;

  public final Provider<StoryCategoryJunctionDao> provideStoryCategoryJunctionDaoProvider;

  public final Provider<StoryTopicJunctionDao> provideStoryTopicJunctionDaoProvider;

  public final Provider<StoryHeroMediaJunctionDao> provideStoryHeroMediaJunctionDaoProvider;

  public final Provider<StoryHeroVideoJunctionDao> provideStoryHeroVideoJunctionDaoProvider;

  public final Provider<StoryHeroGalleryJunctionDao> provideStoryGalleryJunctionDaoProvider;

  public final Provider<StorySourceJunctionDao> provideStorySourceJunctionDaoProvider;

  public final Provider<StorySponsorJunctionDao> provideStorySponsorJunctionDaoProvider;

  public final Provider<AuthorDao> provideAuthorDaoProvider;

  public final Provider<StoryAuthorJunctionDao> provideStoryAuthorJunctionDaoProvider;

  public final Provider<DictionaryService> providesDictionaryServiceProvider;

  public final Provider<ArticleRepository> articleRepositoryProvider;

  public final Provider<MelsadexRepository> melsadexRepositoryProvider;

  public final Provider<MeRewardsRepository> meRewardsRepositoryProvider;

  public final Provider<PodcastService> providePodcastServiceProvider;

  public final Provider<TtsPlaylistDao> provideTTSPlaylistDaoProvider;

  public final Provider<TTSCategoryDao> provideTTSCategoryDaoProvider;

  public final Provider<PodcastRepository> podcastRepositoryProvider;

  public final Provider<MenuDao> provideMenuDaoProvider;

  public final Provider<ComponentDao> provideComponentDaoProvider;

  public final Provider<ComponentStoryJunctionDao> provideComponentStoryJunctionDaoProvider;

  public final Provider<ComponentHotTopicJunctionDao> provideComponentMenuJunctionDaoProvider;

  public final Provider<LandingPageDao> provideLandingPageDaoProvider;

  public final Provider<LandingPageComponentJunctionDao> provideLandingPageComponentJunctionDaoProvider;

  public final Provider<HotTopicDao> provideHotTopicProvider;

  public final Provider<LiveStreamDao> provideLiveStreamJunctionDaoProvider;

  public final Provider<ComponentLiveStreamJunctionDao> provideComponentLiveStreamJunctionDaoProvider;

  public final Provider<MastheadDao> provideMastheadDaoProvider;

  public final Provider<ComponentMastheadJunctionDao> provideComponentMastheadJunctionDaoProvider;

  public final Provider<AdDisplayDao> provideAdDisplayDaoProvider;

  public final Provider<ComponentAdDisplayJunctionDao> provideComponentAdDisplayJunctionDaoProvider;

  public final Provider<BundleDao> provideBundleDaoProvider;

  public final Provider<ComponentBundleJunctionDao> provideComponentBundleDaoProvider;

  public final Provider<CiaDataObjectDao> provideCiaDataObjectDaoProvider;

  public final Provider<ComponentCiaObjectDataJunctionDao> provideComponentCiaObjectDataJunctionDaoProvider;

  public final Provider<ItemCIADao> provideItemCIADaoProvider;

  public final Provider<CiaObjectDataItemCIAJunctionDao> provideCiaObjectDataItemCIAJunctionDaoProvider;

  public final Provider<HotTopicArticleDao> provideHotTopicArticleDaoProvider;

  public final Provider<LandingRepository> landingRepositoryProvider;

  public final Provider<HotTopicRepository> hotTopicRepositoryProvider;

  public final Provider<BreakingNewsDao> provideBreakingNewsDaoProvider;

  public final Provider<BreakingNewRepository> breakingNewRepositoryProvider;

  public final Provider<VideoDao> provideVideoDaoProvider;

  public final Provider<VidSectionDao> provideVidSectionDaoProvider;

  public final Provider<VidSectionVideoJunctionDao> provideVidSectionVideoJunctionDaoProvider;

  public final Provider<VideoHeroMediaJunctionDao> provideVideoHeroMediaJunctionDaoProvider;

  public final Provider<MeWatchService> provideMeWatchServiceProvider;

  public final Provider<VideoRepository> videoRepositoryProvider;

  public final Provider<AuthorRepository> authorRepositoryProvider;

  public final Provider<FastCategoryService> providesFastCategoryConfigServiceProvider;

  public final Provider<FastReadDao> provideFastReadDaoProvider;

  public final Provider<FastCardRepository> fastCardRepositoryProvider;

  public final Provider<CategoryRepository> categoryRepositoryProvider;

  public final Provider<TopicRepository> topicRepositoryProvider;

  public MainAppSingletonComponent(ApplicationContextModule applicationContextModule) {
    this.applicationContextModule = applicationContextModule;
    this.provideAppManagerPreferenceProvider = DoubleCheck.provider(new SwitchingProvider<SharedPreferences>(singletonComponent, 0));
    this.provideUserManagerPreferenceProvider = DoubleCheck.provider(new SwitchingProvider<SharedPreferences>(singletonComponent, 1));
    this.provideNotificationManagerCompatProvider = DoubleCheck.provider(new SwitchingProvider<NotificationManagerCompat>(singletonComponent, 2));
    this.provideSharedPreferenceUtilsProvider = DoubleCheck.provider(new SwitchingProvider<SharedPreferenceUtils>(singletonComponent, 3));
    this.providesMixPanelProvider = DoubleCheck.provider(new SwitchingProvider<MixpanelAPI>(singletonComponent, 4));
    this.providesMessageCenterProvider = DoubleCheck.provider(new SwitchingProvider<MessageCenter>(singletonComponent, 5));
    this.providesUAirshipProvider = DoubleCheck.provider(new SwitchingProvider<UAirship>(singletonComponent, 6));
    this.bindingProvider20 = DoubleCheck.provider(new SwitchingProvider<NetworkMonitor>(singletonComponent, 20));
    this.gsonProvider = DoubleCheck.provider(new SwitchingProvider<Gson>(singletonComponent, 7));
    this.provideLoggingInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<HttpLoggingInterceptor>(singletonComponent, 8));
    this.provideLocationRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonComponent, 9));
    this.provideGeoRegionServiceProvider = DoubleCheck.provider(new SwitchingProvider<GeoRegionService>(singletonComponent, 10));
    this.geoRegionRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<GeoRegionRepository>(singletonComponent, 11));
    this.bindingProvider14 = DoubleCheck.provider(new SwitchingProvider<GeoRegionStartupCoordinator>(singletonComponent, 14));
    this.appManagerProvider = DoubleCheck.provider(new SwitchingProvider<AppManager>(singletonComponent, 12));
    this.countrySgQueryInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<CountrySgQueryInterceptor>(singletonComponent, 13));
    this.provideAcquiaRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonComponent, 15));
    this.provideSynopsisServiceProvider = DoubleCheck.provider(new SwitchingProvider<SynopsisService>(singletonComponent, 16));
    this.synopsisRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SynopsisRepository>(singletonComponent, 17));
    this.provideCommonRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonComponent, 18));
    this.providePathTranslationRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonComponent, 19));
    this.providePodcastRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonComponent, 21));
    this.providePreBidRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonComponent, 22));
    this.provideCAServiceProvider = DoubleCheck.provider(new SwitchingProvider<CAService>(singletonComponent, 23));
    this.provideNewsletterServiceProvider = DoubleCheck.provider(new SwitchingProvider<NewsletterService>(singletonComponent, 24));
    this.provideSourceListingServiceProvider = DoubleCheck.provider(new SwitchingProvider<SourceListingService>(singletonComponent, 25));
    this.provideCIADataServiceProvider = DoubleCheck.provider(new SwitchingProvider<CIADataService>(singletonComponent, 26));
    this.providePathTranslationServiceProvider = DoubleCheck.provider(new SwitchingProvider<PathTranslationService>(singletonComponent, 27));
    this.providesPreBidServiceProvider = DoubleCheck.provider(new SwitchingProvider<PreBidService>(singletonComponent, 28));
    this.cARepositoryProvider = DoubleCheck.provider(new SwitchingProvider<CARepository>(singletonComponent, 29));
    this.newsletterRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<NewsletterRepository>(singletonComponent, 30));
    this.sourceListingRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SourceListingRepository>(singletonComponent, 31));
    this.cIADataRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<CIADataRepository>(singletonComponent, 32));
    this.pathTranslationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<PathTranslationRepository>(singletonComponent, 33));
    this.preBidRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<PreBidRepository>(singletonComponent, 34));
    this.provideMixPanelConfigRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonComponent, 35));
    this.providesMixPanelConfigServiceProvider = DoubleCheck.provider(new SwitchingProvider<MixPanelService>(singletonComponent, 36));
    this.provideAuth0Provider = DoubleCheck.provider(new SwitchingProvider<Auth0>(singletonComponent, 37));
    this.provideAuthenticationApiClientProvider = DoubleCheck.provider(new SwitchingProvider<AuthenticationAPIClient>(singletonComponent, 38));
    this.provideSecuredCredentialsManagerProvider = DoubleCheck.provider(new SwitchingProvider<SecureCredentialsManager>(singletonComponent, 39));
    this.provideCredentialsManagerProvider = DoubleCheck.provider(new SwitchingProvider<CredentialsManager>(singletonComponent, 40));
    this.authCredentialManagerProvider = DoubleCheck.provider(new SwitchingProvider<AuthCredentialManager>(singletonComponent, 41));
    this.authenticationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AuthenticationRepository>(singletonComponent, 42));
    this.mixPanelRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<MixPanelRepository>(singletonComponent, 43));
    this.providesSearchClientProvider = DoubleCheck.provider(new SwitchingProvider<AlgoliaSearchClient>(singletonComponent, 44));
    this.providesInsightsClientProvider = DoubleCheck.provider(new SwitchingProvider<AlgoliaInsightsClient>(singletonComponent, 45));
    this.searchRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SearchRepository>(singletonComponent, 46));
    this.algoliaRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AlgoliaRepository>(singletonComponent, 47));
    this.textSizeRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<TextSizeRepository>(singletonComponent, 48));
    this.fontVariantRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<FontVariantRepository>(singletonComponent, 49));
    this.providesMCMobileSSOProvider = DoubleCheck.provider(new SwitchingProvider<MCMobileSSO>(singletonComponent, 50));
    this.themeRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ThemeRepository>(singletonComponent, 51));
    this.provideArticleAnalyticsRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonComponent, 52));
    this.provideAnalyticsServiceProvider = DoubleCheck.provider(new SwitchingProvider<AnalyticsService>(singletonComponent, 53));
    this.provideUIDtRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonComponent, 54));
    this.provideUidtServiceProvider = DoubleCheck.provider(new SwitchingProvider<Api360UidService>(singletonComponent, 55));
    this.analyticsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AnalyticsRepository>(singletonComponent, 56));
    this.provideHomeServiceProvider = DoubleCheck.provider(new SwitchingProvider<HomeService>(singletonComponent, 57));
    this.profileRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ProfileRepository>(singletonComponent, 58));
    this.provideSDKConfigRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonComponent, 59));
    this.providesSDKConfigServiceProvider = DoubleCheck.provider(new SwitchingProvider<SDKConfigService>(singletonComponent, 60));
    this.sdkConfigRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SdkConfigRepository>(singletonComponent, 61));
    this.ageRestrictionRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AgeRestrictionRepository>(singletonComponent, 62));
    this.myFeedRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<MyFeedRepository>(singletonComponent, 63));
    this.adobeRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<AdobeRepositoryImpl>(singletonComponent, 64));
    this.lotameRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<LotameRepositoryImpl>(singletonComponent, 65));
    this.analyticsManagerProvider = DoubleCheck.provider(new SwitchingProvider<AnalyticsManager>(singletonComponent, 66));
    this.provideDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<AppDatabase>(singletonComponent, 67));
    this.provideTransactionExecutorProvider = DoubleCheck.provider(new SwitchingProvider<RoomTransactionExecutor>(singletonComponent, 68));
    this.provideAstrologyDaoProvider = DoubleCheck.provider(new SwitchingProvider<AstrologyDao>(singletonComponent, 69));
    this.provideAstrologyDetailsDaoProvider = DoubleCheck.provider(new SwitchingProvider<AstrologyDetailsDao>(singletonComponent, 70));
    this.provideHoroscopeServiceProvider = DoubleCheck.provider(new SwitchingProvider<AstrologyService>(singletonComponent, 71));
    this.astrologyRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AstrologyRepository>(singletonComponent, 72));
    this.provideAuthenticatedRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonComponent, 73));
    this.providesSSOWebServiceProvider = DoubleCheck.provider(new SwitchingProvider<SSOWebService>(singletonComponent, 74));
    this.subscriptionRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SubscriptionRepository>(singletonComponent, 75));
    this.provideComponentServiceProvider = DoubleCheck.provider(new SwitchingProvider<ComponentService>(singletonComponent, 76));
    this.provideBookmarkDaoProvider = DoubleCheck.provider(new SwitchingProvider<BookmarkDao>(singletonComponent, 77));
    this.bookmarkRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<BookmarkRepository>(singletonComponent, 78));
    this.providesGamesServiceProvider = DoubleCheck.provider(new SwitchingProvider<GamesService>(singletonComponent, 79));
    this.gamesRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<GamesRepository>(singletonComponent, 80));
    this.notificationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<NotificationRepository>(singletonComponent, 81));
    this.spotlightManagerProvider = DoubleCheck.provider(new SwitchingProvider<SpotlightManager>(singletonComponent, 82));
    this.providesNavigationServiceProvider = DoubleCheck.provider(new SwitchingProvider<NavigationService>(singletonComponent, 83));
    this.provideSocialLinkDaoProvider = DoubleCheck.provider(new SwitchingProvider<SocialLinkDao>(singletonComponent, 84));
    this.provideNavigationMenuDaoProvider = DoubleCheck.provider(new SwitchingProvider<NavigationMenuDao>(singletonComponent, 85));
    this.provideSpecialReportDaoProvider = DoubleCheck.provider(new SwitchingProvider<SpecialReportDao>(singletonComponent, 86));
    this.navigationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<NavigationRepository>(singletonComponent, 87));
    this.provideStoryServiceProvider = DoubleCheck.provider(new SwitchingProvider<StoryService>(singletonComponent, 88));
    this.provideStoryDaoProvider = DoubleCheck.provider(new SwitchingProvider<StoryDao>(singletonComponent, 89));
    this.provideCategoryDaoProvider = DoubleCheck.provider(new SwitchingProvider<CategoryDao>(singletonComponent, 90));
    this.provideTopicDaoProvider = DoubleCheck.provider(new SwitchingProvider<TopicDao>(singletonComponent, 91));
    this.provideVideoHeroMediaDaoProvider = DoubleCheck.provider(new SwitchingProvider<HeroMediaDao>(singletonComponent, 92));
    this.provideHeroVideoDaoProvider = DoubleCheck.provider(new SwitchingProvider<HeroVideoDao>(singletonComponent, 93));
    this.provideSourceDaoProvider = DoubleCheck.provider(new SwitchingProvider<SourceDao>(singletonComponent, 94));
    this.provideSponsorDaoProvider = DoubleCheck.provider(new SwitchingProvider<SponsorDao>(singletonComponent, 95));
    this.provideHeroGalleryDaoProvider = DoubleCheck.provider(new SwitchingProvider<HeroGalleryDao>(singletonComponent, 96));
    this.provideStoryCategoryJunctionDaoProvider = DoubleCheck.provider(new SwitchingProvider<StoryCategoryJunctionDao>(singletonComponent, 97));
    this.provideStoryTopicJunctionDaoProvider = DoubleCheck.provider(new SwitchingProvider<StoryTopicJunctionDao>(singletonComponent, 98));
    this.provideStoryHeroMediaJunctionDaoProvider = DoubleCheck.provider(new SwitchingProvider<StoryHeroMediaJunctionDao>(singletonComponent, 99));
    this.provideStoryHeroVideoJunctionDaoProvider = DoubleCheck.provider(new SwitchingProvider<StoryHeroVideoJunctionDao>(singletonComponent, 100));
    this.provideStoryGalleryJunctionDaoProvider = DoubleCheck.provider(new SwitchingProvider<StoryHeroGalleryJunctionDao>(singletonComponent, 101));
    this.provideStorySourceJunctionDaoProvider = DoubleCheck.provider(new SwitchingProvider<StorySourceJunctionDao>(singletonComponent, 102));
    this.provideStorySponsorJunctionDaoProvider = DoubleCheck.provider(new SwitchingProvider<StorySponsorJunctionDao>(singletonComponent, 103));
    this.provideAuthorDaoProvider = DoubleCheck.provider(new SwitchingProvider<AuthorDao>(singletonComponent, 104));
    this.provideStoryAuthorJunctionDaoProvider = DoubleCheck.provider(new SwitchingProvider<StoryAuthorJunctionDao>(singletonComponent, 105));
    this.providesDictionaryServiceProvider = DoubleCheck.provider(new SwitchingProvider<DictionaryService>(singletonComponent, 106));
    this.articleRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ArticleRepository>(singletonComponent, 107));
    this.melsadexRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<MelsadexRepository>(singletonComponent, 108));
    this.meRewardsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<MeRewardsRepository>(singletonComponent, 109));
    this.providePodcastServiceProvider = DoubleCheck.provider(new SwitchingProvider<PodcastService>(singletonComponent, 110));
    this.provideTTSPlaylistDaoProvider = DoubleCheck.provider(new SwitchingProvider<TtsPlaylistDao>(singletonComponent, 111));
    this.provideTTSCategoryDaoProvider = DoubleCheck.provider(new SwitchingProvider<TTSCategoryDao>(singletonComponent, 112));
    this.podcastRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<PodcastRepository>(singletonComponent, 113));
    this.provideMenuDaoProvider = DoubleCheck.provider(new SwitchingProvider<MenuDao>(singletonComponent, 114));
    this.provideComponentDaoProvider = DoubleCheck.provider(new SwitchingProvider<ComponentDao>(singletonComponent, 115));
    this.provideComponentStoryJunctionDaoProvider = DoubleCheck.provider(new SwitchingProvider<ComponentStoryJunctionDao>(singletonComponent, 116));
    this.provideComponentMenuJunctionDaoProvider = DoubleCheck.provider(new SwitchingProvider<ComponentHotTopicJunctionDao>(singletonComponent, 117));
    this.provideLandingPageDaoProvider = DoubleCheck.provider(new SwitchingProvider<LandingPageDao>(singletonComponent, 118));
    this.provideLandingPageComponentJunctionDaoProvider = DoubleCheck.provider(new SwitchingProvider<LandingPageComponentJunctionDao>(singletonComponent, 119));
    this.provideHotTopicProvider = DoubleCheck.provider(new SwitchingProvider<HotTopicDao>(singletonComponent, 120));
    this.provideLiveStreamJunctionDaoProvider = DoubleCheck.provider(new SwitchingProvider<LiveStreamDao>(singletonComponent, 121));
    this.provideComponentLiveStreamJunctionDaoProvider = DoubleCheck.provider(new SwitchingProvider<ComponentLiveStreamJunctionDao>(singletonComponent, 122));
    this.provideMastheadDaoProvider = DoubleCheck.provider(new SwitchingProvider<MastheadDao>(singletonComponent, 123));
    this.provideComponentMastheadJunctionDaoProvider = DoubleCheck.provider(new SwitchingProvider<ComponentMastheadJunctionDao>(singletonComponent, 124));
    this.provideAdDisplayDaoProvider = DoubleCheck.provider(new SwitchingProvider<AdDisplayDao>(singletonComponent, 125));
    this.provideComponentAdDisplayJunctionDaoProvider = DoubleCheck.provider(new SwitchingProvider<ComponentAdDisplayJunctionDao>(singletonComponent, 126));
    this.provideBundleDaoProvider = DoubleCheck.provider(new SwitchingProvider<BundleDao>(singletonComponent, 127));
    this.provideComponentBundleDaoProvider = DoubleCheck.provider(new SwitchingProvider<ComponentBundleJunctionDao>(singletonComponent, 128));
    this.provideCiaDataObjectDaoProvider = DoubleCheck.provider(new SwitchingProvider<CiaDataObjectDao>(singletonComponent, 129));
    this.provideComponentCiaObjectDataJunctionDaoProvider = DoubleCheck.provider(new SwitchingProvider<ComponentCiaObjectDataJunctionDao>(singletonComponent, 130));
    this.provideItemCIADaoProvider = DoubleCheck.provider(new SwitchingProvider<ItemCIADao>(singletonComponent, 131));
    this.provideCiaObjectDataItemCIAJunctionDaoProvider = DoubleCheck.provider(new SwitchingProvider<CiaObjectDataItemCIAJunctionDao>(singletonComponent, 132));
    this.provideHotTopicArticleDaoProvider = DoubleCheck.provider(new SwitchingProvider<HotTopicArticleDao>(singletonComponent, 133));
    this.landingRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<LandingRepository>(singletonComponent, 134));
    this.hotTopicRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<HotTopicRepository>(singletonComponent, 135));
    this.provideBreakingNewsDaoProvider = DoubleCheck.provider(new SwitchingProvider<BreakingNewsDao>(singletonComponent, 136));
    this.breakingNewRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<BreakingNewRepository>(singletonComponent, 137));
    this.provideVideoDaoProvider = DoubleCheck.provider(new SwitchingProvider<VideoDao>(singletonComponent, 138));
    this.provideVidSectionDaoProvider = DoubleCheck.provider(new SwitchingProvider<VidSectionDao>(singletonComponent, 139));
    this.provideVidSectionVideoJunctionDaoProvider = DoubleCheck.provider(new SwitchingProvider<VidSectionVideoJunctionDao>(singletonComponent, 140));
    this.provideVideoHeroMediaJunctionDaoProvider = DoubleCheck.provider(new SwitchingProvider<VideoHeroMediaJunctionDao>(singletonComponent, 141));
    this.provideMeWatchServiceProvider = DoubleCheck.provider(new SwitchingProvider<MeWatchService>(singletonComponent, 142));
    this.videoRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<VideoRepository>(singletonComponent, 143));
    this.authorRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AuthorRepository>(singletonComponent, 144));
    this.providesFastCategoryConfigServiceProvider = DoubleCheck.provider(new SwitchingProvider<FastCategoryService>(singletonComponent, 145));
    this.provideFastReadDaoProvider = DoubleCheck.provider(new SwitchingProvider<FastReadDao>(singletonComponent, 146));
    this.fastCardRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<FastCardRepository>(singletonComponent, 147));
    this.categoryRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<CategoryRepository>(singletonComponent, 148));
    this.topicRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<TopicRepository>(singletonComponent, 149));
  }

  /** The application context (@ApplicationContext Context). */
  public Context context() {
    return ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
  }

  /** NetworkModule's OkHttp builder: unscoped, so each Retrofit adds its interceptors to its own. */
  public OkHttpClient.Builder okHttpClientBuilder() {
    return NetworkModule_ProvideOkHttpClientBuilderFactory.provideOkHttpClientBuilder(
        provideLoggingInterceptorProvider.get(),
        NetworkModule_ProvideDynamicTimeOutInterceptorFactory.provideDynamicTimeOutInterceptor(),
        countrySgQueryInterceptorProvider.get());
  }

  /** NetworkModule's Retrofit builder over the API base URL and Gson: unscoped, one per Retrofit. */
  public Retrofit.Builder retrofitBuilder() {
    return NetworkModule_ProvideRetrofitBuilderFactory.provideRetrofitBuilder(gsonProvider.get());
  }

  /** AirshipReceiverEntryPoint: InboxRepository is unscoped, so each call makes one. */
  @Override
  public InboxRepository inboxRepository() {
    return InboxRepository_Factory.newInstance(providesMessageCenterProvider.get());
  }

  @Override
  public AnalyticsManager analyticsManager() {
    return analyticsManagerProvider.get();
  }

  @Override
  public MixPanelRepository mixPanelRepository() {
    return mixPanelRepositoryProvider.get();
  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedCBuilder(singletonComponent);
  }

  /**
   * No module contributes to this set, so the fragment getContext() fix stays on.
   */
  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    return Collections.emptySet();
  }

  public static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    private final MainAppSingletonComponent singletonComponent;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(MainAppSingletonComponent singletonComponent) {
      this.singletonComponent = singletonComponent;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
      this.savedStateHandleHolder = Preconditions.checkNotNull(holder);
      return this;
    }

    @Override
    public ActivityRetainedComponent build() {
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedComponentImpl(singletonComponent);
    }
  }

  /**
   * Makes the singleton binding of index id; the DoubleCheck around it keeps the first one.
   */
  public static final class SwitchingProvider<T> implements Provider<T> {
    private final MainAppSingletonComponent singletonComponent;

    private final int id;

    SwitchingProvider(MainAppSingletonComponent singletonComponent, int id) {
      this.singletonComponent = singletonComponent;
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      switch (id) {
        case 0: return (T) AppModule_ProvideAppManagerPreferenceFactory.provideAppManagerPreference(singletonComponent.context());
        case 1: return (T) AppModule_ProvideUserManagerPreferenceFactory.provideUserManagerPreference(singletonComponent.context());
        case 2: return (T) AppModule_ProvideNotificationManagerCompatFactory.provideNotificationManagerCompat(singletonComponent.context());
        case 3: return (T) AppModule_ProvideSharedPreferenceUtilsFactory.provideSharedPreferenceUtils(singletonComponent.context());
        case 4: return (T) AppModule_ProvidesMixPanelFactory.providesMixPanel(singletonComponent.context());
        case 5: return (T) AppModule_ProvidesMessageCenterFactory.providesMessageCenter();
        case 6: return (T) AppModule_ProvidesUAirshipFactory.providesUAirship();
        case 7: return (T) NetworkModule_ProvideGsonFactory.provideGson();
        case 8: return (T) NetworkModule_ProvideLoggingInterceptorFactory.provideLoggingInterceptor();
        case 9: return (T) NetworkModule_ProvideLocationRetrofitFactory.provideLocationRetrofit(
            singletonComponent.provideLoggingInterceptorProvider.get(),
            NetworkModule_ProvideDynamicTimeOutInterceptorFactory.provideDynamicTimeOutInterceptor());
        case 10: return (T) NetworkModule_ProvideGeoRegionServiceFactory.provideGeoRegionService(singletonComponent.provideLocationRetrofitProvider.get());
        case 11: return (T) GeoRegionRepository_Factory.newInstance(singletonComponent.provideGeoRegionServiceProvider.get());
        case 12: return (T) AppManager_Factory.newInstance(singletonComponent.provideAppManagerPreferenceProvider.get(), singletonComponent.gsonProvider.get());
        case 13: return (T) CountrySgQueryInterceptor_Factory.newInstance(singletonComponent.geoRegionRepositoryProvider.get());
        case 15: return (T) NetworkModule_ProvideAcquiaRetrofitFactory.provideAcquiaRetrofit(
            singletonComponent.okHttpClientBuilder(),
            singletonComponent.retrofitBuilder(),
            NetworkModule_ProvideCommonInterceptorFactory.provideCommonInterceptor(),
            NetworkModule_ProvideAcquiaBaseAuthInterceptorFactory.provideAcquiaBaseAuthInterceptor());
        case 16: return (T) NetworkModule_ProvideSynopsisServiceFactory.provideSynopsisService(singletonComponent.provideAcquiaRetrofitProvider.get());
        case 17: return (T) SynopsisRepository_Factory.newInstance(singletonComponent.provideSynopsisServiceProvider.get());
        case 14: return (T) GeoRegionStartupCoordinator_Factory.newInstance(singletonComponent.geoRegionRepositoryProvider.get());
        case 20: return (T) new NetworkMonitor(singletonComponent.context());
        case 18: return (T) NetworkModule_ProvideCommonRetrofitFactory.provideCommonRetrofit(singletonComponent.okHttpClientBuilder(), singletonComponent.retrofitBuilder(), NetworkModule_ProvideCommonInterceptorFactory.provideCommonInterceptor());
        case 19: return (T) NetworkModule_ProvidePathTranslationRetrofitFactory.providePathTranslationRetrofit(singletonComponent.okHttpClientBuilder(), singletonComponent.retrofitBuilder(), NetworkModule_ProvideCommonInterceptorFactory.provideCommonInterceptor());
        case 21: return (T) NetworkModule_ProvidePodcastRetrofitFactory.providePodcastRetrofit(singletonComponent.okHttpClientBuilder(), singletonComponent.retrofitBuilder(), NetworkModule_ProvideCommonInterceptorFactory.provideCommonInterceptor());
        case 22: return (T) NetworkModule_ProvidePreBidRetrofitFactory.providePreBidRetrofit(singletonComponent.okHttpClientBuilder(), singletonComponent.retrofitBuilder());
        case 23: return (T) NetworkModule_ProvideCAServiceFactory.provideCAService(singletonComponent.provideAcquiaRetrofitProvider.get());
        case 24: return (T) NetworkModule_ProvideNewsletterServiceFactory.provideNewsletterService(singletonComponent.provideAcquiaRetrofitProvider.get());
        case 25: return (T) NetworkModule_ProvideSourceListingServiceFactory.provideSourceListingService(singletonComponent.provideAcquiaRetrofitProvider.get());
        case 26: return (T) NetworkModule_ProvideCIADataServiceFactory.provideCIADataService(singletonComponent.providePodcastRetrofitProvider.get());
        case 27: return (T) NetworkModule_ProvidePathTranslationServiceFactory.providePathTranslationService(singletonComponent.providePathTranslationRetrofitProvider.get());
        case 28: return (T) NetworkModule_ProvidesPreBidServiceFactory.providesPreBidService(singletonComponent.providePreBidRetrofitProvider.get());
        case 29: return (T) CARepository_Factory.newInstance(singletonComponent.provideCAServiceProvider.get());
        case 30: return (T) NewsletterRepository_Factory.newInstance(singletonComponent.provideNewsletterServiceProvider.get());
        case 31: return (T) SourceListingRepository_Factory.newInstance(singletonComponent.provideSourceListingServiceProvider.get());
        case 32: return (T) CIADataRepository_Factory.newInstance(singletonComponent.provideCIADataServiceProvider.get());
        case 33: return (T) PathTranslationRepository_Factory.newInstance(singletonComponent.providePathTranslationServiceProvider.get());
        case 34: return (T) PreBidRepository_Factory.newInstance(singletonComponent.providesPreBidServiceProvider.get(), singletonComponent.appManagerProvider.get());
        case 35: return (T) NetworkModule_ProvideMixPanelConfigRetrofitFactory.provideMixPanelConfigRetrofit();
        case 36: return (T) NetworkModule_ProvidesMixPanelConfigServiceFactory.providesMixPanelConfigService(singletonComponent.provideMixPanelConfigRetrofitProvider.get());
        case 37: return (T) AuthModule.INSTANCE.provideAuth0();
        case 38: return (T) AuthModule.INSTANCE.provideAuthenticationApiClient(singletonComponent.provideAuth0Provider.get());
        case 39: return (T) AuthModule.INSTANCE.provideSecuredCredentialsManager(singletonComponent.context(), singletonComponent.provideAuthenticationApiClientProvider.get());
        case 40: return (T) AuthModule.INSTANCE.provideCredentialsManager(singletonComponent.context(), singletonComponent.provideAuthenticationApiClientProvider.get());
        case 41: return (T) AuthCredentialManager_Factory.newInstance(singletonComponent.provideSecuredCredentialsManagerProvider.get(), singletonComponent.provideCredentialsManagerProvider.get());
        case 42: return (T) AuthenticationRepository_Factory.newInstance(singletonComponent.provideAuth0Provider.get(), singletonComponent.authCredentialManagerProvider.get(), singletonComponent.provideAuthenticationApiClientProvider.get(), singletonComponent.provideSecuredCredentialsManagerProvider.get(), singletonComponent.provideAppManagerPreferenceProvider.get());
        case 44: return (T) AlgoliaSearchModule_ProvidesSearchClientFactory.providesSearchClient();
        case 45: return (T) AlgoliaSearchModule_ProvidesInsightsClientFactory.providesInsightsClient();
        case 46: return (T) SearchRepository_Factory.newInstance(singletonComponent.providesSearchClientProvider.get(), AlgoliaSearchModule_ProvideQuerySuggestionIndexFactory.provideQuerySuggestionIndex(), AlgoliaSearchModule_ProvideSearchIndexFactory.provideSearchIndex(), AlgoliaSearchMapper_Factory.newInstance());
        case 47: return (T) AlgoliaRepository_Factory.newInstance(AlgoliaSearchModule_ProvidesEventNameFactory.providesEventName(), AlgoliaSearchModule_ProvideSearchIndexFactory.provideSearchIndex(), DoubleCheck.lazy(singletonComponent.providesInsightsClientProvider), singletonComponent.authenticationRepositoryProvider.get());
        case 48: return (T) TextSizeRepository_Factory.newInstance(singletonComponent.appManagerProvider.get());
        case 49: return (T) FontVariantRepository_Factory.newInstance(singletonComponent.appManagerProvider.get());
        case 43: return (T) MixPanelRepository_Factory.newInstance(singletonComponent.providesMixPanelConfigServiceProvider.get(), singletonComponent.gsonProvider.get(), singletonComponent.provideSharedPreferenceUtilsProvider.get(), singletonComponent.context(), singletonComponent.authenticationRepositoryProvider.get(), singletonComponent.providesUAirshipProvider.get(), singletonComponent.providesMixPanelProvider.get(), singletonComponent.provideAppManagerPreferenceProvider.get());
        case 50: return (T) AppModule_Companion_ProvidesMCMobileSSOFactory.providesMCMobileSSO();
        case 51: return (T) ThemeRepository_Factory.newInstance(singletonComponent.appManagerProvider.get());
        case 52: return (T) NetworkModule_ProvideArticleAnalyticsRetrofitFactory.provideArticleAnalyticsRetrofit(singletonComponent.okHttpClientBuilder(), singletonComponent.retrofitBuilder(), NetworkModule_ProvideCommonInterceptorFactory.provideCommonInterceptor(), singletonComponent.gsonProvider.get());
        case 53: return (T) NetworkModule_ProvideAnalyticsServiceFactory.provideAnalyticsService(singletonComponent.provideArticleAnalyticsRetrofitProvider.get());
        case 54: return (T) NetworkModule_ProvideUIDtRetrofitFactory.provideUIDtRetrofit(singletonComponent.okHttpClientBuilder(), singletonComponent.retrofitBuilder(), NetworkModule_ProvideCommonInterceptorFactory.provideCommonInterceptor());
        case 55: return (T) NetworkModule_ProvideUidtServiceFactory.provideUidtService(singletonComponent.provideUIDtRetrofitProvider.get());
        case 56: return (T) AnalyticsRepository_Factory.newInstance(singletonComponent.context(), singletonComponent.provideAnalyticsServiceProvider.get(), singletonComponent.provideUidtServiceProvider.get());
        case 57: return (T) NetworkModule_ProvideHomeServiceFactory.provideHomeService(singletonComponent.provideAcquiaRetrofitProvider.get());
        case 58: return (T) ProfileRepository_Factory.newInstance(singletonComponent.provideHomeServiceProvider.get(), singletonComponent.appManagerProvider.get());
        case 59: return (T) NetworkModule_ProvideSDKConfigRetrofitFactory.provideSDKConfigRetrofit();
        case 60: return (T) NetworkModule_ProvidesSDKConfigServiceFactory.providesSDKConfigService(singletonComponent.provideSDKConfigRetrofitProvider.get());
        case 61: return (T) SdkConfigRepository_Factory.newInstance(singletonComponent.providesSDKConfigServiceProvider.get(), singletonComponent.gsonProvider.get(), singletonComponent.provideAppManagerPreferenceProvider.get());
        case 62: return (T) AgeRestrictionRepository_Factory.newInstance(singletonComponent.context(), singletonComponent.sdkConfigRepositoryProvider.get());
        case 63: return (T) MyFeedRepository_Factory.newInstance(singletonComponent.providesSearchClientProvider.get(), AlgoliaSearchModule_ProvideSearchIndexFactory.provideSearchIndex(), AlgoliaSearchMapper_Factory.newInstance(), singletonComponent.appManagerProvider.get());
        case 64: return (T) AdobeRepositoryImpl_Factory.newInstance(singletonComponent.context());
        case 65: return (T) LotameRepositoryImpl_Factory.newInstance(singletonComponent.context());
        case 66: return (T) AnalyticsModule_ProvideAnalyticsManagerFactory.provideAnalyticsManager(singletonComponent.context(), singletonComponent.analyticsRepositoryProvider.get(), singletonComponent.adobeRepositoryImplProvider.get(), singletonComponent.lotameRepositoryImplProvider.get(), singletonComponent.appManagerProvider.get(), singletonComponent.algoliaRepositoryProvider.get(), singletonComponent.gsonProvider.get(), singletonComponent.mixPanelRepositoryProvider.get(), singletonComponent.providesUAirshipProvider.get(), singletonComponent.providesMixPanelProvider.get(), singletonComponent.authenticationRepositoryProvider.get());
        case 67: return (T) DatabaseModule.INSTANCE.provideDatabase(singletonComponent.context());
        case 68: return (T) DatabaseModule.INSTANCE.provideTransactionExecutor(singletonComponent.provideDatabaseProvider.get());
        case 69: return (T) DatabaseModule_ProvideAstrologyDaoFactory.provideAstrologyDao(singletonComponent.provideDatabaseProvider.get());
        case 70: return (T) DatabaseModule_ProvideAstrologyDetailsDaoFactory.provideAstrologyDetailsDao(singletonComponent.provideDatabaseProvider.get());
        case 71: return (T) NetworkModule_ProvideHoroscopeServiceFactory.provideHoroscopeService(singletonComponent.provideAcquiaRetrofitProvider.get());
        case 72: return (T) AstrologyRepository_Factory.newInstance(singletonComponent.provideHoroscopeServiceProvider.get(), singletonComponent.provideAstrologyDaoProvider.get(), singletonComponent.provideAstrologyDetailsDaoProvider.get(), singletonComponent.provideTransactionExecutorProvider.get());
        case 73: return (T) NetworkModule_ProvideAuthenticatedRetrofitFactory.provideAuthenticatedRetrofit(singletonComponent.okHttpClientBuilder(), singletonComponent.retrofitBuilder(),
            NetworkModule_ProvideSSOInterceptorFactory.provideSSOInterceptor(singletonComponent.authenticationRepositoryProvider.get()),
            NetworkModule_ProvideAuthenticatedInterceptorFactory.provideAuthenticatedInterceptor(singletonComponent.authenticationRepositoryProvider.get()));
        case 74: return (T) NetworkModule_ProvidesSSOWebServiceFactory.providesSSOWebService(singletonComponent.provideAuthenticatedRetrofitProvider.get());
        case 75: return (T) SubscriptionRepository_Factory.newInstance(singletonComponent.providesSSOWebServiceProvider.get(), singletonComponent.appManagerProvider.get(), new SSOAuthMediator(singletonComponent.authenticationRepositoryProvider.get()));
        case 76: return (T) NetworkModule_ProvideComponentServiceFactory.provideComponentService(singletonComponent.provideAcquiaRetrofitProvider.get());
        case 77: return (T) DatabaseModule_ProvideBookmarkDaoFactory.provideBookmarkDao(singletonComponent.provideDatabaseProvider.get());
        case 78: return (T) BookmarkRepository_Factory.newInstance(singletonComponent.providesSearchClientProvider.get(), AlgoliaSearchModule_ProvideSearchIndexFactory.provideSearchIndex(), AlgoliaSearchMapper_Factory.newInstance(), singletonComponent.appManagerProvider.get(), singletonComponent.providesSSOWebServiceProvider.get(), singletonComponent.provideComponentServiceProvider.get(), singletonComponent.provideBookmarkDaoProvider.get(), singletonComponent.provideTransactionExecutorProvider.get(), new SSOAuthMediator(singletonComponent.authenticationRepositoryProvider.get()));
        case 79: return (T) NetworkModule_ProvidesGamesServiceFactory.providesGamesService(singletonComponent.provideAcquiaRetrofitProvider.get());
        case 80: return (T) GamesRepository_Factory.newInstance(singletonComponent.providesGamesServiceProvider.get());
        case 81: return (T) NotificationRepository_Factory.newInstance(singletonComponent.appManagerProvider.get(), singletonComponent.providesUAirshipProvider.get(), singletonComponent.provideNotificationManagerCompatProvider.get());
        case 82: return (T) SpotlightManager_Factory.newInstance();
        case 83: return (T) NetworkModule_ProvidesNavigationServiceFactory.providesNavigationService(singletonComponent.provideAcquiaRetrofitProvider.get());
        case 84: return (T) DatabaseModule.INSTANCE.provideSocialLinkDao(singletonComponent.provideDatabaseProvider.get());
        case 85: return (T) DatabaseModule.INSTANCE.provideNavigationMenuDao(singletonComponent.provideDatabaseProvider.get());
        case 86: return (T) DatabaseModule.INSTANCE.provideSpecialReportDao(singletonComponent.provideDatabaseProvider.get());
        case 87: return (T) NavigationRepository_Factory.newInstance(singletonComponent.providesNavigationServiceProvider.get(), singletonComponent.provideSocialLinkDaoProvider.get(), singletonComponent.provideNavigationMenuDaoProvider.get(), singletonComponent.provideSpecialReportDaoProvider.get(), singletonComponent.provideTransactionExecutorProvider.get(), singletonComponent.appManagerProvider.get());
        case 88: return (T) NetworkModule_ProvideStoryServiceFactory.provideStoryService(singletonComponent.provideAcquiaRetrofitProvider.get());
        case 89: return (T) DatabaseModule.INSTANCE.provideStoryDao(singletonComponent.provideDatabaseProvider.get());
        case 90: return (T) DatabaseModule.INSTANCE.provideCategoryDao(singletonComponent.provideDatabaseProvider.get());
        case 91: return (T) DatabaseModule.INSTANCE.provideTopicDao(singletonComponent.provideDatabaseProvider.get());
        case 92: return (T) DatabaseModule.INSTANCE.provideVideoHeroMediaDao(singletonComponent.provideDatabaseProvider.get());
        case 93: return (T) DatabaseModule.INSTANCE.provideHeroVideoDao(singletonComponent.provideDatabaseProvider.get());
        case 94: return (T) DatabaseModule.INSTANCE.provideSourceDao(singletonComponent.provideDatabaseProvider.get());
        case 95: return (T) DatabaseModule.INSTANCE.provideSponsorDao(singletonComponent.provideDatabaseProvider.get());
        case 96: return (T) DatabaseModule.INSTANCE.provideHeroGalleryDao(singletonComponent.provideDatabaseProvider.get());
        case 97: return (T) DatabaseModule.INSTANCE.provideStoryCategoryJunctionDao(singletonComponent.provideDatabaseProvider.get());
        case 98: return (T) DatabaseModule.INSTANCE.provideStoryTopicJunctionDao(singletonComponent.provideDatabaseProvider.get());
        case 99: return (T) DatabaseModule.INSTANCE.provideStoryHeroMediaJunctionDao(singletonComponent.provideDatabaseProvider.get());
        case 100: return (T) DatabaseModule.INSTANCE.provideStoryHeroVideoJunctionDao(singletonComponent.provideDatabaseProvider.get());
        case 101: return (T) DatabaseModule.INSTANCE.provideStoryGalleryJunctionDao(singletonComponent.provideDatabaseProvider.get());
        case 102: return (T) DatabaseModule.INSTANCE.provideStorySourceJunctionDao(singletonComponent.provideDatabaseProvider.get());
        case 103: return (T) DatabaseModule.INSTANCE.provideStorySponsorJunctionDao(singletonComponent.provideDatabaseProvider.get());
        case 104: return (T) DatabaseModule.INSTANCE.provideAuthorDao(singletonComponent.provideDatabaseProvider.get());
        case 105: return (T) DatabaseModule.INSTANCE.provideStoryAuthorJunctionDao(singletonComponent.provideDatabaseProvider.get());
        case 106: return (T) NetworkModule_ProvidesDictionaryServiceFactory.providesDictionaryService(singletonComponent.provideAcquiaRetrofitProvider.get());
        case 107: return (T) ArticleRepository_Factory.newInstance(singletonComponent.provideStoryServiceProvider.get(), singletonComponent.provideStoryDaoProvider.get(), singletonComponent.provideCategoryDaoProvider.get(), singletonComponent.provideTopicDaoProvider.get(), singletonComponent.provideVideoHeroMediaDaoProvider.get(), singletonComponent.provideHeroVideoDaoProvider.get(), singletonComponent.provideSourceDaoProvider.get(), singletonComponent.provideSponsorDaoProvider.get(), singletonComponent.provideHeroGalleryDaoProvider.get(), singletonComponent.provideStoryCategoryJunctionDaoProvider.get(), singletonComponent.provideStoryTopicJunctionDaoProvider.get(), singletonComponent.provideStoryHeroMediaJunctionDaoProvider.get(), singletonComponent.provideStoryHeroVideoJunctionDaoProvider.get(), singletonComponent.provideStoryGalleryJunctionDaoProvider.get(), singletonComponent.provideStorySourceJunctionDaoProvider.get(), singletonComponent.provideStorySponsorJunctionDaoProvider.get(), singletonComponent.provideAuthorDaoProvider.get(), singletonComponent.provideStoryAuthorJunctionDaoProvider.get(), singletonComponent.provideTransactionExecutorProvider.get(), singletonComponent.gsonProvider.get(), singletonComponent.providesDictionaryServiceProvider.get());
        case 108: return (T) MelsadexRepository_Factory.newInstance(singletonComponent.provideAppManagerPreferenceProvider.get(), singletonComponent.gsonProvider.get());
        case 109: return (T) MeRewardsRepository_Factory.newInstance(singletonComponent.providesSSOWebServiceProvider.get(), singletonComponent.appManagerProvider.get(), new SSOAuthMediator(singletonComponent.authenticationRepositoryProvider.get()));
        case 110: return (T) NetworkModule_ProvidePodcastServiceFactory.providePodcastService(singletonComponent.providePodcastRetrofitProvider.get());
        case 111: return (T) DatabaseModule.INSTANCE.provideTTSPlaylistDao(singletonComponent.provideDatabaseProvider.get());
        case 112: return (T) DatabaseModule.INSTANCE.provideTTSCategoryDao(singletonComponent.provideDatabaseProvider.get());
        case 113: return (T) PodcastRepository_Factory.newInstance(singletonComponent.providePodcastServiceProvider.get(), singletonComponent.provideHomeServiceProvider.get(), singletonComponent.provideTTSPlaylistDaoProvider.get(), singletonComponent.provideTTSCategoryDaoProvider.get(), singletonComponent.provideTransactionExecutorProvider.get());
        case 114: return (T) DatabaseModule.INSTANCE.provideMenuDao(singletonComponent.provideDatabaseProvider.get());
        case 115: return (T) DatabaseModule.INSTANCE.provideComponentDao(singletonComponent.provideDatabaseProvider.get());
        case 116: return (T) DatabaseModule.INSTANCE.provideComponentStoryJunctionDao(singletonComponent.provideDatabaseProvider.get());
        case 117: return (T) DatabaseModule.INSTANCE.provideComponentMenuJunctionDao(singletonComponent.provideDatabaseProvider.get());
        case 118: return (T) DatabaseModule.INSTANCE.provideLandingPageDao(singletonComponent.provideDatabaseProvider.get());
        case 119: return (T) DatabaseModule.INSTANCE.provideLandingPageComponentJunctionDao(singletonComponent.provideDatabaseProvider.get());
        case 120: return (T) DatabaseModule.INSTANCE.provideHotTopic(singletonComponent.provideDatabaseProvider.get());
        case 121: return (T) DatabaseModule.INSTANCE.provideLiveStreamJunctionDao(singletonComponent.provideDatabaseProvider.get());
        case 122: return (T) DatabaseModule.INSTANCE.provideComponentLiveStreamJunctionDao(singletonComponent.provideDatabaseProvider.get());
        case 123: return (T) DatabaseModule.INSTANCE.provideMastheadDao(singletonComponent.provideDatabaseProvider.get());
        case 124: return (T) DatabaseModule.INSTANCE.provideComponentMastheadJunctionDao(singletonComponent.provideDatabaseProvider.get());
        case 125: return (T) DatabaseModule.INSTANCE.provideAdDisplayDao(singletonComponent.provideDatabaseProvider.get());
        case 126: return (T) DatabaseModule.INSTANCE.provideComponentAdDisplayJunctionDao(singletonComponent.provideDatabaseProvider.get());
        case 127: return (T) DatabaseModule.INSTANCE.provideBundleDao(singletonComponent.provideDatabaseProvider.get());
        case 128: return (T) DatabaseModule.INSTANCE.provideComponentBundleDao(singletonComponent.provideDatabaseProvider.get());
        case 129: return (T) DatabaseModule.INSTANCE.provideCiaDataObjectDao(singletonComponent.provideDatabaseProvider.get());
        case 130: return (T) DatabaseModule.INSTANCE.provideComponentCiaObjectDataJunctionDao(singletonComponent.provideDatabaseProvider.get());
        case 131: return (T) DatabaseModule.INSTANCE.provideItemCIADao(singletonComponent.provideDatabaseProvider.get());
        case 132: return (T) DatabaseModule.INSTANCE.provideCiaObjectDataItemCIAJunctionDao(singletonComponent.provideDatabaseProvider.get());
        case 133: return (T) DatabaseModule.INSTANCE.provideHotTopicArticleDao(singletonComponent.provideDatabaseProvider.get());
        case 134: return (T) LandingRepository_Factory.newInstance(singletonComponent.provideHomeServiceProvider.get(), singletonComponent.provideMenuDaoProvider.get(), singletonComponent.provideStoryDaoProvider.get(), singletonComponent.provideComponentDaoProvider.get(), singletonComponent.provideComponentStoryJunctionDaoProvider.get(), singletonComponent.provideComponentMenuJunctionDaoProvider.get(), singletonComponent.provideLandingPageDaoProvider.get(), singletonComponent.provideLandingPageComponentJunctionDaoProvider.get(), singletonComponent.provideVideoHeroMediaDaoProvider.get(), singletonComponent.provideStoryHeroMediaJunctionDaoProvider.get(), singletonComponent.provideHotTopicProvider.get(), singletonComponent.provideCategoryDaoProvider.get(), singletonComponent.provideTopicDaoProvider.get(), singletonComponent.provideStoryCategoryJunctionDaoProvider.get(), singletonComponent.provideStoryTopicJunctionDaoProvider.get(), singletonComponent.provideLiveStreamJunctionDaoProvider.get(), singletonComponent.provideComponentLiveStreamJunctionDaoProvider.get(), singletonComponent.provideTransactionExecutorProvider.get(), singletonComponent.provideHeroGalleryDaoProvider.get(), singletonComponent.provideStoryGalleryJunctionDaoProvider.get(), singletonComponent.provideHeroVideoDaoProvider.get(), singletonComponent.provideStoryHeroVideoJunctionDaoProvider.get(), singletonComponent.provideMastheadDaoProvider.get(), singletonComponent.provideComponentMastheadJunctionDaoProvider.get(), singletonComponent.provideAdDisplayDaoProvider.get(), singletonComponent.provideComponentAdDisplayJunctionDaoProvider.get(), singletonComponent.provideBundleDaoProvider.get(), singletonComponent.provideComponentBundleDaoProvider.get(), singletonComponent.provideCiaDataObjectDaoProvider.get(), singletonComponent.provideComponentCiaObjectDataJunctionDaoProvider.get(), singletonComponent.provideCIADataServiceProvider.get(), singletonComponent.provideItemCIADaoProvider.get(), singletonComponent.provideTTSPlaylistDaoProvider.get(), singletonComponent.provideCiaObjectDataItemCIAJunctionDaoProvider.get(), singletonComponent.gsonProvider.get(), singletonComponent.providePathTranslationServiceProvider.get(), singletonComponent.appManagerProvider.get(), singletonComponent.provideHotTopicArticleDaoProvider.get());
        case 135: return (T) HotTopicRepository_Factory.newInstance(singletonComponent.provideHomeServiceProvider.get(), singletonComponent.provideStoryDaoProvider.get(), singletonComponent.provideComponentDaoProvider.get(), singletonComponent.provideComponentStoryJunctionDaoProvider.get(), singletonComponent.provideComponentMenuJunctionDaoProvider.get(), singletonComponent.provideLandingPageDaoProvider.get(), singletonComponent.provideLandingPageComponentJunctionDaoProvider.get(), singletonComponent.provideVideoHeroMediaDaoProvider.get(), singletonComponent.provideStoryHeroMediaJunctionDaoProvider.get(), singletonComponent.provideHotTopicProvider.get(), singletonComponent.provideCategoryDaoProvider.get(), singletonComponent.provideTopicDaoProvider.get(), singletonComponent.provideStoryCategoryJunctionDaoProvider.get(), singletonComponent.provideStoryTopicJunctionDaoProvider.get(), singletonComponent.provideTransactionExecutorProvider.get(), singletonComponent.provideHeroGalleryDaoProvider.get(), singletonComponent.provideStoryGalleryJunctionDaoProvider.get(), singletonComponent.provideHeroVideoDaoProvider.get(), singletonComponent.provideStoryHeroVideoJunctionDaoProvider.get(), singletonComponent.provideLiveStreamJunctionDaoProvider.get(), singletonComponent.provideComponentLiveStreamJunctionDaoProvider.get(), singletonComponent.provideMastheadDaoProvider.get(), singletonComponent.provideComponentMastheadJunctionDaoProvider.get(), singletonComponent.provideAdDisplayDaoProvider.get(), singletonComponent.provideComponentAdDisplayJunctionDaoProvider.get(), singletonComponent.provideBundleDaoProvider.get(), singletonComponent.provideComponentBundleDaoProvider.get(), singletonComponent.provideCiaDataObjectDaoProvider.get(), singletonComponent.provideComponentCiaObjectDataJunctionDaoProvider.get(), singletonComponent.provideCIADataServiceProvider.get(), singletonComponent.provideItemCIADaoProvider.get(), singletonComponent.provideCiaObjectDataItemCIAJunctionDaoProvider.get(), singletonComponent.gsonProvider.get(), singletonComponent.appManagerProvider.get(), singletonComponent.provideHotTopicArticleDaoProvider.get());
        case 136: return (T) DatabaseModule.INSTANCE.provideBreakingNewsDao(singletonComponent.provideDatabaseProvider.get());
        case 137: return (T) BreakingNewRepository_Factory.newInstance(singletonComponent.provideHomeServiceProvider.get(), singletonComponent.provideBreakingNewsDaoProvider.get(), singletonComponent.provideTransactionExecutorProvider.get(), singletonComponent.appManagerProvider.get());
        case 138: return (T) DatabaseModule.INSTANCE.provideVideoDao(singletonComponent.provideDatabaseProvider.get());
        case 139: return (T) DatabaseModule.INSTANCE.provideVidSectionDao(singletonComponent.provideDatabaseProvider.get());
        case 140: return (T) DatabaseModule.INSTANCE.provideVidSectionVideoJunctionDao(singletonComponent.provideDatabaseProvider.get());
        case 141: return (T) DatabaseModule.INSTANCE.provideVideoHeroMediaJunctionDao(singletonComponent.provideDatabaseProvider.get());
        case 142: return (T) NetworkModule_ProvideMeWatchServiceFactory.provideMeWatchService(singletonComponent.provideCommonRetrofitProvider.get());
        case 143: return (T) VideoRepository_Factory.newInstance(singletonComponent.provideHomeServiceProvider.get(), singletonComponent.provideVideoDaoProvider.get(), singletonComponent.provideVideoHeroMediaDaoProvider.get(), singletonComponent.provideVidSectionDaoProvider.get(), singletonComponent.provideVidSectionVideoJunctionDaoProvider.get(), singletonComponent.provideVideoHeroMediaJunctionDaoProvider.get(), singletonComponent.provideTransactionExecutorProvider.get(), singletonComponent.provideMeWatchServiceProvider.get());
        case 144: return (T) AuthorRepository_Factory.newInstance(singletonComponent.provideStoryServiceProvider.get(), singletonComponent.provideAuthorDaoProvider.get(), singletonComponent.provideStoryDaoProvider.get(), singletonComponent.provideCategoryDaoProvider.get(), singletonComponent.provideTopicDaoProvider.get(), singletonComponent.provideVideoHeroMediaDaoProvider.get(), singletonComponent.provideSourceDaoProvider.get(), singletonComponent.provideHeroVideoDaoProvider.get(), singletonComponent.provideSponsorDaoProvider.get(), singletonComponent.provideHeroGalleryDaoProvider.get(), singletonComponent.provideStoryCategoryJunctionDaoProvider.get(), singletonComponent.provideStoryTopicJunctionDaoProvider.get(), singletonComponent.provideStoryHeroMediaJunctionDaoProvider.get(), singletonComponent.provideStoryHeroVideoJunctionDaoProvider.get(), singletonComponent.provideStorySourceJunctionDaoProvider.get(), singletonComponent.provideStorySponsorJunctionDaoProvider.get(), singletonComponent.provideStoryGalleryJunctionDaoProvider.get(), singletonComponent.provideStoryAuthorJunctionDaoProvider.get(), singletonComponent.provideTransactionExecutorProvider.get());
        case 145: return (T) NetworkModule_ProvidesFastCategoryConfigServiceFactory.providesFastCategoryConfigService(NetworkModule_ProvideFastCategoryConfigRetrofitFactory.provideFastCategoryConfigRetrofit());
        case 146: return (T) DatabaseModule.INSTANCE.provideFastReadDao(singletonComponent.provideDatabaseProvider.get());
        case 147: return (T) FastCardRepository_Factory.newInstance(singletonComponent.providesFastCategoryConfigServiceProvider.get(), singletonComponent.provideHomeServiceProvider.get(), singletonComponent.provideStoryServiceProvider.get(), singletonComponent.provideFastReadDaoProvider.get());
        case 148: return (T) CategoryRepository_Factory.newInstance(singletonComponent.provideHomeServiceProvider.get(), singletonComponent.provideStoryDaoProvider.get(), singletonComponent.provideCategoryDaoProvider.get(), singletonComponent.provideTopicDaoProvider.get(), singletonComponent.provideVideoHeroMediaDaoProvider.get(), singletonComponent.provideHeroVideoDaoProvider.get(), singletonComponent.provideHeroGalleryDaoProvider.get(), singletonComponent.provideSourceDaoProvider.get(), singletonComponent.provideSponsorDaoProvider.get(), singletonComponent.provideStoryCategoryJunctionDaoProvider.get(), singletonComponent.provideStoryTopicJunctionDaoProvider.get(), singletonComponent.provideStoryHeroMediaJunctionDaoProvider.get(), singletonComponent.provideStoryHeroVideoJunctionDaoProvider.get(), singletonComponent.provideStorySourceJunctionDaoProvider.get(), singletonComponent.provideStorySponsorJunctionDaoProvider.get(), singletonComponent.provideStoryGalleryJunctionDaoProvider.get(), singletonComponent.provideTransactionExecutorProvider.get());
        case 149: return (T) TopicRepository_Factory.newInstance(singletonComponent.provideHomeServiceProvider.get(), singletonComponent.provideStoryDaoProvider.get(), singletonComponent.provideCategoryDaoProvider.get(), singletonComponent.provideTopicDaoProvider.get(), singletonComponent.provideVideoHeroMediaDaoProvider.get(), singletonComponent.provideHeroVideoDaoProvider.get(), singletonComponent.provideHeroGalleryDaoProvider.get(), singletonComponent.provideSourceDaoProvider.get(), singletonComponent.provideSponsorDaoProvider.get(), singletonComponent.provideStoryCategoryJunctionDaoProvider.get(), singletonComponent.provideStoryTopicJunctionDaoProvider.get(), singletonComponent.provideStoryHeroMediaJunctionDaoProvider.get(), singletonComponent.provideStoryHeroVideoJunctionDaoProvider.get(), singletonComponent.provideStorySponsorJunctionDaoProvider.get(), singletonComponent.provideStorySourceJunctionDaoProvider.get(), singletonComponent.provideStoryGalleryJunctionDaoProvider.get(), singletonComponent.provideTransactionExecutorProvider.get(), singletonComponent.gsonProvider.get());
        default: throw new AssertionError(id);
      }
    }
  }
}
