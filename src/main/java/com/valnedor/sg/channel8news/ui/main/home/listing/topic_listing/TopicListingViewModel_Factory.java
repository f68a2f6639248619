/*
 * Builds TopicListingViewModel instances for Dagger. create stores five providers, and each get()
 * pulls one value from every provider, casts it and passes the set to newInstance, which calls the
 * constructor. Each get() therefore returns a new view model.
 */
package com.valnedor.sg.channel8news.ui.main.home.listing.topic_listing;

import com.valnedor.sg.channel8news.content.database.dao.HeroGalleryDao;
import com.valnedor.sg.channel8news.content.repository.SubscriptionRepository;
import com.valnedor.sg.channel8news.content.repository.TopicRepository;
import com.valnedor.sg.channel8news.ui.fontsize.FontVariantRepository;
import com.valnedor.sg.channel8news.ui.fontsize.TextSizeRepository;

import dagger.internal.Factory;
import javax.inject.Provider;


public final class TopicListingViewModel_Factory implements Factory<TopicListingViewModel> {
    /**
     * The providers are raw, so their element types are checked only by the casts in get().
     */
    private final Provider fontVariantRepositoryProvider;
    private final Provider heroGalleryDaoProvider;
    private final Provider subscriptionRepositoryProvider;
    private final Provider textSizeRepositoryProvider;
    private final Provider topicRepositoryProvider;

    private TopicListingViewModel_Factory(Provider topicRepositoryProvider, Provider subscriptionRepositoryProvider, Provider heroGalleryDaoProvider, Provider textSizeRepositoryProvider, Provider fontVariantRepositoryProvider) {
        this.topicRepositoryProvider = topicRepositoryProvider;
        this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
        this.heroGalleryDaoProvider = heroGalleryDaoProvider;
        this.textSizeRepositoryProvider = textSizeRepositoryProvider;
        this.fontVariantRepositoryProvider = fontVariantRepositoryProvider;
    }

    /**
     * Arguments follow the constructor's order (TopicRepository, SubscriptionRepository,
     * HeroGalleryDao, TextSizeRepository, FontVariantRepository), not the field order. Two swapped
     * providers still compile but fail with ClassCastException on the first get().
     */
    public static TopicListingViewModel_Factory create(Provider topicRepositoryProvider, Provider subscriptionRepositoryProvider, Provider heroGalleryDaoProvider, Provider textSizeRepositoryProvider, Provider fontVariantRepositoryProvider) {
        return new TopicListingViewModel_Factory(topicRepositoryProvider, subscriptionRepositoryProvider, heroGalleryDaoProvider, textSizeRepositoryProvider, fontVariantRepositoryProvider);
    }

    /**
     * Builds the view model straight from ready instances, with no providers involved.
     */
    public static TopicListingViewModel newInstance(TopicRepository topicRepository, SubscriptionRepository subscriptionRepository, HeroGalleryDao heroGalleryDao, TextSizeRepository textSizeRepository, FontVariantRepository fontVariantRepository) {
        return new TopicListingViewModel(topicRepository, subscriptionRepository, heroGalleryDao, textSizeRepository, fontVariantRepository);
    }

    @Override
    public TopicListingViewModel get() {
        // Java evaluates the arguments left to right, so the topic repository provider is asked
        // first and the font variant provider last.
        return newInstance((TopicRepository) this.topicRepositoryProvider.get(), (SubscriptionRepository) this.subscriptionRepositoryProvider.get(), (HeroGalleryDao) this.heroGalleryDaoProvider.get(), (TextSizeRepository) this.textSizeRepositoryProvider.get(), (FontVariantRepository) this.fontVariantRepositoryProvider.get());
    }
}
