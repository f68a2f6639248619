/*
 * Schedules heartbeat callbacks on the main looper from a settings object. start cancels any
 * earlier run, then posts one-shot timeouts at the running sums of the interval entries. At the
 * sum of all entries it switches to a repeating post every last-entry period. Each firing goes
 * through buildHeartbeatEvent, which counts heartbeats against the configured maximum and calls
 * stop once that maximum is reached. The timeouts array and the heartbeatInterval handler are the
 * shared state that stop clears and isHeartbeatActive reads.
 */
package com.cyvinex.s2s.heartbeat;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.Arrays;

public class Heartbeat {

    private final IHeartbeatCallback buildHeartbeat;
    private final HeartbeatSettings heartbeatConfig;

    /**
     * Multiplier that turns interval entries, read as seconds, into millisecond delays.
     */
    protected Long milliseconds = 1000L;

    /**
     * Heartbeats delivered since the last start, checked against the maximum before each delivery.
     */
    private int heartbeatNumber = 0;
    /**
     * Handlers of the posted one-shot timeouts; they stay here after firing until stop swaps in an
     * empty array.
     */
    private Handler[] timeouts = {};
    /**
     * Handler of the repeating chain; null means no repetition, and observeTime then stops
     * re-posting.
     */
    private Handler heartbeatInterval;

    public Heartbeat(
            IHeartbeatCallback buildHeartbeat,
            HeartbeatSettings heartbeatSettings
    ) {
        this.buildHeartbeat = buildHeartbeat;
        heartbeatConfig = heartbeatSettings;
    }

    /**
     * Get the highest heartbeat interval.
     * If heartbeat is not enabled or the interval array is empty, it will return 0.
     *
     * @return maximum interval in seconds
     */
    public Long getMaxHeartbeatInterval() {
        Long max = 0L;
        if (this.isHeartbeatEnabled() && heartbeatConfig.interval.length > 0) {
            for (Long interval : heartbeatConfig.interval) {
                if (interval > max) {
                    max = interval;
                }
            }
        }
        return max;
    }

    public boolean isHeartbeatActive() {
        return heartbeatInterval != null || (timeouts != null && timeouts.length > 0);
    }

    public boolean isHeartbeatEnabled() {
        return heartbeatConfig.enabled;
    }

    public boolean isMaxHeartbeatReached() {
        // A maximum of 0 means no limit; with maximum 3, the fourth event finds heartbeatNumber 3
        // and stops instead.
        return heartbeatConfig.maximum != 0
                && heartbeatNumber >= heartbeatConfig.maximum;
    }

    /**
     * The callback gets called regularly with the specified delay.
     * Like setInterval in JS.
     */
    public void observeTime(IHeartbeatCallback callback, Long delay) {
        // This is the cancel check: once stop nulls the handler, the next round of the chain posts
        // nothing.
        if (heartbeatInterval == null) {
            return;
        }
        heartbeatInterval.postDelayed(() -> notifyAndReschedule(callback, delay), delay);
    }

    /**
     * The callback gets called regularly with the specified delay.
     * Like setInterval in JS.
     */
    public void setInterval(IHeartbeatCallback callback, Long delay) {
        heartbeatInterval = new Handler(Looper.getMainLooper());
        observeTime(callback, delay);
    }

    private void notifyAndReschedule(IHeartbeatCallback callback, Long delay) {
        // The callback runs before re-posting, so if it ends in stop, the following observeTime
        // sees a null handler and the repetition ends.
        callback.onCompletion();
        observeTime(callback, delay);
    }

    /**
     * The callback gets called once with the specified delay.
     * Like setTimeout in JS.
     */
    public Handler setTimeout(IHeartbeatCallback callback, Long delay) {
        Handler heartbeatTimeout = new Handler(Looper.getMainLooper());
        // Posting on the uptime clock at now plus delay is the same as a delayed post.
        heartbeatTimeout.postAtTime(callback::onCompletion,
                SystemClock.uptimeMillis() + delay);

        return heartbeatTimeout;
    }

    private void fireTimeoutHeartbeat() {
        buildHeartbeatEvent(this);
    }

    private void fireHeartbeat() {
        buildHeartbeatEvent(this);
    }

    /**
     * Starts streaming heartbeats.
     *
     */
    public void start() {
        // Current behaviour: stop() last heartbeat process and start with new values
        this.stop();

        if (this.isHeartbeatEnabled() && heartbeatConfig.interval.length >= 1) {
            // START: timeout for each entry in interval array
            heartbeatNumber = 0;
            // With interval [5, 10, 30] and 1000 ms per unit, one-shot heartbeats fire at 5000 and
            // 15000 ms. At 45000 ms, startInterval fires one more and then repeats every 30000 ms.
            Long[] intervalFiltered = heartbeatConfig.interval.clone();
            Long totallyPlayedTimeInSec = intervalFiltered[intervalFiltered.length - 1];

            long total = 0L;

            // The array has length+1 slots: the loop fills 0 to n-2 and the last slot holds the
            // switch to repetition, so slot n-1 stays null, and stop skips nulls.
            Handler[] timeoutPlayContent = Arrays.copyOf(timeouts, intervalFiltered.length + 1);

            for (int i = 0; i < intervalFiltered.length - 1; i++) {
                total += intervalFiltered[i];

                timeoutPlayContent[i] = this.setTimeout(
                        this::fireTimeoutHeartbeat,
                        milliseconds * total);
            }

            total += totallyPlayedTimeInSec;
            timeoutPlayContent[timeoutPlayContent.length - 1] = this.setTimeout(
                    () -> this.startInterval(totallyPlayedTimeInSec),
                    milliseconds * total);

            timeouts = timeoutPlayContent;
        }
    }

    private void startInterval(Long totallyPlayedTimeInSec) {
        // This fires at once because setInterval's first post only comes after a full period.
        this.fireHeartbeat();

        this.setInterval(
                this::fireHeartbeat,
                milliseconds * totallyPlayedTimeInSec);
    }

    /**
     * Stops all heartbeats.
     */
    public void stop() {
        for (Handler timeout : timeouts) {
            if (timeout != null) {
                timeout.removeMessages(0);
            }
        }
        if (heartbeatInterval != null) {
            heartbeatInterval.removeMessages(0);
            heartbeatInterval = null;
        }
        // The empty array, together with the nulled handler, makes isHeartbeatActive false.
        timeouts = new Handler[0];
    }

    public void buildHeartbeatEvent(Heartbeat heartbeat) {
        // The limit is checked before incrementing, so at most maximum callbacks reach
        // buildHeartbeat per start.
        if (heartbeat.isMaxHeartbeatReached()) {
            heartbeat.stop();
            return;
        }

        heartbeat.heartbeatNumber++;
        heartbeat.buildHeartbeat.onCompletion();
    }
}
