/*
 * Hero image data whose fields are all nullable and default to null.
 */
package com.valnedor.sg.channel8news.content.model

data class SourceHeroImage(val media_image: String? = null,
                           val name: String? = null,
                           val thumbnail: String? = null)
