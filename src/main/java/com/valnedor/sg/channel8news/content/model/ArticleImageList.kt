/*
 * Groups an article's hero images with its id, title, published date and keywords as a
 * java.io.Serializable value.
 */
package com.valnedor.sg.channel8news.content.model

import java.io.Serializable

data class ArticleImageList(
    val id: String,
    val title: String? = "",
    val publishedDate: String? = "",
    val ciaKeywords: String?,
    val images: List<HeroImage> = emptyList()
) : Serializable
