/*
 * Creates FastCardRepository objects for Dagger from four providers: a fast category service, a
 * home service, a story service and a FastReadDao. Instances come only from the static create
 * method, because the constructor is private. Each get call asks every provider for a value and
 * passes the four values, in that fixed order, to newInstance, which calls the repository
 * constructor directly. newInstance can also be called alone when the dependencies are already at
 * hand.
 */
package com.valnedor.sg.channel8news.fast.repository;

import com.valnedor.sg.channel8news.content.network.FastCategoryService;
import com.valnedor.sg.channel8news.content.network.HomeService;
import com.valnedor.sg.channel8news.content.network.StoryService;

import dagger.internal.Factory;
import javax.inject.Provider;
import unnamed.FastReadDao;

public final class FastCardRepository_Factory implements Factory<FastCardRepository> {
  private final Provider<FastCategoryService> categoryServiceProvider;

  private final Provider<HomeService> homeServiceProvider;

  private final Provider<StoryService> storyServiceProvider;

  private final Provider<FastReadDao> databaseProvider;

  private FastCardRepository_Factory(Provider<FastCategoryService> categoryServiceProvider,
      Provider<HomeService> homeServiceProvider, Provider<StoryService> storyServiceProvider,
      Provider<FastReadDao> databaseProvider) {
    this.categoryServiceProvider = categoryServiceProvider;
    this.homeServiceProvider = homeServiceProvider;
    this.storyServiceProvider = storyServiceProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public final FastCardRepository get() {
    // The providers are asked on every call, so whether two repositories share a dependency
    // depends on how that provider is scoped.
    return newInstance(categoryServiceProvider.get(), homeServiceProvider.get(), storyServiceProvider.get(), databaseProvider.get());
  }

  public static FastCardRepository_Factory create(Provider<FastCategoryService> categoryServiceProvider,
      Provider<HomeService> homeServiceProvider, Provider<StoryService> storyServiceProvider,
      Provider<FastReadDao> databaseProvider) {
    return new FastCardRepository_Factory(categoryServiceProvider, homeServiceProvider, storyServiceProvider, databaseProvider);
  }

  public static FastCardRepository newInstance(FastCategoryService categoryService,
      HomeService homeService, StoryService storyService, FastReadDao database) {
    return new FastCardRepository(categoryService, homeService, storyService, database);
  }
}
