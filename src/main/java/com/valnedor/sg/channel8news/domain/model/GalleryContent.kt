/*
 * Gallery model pairing image content objects with a separate list of image ids.
 */
package com.valnedor.sg.channel8news.domain.model

class GalleryContent(
    val nid: Int,
    val uuid: String,
    val title: String,
    val images: List<ImageContent>,
    val imagesIds: List<String>
) : Content
