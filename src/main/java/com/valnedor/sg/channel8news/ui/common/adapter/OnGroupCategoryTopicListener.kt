/*
 * Receives taps on the category and topic spans built by the binding helpers.
 */
package com.valnedor.sg.channel8news.ui.common.adapter

import com.valnedor.sg.channel8news.content.model.Category
import com.valnedor.sg.channel8news.content.model.Topic

interface OnGroupCategoryTopicListener {
    fun onCategoryClick(category: Category)
    fun onTopicClick(topic: Topic)
}
