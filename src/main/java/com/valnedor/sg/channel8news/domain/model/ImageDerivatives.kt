/*
 * Groups nine image strings in box, wide and 16:9 sets; as a plain class, instances compare by
 * reference.
 */
package com.valnedor.sg.channel8news.domain.model

class ImageDerivatives(val boxOriginal: String, val boxUrl: String,
                       val boxThumbnailUrl: String, val wideOriginal: String,
                       val wideUrl: String, val wideThumbnailUrl: String,
                       val fullwidth16x9: String, val preview16x9: String,
                       val thumbnail16x9: String)
