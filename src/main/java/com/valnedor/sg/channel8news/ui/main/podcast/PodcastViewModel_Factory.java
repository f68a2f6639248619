/*
 * Builds a PodcastViewModel from three providers, taking a value from each on every get and
 * passing them in constructor order. create only stores the providers, while newInstance lets
 * callers pass ready repositories directly.
 */
package com.valnedor.sg.channel8news.ui.main.podcast;

import com.valnedor.sg.channel8news.content.repository.PodcastRepository;
import com.valnedor.sg.channel8news.ui.fontsize.FontVariantRepository;
import com.valnedor.sg.channel8news.ui.fontsize.TextSizeRepository;

import dagger.internal.Factory;
import javax.inject.Provider;


public final class PodcastViewModel_Factory implements Factory<PodcastViewModel> {
    /**
     * Providers are untyped, so get casts each result. A provider that supplies another type
     * throws ClassCastException there.
     */
    private final Provider podcastRepositoryProvider;

    private final Provider textSizeRepositoryProvider;

    private final Provider fontVariantRepositoryProvider;

    private PodcastViewModel_Factory(Provider podcastRepositoryProvider, Provider textSizeRepositoryProvider, Provider fontVariantRepositoryProvider) {
        this.podcastRepositoryProvider = podcastRepositoryProvider;
        this.textSizeRepositoryProvider = textSizeRepositoryProvider;
        this.fontVariantRepositoryProvider = fontVariantRepositoryProvider;
    }

    public static PodcastViewModel_Factory create(Provider podcastRepositoryProvider, Provider textSizeRepositoryProvider, Provider fontVariantRepositoryProvider) {
        return new PodcastViewModel_Factory(podcastRepositoryProvider, textSizeRepositoryProvider, fontVariantRepositoryProvider);
    }

    public static PodcastViewModel newInstance(PodcastRepository podcastRepository, TextSizeRepository textSizeRepository, FontVariantRepository fontVariantRepository) {
        return new PodcastViewModel(podcastRepository, textSizeRepository, fontVariantRepository);
    }

    @Override
    public PodcastViewModel get() {
        // Nothing is cached, so each call constructs a new view model from whatever the providers
        // return at that moment.
        return newInstance((PodcastRepository) podcastRepositoryProvider.get(), (TextSizeRepository) textSizeRepositoryProvider.get(), (FontVariantRepository) fontVariantRepositoryProvider.get());
    }
}
