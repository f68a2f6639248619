package com.valnedor.sg.channel8news.ui.section.vodcast.subsection

/** A page of a vodcast category's pager: the category and the pager position. */
data class CategoryRequest(val categoryId: String, val position: Int)
