package com.valnedor.sg.channel8news.ui.news.section

/** A news list's section of content. */
class ContentSection {
    /** What a tap on a list's item asks for; a featured item's share is told apart. */
    enum class NewsAction { FEATURED_CONTENT }
}
