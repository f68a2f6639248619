/*
 * Names the two component layouts, grid and full, as strings.
 */
package com.valnedor.sg.channel8news.content.model.enumclass

annotation class ComponentViewMode {
    companion object{
        const val GRID_MODE = "grid"
        const val FULL_MODE = "full"
    }
}
