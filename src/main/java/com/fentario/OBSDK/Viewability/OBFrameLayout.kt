package com.fentario.OBSDK.Viewability

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** Container of one recommendation whose viewability is measured. */
class OBFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
