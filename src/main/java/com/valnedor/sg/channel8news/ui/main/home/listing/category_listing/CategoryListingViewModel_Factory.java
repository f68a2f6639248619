/*
 * Builds CategoryListingViewModel instances for the injection framework. create stores five
 * Providers, and each get call pulls one value from every provider and hands them to newInstance.
 * Nothing is cached, so every get yields a new view model and a fresh request to each provider.
 * newInstance can also be called directly with dependencies that are already built.
 */
package com.valnedor.sg.channel8news.ui.main.home.listing.category_listing;

import com.valnedor.sg.channel8news.content.database.dao.HeroGalleryDao;
import com.valnedor.sg.channel8news.content.repository.CategoryRepository;
import com.valnedor.sg.channel8news.content.repository.SubscriptionRepository;
import com.valnedor.sg.channel8news.ui.fontsize.FontVariantRepository;
import com.valnedor.sg.channel8news.ui.fontsize.TextSizeRepository;

import dagger.internal.Factory;
import javax.inject.Provider;


public final class CategoryListingViewModel_Factory implements Factory<CategoryListingViewModel> {
  /**
   * Raw Provider fields, so their value types are checked only by the casts in get. A provider
   * yielding the wrong type fails there with ClassCastException.
   */
  private final Provider categoryRepositoryProvider;

  private final Provider subscriptionRepositoryProvider;

  private final Provider heroGalleryDaoProvider;

  private final Provider textSizeRepositoryProvider;

  private final Provider fontVariantRepositoryProvider;

  /**
   * Private, so instances come only from create.
   */
  private CategoryListingViewModel_Factory(Provider categoryRepositoryProvider,
      Provider subscriptionRepositoryProvider, Provider heroGalleryDaoProvider,
      Provider textSizeRepositoryProvider, Provider fontVariantRepositoryProvider) {
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.heroGalleryDaoProvider = heroGalleryDaoProvider;
    this.textSizeRepositoryProvider = textSizeRepositoryProvider;
    this.fontVariantRepositoryProvider = fontVariantRepositoryProvider;
  }

  @Override
  public CategoryListingViewModel get() {
    // The argument order must match the newInstance and constructor parameters: category
    // repository, subscription repository, HeroGalleryDao, text size repository, font variant
    // repository.
    return newInstance((CategoryRepository) categoryRepositoryProvider.get(), (SubscriptionRepository) subscriptionRepositoryProvider.get(), (HeroGalleryDao) heroGalleryDaoProvider.get(), (TextSizeRepository) textSizeRepositoryProvider.get(), (FontVariantRepository) fontVariantRepositoryProvider.get());
  }

  /**
   * No null checks are made here. A null provider only fails later, when get calls it.
   */
  public static CategoryListingViewModel_Factory create(
      Provider categoryRepositoryProvider, Provider subscriptionRepositoryProvider,
      Provider heroGalleryDaoProvider, Provider textSizeRepositoryProvider,
      Provider fontVariantRepositoryProvider) {
    return new CategoryListingViewModel_Factory(categoryRepositoryProvider, subscriptionRepositoryProvider, heroGalleryDaoProvider, textSizeRepositoryProvider, fontVariantRepositoryProvider);
  }

  /**
   * Calls the view model constructor without going through any provider.
   */
  public static CategoryListingViewModel newInstance(CategoryRepository categoryRepository,
      SubscriptionRepository subscriptionRepository, HeroGalleryDao heroGalleryDao,
      TextSizeRepository textSizeRepository, FontVariantRepository fontVariantRepository) {
    return new CategoryListingViewModel(categoryRepository, subscriptionRepository, heroGalleryDao, textSizeRepository, fontVariantRepository);
  }
}
