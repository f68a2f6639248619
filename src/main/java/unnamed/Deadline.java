/*
 * Mutable deadline read against System.nanoTime; remainingNanos reports the time left, clamped at
 * zero, or Long.MAX_VALUE when infinite.
 */
package unnamed;

public final class Deadline {

    public long deadlineNanos;
    public boolean infinite;

    /**
     * Remaining time in nanoseconds.
     */
    public final long remainingNanos() {
        if (infinite) {
            return Long.MAX_VALUE;
        } else {
            return Math.max(deadlineNanos - System.nanoTime(), 0L);
        }
    }
}
