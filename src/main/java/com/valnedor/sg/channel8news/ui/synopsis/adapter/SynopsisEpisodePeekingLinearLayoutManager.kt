/*
 * Linear layout manager that sizes every child whose layout params come from one of its three
 * generate methods to 30% of the list's inner extent along the scroll axis: the width when
 * horizontal, the height when vertical. The inner extent is the manager's size minus padding, read
 * at the moment the params are generated. The size across the scroll axis is left as the parent
 * class set it.
 */
package com.valnedor.sg.channel8news.ui.synopsis.adapter

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SynopsisEpisodePeekingLinearLayoutManager : LinearLayoutManager {
    private val ratio: Float = .3f

    // We want to control the recyclerview's childViews bounds as a percentage of parent dimensions
    private val horizontalSpace: Int
        get() = width - paddingStart - paddingEnd
    private val verticalSpace: Int
        get() = height - paddingTop - paddingBottom

    /**
     * Four-argument form used when the manager is named in XML; orientation and reverse layout
     * come from the attributes.
     */
    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    /**
     redirect to [LinearLayoutManager.LinearLayoutManager] with
     vertical orientation and reverse layout == false
     */
    constructor(context: Context) : this(context, RecyclerView.VERTICAL, false)

    constructor(context: Context, orientation: Int) : this(context, orientation, false)

    constructor(
        context: Context,
        orientation: Int,
        reverseLayout: Boolean
    ) : super(context, orientation, reverseLayout)

    private fun scaledLayoutParams(layoutParams: RecyclerView.LayoutParams): RecyclerView.LayoutParams {
        when (orientation) {
            // Example: a 1080 px wide list with 40 px padding on each side gives (1000 *
            // 0.3).toInt() = 300 px per item, so about three and a third items fit.
            HORIZONTAL -> layoutParams.width = (horizontalSpace * ratio).toInt()
            VERTICAL -> layoutParams.height = (verticalSpace * ratio).toInt()
        }

        return layoutParams
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return scaledLayoutParams(super.generateDefaultLayoutParams())
    }

    override fun generateLayoutParams(lp: ViewGroup.LayoutParams): RecyclerView.LayoutParams {
        return scaledLayoutParams(super.generateLayoutParams(lp))
    }

    override fun generateLayoutParams(c: Context, attrs: AttributeSet): RecyclerView.LayoutParams {
        return scaledLayoutParams(super.generateLayoutParams(c, attrs))
    }
}
