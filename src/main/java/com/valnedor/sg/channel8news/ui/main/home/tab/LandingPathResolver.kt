package com.valnedor.sg.channel8news.ui.main.home.tab

import com.valnedor.sg.channel8news.content.model.HomeMenu
import com.valnedor.sg.channel8news.ui.main.home.adapter.LandingAdapter

/**
 * The landing page's click listener: knows the menu whose page the rows belong to. LandingFragment
 * routes the clicks; a listener made from a lambda keeps OnItemClickListener's empty defaults.
 */
fun interface LandingPathResolver : LandingAdapter.OnItemClickListener {
    fun menu(): HomeMenu
}
