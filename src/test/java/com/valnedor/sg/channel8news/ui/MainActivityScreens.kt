package com.valnedor.sg.channel8news.ui

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowSystemClock

/** MainActivity started by the app's launcher intent, as a tap on its icon starts it. */
fun launchMainActivity(): MainActivity {
    val app = RuntimeEnvironment.getApplication()
    val intent: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
}

/** The texts of [view]'s text views, in layout order. */
fun texts(view: View): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** The texts of [view]'s visible text views, in layout order. */
fun visibleTexts(view: View): List<String> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is TextView -> listOf(view.text.toString())
    view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
    else -> emptyList()
}

/** The device is online: its default network reaches the internet. */
fun goOnline() {
    val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
    shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
        ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
}

/** Runs the main looper 100 ms at a time until [value] gives non-null; the API answers on its own threads. */
fun <T : Any> awaitIdling(what: String, value: () -> T?): T {
    val deadline = System.currentTimeMillis() + 120_000
    while (true) {
        value()?.let { return it }
        check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }
}

/** Runs the main looper one task at a time (moving its clock on when idle) until [value] gives non-null. */
fun <T : Any> awaitTaskByTask(what: String, value: () -> T?): T {
    val looper = shadowOf(Looper.getMainLooper())
    val deadline = System.currentTimeMillis() + 120_000
    while (true) {
        value()?.let { return it }
        check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
        if (looper.isIdle) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(10))
            Thread.sleep(5)
        } else {
            looper.runOneTask()
        }
    }
}
