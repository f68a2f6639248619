/*
 * Holds one CIADataService provider and turns each get() call into a new CIADataRepository by
 * resolving the provider and passing the service to newInstance().
 */
package com.valnedor.sg.channel8news.content.repository;

import com.valnedor.sg.channel8news.content.network.CIADataService;

import dagger.internal.Factory;
import javax.inject.Provider;


public final class CIADataRepository_Factory implements Factory<CIADataRepository> {
  private final Provider<CIADataService> cIADataServiceProvider;

  private CIADataRepository_Factory(Provider<CIADataService> cIADataServiceProvider) {
    this.cIADataServiceProvider = cIADataServiceProvider;
  }

  @Override
  public CIADataRepository get() {
    return newInstance(cIADataServiceProvider.get());
  }

  public static CIADataRepository_Factory create(
      Provider<CIADataService> cIADataServiceProvider) {
    // Stores the provider without calling it, so creating the factory never touches the service.
    return new CIADataRepository_Factory(cIADataServiceProvider);
  }

  /**
   * Callers that already hold a service can build the repository here without any provider.
   */
  public static CIADataRepository newInstance(CIADataService cIADataService) {
    return new CIADataRepository(cIADataService);
  }
}
