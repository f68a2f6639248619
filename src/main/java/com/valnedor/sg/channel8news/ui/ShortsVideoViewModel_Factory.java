/*
 * Builds ShortsVideoViewModel instances for Dagger from two providers. Each get() call asks both
 * providers for a value and passes the results to newInstance, which calls the view model
 * constructor. The static create is an alternative to the constructor, and newInstance lets
 * callers that already hold both repositories skip the providers.
 */
package com.valnedor.sg.channel8news.ui;

import com.valnedor.sg.channel8news.content.repository.VideoRepository;
import com.valnedor.sg.channel8news.ui.fontsize.TextSizeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShortsVideoViewModel_Factory implements Factory<ShortsVideoViewModel> {
  private final Provider<VideoRepository> videoRepositoryProvider;

  private final Provider<TextSizeRepository> textSizeRepositoryProvider;

  public ShortsVideoViewModel_Factory(Provider<VideoRepository> videoRepositoryProvider,
      Provider<TextSizeRepository> textSizeRepositoryProvider) {
    this.videoRepositoryProvider = videoRepositoryProvider;
    this.textSizeRepositoryProvider = textSizeRepositoryProvider;
  }

  @Override
  public ShortsVideoViewModel get() {
    // The providers are queried in argument order, video first, so if the video provider throws,
    // the text-size provider is never asked.
    return newInstance(videoRepositoryProvider.get(), textSizeRepositoryProvider.get());
  }

  public static ShortsVideoViewModel_Factory create(Provider<VideoRepository> videoRepositoryProvider,
      Provider<TextSizeRepository> textSizeRepositoryProvider) {
    return new ShortsVideoViewModel_Factory(videoRepositoryProvider, textSizeRepositoryProvider);
  }

  public static ShortsVideoViewModel newInstance(VideoRepository videoRepository,
      TextSizeRepository textSizeRepository) {
    return new ShortsVideoViewModel(videoRepository, textSizeRepository);
  }
}
