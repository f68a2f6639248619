/*
 * Renders one bilingual summary card, choosing Chinese or English from which summaries are visible
 * and ordering them by screen mode, then showing either tabs, a single header or neither. It sets
 * the headline and body text, limits the collapsed body to a line count, themes every view by
 * screenMode, and sends tab changes and read-more taps to the listener. displayFast resets the
 * viewed flag and forces a tab rebuild, while updateFastSummary rebinds and keeps the existing
 * tabs. Each bind posts two callbacks that run after layout: one refines the collapsed line limit
 * and the gradient, toggle and AI tag visibility, and the other reports
 * onFastSummaryCardDisplayed. Both callbacks compare against currentItemNid, so a callback from a
 * superseded bind does nothing.
 */
package com.valnedor.sg.channel8news.ui.article.adapter

import android.content.res.ColorStateList
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.tabs.TabLayout
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.ui.article.ArticleFastItem
import com.valnedor.sg.channel8news.ui.article.SummaryLanguage
import com.valnedor.sg.channel8news.ui.article.applySummaryBulletColor
import com.valnedor.sg.channel8news.ui.article.calculateSummaryMaxLines
import com.valnedor.sg.channel8news.ui.article.hasMeaningfulHtmlContent
import com.valnedor.sg.channel8news.ui.article.hasVisibleSummaryForLanguage
import com.valnedor.sg.channel8news.ui.article.isSummaryBodyTruncated
import com.valnedor.sg.channel8news.ui.article.normalizeSummaryBodyHtml
import com.valnedor.sg.channel8news.ui.common.customview.HtmlTextView
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.utils.getAttrColor
import com.valnedor.sg.channel8news.utils.getFastSummaryTextColor
import com.valnedor.sg.channel8news.utils.inflate
import com.valnedor.sg.channel8news.utils.setCommonTextScale
import com.valnedor.sg.channel8news.utils.setCommonTextScaleX3
import unnamed.ItemArticleFastBinding

/**
 * Holder for the summary card: binds the views once at construction and rebinds them on each
 * displayFast or updateFastSummary call.
 */
