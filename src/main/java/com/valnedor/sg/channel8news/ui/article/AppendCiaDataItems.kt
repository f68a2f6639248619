/*
 * Turns the CIA widget entries of an article page into list items and adds them to lists that the
 * caller owns. Each entry first goes through applyFontVariant. It is then matched on the
 * fragment's detailPageSource and on its own ciaWidgetId. The matching branch builds one item from
 * the entry plus the fragment's screenMode and categoryList, and for trending rows also a scroll
 * position from viewModel. Nothing is returned: the only effect is adding to relatedList, ciaItems
 * and trendingVideos. relatedList is also read to pick an insertion point, so what it already
 * holds at call time decides where a new item lands.
 */
package com.valnedor.sg.channel8news.ui.article

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.CIADataObj
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.ui.fontsize.TextSize

/**
 * Sorts each CIA widget into one of three output lists, chosen by the fragment's detailPageSource
 * and the widget's ciaWidgetId. Items are appended in availableData order. A page source or widget
 * id that no branch lists is dropped without any error. Every item built here uses the same
 * textSize, screenMode, detailPageSource, spacing and categoryList, so a change to the shared
 * attribute must be made in every branch.
 */
internal fun ArticleFragment.appendCiaDataItems(
    textSize: TextSize,
    availableData: MutableList<CIADataObj>,
    fontVariant: FontVariant,
    relatedList: MutableList<ArticleItem>,
    ciaItems: MutableList<ArticleItem>,
    trendingVideos: MutableList<ArticleItem>,
) {
    // Entries are handled one at a time in list order, so two entries that reach the same output
    // list keep their relative order there. For example, entries X then Y in availableData give
    // ciaItems [..., X item, Y item]. availableData itself is only iterated, never changed.
    for (tempObj in availableData) {
        // The loop variable is shadowed by the result of applyFontVariant. Every later use in the
        // body, including data and its hash code, therefore refers to that result rather than to
        // the entry held in availableData.
        val tempObj = tempObj.applyFontVariant(fontVariant)
        // Three conditions must hold before an item is built: data is not null, its items list is
        // not null, and that list is not empty. An entry that fails any of them adds nothing to
        // any list. The items list is only checked here; each item receives the whole data object,
        // not the list.
        tempObj.data?.let { data ->
            data.items?.let { ciaList ->
                if (ciaList.isNotEmpty()) {
                    // detailPageSource is compared as an exact, case-sensitive string against six
                    // values. Any other value, null included, falls to the final else, and the
                    // entry is skipped.
                    when (detailPageSource) {
                        "news_article" -> {
                            // Only this page source can send an item to relatedList; its other two
                            // matched widget ids go to ciaItems. Widget ids are exact string
                            // matches, and an id with no branch leaves the entry out.
                            when (data.ciaWidgetId) {
                                "1iJ2Q4R0XKh" -> {
                                    // This is the index of the first ArticleBlockListVertical in
                                    // relatedList. It falls back to -1 when relatedList has no such
                                    // block.
                                    val firstVerticalIndex =
                                        relatedList
                                            .firstOrNull { it is ArticleBlockListVertical }
                                            ?.let { relatedList.indexOf(it) }
                                            ?: -1
                                    // This item has the same class and the same attribute values
                                    // as the one in the next branch. Only its destination differs:
                                    // a position in relatedList instead of the end of ciaItems.
                                    val item =
                                        ArticleCiaDataMoreVideoList(
                                            ciaData = data,
                                            articleItemAttribute =
                                                ArticleItemAttribute(
                                                    textSize = textSize,
                                                    screenMode = screenMode,
                                                    detailPageSource = detailPageSource,
                                                    verticalSpacing = R.dimen.common_space_x5,
                                                ),
                                            categoryList = categoryList,
                                        )
                                    // An index of -1 means that no vertical block exists. In that
                                    // case the item is appended at the end. For example, [A, B]
                                    // becomes [A, B, item].
                                    if (firstVerticalIndex >= 0) {
                                        // Inserting at the block's index moves the block and
                                        // everything after it back by one, so the new item sits
                                        // directly before it. For example, [A, V, B] with V at
                                        // index 1 becomes [A, item, V, B]. A second entry for this
                                        // widget then finds V at index 2 and gives [A, item1,
                                        // item2, V, B], so several such items keep their input
                                        // order.
                                        relatedList.add(firstVerticalIndex, item)
                                    } else {
                                        // The index is looked up once per entry from relatedList
                                        // as it is at that moment. An item appended here stays at
                                        // the end, whatever relatedList later receives.
                                        relatedList.add(item)
                                    }
                                }

                                "XK7Zb48qw3u" -> {
                                    // ciaItems is only ever appended to in this function, so its
                                    // order follows availableData across all branches and page
                                    // sources.
                                    ciaItems.add(
                                        ArticleCiaDataMoreVideoList(
                                            ciaData = data,
                                            articleItemAttribute =
                                                ArticleItemAttribute(
                                                    textSize = textSize,
                                                    screenMode = screenMode,
                                                    detailPageSource = detailPageSource,
                                                    verticalSpacing = R.dimen.common_space_x5,
                                                ),
                                            categoryList = categoryList,
                                        ),
                                    )
                                }

                                "fPY0ootx7bJ" -> {
                                    // ArticleCiaDataAlsoLikeVideoList differs from the item above
                                    // only in its class; ciaData, the attributes and categoryList
                                    // are built the same way.
                                    ciaItems.add(
                                        ArticleCiaDataAlsoLikeVideoList(
                                            ciaData = data,
                                            articleItemAttribute =
                                                ArticleItemAttribute(
                                                    textSize = textSize,
                                                    screenMode = screenMode,
                                                    detailPageSource = detailPageSource,
                                                    verticalSpacing = R.dimen.common_space_x5,
                                                ),
                                            categoryList = categoryList,
                                        ),
                                    )
                                }

                                else -> Unit
                            }
                        }

                        "news_video" -> {
                            // For this source the three matched ids go to ciaItems, ciaItems and
                            // trendingVideos in turn; relatedList is never touched.
                            when (data.ciaWidgetId) {
                                "BWzZwbF9_o2" -> {
                                    ciaItems.add(
                                        ArticleCiaDataMoreVideoList(
                                            ciaData = data,
                                            articleItemAttribute =
                                                ArticleItemAttribute(
                                                    textSize = textSize,
                                                    screenMode = screenMode,
                                                    detailPageSource = detailPageSource,
                                                    verticalSpacing = R.dimen.common_space_x5,
                                                ),
                                            categoryList = categoryList,
                                        ),
                                    )
                                }

                                "3DdU3nsLZMG" -> {
                                    // Appended after any ciaItems entry added earlier in this
                                    // call, whichever branch added it.
                                    ciaItems.add(
                                        ArticleCiaDataAlsoLikeVideoList(
                                            ciaData = data,
                                            articleItemAttribute =
                                                ArticleItemAttribute(
                                                    textSize = textSize,
                                                    screenMode = screenMode,
                                                    detailPageSource = detailPageSource,
                                                    verticalSpacing = R.dimen.common_space_x5,
                                                ),
                                            categoryList = categoryList,
                                        ),
                                    )
                                }

                                "KIhMPwiUvG9" -> {
                                    // Only the trendingVideos branches set a scrollAttribute. Its
                                    // key is data's hash code turned into a string, so a stored
                                    // position is found again only when the data object yields the
                                    // same hash code. Two entries whose hash codes are equal share
                                    // one key.
                                    trendingVideos.add(
                                        ArticleCiaDataVideoList(
                                            ciaData = data,
                                            articleItemAttribute =
                                                ArticleItemAttribute(
                                                    textSize = textSize,
                                                    screenMode = screenMode,
                                                    detailPageSource = detailPageSource,
                                                    verticalSpacing = R.dimen.common_space_x5,
                                                    scrollAttribute =
                                                        viewModel.getScrollPosition(
                                                            data.hashCode().toString(),
                                                        ),
                                                ),
                                            categoryList = categoryList,
                                        ),
                                    )
                                }

                                else -> Unit
                            }
                        }

                        "current_affair" -> {
                            // Widget ids are matched per page source. An id listed only under
                            // another source, such as one from news_video, matches none of these
                            // branches, and the entry is dropped.
                            when (data.ciaWidgetId) {
                                "J84noaBENU1" -> {
                                    // Built like the other MoreVideoList items; only the page
                                    // source and widget id that select it differ.
                                    ciaItems.add(
                                        ArticleCiaDataMoreVideoList(
                                            ciaData = data,
                                            articleItemAttribute =
                                                ArticleItemAttribute(
                                                    textSize = textSize,
                                                    screenMode = screenMode,
                                                    detailPageSource = detailPageSource,
                                                    verticalSpacing = R.dimen.common_space_x5,
                                                ),
                                            categoryList = categoryList,
                                        ),
                                    )
                                }

                                "aZGUfCoXifh" -> {
                                    // The AlsoLikeVideoList row for this source, appended to
                                    // ciaItems with the same attributes as the row above.
                                    ciaItems.add(
                                        ArticleCiaDataAlsoLikeVideoList(
                                            ciaData = data,
                                            articleItemAttribute =
                                                ArticleItemAttribute(
                                                    textSize = textSize,
                                                    screenMode = screenMode,
                                                    detailPageSource = detailPageSource,
                                                    verticalSpacing = R.dimen.common_space_x5,
                                                ),
                                            categoryList = categoryList,
                                        ),
                                    )
                                }

                                "qAoysbutACC" -> {
                                    // This is the second of three places where trendingVideos
                                    // grows. Like the news_video trending branch, it reads a
                                    // scroll position from viewModel before the item is built.
                                    trendingVideos.add(
                                        ArticleCiaDataVideoList(
                                            ciaData = data,
                                            articleItemAttribute =
                                                ArticleItemAttribute(
                                                    textSize = textSize,
                                                    screenMode = screenMode,
                                                    detailPageSource = detailPageSource,
                                                    verticalSpacing = R.dimen.common_space_x5,
                                                    scrollAttribute =
                                                        viewModel.getScrollPosition(
                                                            data.hashCode().toString(),
                                                        ),
                                                ),
                                            categoryList = categoryList,
                                        ),
                                    )
                                }

                                else -> Unit
                            }
                        }

                        "entertainment_video" -> {
                            // Here the AlsoLike id is listed before the MoreVideo id. Order inside
                            // a when has no effect on output order, because each entry matches at
                            // most one branch and output follows availableData.
                            when (data.ciaWidgetId) {
                                "GFu9Hmc3hGZ" -> {
                                    ciaItems.add(
                                        ArticleCiaDataAlsoLikeVideoList(
                                            ciaData = data,
                                            articleItemAttribute =
                                                ArticleItemAttribute(
                                                    textSize = textSize,
                                                    screenMode = screenMode,
                                                    detailPageSource = detailPageSource,
                                                    verticalSpacing = R.dimen.common_space_x5,
                                                ),
                                            categoryList = categoryList,
                                        ),
                                    )
                                }

                                "b9jezE1CygY" -> {
                                    ciaItems.add(
                                        ArticleCiaDataMoreVideoList(
                                            ciaData = data,
                                            articleItemAttribute =
                                                ArticleItemAttribute(
                                                    textSize = textSize,
                                                    screenMode = screenMode,
                                                    detailPageSource = detailPageSource,
                                                    verticalSpacing = R.dimen.common_space_x5,
                                                ),
                                            categoryList = categoryList,
                                        ),
                                    )
                                }

                                "CW9pEHPRXiy" -> {
                                    // This is the third and last branch that adds to
                                    // trendingVideos. All three build ArticleCiaDataVideoList with
                                    // a scroll position, and no other branch does.
                                    trendingVideos.add(
                                        ArticleCiaDataVideoList(
                                            ciaData = data,
                                            articleItemAttribute =
                                                ArticleItemAttribute(
                                                    textSize = textSize,
                                                    screenMode = screenMode,
                                                    detailPageSource = detailPageSource,
                                                    verticalSpacing = R.dimen.common_space_x5,
                                                    scrollAttribute =
                                                        viewModel.getScrollPosition(
                                                            data.hashCode().toString(),
                                                        ),
                                                ),
                                            categoryList = categoryList,
                                        ),
                                    )
                                }

                                else -> Unit
                            }
                        }

                        "entertainment_article" -> {
                            // entertainment_article sends every matched entry to ciaItems. Like
                            // drama_episode, it never uses relatedList or trendingVideos.
                            when (data.ciaWidgetId) {
                                "VRYMzOCa7hK" -> {
                                    ciaItems.add(
                                        ArticleCiaDataAlsoLikeVideoList(
                                            ciaData = data,
                                            articleItemAttribute =
                                                ArticleItemAttribute(
                                                    textSize = textSize,
                                                    screenMode = screenMode,
                                                    detailPageSource = detailPageSource,
                                                    verticalSpacing = R.dimen.common_space_x5,
                                                ),
                                            categoryList = categoryList,
                                        ),
                                    )
                                }

                                "2aIM67tFrqs" -> {
                                    ciaItems.add(
                                        ArticleCiaDataMoreVideoList(
                                            ciaData = data,
                                            articleItemAttribute =
                                                ArticleItemAttribute(
                                                    textSize = textSize,
                                                    screenMode = screenMode,
                                                    detailPageSource = detailPageSource,
                                                    verticalSpacing = R.dimen.common_space_x5,
                                                ),
                                            categoryList = categoryList,
                                        ),
                                    )
                                }

                                "GwGdt2Zx4xL" -> {
                                    // Two different widget ids under this source build the same
                                    // item type with identical attributes. Entries for both appear
                                    // in ciaItems as separate MoreVideoList rows, each holding its
                                    // own data.
                                    ciaItems.add(
                                        ArticleCiaDataMoreVideoList(
                                            ciaData = data,
                                            articleItemAttribute =
                                                ArticleItemAttribute(
                                                    textSize = textSize,
                                                    screenMode = screenMode,
                                                    detailPageSource = detailPageSource,
                                                    verticalSpacing = R.dimen.common_space_x5,
                                                ),
                                            categoryList = categoryList,
                                        ),
                                    )
                                }

                                else -> Unit
                            }
                        }

                        "drama_episode" -> {
                            // Two widget ids are matched here, and both are appended to ciaItems.
                            when (data.ciaWidgetId) {
                                "R3hUWOp3b2W" -> {
                                    // This is the only branch that builds
                                    // ArticleCiaDataSynopsisVideoList; its attributes match those
                                    // of the other ciaItems rows.
                                    ciaItems.add(
                                        ArticleCiaDataSynopsisVideoList(
                                            ciaData = data,
                                            articleItemAttribute =
                                                ArticleItemAttribute(
                                                    textSize = textSize,
                                                    screenMode = screenMode,
                                                    detailPageSource = detailPageSource,
                                                    verticalSpacing = R.dimen.common_space_x5,
                                                ),
                                            categoryList = categoryList,
                                        ),
                                    )
                                }

                                "XttgT9g530O" -> {
                                    // Lands after the synopsis item when its entry comes later in
                                    // availableData, and before it otherwise.
                                    ciaItems.add(
                                        ArticleCiaDataAlsoLikeVideoList(
                                            ciaData = data,
                                            articleItemAttribute =
                                                ArticleItemAttribute(
                                                    textSize = textSize,
                                                    screenMode = screenMode,
                                                    detailPageSource = detailPageSource,
                                                    verticalSpacing = R.dimen.common_space_x5,
                                                ),
                                            categoryList = categoryList,
                                        ),
                                    )
                                }

                                else -> Unit
                            }
                        }

                        else -> Unit
                    }
                }
            }
        }
    }
}
