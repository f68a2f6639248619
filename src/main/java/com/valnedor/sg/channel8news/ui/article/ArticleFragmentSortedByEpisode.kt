/*
 * Orders items so that non-episode items come before ArticleBlockListEpisode items, since false
 * compares below true. A stable sort keeps the original order within each group.
 */
package com.valnedor.sg.channel8news.ui.article

import java.util.Comparator

class ArticleFragmentSortedByEpisode : Comparator<ArticleItem> {
    override fun compare(
        first: ArticleItem,
        second: ArticleItem
    ): Int {
        return compareValues(
            first is ArticleBlockListEpisode,
            second is ArticleBlockListEpisode
        )
    }
}
