/*
 * Builds HotTopicViewModel for Dagger from two providers, one for HotTopicRepository and one for
 * TextSizeRepository. create stores the providers in a new factory. get pulls one value from each
 * provider and passes both to newInstance, which calls the view model constructor directly.
 */
package com.valnedor.sg.channel8news.ui.hotTopic;

import com.valnedor.sg.channel8news.content.repository.HotTopicRepository;
import com.valnedor.sg.channel8news.ui.fontsize.TextSizeRepository;

import dagger.internal.Factory;
import javax.inject.Provider;


@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HotTopicViewModel_Factory implements Factory<HotTopicViewModel> {
  // Providers are stored untyped, so a mismatched provider only fails when get casts its result.
  private final Provider hotTopicRepositoryProvider;

  private final Provider textSizeRepositoryProvider;

  private HotTopicViewModel_Factory(Provider hotTopicRepositoryProvider,
      Provider textSizeRepositoryProvider) {
    this.hotTopicRepositoryProvider = hotTopicRepositoryProvider;
    this.textSizeRepositoryProvider = textSizeRepositoryProvider;
  }

  @Override
  public HotTopicViewModel get() {
    // Each call asks both providers again and builds a new view model. Whether the repositories
    // are shared depends on what the providers return.
    return newInstance((HotTopicRepository) hotTopicRepositoryProvider.get(),
        (TextSizeRepository) textSizeRepositoryProvider.get());
  }

  public static HotTopicViewModel_Factory create(
      Provider hotTopicRepositoryProvider,
      Provider textSizeRepositoryProvider) {
    return new HotTopicViewModel_Factory(hotTopicRepositoryProvider, textSizeRepositoryProvider);
  }

  public static HotTopicViewModel newInstance(HotTopicRepository hotTopicRepository,
      TextSizeRepository textSizeRepository) {
    return new HotTopicViewModel(hotTopicRepository, textSizeRepository);
  }
}
