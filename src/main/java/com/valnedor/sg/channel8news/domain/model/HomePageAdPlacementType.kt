package com.valnedor.sg.channel8news.domain.model

/**
 * Different placements on home page.
 */
enum class HomePageAdPlacementType {
    /**
     * Renaming a constant changes its name(), and reordering changes its ordinal.
     */
    LATEST_NEWS, LATEST_EN_LIFE, LATEST_CA;
}
