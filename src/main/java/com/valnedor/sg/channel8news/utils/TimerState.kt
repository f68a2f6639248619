/*
 * Enumerates the four lifecycle states a timer can report.
 */
package com.valnedor.sg.channel8news.utils

enum class TimerState {
    IDLE, RUNNING, PAUSED, STOPPED
}
