/*
 * Builds SynopsisViewModel instances for Dagger. create() captures four providers. Each get() then
 * takes one value from each provider, casts it to its repository type and hands all four to
 * newInstance in constructor order. A new view model is made on every get() call; whether the
 * repositories behind it are shared is up to the providers.
 */
package com.valnedor.sg.channel8news.ui.synopsis;

import com.valnedor.sg.channel8news.content.repository.SubscriptionRepository;
import com.valnedor.sg.channel8news.content.repository.SynopsisRepository;
import com.valnedor.sg.channel8news.ui.fontsize.FontVariantRepository;
import com.valnedor.sg.channel8news.ui.fontsize.TextSizeRepository;

import dagger.internal.Factory;
import javax.inject.Provider;


public final class SynopsisViewModel_Factory implements Factory<SynopsisViewModel> {
  /**
   * The declared type is raw, so the element type of each provider is checked only by the matching
   * cast in get().
   */
  private final Provider synopsisRepositoryProvider;

  private final Provider subscriptionRepositoryProvider;

  private final Provider textSizeRepositoryProvider;

  private final Provider fontVariantRepositoryProvider;

  /**
   * Private, so instances come only from create().
   */
  private SynopsisViewModel_Factory(Provider synopsisRepositoryProvider,
      Provider subscriptionRepositoryProvider, Provider textSizeRepositoryProvider,
      Provider fontVariantRepositoryProvider) {
    this.synopsisRepositoryProvider = synopsisRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.textSizeRepositoryProvider = textSizeRepositoryProvider;
    this.fontVariantRepositoryProvider = fontVariantRepositoryProvider;
  }

  @Override
  public SynopsisViewModel get() {
    // Providers are read left to right, one get() each per call, and their values reach the
    // constructor without null checks.
    return newInstance((SynopsisRepository) synopsisRepositoryProvider.get(), (SubscriptionRepository) subscriptionRepositoryProvider.get(), (TextSizeRepository) textSizeRepositoryProvider.get(), (FontVariantRepository) fontVariantRepositoryProvider.get());
  }

  /**
   * All four parameters share the type Provider, so swapping two of them still compiles. The
   * order must match newInstance, or get() fails on a cast.
   */
  public static SynopsisViewModel_Factory create(Provider synopsisRepositoryProvider,
      Provider subscriptionRepositoryProvider, Provider textSizeRepositoryProvider,
      Provider fontVariantRepositoryProvider) {
    return new SynopsisViewModel_Factory(synopsisRepositoryProvider, subscriptionRepositoryProvider, textSizeRepositoryProvider, fontVariantRepositoryProvider);
  }

  /**
   * Static, so a caller that already holds the four repositories can build the view model without
   * a factory instance.
   */
  public static SynopsisViewModel newInstance(SynopsisRepository synopsisRepository,
      SubscriptionRepository subscriptionRepository, TextSizeRepository textSizeRepository,
      FontVariantRepository fontVariantRepository) {
    return new SynopsisViewModel(synopsisRepository, subscriptionRepository, textSizeRepository, fontVariantRepository);
  }
}
