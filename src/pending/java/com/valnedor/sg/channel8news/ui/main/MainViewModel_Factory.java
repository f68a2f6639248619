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

import unnamed.InstanceProvider;

/**
 * Each get() builds a new MainViewModel and pulls all thirteen dependencies at that moment.
 * Nothing is cached in this factory.
 */
public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final InstanceProvider appContextProvider;

  private final InstanceProvider landingRepositoryProvider;

  private final InstanceProvider podcastRepositoryProvider;

  private final InstanceProvider inboxRepositoryProvider;

  private final InstanceProvider newsletterRepositoryProvider;

  private final InstanceProvider subscriptionRepositoryProvider;

  private final InstanceProvider appManagerProvider;

  private final InstanceProvider preBidRepositoryProvider;

  private final InstanceProvider pathTranslationRepositoryProvider;

  private final InstanceProvider articleRepositoryProvider;

  private final InstanceProvider sdkConfigRepositoryProvider;

  private final InstanceProvider textSizeRepositoryProvider;

  private final InstanceProvider fontVariantRepositoryProvider;

  /**
   * The providers are untyped, so nothing checks their order here. They must be stored in the same
   * order as the view model's constructor parameters.
   */
  private MainViewModel_Factory(InstanceProvider appContextProvider,
      InstanceProvider landingRepositoryProvider,
      InstanceProvider podcastRepositoryProvider,
      InstanceProvider inboxRepositoryProvider,
      InstanceProvider newsletterRepositoryProvider,
      InstanceProvider subscriptionRepositoryProvider,
      InstanceProvider appManagerProvider,
      InstanceProvider preBidRepositoryProvider,
      InstanceProvider pathTranslationRepositoryProvider,
      InstanceProvider articleRepositoryProvider,
      InstanceProvider sdkConfigRepositoryProvider,
      InstanceProvider textSizeRepositoryProvider,
      InstanceProvider fontVariantRepositoryProvider) {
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
    // Every provider is queried once per call, so a provider that creates new objects gives each
    // view model its own copies. Each cast is checked at run time. Providers passed to create() in
    // the wrong order throw ClassCastException here, not when the factory is built.
    return newInstance((Context) appContextProvider.get(), (LandingRepository) landingRepositoryProvider.get(), (PodcastRepository) podcastRepositoryProvider.get(), (InboxRepository) inboxRepositoryProvider.get(), (NewsletterRepository) newsletterRepositoryProvider.get(), (SubscriptionRepository) subscriptionRepositoryProvider.get(), (AppManager) appManagerProvider.get(), (PreBidRepository) preBidRepositoryProvider.get(), (PathTranslationRepository) pathTranslationRepositoryProvider.get(), (ArticleRepository) articleRepositoryProvider.get(), (SdkConfigRepository) sdkConfigRepositoryProvider.get(), (TextSizeRepository) textSizeRepositoryProvider.get(), (FontVariantRepository) fontVariantRepositoryProvider.get());
  }

  /**
   * The argument order is the contract with callers. It must match the private constructor and the
   * casts in get().
   */
  public static MainViewModel_Factory create(InstanceProvider appContextProvider,
      InstanceProvider landingRepositoryProvider,
      InstanceProvider podcastRepositoryProvider,
      InstanceProvider inboxRepositoryProvider,
      InstanceProvider newsletterRepositoryProvider,
      InstanceProvider subscriptionRepositoryProvider,
      InstanceProvider appManagerProvider,
      InstanceProvider preBidRepositoryProvider,
      InstanceProvider pathTranslationRepositoryProvider,
      InstanceProvider articleRepositoryProvider,
      InstanceProvider sdkConfigRepositoryProvider,
      InstanceProvider textSizeRepositoryProvider,
      InstanceProvider fontVariantRepositoryProvider) {
    return new MainViewModel_Factory(appContextProvider, landingRepositoryProvider, podcastRepositoryProvider, inboxRepositoryProvider, newsletterRepositoryProvider, subscriptionRepositoryProvider, appManagerProvider, preBidRepositoryProvider, pathTranslationRepositoryProvider, articleRepositoryProvider, sdkConfigRepositoryProvider, textSizeRepositoryProvider, fontVariantRepositoryProvider);
  }

  /**
   * This builds the view model from ready instances without going through providers. The parameter
   * order must follow MainViewModel's constructor.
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
