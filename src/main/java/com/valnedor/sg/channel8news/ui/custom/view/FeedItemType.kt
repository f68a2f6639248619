package com.valnedor.sg.channel8news.ui.custom.view

/** The tag that FeedItemTypeTagView shows on a feed item. */
enum class FeedItemType {
    BREAKING,
    DEVELOPING,
    NO_TYPE
}
