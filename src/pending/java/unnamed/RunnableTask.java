/*
 * Runs one of three actions on a playback period, chosen by taskId. 0 sets its marked flag, 1
 * calls refresh, and any other value notifies the period's callback, but only while the period is
 * not released.
 */
package unnamed;

public final class RunnableTask implements Runnable {
    public final int taskId;
    public final PlaybackPeriod target;

    public RunnableTask(PlaybackPeriod period, int taskId) {
        this.taskId = taskId;
        this.target = period;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.taskId) {
            case 0:
                this.target.marked = true;
                return;
            case 1:
                this.target.refresh();
                return;
            default:
                PlaybackPeriod period = this.target;
                if (!period.released) {
                    PeriodCallback callback = period.callback;
                    // Throws NullPointerException if an unreleased period has no callback.
                    callback.getClass();
                    callback.onPeriodReady(period);
                }
                return;
        }
    }
}
