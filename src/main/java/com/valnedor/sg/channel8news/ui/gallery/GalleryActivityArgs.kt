package com.valnedor.sg.channel8news.ui.gallery

import android.os.Bundle
import androidx.navigation.NavArgs

/** GalleryActivity's arguments: the CMS ids of the gallery and its article, the page to open, the page it came from. */
data class GalleryActivityArgs(
    val galleryId: String,
    val articleId: String,
    val startPosition: Int = 0,
    val previousPageName: String = "NA"
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = GalleryActivityArgs(
            requireNotNull(bundle.getString("galleryId")) { "Required argument \"galleryId\" is missing" },
            requireNotNull(bundle.getString("articleId")) { "Required argument \"articleId\" is missing" },
            bundle.getInt("startPosition", 0),
            bundle.getString("previousPageName") ?: "NA"
        )
    }
}
