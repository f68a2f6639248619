/*
 * Database handle interface covering transactions, queries, compiled statements, row updates and
 * write-ahead logging; as a Closeable it also declares close.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.CancellationSignal;

import java.io.Closeable;

public interface SqliteDatabase extends Closeable {
    void beginTransaction();
    void setTransactionSuccessful();
    void endTransaction();
    /**
     * The overload with a CancellationSignal lets a caller cancel a running query.
     */
    Cursor query(SqlQuery query, CancellationSignal cancellationSignal);
    boolean isDbLockedByCurrentThread();
    void bindArgs(Object[] args);
    void beginTransactionNonExclusive();
    int updateRows(ContentValues contentValues, Object[] args);
    boolean isWriteAheadLoggingEnabled();
    Cursor query(SqlQuery query);
    void enableWriteAheadLogging();
    void execSQL(java.lang.String query);
    boolean inTransaction();
    void endTransactionSafely();
    Cursor rawQuery(java.lang.String query);
    SqlStatement compileStatement(java.lang.String query);
    boolean isOpen();
}
