/*
 * Runnable that hands itself to its ChunkScheduler. While the scheduler is paused, it only sets
 * pausedRunPending instead of queuing itself; otherwise it offers itself to pending. In both cases
 * it drains the scheduler when isReady returns true.
 */
package unnamed;

public final class PendingOfferTask implements Runnable {
    public final long scheduledTime;
    public final ChunkScheduler owner;

    public PendingOfferTask(long scheduledTime, ChunkScheduler owner) {
        this.scheduledTime = scheduledTime;
        this.owner = owner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ChunkScheduler chunkScheduler = this.owner;
        if (chunkScheduler.paused) {
            chunkScheduler.pausedRunPending = true;
        } else {
            chunkScheduler.pending.offer(this);
        }
        if (chunkScheduler.isReady()) {
            chunkScheduler.drain();
        }
    }
}
