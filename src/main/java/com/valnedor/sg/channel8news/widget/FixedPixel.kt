package com.valnedor.sg.channel8news.widget

/**
 * Which point of the image is kept fixed when scaling or translating.
 */
enum class FixedPixel {
    /**
     * Keeps the center fixed.
     */
    CENTER,

    /**
     * Keeps the top left corner fixed.
     */
    TOP_LEFT,

    /**
     * Keeps the bottom right corner fixed.
     */
    BOTTOM_RIGHT
}
