/*
 * Supplies the MessageCenter from AppModule's providesMessageCenter, needing no other dependency,
 * so one shared factory serves all callers.
 */
package com.valnedor.sg.channel8news.di.module;

import com.urbanairship.messagecenter.MessageCenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;


public final class AppModule_ProvidesMessageCenterFactory implements Factory<MessageCenter> {
  /**
   * Each call goes back to the module method; this factory keeps no copy of the result.
   */
  @Override public MessageCenter get() {
    return providesMessageCenter();
  }

  public static AppModule_ProvidesMessageCenterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MessageCenter providesMessageCenter() {
    MessageCenter provided = AppModule.INSTANCE.providesMessageCenter();
    // A null MessageCenter from the module stops here with NullPointerException instead of
    // entering the graph.
    Preconditions.checkNotNull(provided);
    return provided;
  }

  public static final class InstanceHolder {
    static final AppModule_ProvidesMessageCenterFactory INSTANCE = new AppModule_ProvidesMessageCenterFactory();

    private InstanceHolder() {}
  }
}
