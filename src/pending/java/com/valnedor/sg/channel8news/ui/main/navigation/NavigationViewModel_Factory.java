package com.valnedor.sg.channel8news.ui.main.navigation;

import com.valnedor.sg.channel8news.content.repository.AuthenticationRepository;
import com.valnedor.sg.channel8news.content.repository.LandingRepository;
import com.valnedor.sg.channel8news.content.repository.NavigationRepository;
import com.valnedor.sg.channel8news.content.repository.SdkConfigRepository;
import com.valnedor.sg.channel8news.content.repository.SubscriptionRepository;
import com.valnedor.sg.channel8news.ui.fontsize.FontVariantRepository;
import com.valnedor.sg.channel8news.ui.fontsize.TextSizeRepository;
import com.valnedor.sg.channel8news.utils.TickerTask;

import dagger.internal.Factory;

import unnamed.Provider3;

/**
 * Holds eight providers, one for each NavigationViewModel constructor argument. Nothing is fetched
 * until get() runs.
 */
public final class NavigationViewModel_Factory implements Factory<NavigationViewModel> {
  private final Provider3 navigationRepositoryProvider;

  private final Provider3 authenticationRepositoryProvider;

  private final Provider3 subscriptionRepositoryProvider;

  private final Provider3 landingRepositoryProvider;

  private final Provider3 tickerTaskProvider;

  private final Provider3 textSizeRepositoryProvider;

  private final Provider3 fontVariantRepositoryProvider;

  private final Provider3 sdkConfigRepositoryProvider;

  private NavigationViewModel_Factory(Provider3 navigationRepositoryProvider,
      Provider3 authenticationRepositoryProvider,
      Provider3 subscriptionRepositoryProvider,
      Provider3 landingRepositoryProvider,
      Provider3 tickerTaskProvider,
      Provider3 textSizeRepositoryProvider,
      Provider3 fontVariantRepositoryProvider,
      Provider3 sdkConfigRepositoryProvider) {
    this.navigationRepositoryProvider = navigationRepositoryProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.landingRepositoryProvider = landingRepositoryProvider;
    this.tickerTaskProvider = tickerTaskProvider;
    this.textSizeRepositoryProvider = textSizeRepositoryProvider;
    this.fontVariantRepositoryProvider = fontVariantRepositoryProvider;
    this.sdkConfigRepositoryProvider = sdkConfigRepositoryProvider;
  }

  @Override
  public NavigationViewModel get() {
    // Each call pulls fresh values from all eight providers in constructor order. The casts rely
    // on that order, so a mismatched create call compiles but throws ClassCastException here.
    return newInstance((NavigationRepository) navigationRepositoryProvider.get(), (AuthenticationRepository) authenticationRepositoryProvider.get(), (SubscriptionRepository) subscriptionRepositoryProvider.get(), (LandingRepository) landingRepositoryProvider.get(), (TickerTask) tickerTaskProvider.get(), (TextSizeRepository) textSizeRepositoryProvider.get(), (FontVariantRepository) fontVariantRepositoryProvider.get(), (SdkConfigRepository) sdkConfigRepositoryProvider.get());
  }

  /**
   * Argument order must match the private constructor and newInstance: navigation, authentication,
   * subscription, landing, ticker task, text size, font variant, SDK config. Several arguments
   * share the type Provider3, so the compiler cannot catch a swap.
   */
  public static NavigationViewModel_Factory create(
      Provider3 navigationRepositoryProvider,
      Provider3 authenticationRepositoryProvider,
      Provider3 subscriptionRepositoryProvider,
      Provider3 landingRepositoryProvider,
      Provider3 tickerTaskProvider,
      Provider3 textSizeRepositoryProvider,
      Provider3 fontVariantRepositoryProvider,
      Provider3 sdkConfigRepositoryProvider) {
    return new NavigationViewModel_Factory(navigationRepositoryProvider, authenticationRepositoryProvider, subscriptionRepositoryProvider, landingRepositoryProvider, tickerTaskProvider, textSizeRepositoryProvider, fontVariantRepositoryProvider, sdkConfigRepositoryProvider);
  }

  /**
   * Builds the view model straight from ready instances, bypassing the providers entirely.
   */
  public static NavigationViewModel newInstance(NavigationRepository navigationRepository,
      AuthenticationRepository authenticationRepository,
      SubscriptionRepository subscriptionRepository, LandingRepository landingRepository,
      TickerTask tickerTask, TextSizeRepository textSizeRepository,
      FontVariantRepository fontVariantRepository, SdkConfigRepository sdkConfigRepository) {
    return new NavigationViewModel(navigationRepository, authenticationRepository, subscriptionRepository, landingRepository, tickerTask, textSizeRepository, fontVariantRepository, sdkConfigRepository);
  }
}
