/*
 * Base for SQL statements bound to a connection wrapper and their SQL text. Both close and reset
 * first run the closed check, so neither proceeds once closed is true.
 */
package unnamed;

import androidx.sqlite.driver.SupportSQLiteStatement$Companion;

public abstract class AbstractStatement implements SQLiteStatement {
    public static final SupportSQLiteStatement$Companion companion = new SupportSQLiteStatement$Companion(0);
    public boolean closed;
    public final SQLiteConnectionWrapper database;
    public final String sql;

    public AbstractStatement(SQLiteConnectionWrapper database, String sql) {
        super();
        this.database = database;
        this.sql = sql;
    }

    /**
     * Guard shared by close and reset. When closed is set, it reports error code 21 with the
     * message "statement is closed" instead of returning.
     */
    public final void checkNotClosed() {
        if (this.closed) {
            ChangedFlagsUtil.throwError(21, "statement is closed");
            throw null;
        }
    }

    @Override
    public void close() {
        this.checkNotClosed();
    }

    @Override
    public void reset() {
        this.checkNotClosed();
    }
}
