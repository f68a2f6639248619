package com.valnedor.sg.channel8news.ui.section.category

/** A page of the article pager: its index and how many articles a page holds. */
data class PageRequest(val page: Int, val pageSize: Int)
