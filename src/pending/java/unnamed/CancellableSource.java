/*
 * Wraps a BufferedSource so that completing a CompletionSource interrupts the constructing thread
 * if it is inside read. An AtomicInteger tracks the protocol: 1 idle, 0 reading, 3 completed while
 * idle, 4 interrupt under way, 5 interrupted, 2 finished. read brackets each delegated read with
 * setReading, invoke is the completion handler, and finish ends the protocol; each transition is a
 * compare-and-set retry loop, and state 4 is spun on until the interrupter stores 5.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.functions.Function1;

import okio.BufferedSource;

public final class CancellableSource extends DelegatingSource implements Function1 {
    /**
     * Shared by the reading thread and whichever thread completes the source, so every write
     * except storing 5 goes through compareAndSet.
     */
    public final AtomicInteger state = new AtomicInteger(1);
    public final Thread ownerThread = Thread.currentThread();

    public CancellableSource(CompletionSource completionSource, BufferedSource bufferedSource) {
        bufferedSource.getClass();
        super(bufferedSource);
        // The handler may run during this call, so the loop below checks the state instead of
        // assuming 1; finding 0 or 2 throws.
        completionSource.addCompletionHandler(this);
        int i;
        do {
            i = this.state.get();
            if (i != 1) {
                if (i != 3 && i != 4 && i != 5) {
                    illegalState(i);
                    throw null;
                }
                return;
            }
        } while (!this.state.compareAndSet(i, 1));
    }

    public static void illegalState(int i) {
        throw new IllegalStateException(Messages.appendInt(i, "Illegal state: "));
    }

    /**
     * From 3 the completion came while idle, so entering a read interrupts the owner thread itself
     * by way of 4 and 5; in 5 it clears the calling thread's interrupt flag and returns.
     */
    public final void setReading(boolean z) {
        while (true) {
            int i = this.state.get();
            if (i == 0 || i == 1) {
                if (this.state.compareAndSet(i, z ? 0 : 1)) {
                    return;
                }
            } else {
                if (i == 3) {
                    if (this.state.compareAndSet(i, 4)) {
                        this.ownerThread.interrupt();
                        this.state.set(5);
                        return;
                    }
                } else if (i != 4) {
                    if (i != 5) {
                        illegalState(i);
                        throw null;
                    }
                    Thread.interrupted();
                    return;
                }
            }
        }
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable cause = (Throwable) obj;
        while (true) {
            int i = this.state.get();
            if (i == 0) {
                if (this.state.compareAndSet(i, 4)) {
                    this.ownerThread.interrupt();
                    this.state.set(5);
                    break;
                }
            } else if (i != 1) {
                if (i != 2 && i != 3 && i != 4 && i != 5) {
                    illegalState(i);
                    throw null;
                }
                break;
            } else if (this.state.compareAndSet(i, 3)) {
                break;
            }
        }
        return UnitValue.INSTANCE;
    }

    @Override
    public final long read(Buffer3 buffer, long byteCount) {
        try {
            buffer.getClass();
            try {
                setReading(true);
                return super.read(buffer, byteCount);
            } finally {
                // Runs even when the read throws, so the state never stays 0 after a failed read.
                setReading(false);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Moves 0, 1 or 3 to 2, after which invoke does nothing; once the state is 2, calling it again
     * throws.
     */
    public final void finish() {
        while (true) {
            int i = this.state.get();
            if (i != 0 && i != 1 && i != 3) {
                if (i != 4) {
                    if (i != 5) {
                        illegalState(i);
                        throw null;
                    }
                    Thread.interrupted();
                    return;
                }
                continue;
            }
            if (this.state.compareAndSet(i, 2)) {
                return;
            }
        }
    }

    // Rethrows any throwable from the delegate without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
