package com.valnedor.sg.channel8news.inbox.ui;

import dagger.internal.Factory;

public final class InboxViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    // Each get() returns the value from InboxViewModel_HiltModules.KeyModule.provide() unchanged.
    return InboxViewModel_HiltModules.KeyModule.provide();
  }
}
