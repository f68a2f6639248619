/*
 * Dagger factory that turns a single NewsletterService provider into NewsletterRepository
 * instances and builds a new one on every get().
 */
package com.valnedor.sg.channel8news.content.repository;

import com.valnedor.sg.channel8news.content.network.NewsletterService;

import dagger.internal.Factory;
import javax.inject.Provider;


public final class NewsletterRepository_Factory implements Factory<NewsletterRepository> {
  private final Provider newsletterServiceProvider;

  private NewsletterRepository_Factory(Provider newsletterServiceProvider) {
    this.newsletterServiceProvider = newsletterServiceProvider;
  }

  @Override
  public NewsletterRepository get() {
    // The raw provider result is cast, so anything other than a NewsletterService throws
    // ClassCastException.
    return newInstance((NewsletterService) newsletterServiceProvider.get());
  }

  public static NewsletterRepository_Factory create(
      Provider newsletterServiceProvider) {
    return new NewsletterRepository_Factory(newsletterServiceProvider);
  }

  /**
   * Lets callers that already hold a service construct the repository directly, without going
   * through the provider.
   */
  public static NewsletterRepository newInstance(NewsletterService newsletterService) {
    return new NewsletterRepository(newsletterService);
  }
}
