/*
 * A RecyclerView view holder that shows one astrology entry's detail page: an overview header with
 * name and icon, a title, an optional date, and three tab labels that switch a ViewPager2 of
 * prediction texts. Construction resolves every child view into the binding, hooks the pager to a
 * PredictionAdapter and registers a page callback that reports the selected tab with the current
 * item's id. bind stores the item, fills the views, rescales text (which also submits the three
 * prediction pages) and selects the requested tab. Back and next arrow clicks are forwarded to the
 * navigation listener.
 */
package com.valnedor.sg.channel8news.ui.astrology.adapter

import android.widget.ImageView
import android.widget.TextView
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.utils.getDrawableCompat
import com.valnedor.sg.channel8news.utils.loadScaleTypeImageWithPlaceHolder
import com.valnedor.sg.channel8news.utils.setCommonTextScale
import com.valnedor.sg.channel8news.utils.setCommonTextScaleX3
import com.valnedor.sg.channel8news.utils.setCommonTextScaleX4
import com.valnedor.sg.channel8news.utils.setVisibility

import unnamed.ItemAstrologyDetailsBinding
import unnamed.ItemAstrologyBinding
import unnamed.ViewBindingErrors
import unnamed.ViewFinder

class AstrologyDetailsVH(
    view: View,
    private val onNavigateListener: AstrologyDetailsAdapter.OnAstrologyNavigationListener,
) : RecyclerView.ViewHolder(view) {
    /**
     * Assigned in the first init block; Kotlin runs initialisers in declaration order, so that
     * block must stay above the second init, which reads this binding.
     */
    private val binding: ItemAstrologyDetailsBinding
    /**
     * Stays null until bind runs; until then page changes report an empty id and
     * submitPredictionList does nothing.
     */
    private var item: AstrologyDetails? = null

    // Looks up every child view of the layout, failing on the first missing one.
    init {
        // Returns Nothing, so it can sit on the right of each elvis; the explicit throw keeps that
        // type true even if the error helper returns.
        fun missingView(id: Int): Nothing {
            ViewBindingErrors.throwNullPointer("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
            throw NullPointerException()
        }
        val includeOverview = ViewFinder.findChildViewById(R.id.include_overview, view)
            ?: missingView(R.id.include_overview)
        // The included header is bound with the same binding class the listing rows use.
        val overviewBinding = ItemAstrologyBinding.bind(includeOverview)
        val ivBack = ViewFinder.findChildViewById(R.id.iv_back, view) as ImageView?
            ?: missingView(R.id.iv_back)
        val ivNext = ViewFinder.findChildViewById(R.id.iv_next, view) as ImageView?
            ?: missingView(R.id.iv_next)
        val pagerPrediction = ViewFinder.findChildViewById(R.id.pager_prediction, view) as ViewPager2?
            ?: missingView(R.id.pager_prediction)
        val tvDate = ViewFinder.findChildViewById(R.id.tv_date, view) as TextView?
            ?: missingView(R.id.tv_date)
        val tvMonth = ViewFinder.findChildViewById(R.id.tvMonth, view) as TextView?
            ?: missingView(R.id.tvMonth)
        val tvTitle = ViewFinder.findChildViewById(R.id.tv_title, view) as TextView?
            ?: missingView(R.id.tv_title)
        val tvToday = ViewFinder.findChildViewById(R.id.tvToday, view) as TextView?
            ?: missingView(R.id.tvToday)
        val tvWeek = ViewFinder.findChildViewById(R.id.tvWeek, view) as TextView?
            ?: missingView(R.id.tvWeek)
        // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
        binding = ItemAstrologyDetailsBinding(
            view as ConstraintLayout,
            overviewBinding,
            ivBack,
            ivNext,
            pagerPrediction,
            tvDate,
            tvMonth,
            tvTitle,
            tvToday,
            tvWeek
        )
    }

    private val adapter = PredictionAdapter()
    /**
     * Indexes 0 to 2 are read below, so the array needs at least three entries or construction
     * fails.
     */
    private val tabLabels = view.context.resources.getStringArray(R.array.prediction_tabs)

    private val onPagerSelectedListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            onNavigateListener.onTabSelected(position, item?.id.orEmpty())
        }
    }

    init {
        binding.pagerPrediction.run {
            adapter = this@AstrologyDetailsVH.adapter
            // Swiping is off, so pages change only through selectTextView.
            isUserInputEnabled = false
            // The limit equals the tab count, for example 3 with three labels, so every prediction
            // page is kept built beside the visible one.
            offscreenPageLimit = itemView.resources.getStringArray(R.array.prediction_tabs).size
        }
        binding.tvToday.run {
            text = tabLabels[0]
            setOnClickListener {
                selectTextView(0)
            }
        }
        binding.tvWeek.run {
            text = tabLabels[1]
            setOnClickListener {
                selectTextView(1)
            }
        }
        binding.tvMonth.run {
            text = tabLabels[2]
            setOnClickListener {
                selectTextView(2)
            }
        }
        // Today starts highlighted to match the pager's initial page 0.
        binding.tvToday.background = view.context.getDrawableCompat(
            R.drawable.bg_astrology_detail_selected
        )
        binding.pagerPrediction.registerOnPageChangeCallback(onPagerSelectedListener)
    }

    /**
     * Highlights one tab label and moves the pager to the same index; 1 is week, 2 is month, and 0
     * or any other value highlights today.
     */
    private fun selectTextView(position: Int) {
        val context = binding.root.context
        val selectedBackground = context.getDrawableCompat(R.drawable.bg_astrology_detail_selected)
        when (position) {
            1 -> {
                binding.tvToday.run { background = null }
                binding.tvWeek.run { background = selectedBackground }
                binding.tvMonth.run { background = null }
            }

            2 -> {
                binding.tvToday.run { background = null }
                binding.tvWeek.run { background = null }
                binding.tvMonth.run { background = selectedBackground }
            }

            else -> {
                binding.tvToday.run { background = selectedBackground }
                binding.tvWeek.run { background = null }
                binding.tvMonth.run { background = null }
            }
        }
        // When the pager already shows this page it is left alone, so tapping the current tab does
        // not report it to the listener again.
        if (binding.pagerPrediction.currentItem != position) {
            binding.pagerPrediction.currentItem = position
        }
    }

    /**
     * Pages go in the order today, week, month so that page index matches tab index; a null
     * prediction becomes an empty string.
     */
    private fun submitPredictionList(textSize: TextSize){
        item?.run {
            listOf(todayPrediction, weekPrediction, monthPrediction).map { it.orEmpty() to textSize }.also(adapter::submitList)
        }
    }
    fun bind(item: AstrologyDetails, size: Int, selectedChildPos: Int) {
        this.item = item
        binding.run {
            // Arrows appear only when there is more than one entry: size 2 shows them, size 1
            // hides them.
            ivBack.setVisibility(size > 1)
            ivNext.setVisibility(size > 1)
            includeOverview.run {
                tvName.text = item.englishName
                ivIcon.loadScaleTypeImageWithPlaceHolder(item.icon)
            }
            // The date shows only for horoscope entries (type 2); zodiac entries hide it, though
            // its text is still set.
            tvDate.setVisibility(item.type == TYPE_HOROSCOPE)
            tvDate.text = item.shortTitle
            ivNext.setOnClickListener { onNavigateListener.onNext() }
            ivBack.setOnClickListener { onNavigateListener.onBack() }
            tvTitle.text = item.chineseName
        }
        // Runs before the tab is selected, so the three pages are submitted before the pager is
        // moved.
        updateTextSize(item.textSize)
        selectTextView(selectedChildPos)
    }

    /**
     * Can be called again after bind to rescale labels and resubmit the pages with the new size.
     */
    fun updateTextSize(textSize: TextSize) {
        binding.run {
            tvDate.setCommonTextScale(textSize)
            tvTitle.setCommonTextScaleX4(textSize)
            tvToday.setCommonTextScaleX3(textSize)
            tvWeek.setCommonTextScaleX3(textSize)
            tvMonth.setCommonTextScaleX3(textSize)
        }
        submitPredictionList(textSize)
    }
}
