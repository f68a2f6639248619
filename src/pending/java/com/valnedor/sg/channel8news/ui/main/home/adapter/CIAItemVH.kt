/*
 * Contract that lets CIAAdapter bind a data item whatever the holder's layout.
 */
package com.valnedor.sg.channel8news.ui.main.home.adapter

import com.valnedor.sg.channel8news.content.model.CIADataItem

interface CIAItemVH {
    fun bind(item: CIADataItem, screenMode: String, landingItemAttribute: LandingItemAttribute?)
}
