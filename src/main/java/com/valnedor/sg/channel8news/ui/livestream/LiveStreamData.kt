/*
 * Sealed base for the livestream detail rows. Each subtype supplies a layout id as its type, an
 * identity check and displayIn. The bind method simply forwards to displayIn.
 */
package com.valnedor.sg.channel8news.ui.livestream

import com.valnedor.sg.channel8news.content.model.FontVariable
import com.valnedor.sg.channel8news.ui.livestream.adapter.LiveStreamDetailsVH

sealed class LiveStreamData : FontVariable<LiveStreamData> {

    fun bind(viewHolder: LiveStreamDetailsVH) {
        displayIn(viewHolder = viewHolder)
    }

    abstract fun displayIn(viewHolder: LiveStreamDetailsVH)

    abstract val type: Int

    abstract fun itemTheSame(item: LiveStreamData) : Boolean
}
