/*
 * Declares a single release hook that listing view holders implement.
 */
package com.valnedor.sg.channel8news.ui.main.home.listing

interface ReleasableListingVH {

    fun release()
}
