/*
 * Closeable connection that reports whether it is open and prepares statements.
 */
package unnamed;

public interface SqlConnection extends AutoCloseable {
    boolean isOpen();

    SqliteStatement prepareStatement(String sql);
}
