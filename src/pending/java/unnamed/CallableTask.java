/*
 * Dispatches on kind. As a Callable, kind 0 trims a journal disk cache and may rebuild it, 1
 * replays a Source3, 2 returns the target, and any other kind runs a Room delete statement in a
 * transaction. As an ApplyFunction it returns the target and ignores its argument.
 */
package unnamed;

import androidx.room.RoomDatabase;

import java.io.IOException;
import java.util.concurrent.Callable;

public final class CallableTask implements Callable, ApplyFunction {
    public final Object target;
    public final int kind;

    public CallableTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object apply(Object obj) {
        return target;
    }

    @Override
    public final Object call() throws IOException {
        switch (kind) {
            case 0:
                JournalDiskCache dslrCache = (JournalDiskCache) target;
                // Holding the cache's monitor makes the trim, the rebuild and the counter reset
                // one step; nothing happens when writer is null.
                synchronized (dslrCache) {
                    if (((JournalDiskCache) target).writer != null) {
                        ((JournalDiskCache) target).trimToSize();
                        if (((JournalDiskCache) target).needsRebuild()) {
                            ((JournalDiskCache) target).rebuildJournal();
                            ((JournalDiskCache) target).redundantOpCount = 0;
                        }
                    }
                    return null;
                }
            case 1:
                return ((Source3) target).replay();
            case 2:
                return target;
            default:
                StatementDao _this = (StatementDao) target;
                SharedStatement __preparedStmtOfDeleteAll = _this.deleteStatement;
                RoomDatabase __db = _this.database;
                // The outer finally always releases the statement back to the shared statement,
                // even if the transaction throws; the inner finally always ends the transaction,
                // which commits only if setTransactionSuccessful was reached.
                BoundStatement _stmt = __preparedStmtOfDeleteAll.acquire();
                try {
                    __db.beginTransaction();
                    try {
                        _stmt.executeUpdate();
                        __db.setTransactionSuccessful();
                        return UnitResult.INSTANCE;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    __preparedStmtOfDeleteAll.release(_stmt);
                }
        }
    }
}
