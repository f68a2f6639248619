/*
 * Builds VideoViewModel from five dependencies, each held as an untyped Provider. create() is the
 * only way to construct a factory. get() draws one value from each provider, casts it, and hands
 * the values to newInstance, which calls the constructor directly. Argument order must match in
 * create(), the constructor and newInstance, because raw providers let a mismatch compile and fail
 * only as a ClassCastException in get().
 */
package com.valnedor.sg.channel8news.ui.main.video;

import com.valnedor.sg.channel8news.content.repository.LandingRepository;
import com.valnedor.sg.channel8news.content.repository.SdkConfigRepository;
import com.valnedor.sg.channel8news.content.repository.VideoRepository;
import com.valnedor.sg.channel8news.ui.fontsize.FontVariantRepository;
import com.valnedor.sg.channel8news.ui.fontsize.TextSizeRepository;

import dagger.internal.Factory;
import javax.inject.Provider;


/** Generated factory for ViewModel VideoViewModel. */
public final class VideoViewModel_Factory implements Factory<VideoViewModel> {
  private final Provider videoRepositoryProvider;
  private final Provider landingRepositoryProvider;
  private final Provider textSizeRepositoryProvider;
  private final Provider fontVariantRepositoryProvider;
  private final Provider sdkConfigRepositoryProvider;

  /**
   * Private; factories come only from create().
   */
  private VideoViewModel_Factory(
      Provider videoRepositoryProvider,
      Provider landingRepositoryProvider,
      Provider textSizeRepositoryProvider,
      Provider fontVariantRepositoryProvider,
      Provider sdkConfigRepositoryProvider) {

    this.videoRepositoryProvider = videoRepositoryProvider;
    this.landingRepositoryProvider = landingRepositoryProvider;
    this.textSizeRepositoryProvider = textSizeRepositoryProvider;
    this.fontVariantRepositoryProvider = fontVariantRepositoryProvider;
    this.sdkConfigRepositoryProvider = sdkConfigRepositoryProvider;
  }

  @Override
  public VideoViewModel get() {
        // Each call reads all five providers in order and returns a new VideoViewModel; whether
        // the repositories are shared is decided by the providers' scope.
        return newInstance((VideoRepository) videoRepositoryProvider.get(),
        (LandingRepository) landingRepositoryProvider.get(),
        (TextSizeRepository) textSizeRepositoryProvider.get(),
        (FontVariantRepository) fontVariantRepositoryProvider.get(),
        (SdkConfigRepository) sdkConfigRepositoryProvider.get());
  }

  public static VideoViewModel_Factory create(
      Provider videoRepositoryProvider,
      Provider landingRepositoryProvider,
      Provider textSizeRepositoryProvider,
      Provider fontVariantRepositoryProvider,
      Provider sdkConfigRepositoryProvider) {
    return new VideoViewModel_Factory(videoRepositoryProvider,
        landingRepositoryProvider,
        textSizeRepositoryProvider,
        fontVariantRepositoryProvider,
        sdkConfigRepositoryProvider);
  }

  /**
   * Typed parameters, so passing a wrong argument here fails at compile time, unlike the casts in
   * get().
   */
  public static VideoViewModel newInstance(
      VideoRepository videoRepository,
      LandingRepository landingRepository,
      TextSizeRepository textSizeRepository,
      FontVariantRepository fontVariantRepository,
      SdkConfigRepository sdkConfigRepository) {
    return new VideoViewModel(videoRepository,
        landingRepository,
        textSizeRepository,
        fontVariantRepository,
        sdkConfigRepository);
  }
}
