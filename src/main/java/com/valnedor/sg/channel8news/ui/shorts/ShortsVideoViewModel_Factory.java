/*
 * Builds ShortsVideoViewModel instances for Dagger. create() captures two providers, and each
 * get() pulls a video repository and a text size repository from them and hands both to
 * newInstance, which calls the constructor.
 */
package com.valnedor.sg.channel8news.ui.shorts;

import com.valnedor.sg.channel8news.content.repository.VideoRepository;
import com.valnedor.sg.channel8news.ui.fontsize.TextSizeRepository;

import dagger.internal.Factory;
import javax.inject.Provider;


public final class ShortsVideoViewModel_Factory implements Factory<ShortsVideoViewModel> {
  private final Provider videoRepositoryProvider;

  private final Provider textSizeRepositoryProvider;

  /**
   * Private, so instances come only from create().
   */
  private ShortsVideoViewModel_Factory(Provider videoRepositoryProvider,
      Provider textSizeRepositoryProvider) {
    this.videoRepositoryProvider = videoRepositoryProvider;
    this.textSizeRepositoryProvider = textSizeRepositoryProvider;
  }

  @Override
  public ShortsVideoViewModel get() {
    // Every call asks both providers again and returns a new view model. The casts throw
    // ClassCastException if a provider yields another type.
    return newInstance((VideoRepository) videoRepositoryProvider.get(), (TextSizeRepository) textSizeRepositoryProvider.get());
  }

  public static ShortsVideoViewModel_Factory create(Provider videoRepositoryProvider,
      Provider textSizeRepositoryProvider) {
    return new ShortsVideoViewModel_Factory(videoRepositoryProvider, textSizeRepositoryProvider);
  }

  public static ShortsVideoViewModel newInstance(VideoRepository videoRepository,
      TextSizeRepository textSizeRepository) {
    return new ShortsVideoViewModel(videoRepository, textSizeRepository);
  }
}
