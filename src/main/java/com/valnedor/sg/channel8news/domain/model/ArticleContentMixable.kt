/*
 * Pairs an id, passed on to Mixable, with optional Content.
 */
package com.valnedor.sg.channel8news.domain.model

data class ArticleContentMixable(
    override val id: String,
    val content: Content?
) : Mixable(id), Content
