/*
 * Declares a handle with a single close method for releasing it.
 */
package unnamed;

public interface CloseableHandle {
    void close();
}
