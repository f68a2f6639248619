/*
 * Delegating InputStream over a wrapped stream that stores the IOException from any read or skip
 * in a field before rethrowing it, so the failure can be inspected afterwards. A shared static
 * ArrayDeque named POOL is declared alongside. wrapped must be assigned before any method is
 * called.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;

public final class PooledInputStream extends InputStream {
    public static final ArrayDeque POOL = new ArrayDeque(0);
    /**
     * Receives every call; while it is null, any method throws NullPointerException.
     */
    public com.bumptech.glide.load.resource.bitmap.b wrapped;
    /**
     * Holds the last IOException thrown by read or skip; failures from close, mark or reset are
     * not recorded.
     */
    public IOException exception;

    @Override
    public final int available() {
        return this.wrapped.available();
    }

    @Override
    public final void close() throws IOException {
        this.wrapped.close();
    }

    @Override
    public final void mark(int limit) {
        this.wrapped.mark(limit);
    }

    @Override
    public final boolean markSupported() {
        // Always reports mark support whatever the delegate says, after a null check on it.
        this.wrapped.getClass();
        return true;
    }

    @Override
    public final int read() throws IOException {
        try {
            return this.wrapped.read();
        } catch (IOException e) {
            this.exception = e;
            throw e;
        }
    }

    @Override
    public final synchronized void reset() {
        this.wrapped.reset();
    }

    @Override
    public final long skip(long n) throws IOException {
        try {
            return this.wrapped.skip(n);
        } catch (IOException e) {
            this.exception = e;
            throw e;
        }
    }

    @Override
    public final int read(byte[] buffer) throws IOException {
        try {
            return this.wrapped.read(buffer);
        } catch (IOException e) {
            this.exception = e;
            throw e;
        }
    }

    @Override
    public final int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
        try {
            return this.wrapped.read(buffer, byteOffset, byteCount);
        } catch (IOException e) {
            this.exception = e;
            throw e;
        }
    }
}
