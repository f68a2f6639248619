/*
 * Hand-written view bindings for the TTS player. TtsPlayerBinding.bind finds the container and the
 * two included control blocks, and TtsPlayerViews.bind finds the ten control views inside one
 * block. Each block is bound from its own root, so the mini and full players get separate
 * instances of the same ids.
 */
package databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.valnedor.sg.channel8news.R
import unnamed.requireView

/** The views of layout_tts_beyondwords_player: the BeyondWords player's container, the mini and the full player. */
class TtsPlayerBinding(
    private val rootView: View,
    val container: FrameLayout,
    val miniPlayer: TtsPlayerViews,
    val fullPlayer: TtsPlayerViews
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * mini_player and full_player must be LinearLayouts, since that is the type
         * TtsPlayerViews.bind takes.
         */
        @JvmStatic
        fun bind(view: View) = TtsPlayerBinding(
            view,
            view.requireView(R.id.tts_player_container),
            TtsPlayerViews.bind(view.requireView(R.id.mini_player)),
            TtsPlayerViews.bind(view.requireView(R.id.full_player))
        )
    }
}

/** The views of layout_tts_player_controls, included once for the mini and once for the full player. */
class TtsPlayerViews(
    val root: LinearLayout,
    val titleText: TextView,
    val gradientOverlay: View,
    val loadingIndicator: ProgressBar,
    val playButton: TextView,
    val controls: LinearLayout,
    val closeButton: TextView,
    val prevButton: TextView,
    val backwardButton: TextView,
    val forwardButton: TextView,
    val nextButton: TextView
) {
    companion object {
        /**
         * Lookups start at this block's root, so the ids repeated in the other included block are
         * not reached.
         */
        @JvmStatic
        fun bind(view: LinearLayout) = TtsPlayerViews(
            view,
            view.requireView(R.id.title_text),
            view.requireView(R.id.gradient_overlay),
            view.requireView(R.id.loading_indicator),
            view.requireView(R.id.play_button),
            view.requireView(R.id.controls),
            view.requireView(R.id.close_button),
            view.requireView(R.id.prev_button),
            view.requireView(R.id.backward_button),
            view.requireView(R.id.forward_button),
            view.requireView(R.id.next_button)
        )
    }
}
