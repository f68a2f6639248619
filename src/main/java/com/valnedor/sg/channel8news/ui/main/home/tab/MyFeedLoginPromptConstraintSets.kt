/*
 * Switches a login prompt between phone, tablet-portrait and tablet-landscape layouts. It builds
 * one ConstraintSet per mode on first use and caches it. apply ignores a repeat of the last mode.
 * When the prompt moves between phone and tablet, apply also restyles the image and the message
 * padding, then applies the cached set and requests a layout. Each set is built in a fixed order:
 * clone the live layout, reset the four prompt views, add the mode's vertical chain, then add the
 * shared spacing margins.
 */
package com.valnedor.sg.channel8news.ui.main.home.tab

import android.content.res.Resources
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.CHAIN_PACKED
import androidx.constraintlayout.widget.ConstraintSet.CHAIN_SPREAD
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.MATCH_CONSTRAINT
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.constraintlayout.widget.ConstraintSet.WRAP_CONTENT
import com.valnedor.sg.channel8news.R
import unnamed.LoginListingBinding
import com.valnedor.sg.channel8news.utils.getAttrDrawable

internal class MyFeedLoginPromptConstraintSets(binding: LoginListingBinding) {

    /**
     * The cast throws ClassCastException if the binding's loginLayout is not a ConstraintLayout.
     */
    private val prompt = binding.loginLayout as ConstraintLayout
    private val image = binding.loginThumbnail
    private val message = binding.loginMessage

    /**
     * Per-mode cache, null until that mode is first applied; create fills it once and it is reused
     * afterwards.
     */
    private var phone: ConstraintSet? = null
    private var portrait: ConstraintSet? = null
    private var landscape: ConstraintSet? = null
    /**
     * Null before the first apply, which makes that first call always run configurePresentation.
     */
    private var lastAppliedMode: MyFeedLoginPromptLayoutMode? = null

    /**
     * Returns false and does nothing when called again with the current mode. For example, PHONE
     * then TABLET_PORTRAIT restyles the image and padding and swaps constraints, while
     * TABLET_PORTRAIT then TABLET_LANDSCAPE only swaps constraints because isTablet is unchanged.
     */
    fun apply(mode: MyFeedLoginPromptLayoutMode): Boolean {
        if (lastAppliedMode == mode) return false

        val presentationChanged =
            lastAppliedMode == null || lastAppliedMode!!.isTablet != mode.isTablet
        if (presentationChanged) {
            configurePresentation(mode)
        }

        // lastAppliedMode is updated only after the set is applied, so the early-return check
        // always compares against what is on screen.
        getOrCreate(mode).applyTo(prompt)
        lastAppliedMode = mode
        prompt.requestLayout()
        return true
    }

    private fun getOrCreate(mode: MyFeedLoginPromptLayoutMode): ConstraintSet =
        when (mode) {
            MyFeedLoginPromptLayoutMode.PHONE -> phone ?: create(mode).also { phone = it }
            MyFeedLoginPromptLayoutMode.TABLET_PORTRAIT ->
                portrait ?: create(mode).also { portrait = it }
            MyFeedLoginPromptLayoutMode.TABLET_LANDSCAPE ->
                landscape ?: create(mode).also { landscape = it }
        }

    private fun create(mode: MyFeedLoginPromptLayoutMode) =
        ConstraintSet().apply {
            // clone copies the layout's current constraints, which may come from a previously
            // applied mode; configureCommon then resets the guidelines and prompt views so each
            // mode starts from the same state.
            clone(prompt)
            configureCommon()
            when (mode) {
                MyFeedLoginPromptLayoutMode.PHONE -> configurePortrait(prompt.resources)
                MyFeedLoginPromptLayoutMode.TABLET_PORTRAIT -> configurePortrait(prompt.resources)
                MyFeedLoginPromptLayoutMode.TABLET_LANDSCAPE -> configureLandscape(prompt.resources)
            }
            configureVerticalSpacing(prompt.resources)
        }

    // Resets the prompt views to a neutral, parent-centred state before the mode-specific rules apply.
    private fun ConstraintSet.configureCommon() {
        // guideBegin and guideEnd are unset so that the percentage position takes effect.
        getConstraint(R.id.guideline_start).layout.apply {
            guidePercent = HORIZONTAL_START_GUIDELINE_PERCENT
            guideBegin = ConstraintLayout.LayoutParams.UNSET
            guideEnd = ConstraintLayout.LayoutParams.UNSET
        }
        getConstraint(R.id.guideline_end).layout.apply {
            guidePercent = HORIZONTAL_END_GUIDELINE_PERCENT
            guideBegin = ConstraintLayout.LayoutParams.UNSET
            guideEnd = ConstraintLayout.LayoutParams.UNSET
        }

        // Clearing all four views before reconnecting any of them stops connections inherited from
        // the clone, such as an old chain or guideline link, from surviving.
        for (id in PROMPT_VIEW_IDS) {
            clear(id)
        }
        for (id in PROMPT_VIEW_IDS) {
            setMargin(id, TOP, 0)
            setMargin(id, BOTTOM, 0)
            setMargin(id, START, 0)
            setMargin(id, END, 0)
            connect(id, START, PARENT_ID, START)
            connect(id, END, PARENT_ID, END)
        }

        constrainWidth(R.id.login_thumbnail, WRAP_CONTENT)
        constrainHeight(R.id.login_thumbnail, WRAP_CONTENT)
        for (id in TEXT_AND_BUTTON_IDS) {
            constrainWidth(id, WRAP_CONTENT)
            constrainHeight(id, WRAP_CONTENT)
        }
    }

