/*
 * Two callbacks for a page that is swiped into view or swiped away.
 */
package com.valnedor.sg.channel8news.ui.shorts

interface PageSwipeListener{
	fun onSwipedTo()
	fun onSwipedAway()
}