class FastVH(
    view: View,
    onItemClickListener: ArticleVH.OnArticleItemClickListener
) : ArticleVH(view) {

    /**
     * Public because checkSummaryViewed reaches it through its holder parameter.
     */
    val onItemClickListener: ArticleVH.OnArticleItemClickListener = onItemClickListener
    private val binding: ItemArticleFastBinding = run {
        // Every child view is required; the first one missing aborts binding
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val cardBackground = requireChild<ConstraintLayout>(R.id.card_background)
        val summaryAiTag = requireChild<LinearLayout>(R.id.summary_ai_tag)
        val summaryBody = requireChild<HtmlTextView>(R.id.summary_body)
        val summaryGeneratedBy = requireChild<TextView>(R.id.summary_generated_by)
        // The generated icon is only checked for presence; it is not passed to the binding.
        requireChild<ImageView>(R.id.summary_generated_icon)
        val summaryGradient = requireChild<View>(R.id.summary_gradient)
        val summaryHeadline = requireChild<HtmlTextView>(R.id.summary_headline)
        val summarySingleHeader = requireChild<TextView>(R.id.summary_single_header)
        val summaryTabs = requireChild<TabLayout>(R.id.summary_tabs)
        val summaryToggleContainer = requireChild<LinearLayout>(R.id.summary_toggle_container)
        val summaryToggleIcon = requireChild<ImageView>(R.id.summary_toggle_icon)
        val summaryToggleText = requireChild<TextView>(R.id.summary_toggle_text)
        val tabDivider = requireChild<View>(R.id.tab_divider)
        // The root cast throws ClassCastException if the inflated layout root is not a
        // ConstraintLayout.
        ItemArticleFastBinding(
            view as ConstraintLayout,
            cardBackground,
            summaryAiTag,
            summaryBody,
            summaryGeneratedBy,
            summaryGradient,
            summaryHeadline,
            summarySingleHeader,
            summaryTabs,
            summaryToggleContainer,
            summaryToggleIcon,
            summaryToggleText,
            tabDivider
        )
    }
    /**
     * The nid, language and expanded flag of the latest bind; checkSummaryViewed reads them later
     * when it reports the card as displayed.
     */
    private var pendingSummaryDisplayedNid: String? = null
    private var pendingSummaryDisplayedLanguage: SummaryLanguage? = null
    private var pendingSummaryDisplayedExpanded: Boolean = false
    /**
     * The nid of the most recent bind; posted runnables compare against it to drop stale work.
     */
    private var currentItemNid: String? = null
    /**
     * Reset only in displayFast, so rebinding the same card through updateFastSummary never
     * reports it as displayed a second time.
     */
    private var summaryViewedEmitted: Boolean = false
    /**
     * Read from resources on every access, not cached.
     */
    private val collapsedSummaryMaxHeightPx: Int
        get() = resources.getDimensionPixelSize(R.dimen.article_summary_height)

    override fun displayFast(extendedItem: ArticleFastItem) {
        // Cleared so the newly displayed item can emit its own displayed event.
        summaryViewedEmitted = false
        bindFast(extendedItem, true)
    }

    override fun updateFastSummary(extendedItem: ArticleFastItem) {
        // Tabs are rebuilt only if their count no longer matches, which keeps the current tab
        // objects and their selection.
        bindFast(extendedItem, false)
    }

    private fun bindFast(extendedItem: ArticleFastItem, rebuildTabs: Boolean) {
        // Set first so that any runnable posted by an earlier bind sees the new nid and exits.
        currentItemNid = extendedItem.fast.nid
        val item = extendedItem.fast
        val cardBackground = binding.cardBackground
        val tabLayout = binding.summaryTabs
        val summaryGeneratedByLabel = binding.summaryGeneratedBy

        val tabToggleContainer = binding.summaryToggleContainer
        val tabToggleIcon = binding.summaryToggleIcon
        val tabToggleText = binding.summaryToggleText
        val tabDivider = binding.tabDivider
        val singleHeader = binding.summarySingleHeader
        val summaryHeadline = binding.summaryHeadline
        val summaryBody = binding.summaryBody
        val summaryGradient = binding.summaryGradient

        val attr = extendedItem.articleItemAttribute
        val screenMode = attr.screenMode
        val activeColor = context.getAttrColor(
            when {
                // screenMode is compared against "dark" and "green"; any other value, including
                // null or "light", gets the default theme.
                screenMode == "dark" -> R.attr.commonColorPink
                screenMode == "green" -> R.attr.commonBrightSoYoungGreen
                else -> R.attr.colorBlue
            }
        )

        val iconColor = context.getAttrColor(
            if (screenMode == "dark") R.attr.commonColorWhite else R.attr.colorBlackWhite
        )

        val tabTextColor = context.getFastSummaryTextColor(screenMode)

        // Every mode except "light" puts English first. For example, "dark" gives primary ENGLISH
        // and secondary CHINESE, while "light" gives primary CHINESE and secondary ENGLISH.
        val primaryLanguage = if (screenMode != "light") SummaryLanguage.ENGLISH else SummaryLanguage.CHINESE
        val secondaryLanguage = if (screenMode != "light") SummaryLanguage.CHINESE else SummaryLanguage.ENGLISH

        val englishHeadline: String
        var chineseHeadline: String
        var chineseBody: String
        var englishBody: String
        // Null fields become empty strings, and all four are trimmed.
        chineseHeadline = item.shortsHeadline?.trim() ?: ""
        chineseBody = item.shortsTldr?.trim() ?: ""
        englishHeadline = item.englishShortsHeadline?.trim() ?: ""
        englishBody = item.englishShortsTldr?.trim() ?: ""

        // Tab availability comes from hasVisibleSummaryForLanguage, not from the trimmed strings
        // above.
        val hasChinese = extendedItem.hasVisibleSummaryForLanguage(SummaryLanguage.CHINESE)
        val hasEnglish = extendedItem.hasVisibleSummaryForLanguage(SummaryLanguage.ENGLISH)

        // Keeps primary-then-secondary order. For example, "light" with both languages gives
        // [CHINESE, ENGLISH], and no visible summary gives an empty list.
        val availableLanguages = buildList {
            if (primaryLanguage.hasLanguage(hasChinese, hasEnglish)) add(primaryLanguage)
            if (secondaryLanguage.hasLanguage(hasChinese, hasEnglish)) add(secondaryLanguage)
        }
        val isMultiTab = availableLanguages.size > 1
        val isSingleTab = availableLanguages.size == 1

        // A count change also forces a rebuild. For example, if an English summary appears during
        // updateFastSummary, the count goes from 1 to 2.
        val shouldRebuildTabs = rebuildTabs || tabLayout.tabCount != availableLanguages.size

        tabLayout.setSelectedTabIndicatorColor(activeColor)
        tabLayout.setTabTextColors(tabTextColor, activeColor)

        if (shouldRebuildTabs) {
            tabLayout.removeAllTabs()
            availableLanguages.forEach { summaryLanguage ->
                val label = context.getString(
                    if (summaryLanguage == SummaryLanguage.CHINESE) R.string.summary_tab_zh else R.string.summary_tab_en
                )
                // Inflated with a null parent, and the root must be a TextView or the cast fails.
                val tv = LayoutInflater.from(tabLayout.context)
                    .inflate(R.layout.tab_item_inbox, null, false).let { rootView ->
                        if (rootView != null) {
                            val textView = rootView as TextView
                            textView.text = label
                            textView.contentDescription = label
                            textView
                        } else {
                            throw NullPointerException("rootView")
                        }
                    }
                val tab = tabLayout.newTab()
                tab.customView = tv
                tab.contentDescription = label
                // Added without selecting, so the selection made later below happens only after
                // old listeners are cleared.
                tabLayout.addTab(tab, false)
            }
            tabLayout.tabMode = TabLayout.MODE_FIXED
            tabLayout.tabGravity = TabLayout.GRAVITY_FILL
        }

        // With zero languages, the tabs, divider and single header are all hidden.
        tabLayout.visibility = if (isMultiTab) View.VISIBLE else View.GONE
        tabDivider.visibility = if (isMultiTab) View.VISIBLE else View.GONE

        singleHeader.visibility = if (isSingleTab) View.VISIBLE else View.GONE
        if (isSingleTab) {
            // With a single entry, last() is that only language.
            singleHeader.setText(
                if (availableLanguages.last() == SummaryLanguage.CHINESE) R.string.summary_tab_zh else R.string.summary_tab_en
            )
            singleHeader.setTextColor(activeColor)
        }

        // The headline sits below the divider when tabs show, and below the single header
        // otherwise.
        val headlineLayoutParams = summaryHeadline.layoutParams as ConstraintLayout.LayoutParams
        headlineLayoutParams.topToBottom =
            if (isMultiTab) R.id.tab_divider else R.id.summary_single_header
        summaryHeadline.layoutParams = headlineLayoutParams

        // Keeps the item's selected language only if it is available. Otherwise it falls back to
        // the last available language. Example: in "light" mode with only English visible and
        // CHINESE selected, the list is [ENGLISH] and English is used. An empty list falls back to
        // primaryLanguage.
        val activeLanguage = when {
            extendedItem.selectedLanguage.hasLanguage(hasChinese, hasEnglish) &&
                extendedItem.selectedLanguage in availableLanguages ->
                extendedItem.selectedLanguage
            availableLanguages.isNotEmpty() -> availableLanguages.last()
            else -> primaryLanguage
        }
        // Recorded before emitting, because the posted check reads these fields.
        pendingSummaryDisplayedNid = item.nid
        pendingSummaryDisplayedLanguage = activeLanguage
        pendingSummaryDisplayedExpanded = extendedItem.isExpanded
        emitSummaryViewedEventWhenVisible()
        // Old listeners are removed before the programmatic select. The new listener is attached
        // only after the selection, so selecting here never calls onFastSummaryStateChanged.
        tabLayout.clearOnTabSelectedListeners()

        val selectedIndex = availableLanguages.indexOf(activeLanguage)
        // Reselects only after a rebuild or when the shown tab differs, which avoids redundant
        // selection churn.
        if (selectedIndex >= 0 && (shouldRebuildTabs || tabLayout.selectedTabPosition != selectedIndex)) {
            tabLayout.getTabAt(selectedIndex)?.select()
        }

        // chineseHeadline and chineseBody from here on hold the text for the active language; they
        // are overwritten with the English strings whenever English is active.
        if (activeLanguage != SummaryLanguage.CHINESE) {
            chineseHeadline = englishHeadline
        }

        val generatedByRes: Int
        if (activeLanguage == SummaryLanguage.CHINESE) {
            generatedByRes = R.string.summary_generated_by
        } else {
            generatedByRes = R.string.summary_generated_by_english
            chineseBody = englishBody
        }

        // The headline is shown only for English with non-empty text, so a Chinese headline is
        // never visible.
        val hasEnglishHeadline = activeLanguage == SummaryLanguage.ENGLISH && chineseHeadline.isNotEmpty()
        val normalizedBody = chineseBody.normalizeSummaryBodyHtml()

        summaryHeadline.setHtmlText(chineseHeadline, screenMode)
        summaryHeadline.visibility = if (hasEnglishHeadline) View.VISIBLE else View.GONE

        val bodyLayoutParams = summaryBody.layoutParams as ConstraintLayout.LayoutParams
        // The body anchors to the headline when it shows, otherwise to the divider or the single
        // header, matching the headline's own anchoring.
        bodyLayoutParams.topToBottom =
            when {
                hasEnglishHeadline -> R.id.summary_headline
                isMultiTab -> R.id.tab_divider
                else -> R.id.summary_single_header
            }
        summaryBody.layoutParams = bodyLayoutParams

        summaryBody.setHtmlText(normalizedBody, screenMode)
        // A body without meaningful HTML content is hidden even though its text is still set.
        summaryBody.visibility = if (normalizedBody.hasMeaningfulHtmlContent()) View.VISIBLE else View.GONE
        summaryBody.ellipsize = if (extendedItem.isExpanded) null else TextUtils.TruncateAt.END

        if (extendedItem.isExpanded) {
            summaryBody.maxLines = Int.MAX_VALUE
        } else {
            // Before the first layout the width is 0, so maxLines stays unlimited here and the
            // posted bindCollapsedState corrects it later.
            val availableTextWidth = summaryBody.width - summaryBody.paddingLeft - summaryBody.paddingRight
            if (availableTextWidth > 0) {
                // Uses the laid-out headline height if present; otherwise it measures the headline
                // at the body's width with unbounded height.
                val headlineHeight = if (hasEnglishHeadline) {
                    val bodyLp = summaryBody.layoutParams as? ViewGroup.MarginLayoutParams
                    val bodyTopMargin = bodyLp?.topMargin ?: 0
                    val headlineAvailableHeight = when {
                        summaryHeadline.height > 0 -> summaryHeadline.height
                        else -> {
                            summaryHeadline.measure(
                                View.MeasureSpec.makeMeasureSpec(summaryBody.width, View.MeasureSpec.EXACTLY),
                                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                            )
                            summaryHeadline.measuredHeight
                        }
                    }
                    headlineAvailableHeight + bodyTopMargin
                } else {
                    0
                }
                // Example: if the collapsed height were 300px and the headline 80px plus a 12px
                // margin, 208px remain for the body. The result is floored at 0, and maxLines is
                // floored at 1.
                val availableHeight = (collapsedSummaryMaxHeightPx - headlineHeight).coerceAtLeast(0)
                summaryBody.maxLines = summaryBody.calculateSummaryMaxLines(availableHeight).coerceAtLeast(1)
            } else {
                summaryBody.maxLines = Int.MAX_VALUE
            }
        }

        // Posted so the truncation check runs after this bind's layout pass.
        summaryBody.post {
            bindCollapsedState(this, extendedItem, binding, tabTextColor, hasEnglishHeadline)
        }

        tabToggleText.setText(if (extendedItem.isExpanded) R.string.summary_read_less else R.string.summary_read_more)
        tabToggleIcon.setImageResource(
            if (extendedItem.isExpanded) R.drawable.ic_round_arrow_up else R.drawable.ic_round_arrow_down
        )

        summaryGeneratedByLabel.setText(generatedByRes)

        cardBackground.setBackgroundResource(
            when {
                screenMode == "dark" -> R.drawable.bg_article_fast_vibes_container
                screenMode == "green" -> R.drawable.bg_article_fast_soyoung_container
                else -> R.drawable.bg_article_fast_container
            }
        )

        // Colors the tab labels so the active language uses activeColor.
        updateTabTextColors(availableLanguages, activeLanguage, tabTextColor, activeColor)

        tabDivider.setBackgroundColor(
            context.getAttrColor(
                if (screenMode == "dark") R.attr.commonColorBlack1 else R.attr.colorGrey15Black1
            )
        )

        summaryHeadline.setTextColor(tabTextColor)
        summaryBody.setTextColor(tabTextColor)
        tabToggleText.setTextColor(activeColor)
        tabToggleIcon.imageTintList = ColorStateList.valueOf(iconColor)
        tabToggleContainer.setBackgroundResource(
            when {
                screenMode == "dark" -> R.drawable.bg_summary_read_more_vibes
                screenMode == "green" -> R.drawable.bg_summary_read_more_soyoung
                else -> R.drawable.bg_summary_read_more_news
            }
        )
        summaryGradient.setBackgroundResource(
            when {
                screenMode == "dark" -> R.drawable.gradient_fast_summary_dark
                screenMode == "green" -> R.drawable.gradient_fast_summary_soyoung
                else -> R.drawable.gradient_fast_summary
            }
        )

        // Single-tab and empty cards get no tab listener.
        if (isMultiTab) {
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab) = Unit
                override fun onTabUnselected(tab: TabLayout.Tab) = Unit

                override fun onTabSelected(tab: TabLayout.Tab) {
                    // getOrNull ignores positions outside the language list.
                    val selectedLanguage = availableLanguages.getOrNull(tab.position) ?: return
                    updateTabTextColors(availableLanguages, selectedLanguage, tabTextColor, activeColor)

                    // Reports only a real change of language, carrying the item's current expanded
                    // flag. The holder's own item state is not changed here.
                    if (selectedLanguage != extendedItem.selectedLanguage) {
                        onItemClickListener.onFastSummaryStateChanged(item.nid, selectedLanguage, extendedItem.isExpanded)
                    }
                }
            })
        }

        // When no tab is selected, selectedTabPosition is -1, so getOrNull returns null and
        // activeLanguage is used.
        tabToggleContainer.setOnClickListener {
            val selectedTabLanguage = availableLanguages.getOrNull(tabLayout.selectedTabPosition) ?: activeLanguage
            onItemClickListener.onFastSummaryStateChanged(item.nid, selectedTabLanguage, !extendedItem.isExpanded)
        }

        // Applies text scale to the tab labels and recolors them; the single header, headline and
        // toggle are scaled separately below.
        updateSummaryTabLabels(attr.textSize, tabTextColor, activeColor, activeLanguage, availableLanguages)
        singleHeader.setCommonTextScaleX3(attr.textSize)
        summaryHeadline.setCommonTextScaleX3(attr.textSize)
        summaryBody.setCommonTextScale(attr.textSize)

        tabToggleText.setCommonTextScale(attr.textSize)
    }

    companion object {
        val LAYOUT_ID: Int = R.layout.item_article_fast

        fun create(
            parent: ViewGroup,
            onItemClickListener: ArticleVH.OnArticleItemClickListener
        ): ArticleVH {
            // Inflated without attaching it to the parent.
            return FastVH(parent.inflate(LAYOUT_ID, false), onItemClickListener)
        }
    }

    private fun emitSummaryViewedEventWhenVisible() {
        // Nothing is posted once the card has been reported or if no pending nid or language
        // exists.
        if (summaryViewedEmitted ||
            pendingSummaryDisplayedNid == null ||
            pendingSummaryDisplayedLanguage == null
        ) {
            return
        }

        // Posted so attachment and visibility are checked after the view has had a chance to
        // attach.
        binding.root.post {
            checkSummaryViewed(this)
        }
    }

    /**
     * Same budget as in bindFast, but it uses only the laid-out headline height and never
     * measures.
     */
    private fun getCollapsedSummaryBodyAvailableHeight(
        summaryHeadline: TextView,
        summaryBody: TextView,
        hasEnglishHeadline: Boolean
    ): Int {
        val bodyLp = summaryBody.layoutParams as? ViewGroup.MarginLayoutParams
        val headlineHeight = when {
            hasEnglishHeadline -> summaryHeadline.height + (bodyLp?.topMargin ?: 0)
            else -> 0
        }

        return (collapsedSummaryMaxHeightPx - headlineHeight).coerceAtLeast(0)
    }

    /**
     * Maps a language to its availability flag; the when covers both enum values.
     */
    private fun SummaryLanguage.hasLanguage(
        hasChinese: Boolean,
        hasEnglish: Boolean
    ): Boolean = when (this) {
        SummaryLanguage.CHINESE -> hasChinese
        SummaryLanguage.ENGLISH -> hasEnglish
    }

    private fun updateSummaryTabLabels(
        textSize: TextSize?,
        defaultTextColor: Int,
        selectedTextColor: Int,
        selectedLanguage: SummaryLanguage,
        availableLanguages: List<SummaryLanguage>
    ) {
        availableLanguages.forEachIndexed { index, language ->
            val customView = binding.summaryTabs.getTabAt(index)?.customView as? TextView ?: return@forEachIndexed
            // A null textSize leaves the scale alone and only recolors.
            textSize?.let { customView.setCommonTextScale(it) }
            customView.setTextColor(if (language == selectedLanguage) selectedTextColor else defaultTextColor)
        }
    }

    /**
     * Color-only form of updateSummaryTabLabels, used by bindFast and the tab listener.
     */
    fun updateTabTextColors(
        availableLanguages: List<SummaryLanguage>,
        activeLanguage: SummaryLanguage,
        defaultTextColor: Int,
        selectedTextColor: Int
    ) {
        updateSummaryTabLabels(null, defaultTextColor, selectedTextColor, activeLanguage, availableLanguages)
    }

    private fun checkSummaryViewed(holder: FastVH) {
        // Skips if already reported, if the holder was rebound to another nid, or if the item view
        // is detached or not VISIBLE.
        if (holder.summaryViewedEmitted ||
            holder.currentItemNid != holder.pendingSummaryDisplayedNid ||
            !holder.itemView.isAttachedToWindow ||
            holder.itemView.visibility != View.VISIBLE
        ) {
            return
        }

        // The flag is set before the callback, so a reentrant check cannot report twice.
        holder.summaryViewedEmitted = true
        holder.onItemClickListener.onFastSummaryCardDisplayed(
            holder.pendingSummaryDisplayedNid,
            holder.pendingSummaryDisplayedLanguage ?: return,
            holder.pendingSummaryDisplayedExpanded
        )
    }

    private fun bindCollapsedState(
        holder: FastVH,
        extendedItem: ArticleFastItem,
        binding: ItemArticleFastBinding,
        tabTextColor: Int,
        hasEnglishHeadline: Boolean
    ) {
        // Drops the runnable if the holder was rebound to another item after it was posted.
        if (holder.currentItemNid != extendedItem.fast.nid) return

        val summaryBody = binding.summaryBody
        val summaryHeadline = binding.summaryHeadline
        val summaryGradient = binding.summaryGradient
        val summaryAiTag = binding.summaryAiTag
        val summaryToggleContainer = binding.summaryToggleContainer

        // Bullet color is applied here, after layout, rather than in bindFast.
        summaryBody.applySummaryBulletColor(tabTextColor)
        val availableHeight = holder.getCollapsedSummaryBodyAvailableHeight(
            summaryHeadline,
            summaryBody,
            hasEnglishHeadline
        )
        // Expanded cards keep the unlimited maxLines set in bindFast.
        if (!extendedItem.isExpanded) {
            summaryBody.maxLines = summaryBody.calculateSummaryMaxLines(availableHeight)
        }

        // Collapsed and truncated shows the gradient and toggle and hides the AI tag. Collapsed
        // and not truncated hides the gradient and toggle and shows the tag. Expanded always shows
        // the tag, hides the gradient, and shows the toggle only when truncated.
        val isBodyTruncated = summaryBody.isSummaryBodyTruncated(availableHeight)
        summaryGradient.visibility = if (!extendedItem.isExpanded && isBodyTruncated) View.VISIBLE else View.GONE
        summaryToggleContainer.visibility = if (isBodyTruncated) View.VISIBLE else View.GONE
        summaryAiTag.visibility = when {
            extendedItem.isExpanded -> View.VISIBLE
            isBodyTruncated -> View.GONE
            else -> View.VISIBLE
        }
    }

}