    /**
     * The packed chain stacks the four views as one group centred vertically in the parent. The
     * thumbnail's top margin adds space above the whole group.
     */
    private fun ConstraintSet.configurePortrait(resources: Resources) {
        createVerticalChain(
            PARENT_ID,
            TOP,
            PARENT_ID,
            BOTTOM,
            PROMPT_VIEW_IDS,
            null,
            CHAIN_PACKED,
        )
        setMargin(
            R.id.login_thumbnail,
            TOP,
            resources.getDimensionPixelSize(R.dimen.common_space_x10),
        )
    }

    /**
     * Reconnects each view between the 10% and 90% guidelines. The thumbnail is set to
     * MATCH_CONSTRAINT in both directions, so in the spread chain it stretches into the vertical
     * space the wrapped views leave, and across the guideline width.
     */
    private fun ConstraintSet.configureLandscape(resources: Resources) {
        for (id in PROMPT_VIEW_IDS) {
            connect(id, START, R.id.guideline_start, START)
            connect(id, END, R.id.guideline_end, END)
        }
        constrainWidth(R.id.login_thumbnail, MATCH_CONSTRAINT)
        constrainHeight(R.id.login_thumbnail, MATCH_CONSTRAINT)
        createVerticalChain(
            PARENT_ID,
            TOP,
            PARENT_ID,
            BOTTOM,
            PROMPT_VIEW_IDS,
            null,
            CHAIN_SPREAD,
        )
        setMargin(
            R.id.login_thumbnail,
            TOP,
            resources.getDimensionPixelSize(R.dimen.common_space_x2),
        )
        setMargin(
            R.id.bt_log_in,
            BOTTOM,
            resources.getDimensionPixelSize(R.dimen.common_space_x2),
        )
    }

    /**
     * Runs after the mode-specific step. It sets only TOP margins on the text and button, so the
     * thumbnail top margin and the landscape button bottom margin stay as set.
     */
    private fun ConstraintSet.configureVerticalSpacing(resources: Resources) {
        setMargin(
            R.id.tvLoginTitle,
            TOP,
            resources.getDimensionPixelSize(R.dimen.common_space_x4),
        )
        setMargin(
            R.id.tvLoginMessage,
            TOP,
            resources.getDimensionPixelSize(R.dimen.common_space_x2),
        )
        setMargin(
            R.id.bt_log_in,
            TOP,
            resources.getDimensionPixelSize(R.dimen.common_space_x5),
        )
    }

    /**
     * Runs only when switching between phone and tablet. It changes padding and drawables directly
     * on the views, which the ConstraintSets do not carry. Tablets get a fixed image scaled with
     * FIT_CENTER; phones get the theme's drawableMyFeedLogin, cropped.
     */
    private fun configurePresentation(mode: MyFeedLoginPromptLayoutMode) {
        val horizontalPadding = prompt.resources.getDimensionPixelSize(
            if (mode.isTablet) R.dimen.common_space_x8 else R.dimen.dp_40,
        )
        message.setPadding(
            horizontalPadding,
            message.paddingTop,
            horizontalPadding,
            message.paddingBottom,
        )

        if (mode.isTablet) {
            image.adjustViewBounds = true
            image.scaleType = ImageView.ScaleType.FIT_CENTER
            image.setImageResource(R.drawable.icon_customized_login_tablet)
        } else {
            image.adjustViewBounds = false
            image.scaleType = ImageView.ScaleType.CENTER_CROP
            image.setImageDrawable(prompt.context.getAttrDrawable(R.attr.drawableMyFeedLogin))
        }
    }

    private companion object {
        const val HORIZONTAL_START_GUIDELINE_PERCENT = 0.1f
        const val HORIZONTAL_END_GUIDELINE_PERCENT = 0.9f

        /**
         * Array order sets the chain order from top to bottom: thumbnail, title, message, button.
         */
        val PROMPT_VIEW_IDS = intArrayOf(
            R.id.login_thumbnail,
            R.id.tvLoginTitle,
            R.id.tvLoginMessage,
            R.id.bt_log_in,
        )

        val TEXT_AND_BUTTON_IDS = intArrayOf(
            R.id.tvLoginTitle,
            R.id.tvLoginMessage,
            R.id.bt_log_in,
        )
    }
}
