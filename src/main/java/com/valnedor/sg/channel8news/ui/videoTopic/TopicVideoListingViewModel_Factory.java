/*
 * Builds TopicVideoListingViewModel instances from four providers, for the video, text size, SDK
 * config and font variant repositories. create stores the providers in a new factory. Each get
 * call asks every provider for a value and passes the four results to newInstance, which calls the
 * view model constructor. newInstance can also be called directly with ready repositories,
 * bypassing the providers.
 */
package com.valnedor.sg.channel8news.ui.videoTopic;

import com.valnedor.sg.channel8news.content.repository.SdkConfigRepository;
import com.valnedor.sg.channel8news.content.repository.VideoRepository;
import com.valnedor.sg.channel8news.ui.fontsize.FontVariantRepository;
import com.valnedor.sg.channel8news.ui.fontsize.TextSizeRepository;

import dagger.internal.Factory;
import javax.inject.Provider;


public final class TopicVideoListingViewModel_Factory implements Factory<TopicVideoListingViewModel> {
    /**
     * The providers are raw types, so each value is cast in get; a provider returning the wrong
     * type fails there with ClassCastException.
     */
    private final Provider videoRepositoryProvider;

    private final Provider textSizeRepositoryProvider;

    private final Provider sdkConfigRepositoryProvider;

    private final Provider fontVariantRepositoryProvider;

    private TopicVideoListingViewModel_Factory(Provider videoRepositoryProvider,
                                               Provider textSizeRepositoryProvider,
                                               Provider sdkConfigRepositoryProvider,
                                               Provider fontVariantRepositoryProvider) {
        this.videoRepositoryProvider = videoRepositoryProvider;
        this.textSizeRepositoryProvider = textSizeRepositoryProvider;
        this.sdkConfigRepositoryProvider = sdkConfigRepositoryProvider;
        this.fontVariantRepositoryProvider = fontVariantRepositoryProvider;
    }

    @Override
    public TopicVideoListingViewModel get() {
        // Providers are read in constructor-argument order, and a new view model is built on every
        // call, so two get calls yield two distinct instances.
        return newInstance((VideoRepository) videoRepositoryProvider.get(), (TextSizeRepository) textSizeRepositoryProvider.get(), (SdkConfigRepository) sdkConfigRepositoryProvider.get(), (FontVariantRepository) fontVariantRepositoryProvider.get());
    }

    /**
     * The constructor is private, so create is the only way to obtain a factory; each call returns
     * a new one.
     */
    public static TopicVideoListingViewModel_Factory create(Provider videoRepositoryProvider,
                                                            Provider textSizeRepositoryProvider,
                                                            Provider sdkConfigRepositoryProvider,
                                                            Provider fontVariantRepositoryProvider) {
        return new TopicVideoListingViewModel_Factory(videoRepositoryProvider, textSizeRepositoryProvider, sdkConfigRepositoryProvider, fontVariantRepositoryProvider);
    }

    public static TopicVideoListingViewModel newInstance(VideoRepository videoRepository,
                                                  TextSizeRepository textSizeRepository,
                                                  SdkConfigRepository sdkConfigRepository,
                                                  FontVariantRepository fontVariantRepository) {
        return new TopicVideoListingViewModel(videoRepository, textSizeRepository, sdkConfigRepository, fontVariantRepository);
    }
}
