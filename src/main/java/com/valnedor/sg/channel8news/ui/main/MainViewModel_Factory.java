/*
 * Builds MainViewModel instances from thirteen providers: an application context plus the
 * repositories and the app manager it is constructed with. create() stores the providers; get()
 * pulls one value from each and passes them to newInstance(), which calls the MainViewModel
 * constructor directly. Each get() returns a new view model. Whether the dependencies inside are
 * shared across view models depends on how the providers are scoped.
 */
package com.valnedor.sg.channel8news.ui.main;

import android.content.Context;

import com.valnedor.sg.channel8news.content.repository.ArticleRepository;
import com.valnedor.sg.channel8news.content.repository.LandingRepository;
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
 * Implements Dagger's Factory, so callers use it as a Provider of MainViewModel.
 */
public final class MainViewModel_Factory implements Factory<MainViewModel> {
  /**
   * Supplies the Context passed as the first constructor argument. The raw Provider type means its
   * value is checked only by the cast in get().
   */
  private final Provider appContextProvider;

  private final Provider landingRepositoryProvider;

  private final Provider podcastRepositoryProvider;

  private final Provider inboxRepositoryProvider;

  private final Provider newsletterRepositoryProvider;

  private final Provider subscriptionRepositoryProvider;

  private final Provider appManagerProvider;

  private final Provider preBidRepositoryProvider;

  private final Provider pathTranslationRepositoryProvider;

  private final Provider articleRepositoryProvider;

  private final Provider sdkConfigRepositoryProvider;

  private final Provider textSizeRepositoryProvider;

  private final Provider fontVariantRepositoryProvider;

  /**
   * Private, so instances come only from create(). The parameter order here is the order in which
   * get() reads the providers.
   */
  private MainViewModel_Factory(Provider appContextProvider,
      Provider landingRepositoryProvider,
      Provider podcastRepositoryProvider,
      Provider inboxRepositoryProvider,
      Provider newsletterRepositoryProvider,
      Provider subscriptionRepositoryProvider,
      Provider appManagerProvider,
      Provider preBidRepositoryProvider,
      Provider pathTranslationRepositoryProvider,
      Provider articleRepositoryProvider,
      Provider sdkConfigRepositoryProvider,
      Provider textSizeRepositoryProvider,
      Provider fontVariantRepositoryProvider) {
    this.appContextProvider = appContextProvider;
    this.landingRepositoryProvider = landingRepositoryProvider;
    this.podcastRepositoryProvider = podcastRepositoryProvider;
    this.inboxRepositoryProvider = inboxRepositoryProvider;
    this.newsletterRepositoryProvider = newsletterRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.appManagerProvider = appManagerProvider;
    this.preBidRepositoryProvider = preBidRepositoryProvider;
    this.pathTranslationRepositoryProvider = pathTranslationRepositoryProvider;
    this.articleRepositoryProvider = articleRepositoryProvider;
    this.sdkConfigRepositoryProvider = sdkConfigRepositoryProvider;
    this.textSizeRepositoryProvider = textSizeRepositoryProvider;
    this.fontVariantRepositoryProvider = fontVariantRepositoryProvider;
  }

  @Override
  public MainViewModel get() {
    // Providers are called left to right in argument order, once each per call. A provider
    // returning the wrong type fails here with a ClassCastException, not when the factory is
    // built. For example, two get() calls make 26 provider calls and yield two separate view
    // models.
    return newInstance((Context) appContextProvider.get(), (LandingRepository) landingRepositoryProvider.get(), (PodcastRepository) podcastRepositoryProvider.get(), (InboxRepository) inboxRepositoryProvider.get(), (NewsletterRepository) newsletterRepositoryProvider.get(), (SubscriptionRepository) subscriptionRepositoryProvider.get(), (AppManager) appManagerProvider.get(), (PreBidRepository) preBidRepositoryProvider.get(), (PathTranslationRepository) pathTranslationRepositoryProvider.get(), (ArticleRepository) articleRepositoryProvider.get(), (SdkConfigRepository) sdkConfigRepositoryProvider.get(), (TextSizeRepository) textSizeRepositoryProvider.get(), (FontVariantRepository) fontVariantRepositoryProvider.get());
  }

  /**
   * Arguments are stored in the order given. Because they are raw Providers, two swapped providers
   * are noticed only when get() casts their values.
   */
  public static MainViewModel_Factory create(Provider appContextProvider,
      Provider landingRepositoryProvider,
      Provider podcastRepositoryProvider,
      Provider inboxRepositoryProvider,
      Provider newsletterRepositoryProvider,
      Provider subscriptionRepositoryProvider,
      Provider appManagerProvider,
      Provider preBidRepositoryProvider,
      Provider pathTranslationRepositoryProvider,
      Provider articleRepositoryProvider,
      Provider sdkConfigRepositoryProvider,
      Provider textSizeRepositoryProvider,
      Provider fontVariantRepositoryProvider) {
    return new MainViewModel_Factory(appContextProvider, landingRepositoryProvider, podcastRepositoryProvider, inboxRepositoryProvider, newsletterRepositoryProvider, subscriptionRepositoryProvider, appManagerProvider, preBidRepositoryProvider, pathTranslationRepositoryProvider, articleRepositoryProvider, sdkConfigRepositoryProvider, textSizeRepositoryProvider, fontVariantRepositoryProvider);
  }

  /**
   * Builds the view model from values already in hand, without any provider. Its arguments map one
   * to one, in order, onto the MainViewModel constructor.
   */
  public static MainViewModel newInstance(Context appContext,
      LandingRepository landingRepository, PodcastRepository podcastRepository,
      InboxRepository inboxRepository, NewsletterRepository newsletterRepository,
      SubscriptionRepository subscriptionRepository, AppManager appManager,
      PreBidRepository preBidRepository, PathTranslationRepository pathTranslationRepository,
      ArticleRepository articleRepository, SdkConfigRepository sdkConfigRepository,
      TextSizeRepository textSizeRepository, FontVariantRepository fontVariantRepository) {
    return new MainViewModel(appContext, landingRepository, podcastRepository, inboxRepository, newsletterRepository, subscriptionRepository, appManager, preBidRepository, pathTranslationRepository, articleRepository, sdkConfigRepository, textSizeRepository, fontVariantRepository);
  }
}
