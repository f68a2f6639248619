/*
 * Records a tap on a TtsModule category, with its screen mode, source, category and list position.
 */
package com.valnedor.sg.channel8news.ui.main.home.adapter

import com.valnedor.sg.channel8news.content.model.TtsCategoryItem

data class TtsModuleCategoryClickAction(
    val screenMode: String,
    val source: String,
    val category: TtsCategoryItem,
    val position: Int
)
