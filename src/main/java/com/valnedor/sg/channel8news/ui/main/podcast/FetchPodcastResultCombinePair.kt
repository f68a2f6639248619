/*
 * Bundles a podcast resource with an optional text size into a Pair, passing both through
 * unchanged, including a null size.
 */
package com.valnedor.sg.channel8news.ui.main.podcast

import com.valnedor.sg.channel8news.content.model.PodcastObject
import com.valnedor.sg.channel8news.content.model.wrapper.Resource
import com.valnedor.sg.channel8news.ui.fontsize.TextSize

fun fetchPodcastResultCombinePair(
    p: Resource<PodcastObject>,
    s: TextSize?
): Pair<Resource<PodcastObject>, TextSize?> = p to s
