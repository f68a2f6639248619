/*
 * Thread factory that wraps each runnable in a new PriorityThread; the int constructor ignores its
 * argument.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class DaemonThreadFactory implements ThreadFactory {
    private DaemonThreadFactory() {
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        return new PriorityThread(runnable);
    }

    public DaemonThreadFactory(int index) {
        this();
    }
}
