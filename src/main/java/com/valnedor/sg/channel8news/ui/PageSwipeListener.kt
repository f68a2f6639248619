/*
 * Two no-argument callbacks, one for swiping to a page and one for swiping away from it.
 */
package com.valnedor.sg.channel8news.ui

interface PageSwipeListener {
    fun onSwipedTo()
    fun onSwipedAway()
}
