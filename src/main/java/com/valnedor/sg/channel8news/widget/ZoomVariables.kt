package com.valnedor.sg.channel8news.widget

import android.widget.ImageView

/**
 * Container for a zoom scale, its focus x, y and the scale type.
 */
data class ZoomVariables(var scale: Float, var focusX: Float, var focusY: Float, var scaleType: ImageView.ScaleType?)
