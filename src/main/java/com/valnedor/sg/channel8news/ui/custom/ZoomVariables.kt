/*
 * Mutable holder for an image zoom scale, focus point and scale type.
 */
package com.valnedor.sg.channel8news.ui.custom

import android.widget.ImageView

data class ZoomVariables(var scale: Float, var focusX: Float, var focusY: Float, var scaleType: ImageView.ScaleType?)
