/*
 * Article that delegates every Article member to a BasicArticle and adds a video cover.
 */
package com.valnedor.sg.channel8news.domain.model

class VideoCoverArticle(article: BasicArticle,
                        val cover: VideoContent) : Article by article
