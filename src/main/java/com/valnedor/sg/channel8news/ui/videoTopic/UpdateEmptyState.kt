/*
 * Toggles the empty-state view by show; nothing happens when binding is null.
 */
package com.valnedor.sg.channel8news.ui.videoTopic

import com.valnedor.sg.channel8news.utils.setVisibility

suspend fun TopicVideoListingFragment.updateEmptyState(show: Boolean) {
    binding?.emptyState?.setVisibility(show)
}
