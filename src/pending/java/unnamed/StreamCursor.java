/*
 * Declares advance over a Buffer2 by a long, plus init and reset.
 */
package unnamed;

public interface StreamCursor {
    boolean advance(Buffer2 buffer2, long j);

    void init(int i, long j);

    void reset(long j);
}
