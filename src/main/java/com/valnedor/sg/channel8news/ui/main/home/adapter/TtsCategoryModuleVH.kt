/*
 * Binds a TtsCategoryModuleItem into a header with a title and an arrow, above a horizontal
 * RecyclerView of category columns. The holder tracks one active column index. Each bind clamps
 * that index to the new list, passes the categories, two computed column widths and the index to
 * TtsCategoryColumnAdapter, and scrolls to that column after layout. When a scroll settles, the
 * listener picks a new active column, and a ValueAnimator feeds the adapter a 0-to-1 fraction
 * between the old and new columns. Category and arrow clicks become click actions carrying the
 * most recently bound screen mode and source.
 */
package com.valnedor.sg.channel8news.ui.main.home.adapter

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.imageview.ShapeableImageView
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.TtsCategoryItem
import com.valnedor.sg.channel8news.utils.allowVerticalScrolling
import com.valnedor.sg.channel8news.utils.inflate
import com.valnedor.sg.channel8news.utils.setCommonTextScaleX4
import com.valnedor.sg.channel8news.utils.setVisibility

import unnamed.ViewBindingErrors as ThrowHelper
import unnamed.TtsCategoryModuleBinding
import unnamed.ViewLookup as ViewFinder

class TtsCategoryModuleVH(
    view: View,
    private val onItemClickListener: LandingVH.OnLandingItemClickListener
) : LandingVH(view) {

    /**
     * Looks the three views up one after another; missingId always holds the ID being tried, so
     * the error names the first view not found. The root must also be a LinearLayout, or the cast
     * throws.
     */
    private val binding: TtsCategoryModuleBinding = run {
        var missingId = R.id.iv_module_arrow
        val arrowView = ViewFinder.findView(R.id.iv_module_arrow, view) as ShapeableImageView?
        if (arrowView != null) {
            missingId = R.id.rv_tts_categories
            val categoryList = ViewFinder.findView(R.id.rv_tts_categories, view) as RecyclerView?
            if (categoryList != null) {
                missingId = R.id.tv_module_title
                val titleView = ViewFinder.findView(R.id.tv_module_title, view) as AppCompatTextView?
                if (titleView != null) {
                    view as LinearLayout
                    return@run TtsCategoryModuleBinding(arrowView, categoryList, titleView)
                }
            }
        }
        // Reports the view that could not be found; does not return normally
        ThrowHelper.throwWithMessage("Missing required view with ID: " + view.resources.getResourceName(missingId))
        throw NullPointerException()
    }
    private val categoryLayoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
    private val columnSnapHelper = TtsCategoryColumnSnapHelper()
    private val columnSpacing = itemView.resources.getDimensionPixelSize(R.dimen.common_space_x2)
    private val edgeSpacing = itemView.resources.getDimensionPixelSize(R.dimen.common_space_x3)
    private val columnSpacingDecoration by lazy {
        createColumnSpacingDecoration()
    }
    private val categoryAdapter = TtsCategoryColumnAdapter(::onCategoryClick)
    /**
     * Kept from the last bind because category clicks come back from the adapter with only the
     * category and its position.
     */
    private var currentScreenMode: String = "light"
    private var currentSource: String = "news"
    /**
     * Survives rebinding, so a reused holder keeps its column, clamped to the new item's range.
     */
    private var activeColumn: Int = 0
    private var widthAnimator: ValueAnimator? = null
    /**
     * Acts only once scrolling is idle, so the active column changes once per gesture rather than
     * on every frame.
     */
    private val snapAwareScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
            if (newState != RecyclerView.SCROLL_STATE_IDLE) return

            val topVisibleColumn = categoryLayoutManager.findFirstVisibleItemPosition()
            if (topVisibleColumn == RecyclerView.NO_POSITION) return

            // At the end of the list the first visible column can lie below the highest allowed
            // active column, so the maximum is used instead.
            val fullyScrolledToEnd = !rv.canScrollHorizontally(1)
            val snappedColumn = if (fullyScrolledToEnd) {
                getMaxActiveColumn(categoryAdapter.columnCount)
            } else {
                topVisibleColumn
            }.coerceIn(0, getMaxActiveColumn(categoryAdapter.columnCount))

            if (snappedColumn != activeColumn) {
                animateToActiveColumn(snappedColumn)
            }
        }
    }

    /**
     * The decoration and snap helper are added only when absent; attaching a SnapHelper to a
     * RecyclerView that already has an OnFlingListener throws IllegalStateException.
     */
    init {
        binding.categoryList.layoutManager = categoryLayoutManager
        binding.categoryList.adapter = categoryAdapter
        if (binding.categoryList.itemDecorationCount == 0) {
            binding.categoryList.addItemDecoration(columnSpacingDecoration)
        }
        if (binding.categoryList.onFlingListener == null) {
            columnSnapHelper.attachToRecyclerView(binding.categoryList)
        }
        binding.categoryList.addOnScrollListener(snapAwareScrollListener)
        binding.categoryList.allowVerticalScrolling()
    }

    override fun displayTtsCategoryModule(item: TtsCategoryModuleItem) {
        currentScreenMode = item.screenMode
        currentSource = item.source
        binding.titleView.setVisibility(item.labelDisplay)
        binding.titleView.text = item.label.orEmpty()
        binding.titleView.setCommonTextScaleX4(item.textSize)
        binding.arrowView.setOnClickListener { onModuleHeaderClick(item, it) }
        // Widths are recomputed on every bind because they depend on the list's current width.
        val (expandedColumnWidth, collapsedColumnWidth) = resolveColumnWidths()
        // Two categories per column, rounding up: 5 categories give 3 columns, 0 give 0.
        val columnCount = (item.categories.size + 1) / 2
        activeColumn = activeColumn.coerceIn(0, getMaxActiveColumn(columnCount))
        categoryAdapter.submitList(
            categories = item.categories,
            textSize = item.textSize,
            screenMode = item.screenMode,
            fullColumnWidth = expandedColumnWidth,
            collapsedColumnWidth = collapsedColumnWidth,
            activeColumn = activeColumn
        )
        // Cancelling also runs onAnimationEnd, which tells the adapter the cancelled animation's
        // target column at fraction 1.
        widthAnimator?.cancel()
        // Posted so the scroll runs after the list has laid out the new data.
        binding.categoryList.post { scrollToActiveColumn() }
    }

    /**
     * The active column is never one of the last two columns, unless there are fewer than two: 5
     * columns allow 0 to 3, and 1 or 0 columns allow only 0.
     */
    private fun getMaxActiveColumn(columnCount: Int): Int {
        if (columnCount <= 1) return 0
        return (columnCount - 2).coerceAtLeast(0)
    }

    private fun resolveColumnWidths(): Pair<Int, Int> {
        val peekWidth = itemView.resources.getDimensionPixelSize(R.dimen.tts_landing_peek_width)
        // Before the first layout the width is 0, so the screen width is used instead.
        val listWidth = binding.categoryList.width.takeIf { it > 0 } ?: itemView.resources.displayMetrics.widthPixels
        val availableWidth = (listWidth - binding.categoryList.paddingStart).coerceAtLeast(1)
        val collapsedRatio = itemView.resources.getInteger(R.integer.tts_landing_collapsed_ratio_percent) / 100f
        // Solves 2 × expanded + collapsed + two gaps + peek = available width. For example, 1000
        // px available, 20 px gaps, 60 px peek and 50% give (1000 − 40 − 60) / 2.5 = 360 expanded
        // and 180 collapsed, and 720 + 180 + 40 + 60 = 1000.
        val expandedColumnWidth = (((availableWidth - (columnSpacing * 2) - peekWidth) / (2 + collapsedRatio)).toInt())
            .coerceAtLeast(1)
        val collapsedColumnWidth = (expandedColumnWidth * collapsedRatio).toInt().coerceAtLeast(1)
        return expandedColumnWidth to collapsedColumnWidth
    }

    private fun animateToActiveColumn(targetColumn: Int) {
        if (targetColumn == activeColumn) return
        widthAnimator?.cancel()
        // Captured before activeColumn changes, so every update interpolates from the column that
        // was active when the animation started.
        val startColumn = activeColumn
        widthAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = itemView.resources.getInteger(R.integer.tts_landing_expand_animation_duration_ms).toLong()
            interpolator = LinearInterpolator()
            addUpdateListener {
                categoryAdapter.animateActiveColumn(startColumn, targetColumn, it.animatedFraction)
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Settles the adapter on the target state, including when the animation is
                    // cancelled partway.
                    categoryAdapter.animateActiveColumn(targetColumn, targetColumn, 1f)
                }
            })
        }
        widthAnimator?.start()
        // Updated at once rather than at animation end, so a scroll that settles during the
        // animation compares against the new target.
        activeColumn = targetColumn
    }

    private fun createColumnSpacingDecoration(): TtsCategoryColumnItemDecoration {
        return TtsCategoryColumnItemDecoration(
            horizontalSpacing = columnSpacing,
            edgeSpacing = edgeSpacing
        )
    }

    private fun onCategoryClick(item: TtsCategoryItem, position: Int) {
        onItemClickListener.onItemClick(
            TtsModuleCategoryClickAction(
                screenMode = currentScreenMode,
                source = currentSource,
                category = item,
                position = position
            )
        )
    }

    private fun onModuleHeaderClick(item: TtsCategoryModuleItem, view: View) {
        onItemClickListener.onItemClick(
            TtsModuleHeaderClickAction(
                screenMode = item.screenMode,
                source = item.source
            )
        )
    }

    private fun scrollToActiveColumn() {
        binding.categoryList.scrollToPosition(activeColumn)
    }

    companion object {
        val LAYOUT_ID = R.layout.item_tts_category_module

        fun create(
            parent: ViewGroup,
            itemClickListener: LandingVH.OnLandingItemClickListener
        ): LandingVH {
            // Inflated without attaching to parent; RecyclerView attaches item views itself.
            val view = parent.inflate(LAYOUT_ID, false)
            return TtsCategoryModuleVH(view, itemClickListener)
        }
    }
}
