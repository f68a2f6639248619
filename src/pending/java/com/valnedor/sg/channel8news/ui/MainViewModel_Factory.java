/*
 * Builds MainViewModel instances for Dagger from fifteen dependencies: the database, several
 * content repositories, an app manager, and text-size and font sources. The constructor stores one
 * provider per dependency. get() asks every provider for its value and passes the fifteen results
 * to newInstance, which forwards them unchanged to the MainViewModel constructor. create mirrors
 * the constructor as a static entry point, and newInstance serves callers that already hold
 * resolved objects. The same parameter order appears in the constructor, get(), create and
 * newInstance, so adding, removing or reordering a dependency means editing all four together.
 */
package com.valnedor.sg.channel8news.ui;

import com.valnedor.sg.channel8news.content.database.AppDatabase;
import com.valnedor.sg.channel8news.content.repository.ArticleRepository;
import com.valnedor.sg.channel8news.content.repository.AuthenticationRepository;
import com.valnedor.sg.channel8news.content.repository.LandingRepository;
import com.valnedor.sg.channel8news.content.repository.MixPanelRepository;
import com.valnedor.sg.channel8news.content.repository.NewsletterRepository;
import com.valnedor.sg.channel8news.content.repository.PathTranslationRepository;
import com.valnedor.sg.channel8news.content.repository.PodcastRepository;
import com.valnedor.sg.channel8news.content.repository.PreBidRepository;
import com.valnedor.sg.channel8news.content.repository.SdkConfigRepository;
import com.valnedor.sg.channel8news.content.repository.SubscriptionRepository;
import com.valnedor.sg.channel8news.inbox.repositories.InboxRepository;
import com.valnedor.sg.channel8news.manager.AppManager;
import com.valnedor.sg.channel8news.ui.fontsize.FontVariantRepository;
import com.valnedor.sg.channel8news.ui.fontsize.TextSizeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Nothing is resolved when the factory is built. Dependencies are obtained only when get() runs,
 * so an exception from any provider surfaces from get() and not from construction.
 */
public final class MainViewModel_Factory implements Factory<MainViewModel> {
  /**
   * The fields hold providers rather than resolved objects, so whether repeated get() calls share
   * instances or receive new ones is decided by each provider's own scoping, not by this class.
   */
  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<LandingRepository> landingRepositoryProvider;

  private final Provider<PodcastRepository> podcastRepositoryProvider;

  private final Provider<InboxRepository> inboxRepositoryProvider;

  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<NewsletterRepository> newsletterRepositoryProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<PreBidRepository> preBidRepositoryProvider;

  private final Provider<PathTranslationRepository> pathTranslationRepositoryProvider;

  private final Provider<ArticleRepository> articleRepositoryProvider;

  private final Provider<SdkConfigRepository> sdkConfigRepositoryProvider;

  private final Provider<TextSizeRepository> textSizeRepositoryProvider;

  private final Provider<FontVariantRepository> fontVariantRepositoryProvider;

  private final Provider<MixPanelRepository> mixPanelRepositoryProvider;

  /**
   * The arguments are stored as given, with no null checks. A null provider is only noticed as a
   * NullPointerException once get() dereferences it.
   */
  public MainViewModel_Factory(Provider<AppDatabase> appDatabaseProvider,
      Provider<LandingRepository> landingRepositoryProvider,
      Provider<PodcastRepository> podcastRepositoryProvider,
      Provider<InboxRepository> inboxRepositoryProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<NewsletterRepository> newsletterRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<AppManager> appManagerProvider, Provider<PreBidRepository> preBidRepositoryProvider,
      Provider<PathTranslationRepository> pathTranslationRepositoryProvider,
      Provider<ArticleRepository> articleRepositoryProvider,
      Provider<SdkConfigRepository> sdkConfigRepositoryProvider,
      Provider<TextSizeRepository> textSizeRepositoryProvider,
      Provider<FontVariantRepository> fontVariantRepositoryProvider,
      Provider<MixPanelRepository> mixPanelRepositoryProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
    this.landingRepositoryProvider = landingRepositoryProvider;
    this.podcastRepositoryProvider = podcastRepositoryProvider;
    this.inboxRepositoryProvider = inboxRepositoryProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.newsletterRepositoryProvider = newsletterRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.appManagerProvider = appManagerProvider;
    this.preBidRepositoryProvider = preBidRepositoryProvider;
    this.pathTranslationRepositoryProvider = pathTranslationRepositoryProvider;
    this.articleRepositoryProvider = articleRepositoryProvider;
    this.sdkConfigRepositoryProvider = sdkConfigRepositoryProvider;
    this.textSizeRepositoryProvider = textSizeRepositoryProvider;
    this.fontVariantRepositoryProvider = fontVariantRepositoryProvider;
    this.mixPanelRepositoryProvider = mixPanelRepositoryProvider;
  }

