/*
 * Exposes the companion module's MessageCenter through a factory that takes no inputs. One shared
 * factory instance serves every caller, while each get still asks the module again.
 */
package com.valnedor.sg.channel8news.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.urbanairship.messagecenter.MessageCenter;

public final class AppModule_Companion_ProvidesMessageCenterFactory implements Factory<MessageCenter> {
  @Override
  public MessageCenter get() {
    return providesMessageCenter();
  }

  public static AppModule_Companion_ProvidesMessageCenterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MessageCenter providesMessageCenter() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesMessageCenter());
  }

  /**
   * Holder idiom: INSTANCE is built the first time create touches this class, and JVM class
   * initialization makes that step thread-safe.
   */
  public static final class InstanceHolder {
    static final AppModule_Companion_ProvidesMessageCenterFactory INSTANCE = new AppModule_Companion_ProvidesMessageCenterFactory();

    private InstanceHolder() {}
  }
}
