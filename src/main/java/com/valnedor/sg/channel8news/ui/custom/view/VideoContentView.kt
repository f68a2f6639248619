/*
 * Shows a video tile: an image loaded through ImageLoader, an optional duration label, a live
 * indicator, a play button whose clicks and visibility callers control, and a caption and source
 * attribution area. Setters push values straight into child views. Caption and source are stored
 * so that either setter can redraw their shared area from both values.
 */
package com.valnedor.sg.channel8news.ui.custom.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.ViewIds
import com.valnedor.sg.channel8news.navigation.ImageLoader

class VideoContentView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    init {
        // Inflating with this view as the root attaches the layout's children to it, so every
        // later findViewById lookup depends on this running first.
        LayoutInflater.from(context).inflate(R.layout.video_content_view, this)
    }

    var imageUrl: String? = null
        set(imageUrl) {
            // The URL goes straight to ImageLoader for the content image view, and
            // loadContentImage puts a placeholder into that same view instead.
            ImageLoader.loadImage(findViewById(ViewIds.contentImageView), context, imageUrl)
        }

    var videoDuration: String? = null
        set(duration) {
            // Any non-null value, even a blank one, shows the label, and only null hides it with
            // GONE, so the hidden label takes no layout space.
            if (duration != null) {
                findViewById<TextView>(ViewIds.videoDurationTextView).visibility = View.VISIBLE
                findViewById<TextView>(ViewIds.videoDurationTextView).text = duration
            } else {
                findViewById<TextView>(ViewIds.videoDurationTextView).visibility = View.GONE
            }
        }

    var caption: String? = null
        set(caption) {
            field = caption
            // Caption and source share one attribution area, so each setter re-runs the full
            // update, taking the other value from its stored property.
            updateCaptionAndSource(caption, source)
        }

    var source: String? = null
        set(source) {
            field = source
            updateCaptionAndSource(caption, source)
        }

    fun loadContentImage() {
        ImageLoader.loadPlaceholder(findViewById(ViewIds.contentImageView), context)
    }

    fun showLiveIndicator() {
        findViewById<ImageView>(ViewIds.liveImageView).visibility = View.VISIBLE
    }

    fun setOnPlayButtonClickListener(onPlayClickListener: OnClickListener?) {
        findViewById<ImageView>(ViewIds.playButton).setOnClickListener(onPlayClickListener)
    }

    fun setPlayButtonHidden(isHidden: Boolean) {
        if (isHidden) {
            findViewById<ImageView>(ViewIds.playButton).visibility = View.GONE
        } else {
            findViewById<ImageView>(ViewIds.playButton).visibility = View.VISIBLE
        }
    }

    private fun updateCaptionAndSource(caption: String?, source: String?) {
        // Blank counts as absent here, so a caption of only spaces is hidden rather than shown
        // empty.
        if (caption.isNullOrBlank()) {
            findViewById<TextView>(ViewIds.captionTextView).visibility = View.GONE
        } else {
            findViewById<TextView>(ViewIds.captionTextView).visibility = View.VISIBLE
            findViewById<TextView>(ViewIds.captionTextView).text = caption
        }
        if (source.isNullOrBlank()) {
            findViewById<TextView>(ViewIds.sourceTextView).visibility = View.GONE
        } else {
            findViewById<TextView>(ViewIds.sourceTextView).visibility = View.VISIBLE
            // The source is inserted into a formatted string resource instead of being shown bare.
            findViewById<TextView>(ViewIds.sourceTextView).text = resources.getString(R.string.imagevideo_source, source)
        }
        // Hide the whole attribution area when there is neither a caption nor a source
        if (caption.isNullOrBlank() && source.isNullOrBlank()) {
            // Example: caption "Flood" with a null source shows the caption, hides the source line
            // and keeps the area visible, while both blank hides the whole area.
            findViewById<FrameLayout>(ViewIds.contentAttributionLayout).visibility = View.GONE
        } else {
            findViewById<FrameLayout>(ViewIds.contentAttributionLayout).visibility = View.VISIBLE
        }
    }
}
