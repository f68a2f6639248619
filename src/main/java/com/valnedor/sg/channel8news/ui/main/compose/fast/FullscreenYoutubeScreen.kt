/*
 * Shows one YouTube video full screen on black, with a close button at the top left. AndroidView's
 * factory builds a YouTubePlayerView once, sets player options and a listener that loads the video
 * when the player reports ready, and the view fades in once it is ready or after 2.5 seconds. If
 * building the view throws, a black placeholder is shown and onFinishActivity runs.
 * makeViewTreeBlack is posted from the factory to recolour the player's views.
 */
package com.valnedor.sg.channel8news.ui.main.compose.fast

import android.content.Context
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.zIndex

import com.valnedor.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.valnedor.sg.channel8news.utils.MLog
import com.valnedor.sg.channel8news.utils.getActivity
import com.valnedor.sg.channel8news.utils.getYTAdsUrl
import com.valnedor.sg.channel8news.utils.register

import kotlinx.coroutines.delay

import unnamed.AbstractYouTubePlayerListener
import unnamed.PlayerOptionsBuilder
import unnamed.VideoSource
import unnamed.YouTubePlayer
import unnamed.AsyncLogger

private const val TAG = "FullscreenYouTubeScreen"

@Composable
fun FullscreenYouTubeScreen(
    videoId: String,
    quality: String,
    referer: String,
    onFinishActivity: () -> Unit,
    onEnterFullscreen: (YouTubePlayerView) -> Unit = { }
) {
    // Set when the player view could not be created
    var mIsFullscreenManuallyForced by remember { mutableStateOf(false) }
    // The factory runs only once, so its callbacks read these holders; with an empty update block,
    // later argument changes never reach an existing player.
    val stableVideoId by rememberUpdatedState(videoId)
    val qualityState by rememberUpdatedState(quality)
    val refererState by rememberUpdatedState(referer)
    val stableOnClose by rememberUpdatedState(onFinishActivity)
    var playerReady by remember { mutableStateOf(false) }
    var timeoutElapsed by remember { mutableStateOf(false) }
    // The player becomes visible once it is ready or the timeout has passed
    val scrimAlpha = if (playerReady || timeoutElapsed) 1.0f else 0.0f
    // Example: with neither flag set the target is 0 and the view is laid out but invisible; when
    // onReady fires, alpha animates to 1 instead of jumping.
    val scrimAlphaState by animateFloatAsState(targetValue = scrimAlpha, label = "FloatAnimation")
    // Keyed on Unit, the delay starts once on entering composition and is cancelled if the screen
    // leaves before 2500 ms.
    LaunchedEffect(Unit) {
        delay(2500)
        timeoutElapsed = true
    }
    // This effect starts only after the catch block sets the flag and recomposition follows; keyed
    // on Unit, it calls the close callback once while the flag stays true.
    if (mIsFullscreenManuallyForced) {
        LaunchedEffect(Unit) {
            stableOnClose()
        }
    }
    Box(modifier = Modifier.fillMaxSize().background(Color.Black)) {
        AndroidView(
            factory = { context: Context ->
                try {
                    YouTubePlayerView(context).apply {
                        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                        setBackgroundColor(android.graphics.Color.BLACK)
                        isClickable = false
                        onEnterFullscreen(this)
                        // Posted rather than called directly, so the recolouring runs after the
                        // factory returns instead of during construction.
                        post { makeViewTreeBlack(this) }
                        register()
                        enableAutomaticInitialization = false
                        val listener = object : AbstractYouTubePlayerListener() {
                            override fun onReady(youTubePlayer: YouTubePlayer) {
                                val videoId = stableVideoId
                                // Casts the player to AsyncLogger to send loadVideo with the id
                                // read at ready time; setting playerReady afterwards starts the
                                // fade-in.
                                val player = youTubePlayer as AsyncLogger
                                player.dispatch(player.view, "loadVideo", videoId, 0.0f)
                                playerReady = true
                            }
                        }
                        val builder = PlayerOptionsBuilder()
                        // addInt takes the value first and the parameter name second, so rel gets
                        // 0 and iv_load_policy gets 3.
                        builder.addInt(1, "autoplay")
                        builder.addInt(0, "rel")
                        builder.addInt(1, "controls")
                        builder.addInt(3, "iv_load_policy")
                        builder.addInt(1, "modestbranding")
                        builder.origin("https://www.news-portal.example")
                        initialize(
                            listener, VideoSource(builder.options),
                            stableVideoId,
                            getYTAdsUrl(qualityState, refererState)
                        )
                    }
                } catch (e: Exception) {
                    MLog.d(TAG, "Unable to create fullscreen YouTube player: " + e.message)
                    // Setting the flag inside the factory schedules the recomposition that runs
                    // the close effect; meanwhile the plain black View keeps AndroidView supplied
                    // with a view.
                    mIsFullscreenManuallyForced = true
                    val view = View(context)
                    view.setBackgroundColor(android.graphics.Color.BLACK)
                    view
                }
            },
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp)
                .background(Color.Black)
                .alpha(scrimAlphaState),
            update = { }
        )
        // The button finishes this activity directly rather than calling onFinishActivity.
        val activity = LocalContext.current.getActivity()
        // zIndex 1 draws this 56 dp button box above the player, which sits inset by 16 dp.
        Box(
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(horizontal = 8.dp, vertical = 16.dp)
                .size(56.dp)
                .zIndex(1f)
        ) {
            IconButton(
                onClick = { activity.finish() },
                modifier = Modifier.fillMaxSize(),
                content = ComposableSingletons.closeIcon
            )
        }
    }
}

// Forces a black background on the view tree and an opaque surface for any SurfaceView
private fun makeViewTreeBlack(view: View) {
    // Each call catches its own exceptions, so a failure on one child is swallowed and the
    // parent's loop moves on.
    try {
        view.setBackgroundColor(android.graphics.Color.BLACK)
        // A SurfaceView ends the walk here; it is kept out of the top Z order and given an opaque
        // pixel format.
        if (view is SurfaceView) {
            view.setZOrderOnTop(false)
            view.getHolder().setFormat(android.graphics.PixelFormat.OPAQUE)
            view.setBackgroundColor(android.graphics.Color.BLACK)
        } else if (view is ViewGroup) {
            val count = view.getChildCount()
            for (i in 0 until count) {
                val child = view.getChildAt(i)
                makeViewTreeBlack(child)
            }
        }
    } catch (ignored: Exception) {
    }
}
