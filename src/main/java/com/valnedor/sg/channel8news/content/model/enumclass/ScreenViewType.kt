/*
 * Names the two article screen kinds; the values match DetailPageSource's article constants.
 */
package com.valnedor.sg.channel8news.content.model.enumclass

annotation class ScreenViewType {
    companion object{
        const val NEWS = "news_article"
        const val ENTERTAINMENT = "entertainment_article"
    }
}
