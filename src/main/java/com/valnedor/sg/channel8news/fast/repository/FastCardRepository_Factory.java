package com.valnedor.sg.channel8news.fast.repository;

import dagger.internal.Factory;

/**
 * Dagger Factory binding for FastCardRepository; the graph calls get() for each request.
 */
public final class FastCardRepository_Factory implements Factory<FastCardRepository> {
  @Override
  public final FastCardRepository get() {
    throw null;
  }
}
