package com.valnedor.sg.channel8news.ui

import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Ends a started activity and runs what its Compose views still wait for. Compose's UI dispatcher
 * is one per JVM: a frame or task that it posted and that Robolectric drops at a test's end stalls
 * it for good, and the Compose screens of later tests never recompose.
 */
fun ActivityController<*>.closeAndDrain() {
    close()
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
}
