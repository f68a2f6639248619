/*
 * Builds an AuthorViewModel by pulling one dependency from each of four providers and passing them
 * to its constructor. The providers are held raw and cast only when get runs, so a provider that
 * yields the wrong type fails there with a ClassCastException rather than when the graph is wired.
 * create wraps the providers for the graph, while newInstance is the direct path that takes
 * ready-made repositories.
 */
package com.valnedor.sg.channel8news.ui.author;

import com.valnedor.sg.channel8news.content.repository.AuthorRepository;
import com.valnedor.sg.channel8news.content.repository.SubscriptionRepository;
import com.valnedor.sg.channel8news.ui.fontsize.FontVariantRepository;
import com.valnedor.sg.channel8news.ui.fontsize.TextSizeRepository;

import dagger.internal.Factory;
import javax.inject.Provider;


/**
 * Dagger factory that creates {@link AuthorViewModel} from its repository providers.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class AuthorViewModel_Factory implements Factory<AuthorViewModel> {
  private final Provider authorRepositoryProvider;

  private final Provider subscriptionRepositoryProvider;

  private final Provider textSizeRepositoryProvider;

  private final Provider fontVariantRepositoryProvider;

  private AuthorViewModel_Factory(Provider authorRepositoryProvider,
      Provider subscriptionRepositoryProvider,
      Provider textSizeRepositoryProvider,
      Provider fontVariantRepositoryProvider) {
    this.authorRepositoryProvider = authorRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.textSizeRepositoryProvider = textSizeRepositoryProvider;
    this.fontVariantRepositoryProvider = fontVariantRepositoryProvider;
  }

  // Calls every provider on each invocation, so each get returns a new AuthorViewModel; whether
  // the repositories behind it are shared depends on how the providers are scoped.
  @Override
  public AuthorViewModel get() {
    return newInstance((AuthorRepository) authorRepositoryProvider.get(), (SubscriptionRepository) subscriptionRepositoryProvider.get(), (TextSizeRepository) textSizeRepositoryProvider.get(), (FontVariantRepository) fontVariantRepositoryProvider.get());
  }

  // Stores the providers unchanged; none of them is invoked until get.
  public static AuthorViewModel_Factory create(
      Provider authorRepositoryProvider,
      Provider subscriptionRepositoryProvider,
      Provider textSizeRepositoryProvider,
      Provider fontVariantRepositoryProvider) {
    return new AuthorViewModel_Factory(authorRepositoryProvider, subscriptionRepositoryProvider, textSizeRepositoryProvider, fontVariantRepositoryProvider);
  }

  // Argument order must match the AuthorViewModel constructor: author, subscription, text size,
  // then font variant.
  public static AuthorViewModel newInstance(AuthorRepository authorRepository,
      SubscriptionRepository subscriptionRepository, TextSizeRepository textSizeRepository,
      FontVariantRepository fontVariantRepository) {
    return new AuthorViewModel(authorRepository, subscriptionRepository, textSizeRepository, fontVariantRepository);
  }
}
