package com.valnedor.sg.channel8news

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.valnedor.sg.channel8news.content.repository.ApiStandIn
import com.valnedor.sg.channel8news.ui.MainActivity
import com.valnedor.sg.channel8news.ui.goOnline
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog

/**
 * Starts the app under Robolectric, its host here: MainApp and the launcher activity from the
 * manifest, against the API stand-in serving the folder `-Dcontent=DIR` (default
 * stubs/api-server/content). It lets the splash go on (to the main tabs, at most 30 s), then prints
 * the screen it reached and the texts on it and writes the screen to `-Dscreenshot=FILE` (default
 * target/start.png). Not a test (its name is outside surefire's test names); run it with
 *     mvn -q test -Dtest=StartApp
 * Screenshots need Robolectric's native graphics (Linux x86_64, macOS, Windows).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class StartApp {
    @Test
    fun start() {
        ApiStandIn(File(System.getProperty("content") ?: "stubs/api-server/content")).use {
            // A device has its ANDROID_ID (the analytics' 360 UID request sends it); Robolectric's has none.
            Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "5d0e7c31a8b94f26")
            val app = RuntimeEnvironment.getApplication()
            goOnline()
            val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            // The main tabs keep every tab root alive, and an off-screen tab's loading spinner runs
            // forever: frames come only as the runner moves the clock.
            ShadowChoreographer.setPaused(true)
            val controller = Robolectric.buildActivity(MainActivity::class.java, intent)
            val activity = controller.get()
            val navController by lazy { activity.requireMainNavController() }
            // Past the main tabs, a few more seconds let the first tab load what it shows.
            val deadline = System.currentTimeMillis() + 30_000
            var settle = 50
            try {
                controller.setup()
                while (settle > 0 && System.currentTimeMillis() < deadline) {
                    if (navController.currentDestination?.id == R.id.mainFragment) settle--
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                    Thread.sleep(20)
                }
            } catch (e: Exception) {
                println("the app stopped: $e")
            }
            println("screen: ${navController.currentDestination?.id?.let(activity.resources::getResourceEntryName)}")
            val root = activity.window.decorView
            // A start that stopped early has not been laid out yet.
            val size = activity.resources.displayMetrics
            runCatching {
                root.measure(exactly(size.widthPixels), exactly(size.heightPixels))
                root.layout(0, 0, size.widthPixels, size.heightPixels)
            }.onFailure { println("the layout stopped: $it") }
            printTexts(root)
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { printTexts(it.window!!.decorView) }
            val png = File(System.getProperty("screenshot") ?: "target/start.png")
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("screenshot: ${png.absolutePath}")
        }
    }

    private fun exactly(size: Int) = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)

    private fun printTexts(view: View) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) println(view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
