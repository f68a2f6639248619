/*
 * Measures elapsed wall-clock time. While the state is RUNNING, a coroutine publishes the earlier
 * accumulated time plus the time since the last start or resume, once per tick interval. The
 * synchronized methods start, pause and stop move the state between idle or stopped, running and
 * paused. pause adds the current running span to accumulatedMillis, so a later start resumes from
 * that total. formattedElapsed reads the most recently published value.
 */
package com.valnedor.sg.channel8news.utils

import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Coroutine-based stopwatch that tracks elapsed time across pauses.
 */
class Stopwatch(
    private val scope: CoroutineScope,
    tickIntervalMillis: Long = 1000L
) {

    private val _elapsedMillis = MutableStateFlow(0L)
    private val _state = MutableStateFlow(TimerState.IDLE)

    /**
     * The interval is clamped to at least 1 ms, so 0 or a negative value becomes 1.
     */
    private var tickInterval = if (tickIntervalMillis < 1L) 1L else tickIntervalMillis
    /**
     * Holds the time from finished running spans. lastStartEpoch is the wall-clock time of the
     * latest start or resume.
     */
    private var accumulatedMillis = 0L
    private var lastStartEpoch = 0L
    private var job: Job? = null

    val state: StateFlow<TimerState> = _state

    private fun startLoop() {
        job?.cancel()
        job = scope.launch {
            // Once the state leaves RUNNING, the loop ends after its current delay even if the job
            // is not cancelled.
            while (isActive && _state.value == TimerState.RUNNING) {
                val currentTime = System.currentTimeMillis()
                // For example, with 5000 ms accumulated and a start 2500 ms ago, this publishes
                // 7500.
                _elapsedMillis.value = accumulatedMillis + (currentTime - lastStartEpoch)
                delay(tickInterval)
            }
        }
    }

    private fun stopInternal() {
        job?.cancel()
        job = null
    }

    fun cancel() {
        stopInternal()
    }

    fun formattedElapsed(): String {
        // Hours are folded into the minute count. For example, 3725000 ms is 3725 s, shown as
        // "62 Min, 5 sec".
        val elapsedSeconds = _elapsedMillis.value / 1000L
        val seconds = (elapsedSeconds % 60L).toInt()
        val minutes = (elapsedSeconds / 60L).toInt()
        return if (minutes < 1) {
            String.format(Locale.getDefault(), "%d sec", seconds)
        } else {
            String.format(Locale.getDefault(), "%d Min, %d sec", minutes, seconds)
        }
    }

    @Synchronized
    fun pause() {
        if (_state.value != TimerState.RUNNING) return

        val now = System.currentTimeMillis()
        accumulatedMillis += now - lastStartEpoch
        stopInternal()
        // Publishes the exact total, because the last tick may be up to one interval old.
        _elapsedMillis.value = accumulatedMillis
        _state.value = TimerState.PAUSED
    }

    @Synchronized
    fun start(tickIntervalMillis: Long = tickInterval) {
        tickInterval = if (tickIntervalMillis < 1L) 1L else tickIntervalMillis

        when (_state.value) {
            // Only the new interval applies here, and the loop reads it at its next delay.
            TimerState.RUNNING -> Unit
            // Resuming keeps accumulatedMillis and restarts the span clock.
            TimerState.PAUSED -> {
                lastStartEpoch = System.currentTimeMillis()
                _state.value = TimerState.RUNNING
                startLoop()
            }

            TimerState.IDLE,
            TimerState.STOPPED -> {
                // A fresh run clears any previous total before the loop starts.
                stopInternal()
                accumulatedMillis = 0L
                lastStartEpoch = System.currentTimeMillis()
                _elapsedMillis.value = 0L
                _state.value = TimerState.RUNNING
                startLoop()
            }
        }
    }

    /**
     * Unlike pause, this discards all accumulated time.
     */
    @Synchronized
    fun stop() {
        stopInternal()
        accumulatedMillis = 0L
        lastStartEpoch = 0L
        _elapsedMillis.value = 0L
        _state.value = TimerState.STOPPED
    }
}
