/*
 * Dagger factory that builds an InboxViewModel from an InboxRepository provider. create wraps the
 * provider, and each get call asks it for a repository and passes that to newInstance, which calls
 * the view model constructor.
 */
package com.valnedor.sg.channel8news.inbox.ui;

import com.valnedor.sg.channel8news.inbox.repositories.InboxRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class InboxViewModel_Factory implements Factory<InboxViewModel> {
  private final Provider<InboxRepository> inboxRepositoryProvider;

  public InboxViewModel_Factory(Provider<InboxRepository> inboxRepositoryProvider) {
    this.inboxRepositoryProvider = inboxRepositoryProvider;
  }

  @Override
  public final InboxViewModel get() {
    return newInstance(inboxRepositoryProvider.get());
  }

  public static InboxViewModel_Factory create(Provider<InboxRepository> inboxRepositoryProvider) {
    return new InboxViewModel_Factory(inboxRepositoryProvider);
  }

  public static InboxViewModel newInstance(InboxRepository inboxRepository) {
    return new InboxViewModel(inboxRepository);
  }
}
