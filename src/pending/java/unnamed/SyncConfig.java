/*
 * Groups the entry list, settings, store and content resolver used together for a sync.
 */
package unnamed;

import android.content.ContentResolver;

import java.util.ArrayList;

public final class SyncConfig {
    public final ArrayList entries;
    public final Settings settings;
    public final Store store;
    public final ContentResolver resolver;
    public final Lock lock;

    public SyncConfig(ArrayList entries, Settings settings, Store store, ContentResolver resolver) {
        this.settings = settings;
        this.store = store;
        this.resolver = resolver;
        // Every instance gets the same static sharedLock, which class initialisation sets before
        // any constructor can run, so all configs share one Lock.
        this.lock = sharedLock;
        this.entries = entries;
    }

    public static final Lock sharedLock = new Lock();
}
