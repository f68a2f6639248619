/*
 * Groups string constants for layout view modes in the companion of a runtime-retained annotation
 * that takes no parameters.
 */
package com.valnedor.sg.channel8news.content.model.enumclass

@Retention(AnnotationRetention.RUNTIME)
annotation class ViewMode {
    companion object {
        const val GE = "hero_banner_ge"
        const val HORIZONTAL = "mobile_horizontal"
        const val GRID = "grid"
        const val VERTICAL = "mobile_vertical"
        const val TOP_MODULE = "top_module"
        const val VIDEO_CAROUSEL = "video_carousel"
    }
}
