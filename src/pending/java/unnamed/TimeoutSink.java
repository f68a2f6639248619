/*
 * Carries writes, flushes and closes to one of two kinds of destination picked by kind. Kind 0
 * forwards to the delegate Sink while the AsyncTimeout in target runs, entering it before each
 * call and exiting after, and turns an expired timeout into the exception from
 * _access$newTimeoutException. Any other kind copies buffer segments straight to the OutputStream
 * in target and uses delegate as the Timeout checked between chunks. Every throwable, checked or
 * not, leaves through sneakyThrow unchanged.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Objects;

public final class TimeoutSink implements Sink {
    public final Object delegate;
    public final Object target;
    public final int kind;

    /**
     * The meaning of target and delegate swaps with kind: for 0 they are the AsyncTimeout and the
     * wrapped Sink, otherwise the OutputStream and its Timeout.
     */
    public TimeoutSink(int kind, Object target, Object delegate) {
        this.kind = kind;
        this.target = target;
        this.delegate = delegate;
    }

    @Override
    public void close() {
        try {
            switch (this.kind) {
                case 0: {
                    AsyncTimeout asyncTimeout = (AsyncTimeout) this.target;
                    Sink sink = (Sink) this.delegate;
                    // enter must precede the call and exit follow it; exit returning true means
                    // the timeout fired, so even a successful close is reported as a timeout.
                    asyncTimeout.enter();

                    try {
                        try {
                            // Lets the IOException handler compile; the sink declares no checked exceptions
                            if (false) {
                                throw (IOException) null;
                            }
                            sink.close();
                            Unit unit = Unit.INSTANCE;
                        } catch (IOException cause) {
                            // An IOException becomes a timeout exception with it as cause only
                            // when the timeout fired; otherwise the original is rethrown.
                            throw asyncTimeout.exit() ? asyncTimeout._access$newTimeoutException(cause) : cause;
                        }
                    } catch (Throwable throwable) {
                        // Runs exit on every throwing path, so the timeout is not left running,
                        // then rethrows.
                        asyncTimeout.exit();
                        throw throwable;
                    }
                    if (asyncTimeout.exit()) {
                        throw asyncTimeout._access$newTimeoutException(null);
                    }
                    break;
                }
                default: {
                    // Only the stream is closed; the Timeout in delegate plays no part here.
                    OutputStream out = (OutputStream) this.target;
                    out.close();
                    break;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void flush() {
        try {
            switch (this.kind) {
                case 0: {
                    AsyncTimeout asyncTimeout = (AsyncTimeout) this.target;
                    Sink sink = (Sink) this.delegate;
                    // Same enter, call, exit bracket as close, around the delegate's flush.
                    asyncTimeout.enter();

                    try {
                        try {
                            // Lets the IOException handler compile; the sink declares no checked exceptions
                            if (false) {
                                throw (IOException) null;
                            }
                            sink.flush();
                            Unit unit = Unit.INSTANCE;
                        } catch (IOException cause) {
                            throw asyncTimeout.exit() ? asyncTimeout._access$newTimeoutException(cause) : cause;
                        }
                    } catch (Throwable throwable) {
                        asyncTimeout.exit();
                        throw throwable;
                    }
                    if (asyncTimeout.exit()) {
                        throw asyncTimeout._access$newTimeoutException(null);
                    }
                    break;
                }
                default: {
                    OutputStream out = (OutputStream) this.target;
                    out.flush();
                    break;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Timeout timeout() {
        Object timeout;
        switch (this.kind) {
            case 0: {
                timeout = this.target;
                break;
            }
            default: {
                timeout = this.delegate;
            }
        }

        return (Timeout) timeout;
    }

    @Override
    public String toString() {
        Object result;
        switch (this.kind) {
            case 0: {
                result = "AsyncTimeout.sink(" + (Sink) this.delegate + ')';
                break;
            }
            default: {
                result = "sink(" + (OutputStream) this.target + ')';
                break;
            }
        }

        return (String) result;
    }

    @Override
    public void write(Buffer3 source, long byteCount) {
        try {
            switch (this.kind) {
                case 0: {
                    // Checks byteCount against source.size before any bytes move.
                    Util.checkOffsetAndCount(source.size, 0L, byteCount);

                    while (byteCount > 0L) {
                        long toWrite = 0L;

                        // Gather whole segments until at least 64 KiB, capped at byteCount
                        Segment s = source.head;
                        Objects.requireNonNull(s);
                        // With 8192-byte segments and byteCount 100000, the first pass sends 65536
                        // (eight segments) and the second 34464, the sum of five segments capped
                        // at what remains.
                        while (toWrite < 65536L) {
                            toWrite += (long) (s.limit - s.pos);
                            if (toWrite >= byteCount) {
                                toWrite = byteCount;
                                break;
                            }
                            s = s.next;
                            Objects.requireNonNull(s);
                        }

                        AsyncTimeout asyncTimeout = (AsyncTimeout) this.target;
                        Sink sink = (Sink) this.delegate;
                        // Each chunk gets its own enter and exit, so the timeout limits one chunk
                        // at a time rather than the whole write.
                        asyncTimeout.enter();

                        try {
                            try {
                                // Lets the IOException handler compile; the sink declares no checked exceptions
                                if (false) {
                                    throw (IOException) null;
                                }
                                sink.write(source, toWrite);
                                Unit unit = Unit.INSTANCE;
                            } catch (IOException cause) {
                                throw asyncTimeout.exit() ? asyncTimeout._access$newTimeoutException(cause) : cause;
                            }
                        } catch (Throwable throwable) {
                            asyncTimeout.exit();
                            throw throwable;
                        }
                        if (asyncTimeout.exit()) {
                            throw asyncTimeout._access$newTimeoutException(null);
                        }
                        // Assumes the delegate consumed toWrite bytes from source, since the next
                        // pass starts again at source.head.
                        byteCount -= toWrite;
                    }

                    return;
                }
                default: {
                    Util.checkOffsetAndCount(source.size, 0L, byteCount);

                    // Checks the timeout before each segment-sized copy; e.g. byteCount 250 with a
                    // 100-byte head copies 100, pops and recycles that segment, then continues
                    // with the next.
                    while (byteCount > 0L) {
                        ((Timeout) this.delegate).throwIfReached();
                        Segment head = source.head;
                        Objects.requireNonNull(head);
                        int toCopy = (int) Math.min(byteCount, (long) (head.limit - head.pos));
                        ((OutputStream) this.target).write(head.data, head.pos, toCopy);
                        head.pos += toCopy;
                        byteCount -= (long) toCopy;
                        source.size -= (long) toCopy;
                        // A drained segment is unlinked and returned to ByteArrayPool; a partly
                        // used one stays as head with pos advanced.
                        if (head.pos == head.limit) {
                            source.head = head.pop();
                            ByteArrayPool.recycle(head);
                        }
                    }

                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
