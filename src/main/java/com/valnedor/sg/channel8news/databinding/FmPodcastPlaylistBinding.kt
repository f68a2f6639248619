/*
 * Binds a podcast playlist screen. bind finds the toolbar as a RelativeLayout, then its title and
 * back group inside it. It then finds the sub-heading, the playlist container and the RecyclerView
 * from the root. The back group goes through BackButtonBinding.bind, which binds that group's own
 * views.
 */
package com.valnedor.sg.channel8news.databinding

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.valnedor.sg.channel8news.R
import unnamed.BackButtonBinding
import unnamed.requireView

/** The views of fm_podcast_playlist: a toolbar with back and title over one category's whole playlist. */
class FmPodcastPlaylistBinding(
    private val rootView: LinearLayout,
    val toolbar: Toolbar,
    val tvPlaylistSubHeading: TextView,
    val clPlaylist: ConstraintLayout,
    val rvPlaylist: RecyclerView
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    /** The toolbar's frame, its title and the back button group. */
    class Toolbar(val container: RelativeLayout, val title: TextView, val backBar: BackButtonBinding)

    companion object {
        @JvmStatic
        fun bind(view: View): FmPodcastPlaylistBinding {
            // The declared RelativeLayout type is the lookup's type argument and is also stored as
            // Toolbar.container, so the toolbar view must have that type.
            val toolbar: RelativeLayout = view.requireView(R.id.toolbar)
            return FmPodcastPlaylistBinding(
                view as LinearLayout,
                Toolbar(toolbar, toolbar.requireView(R.id.tv_title), BackButtonBinding.bind(toolbar.requireView(R.id.group_bt_back))),
                view.requireView(R.id.tv_playlist_sub_heading),
                view.requireView(R.id.cl_playlist),
                view.requireView(R.id.rv_playlist)
            )
        }
    }
}
