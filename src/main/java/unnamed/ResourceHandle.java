/*
 * AutoCloseable handle whose close calls dispose, so try-with-resources releases it.
 */
package unnamed;

public interface ResourceHandle
extends AutoCloseable {
    @Override
    default public void close() {
        dispose();
    }

    public Object current();

    public void dispose();

    public void update(Object value);
}
