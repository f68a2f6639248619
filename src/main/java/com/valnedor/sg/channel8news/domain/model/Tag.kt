/*
 * A followable item with a numeric tid and a name.
 */
package com.valnedor.sg.channel8news.domain.model

interface Tag : Followable {
    val tid: Int
    val name: String
}