  @Override
  public MainViewModel get() {
    // Java evaluates arguments left to right, so the providers are asked in declared order,
    // appDatabase first and mixPanel last. If the fifth provider, authentication, throws,
    // providers six to fifteen are never called and no view model is produced.
    return newInstance(appDatabaseProvider.get(), landingRepositoryProvider.get(), podcastRepositoryProvider.get(), inboxRepositoryProvider.get(), authenticationRepositoryProvider.get(), newsletterRepositoryProvider.get(), subscriptionRepositoryProvider.get(), appManagerProvider.get(), preBidRepositoryProvider.get(), pathTranslationRepositoryProvider.get(), articleRepositoryProvider.get(), sdkConfigRepositoryProvider.get(), textSizeRepositoryProvider.get(), fontVariantRepositoryProvider.get(), mixPanelRepositoryProvider.get());
  }

  /**
   * Takes the same fifteen providers in the same order as the constructor and returns a new
   * factory on every call. Nothing is cached or shared between the factories it returns.
   */
  public static MainViewModel_Factory create(Provider<AppDatabase> appDatabaseProvider,
      Provider<LandingRepository> landingRepositoryProvider,
      Provider<PodcastRepository> podcastRepositoryProvider,
      Provider<InboxRepository> inboxRepositoryProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<NewsletterRepository> newsletterRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<AppManager> appManagerProvider, Provider<PreBidRepository> preBidRepositoryProvider,
      Provider<PathTranslationRepository> pathTranslationRepositoryProvider,
      Provider<ArticleRepository> articleRepositoryProvider,
      Provider<SdkConfigRepository> sdkConfigRepositoryProvider,
      Provider<TextSizeRepository> textSizeRepositoryProvider,
      Provider<FontVariantRepository> fontVariantRepositoryProvider,
      Provider<MixPanelRepository> mixPanelRepositoryProvider) {
    return new MainViewModel_Factory(appDatabaseProvider, landingRepositoryProvider, podcastRepositoryProvider, inboxRepositoryProvider, authenticationRepositoryProvider, newsletterRepositoryProvider, subscriptionRepositoryProvider, appManagerProvider, preBidRepositoryProvider, pathTranslationRepositoryProvider, articleRepositoryProvider, sdkConfigRepositoryProvider, textSizeRepositoryProvider, fontVariantRepositoryProvider, mixPanelRepositoryProvider);
  }

  /**
   * Bypasses providers entirely, so any caller holding already-built dependencies can create the
   * view model directly. Each argument is passed straight through in the same position it arrives
   * in. The order here must match the MainViewModel constructor, or values reach the wrong
   * parameters.
   */
  public static MainViewModel newInstance(AppDatabase appDatabase,
      LandingRepository landingRepository, PodcastRepository podcastRepository,
      InboxRepository inboxRepository, AuthenticationRepository authenticationRepository,
      NewsletterRepository newsletterRepository, SubscriptionRepository subscriptionRepository,
      AppManager appManager, PreBidRepository preBidRepository,
      PathTranslationRepository pathTranslationRepository, ArticleRepository articleRepository,
      SdkConfigRepository sdkConfigRepository, TextSizeRepository textSizeRepository,
      FontVariantRepository fontVariantRepository, MixPanelRepository mixPanelRepository) {
    return new MainViewModel(appDatabase, landingRepository, podcastRepository, inboxRepository, authenticationRepository, newsletterRepository, subscriptionRepository, appManager, preBidRepository, pathTranslationRepository, articleRepository, sdkConfigRepository, textSizeRepository, fontVariantRepository, mixPanelRepository);
  }
}
