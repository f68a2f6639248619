/*
 * Builds FastViewModel instances for dependency injection from five providers, one per constructor
 * argument. create stores the providers, and get pulls one value from each provider on every call
 * and hands them to newInstance, which calls the constructor directly. newInstance can also be
 * called on its own with ready-made arguments. This factory caches nothing, so whether
 * dependencies are shared depends on the providers passed in.
 */
package com.valnedor.sg.channel8news.ui.fast.viewmodel;

import com.valnedor.sg.channel8news.content.repository.PathTranslationRepository;
import com.valnedor.sg.channel8news.content.repository.SdkConfigRepository;
import com.valnedor.sg.channel8news.fast.repository.FastCardRepository;
import com.valnedor.sg.channel8news.manager.AppManager;
import com.valnedor.sg.channel8news.ui.fontsize.TextSizeRepository;

import dagger.internal.Factory;
import javax.inject.Provider;


public final class FastViewModel_Factory implements Factory<FastViewModel> {
  /**
   * Providers are held as raw types, so each value is cast when get runs; a provider yielding the
   * wrong type fails there with a ClassCastException rather than when the factory is created.
   */
  private final Provider pathTranslationRepositoryProvider;

  private final Provider fastCardRepositoryProvider;

  private final Provider sdkConfigRepositoryProvider;

  private final Provider appManagerProvider;

  private final Provider textSizeRepositoryProvider;

  private FastViewModel_Factory(Provider pathTranslationRepositoryProvider,
      Provider fastCardRepositoryProvider, Provider sdkConfigRepositoryProvider,
      Provider appManagerProvider, Provider textSizeRepositoryProvider) {
    this.pathTranslationRepositoryProvider = pathTranslationRepositoryProvider;
    this.fastCardRepositoryProvider = fastCardRepositoryProvider;
    this.sdkConfigRepositoryProvider = sdkConfigRepositoryProvider;
    this.appManagerProvider = appManagerProvider;
    this.textSizeRepositoryProvider = textSizeRepositoryProvider;
  }

  @Override
  public FastViewModel get() {
    // Providers are read in constructor parameter order, and each read may return a new object, so
    // every call yields a view model built from fresh provider results.
    return newInstance((PathTranslationRepository) pathTranslationRepositoryProvider.get(), (FastCardRepository) fastCardRepositoryProvider.get(), (SdkConfigRepository) sdkConfigRepositoryProvider.get(), (AppManager) appManagerProvider.get(), (TextSizeRepository) textSizeRepositoryProvider.get());
  }

  public static FastViewModel_Factory create(Provider pathTranslationRepositoryProvider,
      Provider fastCardRepositoryProvider, Provider sdkConfigRepositoryProvider,
      Provider appManagerProvider, Provider textSizeRepositoryProvider) {
    return new FastViewModel_Factory(pathTranslationRepositoryProvider, fastCardRepositoryProvider, sdkConfigRepositoryProvider, appManagerProvider, textSizeRepositoryProvider);
  }

  public static FastViewModel newInstance(PathTranslationRepository pathTranslationRepository,
      FastCardRepository fastCardRepository, SdkConfigRepository sdkConfigRepository,
      AppManager appManager, TextSizeRepository textSizeRepository) {
    return new FastViewModel(pathTranslationRepository, fastCardRepository, sdkConfigRepository, appManager, textSizeRepository);
  }
}
