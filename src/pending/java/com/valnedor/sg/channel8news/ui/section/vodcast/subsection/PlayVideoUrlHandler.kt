package com.valnedor.sg.channel8news.ui.section.vodcast.subsection

import com.valnedor.sg.channel8news.navigation.VideoLauncher

/**
 * Opens a raw video URL from the vodcast section through VideoLauncher.
 */
internal class PlayVideoUrlHandler(
    private val model: AllVodcastsSectionViewModel,
    private val fragment: AllVodcastsSectionFragment
) : (String) -> Unit {

    override fun invoke(videoURL: String) {
        // If pageName returns null, no video opens and the URL is dropped without any error.
        fragment.pageName(model)?.let { pageName ->
            VideoLauncher.openContent(
                fragment = fragment,
                path = videoURL,
                tid = -1,
                sectionName = pageName
            )
        }
    }
}
