/*
 * Names the three kinds of article media: image, video and gallery.
 */
package com.valnedor.sg.channel8news.domain.model

enum class ArticleType {
    IMAGE, VIDEO, GALLERY
}
