// Stand-in for the Brightcove Player SDK (com.brightcove.player:android-sdk, not served): the media controls. The given layout is
// inflated over the video view; its BrightcoveControlBar is announced with "controlBarCreated",
// and showing or hiding the controls is reported with didShow/didHideMediaControls.
package com.brightcove.player.mediacontroller

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatSeekBar
import com.brightcove.player.event.EventType
import com.brightcove.player.view.BaseVideoView

class BrightcoveControlBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs)

/**
 * The bar is empty in this stub: playback progress does not move it and dragging it does not seek
 * the video, unlike the SDK's seek bar.
 */
class BrightcoveSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatSeekBar(context, attrs)

class BrightcoveMediaController(private val videoView: BaseVideoView, layoutId: Int) {
    private val controlsView: View = LayoutInflater.from(videoView.context).inflate(layoutId, videoView, false)
    private var isHideControllerEnabled = true

    /**
     * No button of the inflated layout is wired to playback here, whereas the SDK's controller
     * binds its own play, pause, seek and full-screen controls.
     */
    init {
        videoView.addView(controlsView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        findControlBar(controlsView)?.let {
            videoView.eventEmitter.emit(EventType.CONTROL_BAR_CREATED, mapOf("brightcoveControlBar" to it))
        }
        videoView.eventEmitter.on(EventType.SHOW_MEDIA_CONTROLS) { show() }
        videoView.eventEmitter.on(EventType.HIDE_MEDIA_CONTROLS) { hide() }
        videoView.eventEmitter.on(EventType.DID_PLAY) { if (isHideControllerEnabled) hide() }
    }

    fun setHideControllerEnable(enabled: Boolean) { isHideControllerEnabled = enabled }

    fun show() {
        controlsView.visibility = View.VISIBLE
        videoView.eventEmitter.emit(EventType.DID_SHOW_MEDIA_CONTROLS)
    }

    fun hide() {
        if (!isHideControllerEnabled) return
        controlsView.visibility = View.INVISIBLE
        videoView.eventEmitter.emit(EventType.DID_HIDE_MEDIA_CONTROLS)
    }

    private fun findControlBar(view: View): BrightcoveControlBar? = when (view) {
        is BrightcoveControlBar -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findControlBar(view.getChildAt(it)) }
        else -> null
    }
}
