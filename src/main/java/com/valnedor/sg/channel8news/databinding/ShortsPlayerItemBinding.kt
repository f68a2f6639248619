/*
 * Binds one short in the pager. bind keeps the root as it is and looks up, from the root, the
 * media3 PlayerView, the loading ProgressBar, the HtmlTextView description and the mute and share
 * rows. It groups the mute row with its icon.
 */
package com.valnedor.sg.channel8news.databinding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.media3.ui.PlayerView
import androidx.viewbinding.ViewBinding
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.ui.common.customview.HtmlTextView
import unnamed.requireView

/** The views of shorts_player_item, one short in ShortsVideoFragment's pager. */
class ShortsPlayerItemBinding(
    private val rootView: View,
    val shortsPlayer: PlayerView,
    val progressBar: ProgressBar,
    val tvShortsDesc: HtmlTextView,
    val muteBtn: MuteButton,
    val shareBtn: ShareButton,
) : ViewBinding {
    override fun getRoot(): View = rootView

    /**
     * Pairs the mute row with its icon. Both are looked up from the item root, not from the row.
     */
    class MuteButton(val llMuteBtn: LinearLayout, val ivMuteBtn: ImageView)

    class ShareButton(val llShareBtn: LinearLayout)

    companion object {
        @JvmStatic
        fun bind(view: View) = ShortsPlayerItemBinding(
            view,
            view.requireView(R.id.shorts_player),
            view.requireView(R.id.progress_bar),
            view.requireView(R.id.tv_shorts_desc),
            MuteButton(view.requireView(R.id.ll_mute_btn), view.requireView(R.id.iv_mute_btn)),
            ShareButton(view.requireView(R.id.ll_share_btn))
        )
    }
}
