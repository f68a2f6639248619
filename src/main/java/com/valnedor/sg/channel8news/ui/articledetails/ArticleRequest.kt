package com.valnedor.sg.channel8news.ui.articledetails

/** The article to show: its path, and whether the copy read before will do. */
data class ArticleRequest(val articlePath: String, val isCached: Boolean)

/** A move away from the article screen that its view model hands to the screen. */
interface ArticleNavigation
