package com.valnedor.sg.channel8news.ui.section.vodcast.subsection

import com.valnedor.sg.channel8news.domain.model.Vodcast
import com.valnedor.sg.channel8news.navigation.VideoLauncher

/**
 * Plays a Vodcast by handing its path to VideoLauncher.
 */
internal class PlayVodcastHandler(
    private val model: AllVodcastsSectionViewModel,
    private val fragment: AllVodcastsSectionFragment
) : (Vodcast) -> Unit {

    override fun invoke(vodcast: Vodcast) {
        // Same rule as the URL handler: a null page name skips playback entirely, so the call has
        // no effect.
        fragment.pageName(model)?.let { pageName ->
            VideoLauncher.openContent(
                fragment = fragment,
                path = vodcast.path,
                tid = -1,
                sectionName = pageName
            )
        }
    }
}
