/*
 * Turns five Providers into a SwipeArticleViewModel: create() stores them, get() resolves each and
 * passes the results to newInstance, and newInstance calls the view model's constructor. The
 * factory holds no other state, so one factory can serve any number of get() calls.
 */
package com.valnedor.sg.channel8news.ui.article;

import com.valnedor.sg.channel8news.content.repository.ArticleRepository;
import com.valnedor.sg.channel8news.content.repository.BreakingNewRepository;
import com.valnedor.sg.channel8news.content.repository.SdkConfigRepository;
import com.valnedor.sg.channel8news.ui.fontsize.TextSizeRepository;

import dagger.internal.Factory;

import org.threeten.bp.Clock;
import javax.inject.Provider;


/**
 * Builds SwipeArticleViewModel from five Provider fields, including an org.threeten.bp Clock. Every
 * get() constructs a new view model.
 */
public final class SwipeArticleViewModel_Factory implements Factory<SwipeArticleViewModel> {
  /**
   * Raw Provider fields carry no element type; the only type checks are the casts in get().
   */
  private final Provider clockProvider;

  private final Provider breakingNewRepositoryProvider;

  private final Provider articleRepositoryProvider;

  private final Provider textSizeRepositoryProvider;

  private final Provider sdkConfigRepositoryProvider;

  /**
   * Private, so only create() builds a factory; parameters and fields share one order.
   */
  private SwipeArticleViewModel_Factory(Provider clockProvider,
      Provider breakingNewRepositoryProvider, Provider articleRepositoryProvider,
      Provider textSizeRepositoryProvider, Provider sdkConfigRepositoryProvider) {
    this.clockProvider = clockProvider;
    this.breakingNewRepositoryProvider = breakingNewRepositoryProvider;
    this.articleRepositoryProvider = articleRepositoryProvider;
    this.textSizeRepositoryProvider = textSizeRepositoryProvider;
    this.sdkConfigRepositoryProvider = sdkConfigRepositoryProvider;
  }

  @Override
  public SwipeArticleViewModel get() {
    // Order must match newInstance: clock, breaking news, article, text size, SDK config. A Provider of
    // the wrong type fails its cast at runtime.
    return newInstance((Clock) clockProvider.get(), (BreakingNewRepository) breakingNewRepositoryProvider.get(), (ArticleRepository) articleRepositoryProvider.get(), (TextSizeRepository) textSizeRepositoryProvider.get(), (SdkConfigRepository) sdkConfigRepositoryProvider.get());
  }

  /**
   * Makes a new factory on every call, unlike the key factory's shared instance.
   */
  public static SwipeArticleViewModel_Factory create(Provider clockProvider,
      Provider breakingNewRepositoryProvider, Provider articleRepositoryProvider,
      Provider textSizeRepositoryProvider, Provider sdkConfigRepositoryProvider) {
    return new SwipeArticleViewModel_Factory(clockProvider, breakingNewRepositoryProvider, articleRepositoryProvider, textSizeRepositoryProvider, sdkConfigRepositoryProvider);
  }

  /**
   * Usable without a factory instance when the five dependencies already exist; arguments pass to
   * the constructor in the same order, unchecked.
   */
  public static SwipeArticleViewModel newInstance(Clock clock,
      BreakingNewRepository breakingNewRepository, ArticleRepository articleRepository,
      TextSizeRepository textSizeRepository, SdkConfigRepository sdkConfigRepository) {
    return new SwipeArticleViewModel(clock, breakingNewRepository, articleRepository, textSizeRepository, sdkConfigRepository);
  }
}
