/*
 * Five interaction states: none, drag, zoom, fling and animated zoom.
 */
package com.valnedor.sg.channel8news.ui.custom

internal enum class ImageActionState {
	NONE, DRAG, ZOOM, FLING, ANIMATE_ZOOM
}
