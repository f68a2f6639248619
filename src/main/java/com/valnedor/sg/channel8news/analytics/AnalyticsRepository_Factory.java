/*
 * Builds AnalyticsRepository for Dagger from three providers: a context, the analytics network
 * service and the Api360 uid service. The constructor is private, so create is how the providers
 * get wrapped. Each get call pulls one value from every provider and passes them to newInstance,
 * which constructs a new repository on every call.
 */
package com.valnedor.sg.channel8news.analytics;

import android.content.Context;

import com.valnedor.sg.channel8news.analytics.api360.Api360UidService;
import com.valnedor.sg.channel8news.content.network.AnalyticsService;

import dagger.internal.Factory;
import javax.inject.Provider;


@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AnalyticsRepository_Factory implements Factory<AnalyticsRepository> {
  private final Provider contextProvider;

  private final Provider analyticsServiceProvider;

  private final Provider api360UidServiceProvider;

  private AnalyticsRepository_Factory(Provider contextProvider,
      Provider analyticsServiceProvider,
      Provider api360UidServiceProvider) {
    this.contextProvider = contextProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.api360UidServiceProvider = api360UidServiceProvider;
  }

  @Override
  public AnalyticsRepository get() {
    // The casts fix the type each provider must yield; a provider that returns another type fails
    // here with ClassCastException, not when create runs.
    return newInstance((Context) contextProvider.get(), (AnalyticsService) analyticsServiceProvider.get(),
        (Api360UidService) api360UidServiceProvider.get());
  }

  public static AnalyticsRepository_Factory create(Provider contextProvider,
      Provider analyticsServiceProvider,
      Provider api360UidServiceProvider) {
    return new AnalyticsRepository_Factory(contextProvider, analyticsServiceProvider, api360UidServiceProvider);
  }

  public static AnalyticsRepository newInstance(Context context,
      AnalyticsService analyticsService, Api360UidService api360UidService) {
    return new AnalyticsRepository(context, analyticsService, api360UidService);
  }
}
