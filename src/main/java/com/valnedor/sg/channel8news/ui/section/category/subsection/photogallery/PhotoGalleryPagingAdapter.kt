package com.valnedor.sg.channel8news.ui.section.category.subsection.photogallery

import com.valnedor.sg.channel8news.ui.common.MixableAdapter

/** The photo galleries' paged list: the Koin list screens' adapter of mixables. */
typealias PhotoGalleryPagingAdapter = MixableAdapter
