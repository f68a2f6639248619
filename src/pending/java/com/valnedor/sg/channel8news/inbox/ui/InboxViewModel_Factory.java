package com.valnedor.sg.channel8news.inbox.ui;

import dagger.internal.Factory;

/**
 * Dagger Factory binding for InboxViewModel; the graph calls get() for each request.
 */
public final class InboxViewModel_Factory implements Factory<InboxViewModel> {
  @Override
  public final InboxViewModel get() {
    throw null;
  }
}
