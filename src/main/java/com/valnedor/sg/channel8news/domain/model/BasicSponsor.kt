/*
 * Immutable sponsor record whose values all come from the constructor, with the logo carried as
 * ImageContent.
 */
package com.valnedor.sg.channel8news.domain.model

class BasicSponsor(override val nid: Int,
                   override val uuid: String,
                   override val title: String,
                   override val redirectUrl: String,
                   override val logoUrl: ImageContent) : Sponsor
