package com.valnedor.sg.channel8news.ui.main.home.tab

import com.valnedor.sg.channel8news.content.model.HomeMenu
import com.valnedor.sg.channel8news.ui.main.home.adapter.LandingAdapter

/**
 * The landing page's click listener: knows the menu whose page the rows belong to. Every click
 * keeps LandingAdapter.OnItemClickListener's empty default.
 */
fun interface LandingPathResolver : LandingAdapter.OnItemClickListener {
    fun menu(): HomeMenu
}
