/*
 * Creates InboxRepository objects through newInstance, which passes the given MessageCenter
 * straight to the repository constructor.
 */
package com.valnedor.sg.channel8news.inbox.repositories;

import com.urbanairship.messagecenter.MessageCenter;

import dagger.internal.Factory;

public final class InboxRepository_Factory implements Factory<InboxRepository> {
  @Override
  public final InboxRepository get() {
    throw null;
  }

  public static InboxRepository newInstance(MessageCenter inbox) {
    return new InboxRepository(inbox);
  }
}
