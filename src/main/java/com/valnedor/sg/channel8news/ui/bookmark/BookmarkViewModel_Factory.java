/*
 * Builds a BookmarkViewModel by pulling one dependency from each of four providers and passing
 * them to its constructor. The providers are held raw and cast only when get runs, so a provider
 * that yields the wrong type fails there with a ClassCastException rather than when the graph is
 * wired. create wraps the providers for the graph, while newInstance is the direct path that takes
 * ready-made repositories.
 */
package com.valnedor.sg.channel8news.ui.bookmark;

import com.valnedor.sg.channel8news.content.repository.AuthenticationRepository;
import com.valnedor.sg.channel8news.content.repository.BookmarkRepository;
import com.valnedor.sg.channel8news.ui.fontsize.FontVariantRepository;
import com.valnedor.sg.channel8news.ui.fontsize.TextSizeRepository;

import dagger.internal.Factory;
import javax.inject.Provider;


/**
 * Dagger factory that creates {@link BookmarkViewModel} from its repository providers.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class BookmarkViewModel_Factory implements Factory<BookmarkViewModel> {
  private final Provider bookmarkRepositoryProvider;

  private final Provider authRepositoryProvider;

  private final Provider textSizeRepositoryProvider;

  private final Provider fontVariantRepositoryProvider;

  private BookmarkViewModel_Factory(Provider bookmarkRepositoryProvider,
      Provider authRepositoryProvider,
      Provider textSizeRepositoryProvider,
      Provider fontVariantRepositoryProvider) {
    this.bookmarkRepositoryProvider = bookmarkRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.textSizeRepositoryProvider = textSizeRepositoryProvider;
    this.fontVariantRepositoryProvider = fontVariantRepositoryProvider;
  }

  // Calls every provider on each invocation, so each get returns a new BookmarkViewModel; whether
  // the repositories behind it are shared depends on how the providers are scoped.
  @Override
  public BookmarkViewModel get() {
    return newInstance((BookmarkRepository) bookmarkRepositoryProvider.get(), (AuthenticationRepository) authRepositoryProvider.get(), (TextSizeRepository) textSizeRepositoryProvider.get(), (FontVariantRepository) fontVariantRepositoryProvider.get());
  }

  // Stores the providers unchanged; none of them is invoked until get.
  public static BookmarkViewModel_Factory create(
      Provider bookmarkRepositoryProvider,
      Provider authRepositoryProvider,
      Provider textSizeRepositoryProvider,
      Provider fontVariantRepositoryProvider) {
    return new BookmarkViewModel_Factory(bookmarkRepositoryProvider, authRepositoryProvider, textSizeRepositoryProvider, fontVariantRepositoryProvider);
  }

  // Argument order must match the BookmarkViewModel constructor: bookmark, authentication, text
  // size, then font variant.
  public static BookmarkViewModel newInstance(BookmarkRepository bookmarkRepository,
      AuthenticationRepository authRepository, TextSizeRepository textSizeRepository,
      FontVariantRepository fontVariantRepository) {
    return new BookmarkViewModel(bookmarkRepository, authRepository, textSizeRepository, fontVariantRepository);
  }
}
