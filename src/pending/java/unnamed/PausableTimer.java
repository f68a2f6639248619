/*
 * Runs onTick on the Looper of the thread that constructs it, after a delay that survives pauses.
 * start posts the tick task after the remaining delay. stop adds the elapsed run time to
 * accumulatedTime, cancels the pending tick and shrinks the remaining delay.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public abstract class PausableTimer {

    public long accumulatedTime;

    public final long intervalMillis;

    public final Handler handler = new Handler(Looper.myLooper());

    public boolean running;

    public long startTime;

    public final TaskRunnable2 tickTask;

    /**
     * Time left before the next tick. It starts at intervalMillis and is clamped so it never goes
     * below 0.
     */
    public long remainingDelay;



    public PausableTimer(long intervalMillis) {
        super();
        this.intervalMillis = intervalMillis;
        this.remainingDelay = intervalMillis;
        tickTask = new TaskRunnable2(this, 19);
    }


    public abstract void onTick();

    public final void start() {
        // Repeated start calls are ignored while running, so the tick task is never posted twice.
        if (this.running) {
            return;
        }
        this.running = true;
        this.startTime = SystemClock.elapsedRealtime();
        // A delay that is already used up, for example 0 after a long run, posts the tick
        // immediately.
        if (this.remainingDelay > 0L) {
            this.handler.postDelayed(this.tickTask, this.remainingDelay);
        } else {
            this.handler.post(this.tickTask);
        }
    }

    public final void stop() {
        if (!this.running) {
            return;
        }
        this.accumulatedTime = this.accumulatedTime + (SystemClock.elapsedRealtime() - this.startTime);
        this.running = false;
        this.handler.removeCallbacks(this.tickTask);
        // Example: with an interval of 1000, stopping 300 ms after start leaves 700, so the next
        // start waits 700. Stopping after 1500 clamps the delay to 0.
        this.remainingDelay = Math.max(0L, this.remainingDelay - (SystemClock.elapsedRealtime() - this.startTime));
    }
}
