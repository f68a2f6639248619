/*
 * Wraps a single CAService provider and, on each get(), builds a new CARepository around the
 * service that provider returns, using newInstance() for the constructor call.
 */
package com.valnedor.sg.channel8news.content.repository;

import com.valnedor.sg.channel8news.content.network.CAService;

import dagger.internal.Factory;
import javax.inject.Provider;


public final class CARepository_Factory implements Factory<CARepository> {
  private final Provider<CAService> caServiceProvider;

  private CARepository_Factory(Provider<CAService> caServiceProvider) {
    this.caServiceProvider = caServiceProvider;
  }

  @Override
  public CARepository get() {
    return newInstance(caServiceProvider.get());
  }

  /**
   * The private constructor makes this the only way to obtain the factory from outside the class.
   */
  public static CARepository_Factory create(Provider<CAService> caServiceProvider) {
    return new CARepository_Factory(caServiceProvider);
  }

  public static CARepository newInstance(CAService caService) {
    return new CARepository(caService);
  }
}
