/*
 * Dagger factory contract for SSOAuthMediator, with a single get() method.
 */
package com.valnedor.sg.channel8news.auth;

import dagger.internal.Factory;

public final class SSOAuthMediator_Factory implements Factory<SSOAuthMediator> {
  @Override
  public SSOAuthMediator get() {
    throw null;
  }
}
