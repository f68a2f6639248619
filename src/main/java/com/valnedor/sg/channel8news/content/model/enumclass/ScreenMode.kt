/*
 * Holds lowercase screen mode names, including a green one.
 */
package com.valnedor.sg.channel8news.content.model.enumclass

annotation class ScreenMode{
    companion object{
        const val LIGHT_MODE = "light"
        const val DARK_MODE = "dark"
        const val SO_YOUNG = "green"
        /**
         * This has the same value as LIGHT_MODE, so a string comparison cannot tell the two apart.
         */
        const val DEFAULT_MODE_NULL = "light"
    }
}
