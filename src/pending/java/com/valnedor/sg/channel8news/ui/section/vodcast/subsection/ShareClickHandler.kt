package com.valnedor.sg.channel8news.ui.section.vodcast.subsection

import android.text.TextUtils
import com.valnedor.sg.channel8news.domain.model.VodcastMixable
import com.valnedor.sg.channel8news.navigation.VideoLauncher

internal class ShareClickHandler(
    private val model: VodcastCategorySectionViewModel,
    private val fragment: VodcastCategorySectionFragment
) : Function1<String, Unit> {
    override fun invoke(path: String) {
        // Both values come from the same source; when it is null, nothing launches.
        val tid: Int? = model.o().value?.tid
        val vodcastPath: String? = model.o().value?.path
        // Paths of all vodcasts currently loaded in the list
        val vodcastList: List<String?> = mutableListOf<String?>().let { list ->
            model.n().value?.let { pagedList ->
                pagedList.forEach { item ->
                    if (item is VodcastMixable) {
                        list.add(item.path)
                    }
                }
            }
            list
        }
        // Paths "a" and "b" become the playlist "a,b".
        val playList: String = TextUtils.join(",", vodcastList)

        vodcastPath?.let {
            VideoLauncher.openContent(fragment, path, tid, playList, 6, it)
        }
    }
}
