package com.valnedor.sg.channel8news.widget

/**
 * Current gesture or animation state of the zoomable image. NONE is the idle value.
 */
internal enum class ImageActionState {
    /**
     * Indicates the view is in an idle state.
     */
    NONE,

    /**
     * Indicates the view is currently dragging.
     */
    DRAG,

    /**
     * Indicates the view is currently zooming.
     */
    ZOOM,

    /**
     * Indicates the view is currently flinging.
     */
    FLING,

    /**
     * Indicates the view is currently animating a zoom change.
     */
    ANIMATE_ZOOM
}
