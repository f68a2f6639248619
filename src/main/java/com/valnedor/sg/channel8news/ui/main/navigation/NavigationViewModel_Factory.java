/*
 * Builds NavigationViewModel instances from eight providers captured once by create. Each get
 * pulls a fresh value from every provider, casts it to its repository or TickerTask type, and
 * passes all eight to newInstance, which calls the constructor in a fixed order. Callers that
 * already hold the dependencies can use newInstance on its own.
 */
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
import javax.inject.Provider;


public final class NavigationViewModel_Factory implements Factory<NavigationViewModel> {
  /**
   * All eight fields are raw Provider types. A mis-wired provider shows up only as a
   * ClassCastException inside get.
   */
  private final Provider navigationRepositoryProvider;

  private final Provider authenticationRepositoryProvider;

  private final Provider subscriptionRepositoryProvider;

  private final Provider landingRepositoryProvider;

  /**
   * Unlike the others, this provider supplies a TickerTask rather than a repository. Whether each
   * get yields a new one depends on how the provider is scoped.
   */
  private final Provider tickerTaskProvider;

  private final Provider textSizeRepositoryProvider;

  private final Provider fontVariantRepositoryProvider;

  private final Provider sdkConfigRepositoryProvider;

  /**
   * Private, so all wiring goes through create and its argument order.
   */
  private NavigationViewModel_Factory(Provider navigationRepositoryProvider,
      Provider authenticationRepositoryProvider,
      Provider subscriptionRepositoryProvider,
      Provider landingRepositoryProvider,
      Provider tickerTaskProvider,
      Provider textSizeRepositoryProvider,
      Provider fontVariantRepositoryProvider,
      Provider sdkConfigRepositoryProvider) {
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
    // Java evaluates the provider calls left to right in argument order. A provider that throws
    // stops the build before later providers are asked, and no view model is created.
    return newInstance((NavigationRepository) navigationRepositoryProvider.get(), (AuthenticationRepository) authenticationRepositoryProvider.get(), (SubscriptionRepository) subscriptionRepositoryProvider.get(), (LandingRepository) landingRepositoryProvider.get(), (TickerTask) tickerTaskProvider.get(), (TextSizeRepository) textSizeRepositoryProvider.get(), (FontVariantRepository) fontVariantRepositoryProvider.get(), (SdkConfigRepository) sdkConfigRepositoryProvider.get());
  }

  /**
   * Argument order must match the private constructor and newInstance: navigation, authentication,
   * subscription, landing, ticker task, text size, font variant, SDK config. Several arguments
   * share the type Provider, so the compiler cannot catch a swap.
   */
  public static NavigationViewModel_Factory create(
      Provider navigationRepositoryProvider,
      Provider authenticationRepositoryProvider,
      Provider subscriptionRepositoryProvider,
      Provider landingRepositoryProvider,
      Provider tickerTaskProvider,
      Provider textSizeRepositoryProvider,
      Provider fontVariantRepositoryProvider,
      Provider sdkConfigRepositoryProvider) {
    return new NavigationViewModel_Factory(navigationRepositoryProvider, authenticationRepositoryProvider, subscriptionRepositoryProvider, landingRepositoryProvider, tickerTaskProvider, textSizeRepositoryProvider, fontVariantRepositoryProvider, sdkConfigRepositoryProvider);
  }

  /**
   * get and the constructor call below both follow this parameter order. Reordering
   * NavigationViewModel's constructor means changing both places together.
   */
  public static NavigationViewModel newInstance(NavigationRepository navigationRepository,
      AuthenticationRepository authenticationRepository,
      SubscriptionRepository subscriptionRepository, LandingRepository landingRepository,
      TickerTask tickerTask, TextSizeRepository textSizeRepository,
      FontVariantRepository fontVariantRepository, SdkConfigRepository sdkConfigRepository) {
    return new NavigationViewModel(navigationRepository, authenticationRepository, subscriptionRepository, landingRepository, tickerTask, textSizeRepository, fontVariantRepository, sdkConfigRepository);
  }
}
