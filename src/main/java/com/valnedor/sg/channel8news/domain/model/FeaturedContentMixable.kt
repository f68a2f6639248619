/*
 * Mixable carrying a list of featured items under one id, which is also passed to Mixable.
 */
package com.valnedor.sg.channel8news.domain.model

data class FeaturedContentMixable(override val id: String,
                                  val featuredContent: List<FeaturedContent>
) : Mixable(id = id)
