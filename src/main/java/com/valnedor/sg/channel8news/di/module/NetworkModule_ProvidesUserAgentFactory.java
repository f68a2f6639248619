/*
 * Supplies the String returned by NetworkModule.INSTANCE.providesUserAgent(), which needs no
 * inputs. create always returns the one shared factory held in InstanceHolder, and each get() asks
 * the module again.
 */
package com.valnedor.sg.channel8news.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;


/**
 * @see NetworkModule#providesUserAgent()
 */
public final class NetworkModule_ProvidesUserAgentFactory implements Factory<String> {
  @Override
  public String get() {
    return providesUserAgent();
  }

  public static NetworkModule_ProvidesUserAgentFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String providesUserAgent() {
    String userAgent = NetworkModule.INSTANCE.providesUserAgent();
    Preconditions.checkNotNull(userAgent);
    return userAgent;
  }

  /**
   * The holder class, and with it INSTANCE, is not initialized until INSTANCE is first read, which
   * create does.
   */
  public static final class InstanceHolder {
    static final NetworkModule_ProvidesUserAgentFactory INSTANCE =
        new NetworkModule_ProvidesUserAgentFactory();

    private InstanceHolder() {}
  }
}
