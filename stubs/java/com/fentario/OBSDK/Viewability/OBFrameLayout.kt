// Stand-in for the Outbrain recommendations SDK (com.fentario.OBSDK, not served): a recommendation's container.
package com.fentario.OBSDK.Viewability

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** Container of one recommendation whose viewability is measured. */
class OBFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
