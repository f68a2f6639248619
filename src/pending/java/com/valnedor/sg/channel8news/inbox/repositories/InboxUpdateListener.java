package com.valnedor.sg.channel8news.inbox.repositories;

import unnamed.CoroutineBuilders;
import unnamed.InboxUpdateCallback;

/**
 * A listener for inbox updates.
 */
public final class InboxUpdateListener implements InboxUpdateCallback {
    public final InboxRepository repository;

    public InboxUpdateListener(InboxRepository repository) {
        this.repository = repository;
    }

    /**
     * The callback returns before the update runs, and the work belongs to repository.scope rather
     * than to the caller.
     */
    @Override
    public final void onInboxUpdated() {
       // Runs the repository's inbox update in its own coroutine scope
       CoroutineBuilders.launch(repository.scope, null, null,
               new InboxRepository$1$onInboxUpdated$1(repository, null), 3);
    }
}
