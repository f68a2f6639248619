/*
 * Builds LandingViewModel instances for Dagger. create stores eight providers, and each get()
 * takes one value from every provider, casts it and hands the set to newInstance, which calls the
 * constructor. Each get() therefore yields a new view model, while whether the clock and
 * repositories are shared depends on their providers.
 */
package com.valnedor.sg.channel8news.ui.main.home.tab;

import com.valnedor.sg.channel8news.content.repository.BreakingNewRepository;
import com.valnedor.sg.channel8news.content.repository.CIADataRepository;
import com.valnedor.sg.channel8news.content.repository.LandingRepository;
import com.valnedor.sg.channel8news.content.repository.PathTranslationRepository;
import com.valnedor.sg.channel8news.content.repository.PodcastRepository;
import com.valnedor.sg.channel8news.ui.fontsize.FontVariantRepository;
import com.valnedor.sg.channel8news.ui.fontsize.TextSizeRepository;

import dagger.internal.Factory;

import org.threeten.bp.Clock;
import javax.inject.Provider;


public final class LandingViewModel_Factory implements Factory<LandingViewModel> {
    /**
     * The fields are raw Provider types, so their element types are checked only by the casts in
     * get().
     */
    private final Provider breakingNewRepositoryProvider;
    private final Provider ciaDataRepositoryProvider;
    /**
     * Supplies the org.threeten.bp Clock, which is passed to the view model as its first argument.
     */
    private final Provider clockProvider;
    private final Provider fontVariantRepositoryProvider;
    private final Provider landingRepositoryProvider;
    private final Provider pathTranslationRepositoryProvider;
    private final Provider podcastRepositoryProvider;
    private final Provider textSizeRepositoryProvider;

    /**
     * Private, so instances come only through create.
     */
    private LandingViewModel_Factory(Provider clockProvider, Provider landingRepositoryProvider, Provider breakingNewRepositoryProvider, Provider ciaDataRepositoryProvider, Provider pathTranslationRepositoryProvider, Provider podcastRepositoryProvider, Provider textSizeRepositoryProvider, Provider fontVariantRepositoryProvider) {
        this.clockProvider = clockProvider;
        this.landingRepositoryProvider = landingRepositoryProvider;
        this.breakingNewRepositoryProvider = breakingNewRepositoryProvider;
        this.ciaDataRepositoryProvider = ciaDataRepositoryProvider;
        this.pathTranslationRepositoryProvider = pathTranslationRepositoryProvider;
        this.podcastRepositoryProvider = podcastRepositoryProvider;
        this.textSizeRepositoryProvider = textSizeRepositoryProvider;
        this.fontVariantRepositoryProvider = fontVariantRepositoryProvider;
    }

    /**
     * Order follows the constructor: Clock, LandingRepository, BreakingNewRepository,
     * CIADataRepository, PathTranslationRepository, PodcastRepository, TextSizeRepository,
     * FontVariantRepository. Swapping two providers still compiles and only fails with
     * ClassCastException at the first get().
     */
    public static LandingViewModel_Factory create(Provider clockProvider, Provider landingRepositoryProvider, Provider breakingNewRepositoryProvider, Provider ciaDataRepositoryProvider, Provider pathTranslationRepositoryProvider, Provider podcastRepositoryProvider, Provider textSizeRepositoryProvider, Provider fontVariantRepositoryProvider) {
        return new LandingViewModel_Factory(clockProvider, landingRepositoryProvider, breakingNewRepositoryProvider, ciaDataRepositoryProvider, pathTranslationRepositoryProvider, podcastRepositoryProvider, textSizeRepositoryProvider, fontVariantRepositoryProvider);
    }

    /**
     * Builds the view model straight from instances, with no providers involved.
     */
    public static LandingViewModel newInstance(Clock clock, LandingRepository landingRepository, BreakingNewRepository breakingNewRepository, CIADataRepository ciaDataRepository, PathTranslationRepository pathTranslationRepository, PodcastRepository podcastRepository, TextSizeRepository textSizeRepository, FontVariantRepository fontVariantRepository) {
        return new LandingViewModel(clock, landingRepository, breakingNewRepository, ciaDataRepository, pathTranslationRepository, podcastRepository, textSizeRepository, fontVariantRepository);
    }

    @Override
    public LandingViewModel get() {
        // Java evaluates the arguments left to right, so the clock provider is called first and
        // the font variant provider last. An exception from any provider stops the view model from
        // being constructed.
        return newInstance((Clock) this.clockProvider.get(), (LandingRepository) this.landingRepositoryProvider.get(), (BreakingNewRepository) this.breakingNewRepositoryProvider.get(), (CIADataRepository) this.ciaDataRepositoryProvider.get(), (PathTranslationRepository) this.pathTranslationRepositoryProvider.get(), (PodcastRepository) this.podcastRepositoryProvider.get(), (TextSizeRepository) this.textSizeRepositoryProvider.get(), (FontVariantRepository) this.fontVariantRepositoryProvider.get());
    }
}
