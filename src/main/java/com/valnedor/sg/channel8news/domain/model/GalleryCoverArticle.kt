/*
 * Article delegating to a BasicArticle while carrying a GalleryContent cover.
 */
package com.valnedor.sg.channel8news.domain.model

class GalleryCoverArticle(article: BasicArticle, val cover: GalleryContent) :
    Article by article
