package com.valnedor.sg.channel8news.ui.article;

import com.valnedor.sg.channel8news.content.repository.ArticleRepository;
import com.valnedor.sg.channel8news.content.repository.CARepository;
import com.valnedor.sg.channel8news.content.repository.CIADataRepository;
import com.valnedor.sg.channel8news.content.repository.SdkConfigRepository;
import com.valnedor.sg.channel8news.content.repository.MelsadexRepository;
import com.valnedor.sg.channel8news.manager.AppManager;
import com.valnedor.sg.channel8news.ui.fontsize.TextSizeRepository;

import dagger.internal.Factory;
import javax.inject.Provider;


/**
 * Builds ArticleViewModel from seven Provider fields. Each get() call calls get() on all seven fields
 * and constructs a new view model.
 */
public final class ArticleViewModel_Factory implements Factory<ArticleViewModel> {
  private final Provider articleRepositoryProvider;

  private final Provider textSizeRepositoryProvider;

  private final Provider caRepositoryProvider;

  private final Provider ciaDataRepositoryProvider;

  private final Provider melsadexRepositoryProvider;

  private final Provider sdkConfigRepositoryProvider;

  private final Provider appManagerProvider;

  /**
   * Private, so instances come only from create(), which passes the seven Provider arguments through in
   * the same order.
   */
  private ArticleViewModel_Factory(Provider articleRepositoryProvider,
      Provider textSizeRepositoryProvider, Provider caRepositoryProvider,
      Provider ciaDataRepositoryProvider, Provider melsadexRepositoryProvider,
      Provider sdkConfigRepositoryProvider, Provider appManagerProvider) {
    this.articleRepositoryProvider = articleRepositoryProvider;
    this.textSizeRepositoryProvider = textSizeRepositoryProvider;
    this.caRepositoryProvider = caRepositoryProvider;
    this.ciaDataRepositoryProvider = ciaDataRepositoryProvider;
    this.melsadexRepositoryProvider = melsadexRepositoryProvider;
    this.sdkConfigRepositoryProvider = sdkConfigRepositoryProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public ArticleViewModel get() {
    // Argument order must match newInstance and the ArticleViewModel constructor. If a Provider yields
    // another type, its cast throws ClassCastException at runtime.
    return newInstance((ArticleRepository) articleRepositoryProvider.get(), (TextSizeRepository) textSizeRepositoryProvider.get(), (CARepository) caRepositoryProvider.get(), (CIADataRepository) ciaDataRepositoryProvider.get(), (MelsadexRepository) melsadexRepositoryProvider.get(), (SdkConfigRepository) sdkConfigRepositoryProvider.get(), (AppManager) appManagerProvider.get());
  }

  public static ArticleViewModel_Factory create(Provider articleRepositoryProvider,
      Provider textSizeRepositoryProvider, Provider caRepositoryProvider,
      Provider ciaDataRepositoryProvider, Provider melsadexRepositoryProvider,
      Provider sdkConfigRepositoryProvider, Provider appManagerProvider) {
    return new ArticleViewModel_Factory(articleRepositoryProvider, textSizeRepositoryProvider, caRepositoryProvider, ciaDataRepositoryProvider, melsadexRepositoryProvider, sdkConfigRepositoryProvider, appManagerProvider);
  }

  /**
   * Builds the view model directly from dependencies already in hand, without any Provider field. No
   * null checks are made here, so nulls reach the constructor unchanged.
   */
  public static ArticleViewModel newInstance(ArticleRepository articleRepository,
      TextSizeRepository textSizeRepository, CARepository caRepository,
      CIADataRepository ciaDataRepository, MelsadexRepository melsadexRepository,
      SdkConfigRepository sdkConfigRepository, AppManager appManager) {
    return new ArticleViewModel(articleRepository, textSizeRepository, caRepository, ciaDataRepository, melsadexRepository, sdkConfigRepository, appManager);
  }
}
