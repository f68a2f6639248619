package com.valnedor.sg.channel8news.core.usecase.news

/** A news list of the categories [tids] (all categories when empty). */
data class MixedListRequest(val tids: List<Int>, val type: NewsType)
