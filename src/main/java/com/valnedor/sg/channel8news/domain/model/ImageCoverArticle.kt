/*
 * Article delegating to a BasicArticle while carrying an ImageContent cover.
 */
package com.valnedor.sg.channel8news.domain.model

class ImageCoverArticle(article: BasicArticle, val cover: ImageContent) :
    Article by (article)
