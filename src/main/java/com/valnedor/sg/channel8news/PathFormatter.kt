package com.valnedor.sg.channel8news

/** A category's path as a name in an ad placement: "/news/world/" gives "news/world". */
object PathFormatter {
    fun format(path: String) = path.trim('/')
}
