package com.valnedor.sg.channel8news.ui.article

import android.content.res.ColorStateList
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.CompoundButton
import android.widget.EditText
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.ConcatAdapter
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.Article
import com.valnedor.sg.channel8news.content.model.CIADataObj
import com.valnedor.sg.channel8news.content.model.NewsletterSubscriptionData
import com.valnedor.sg.channel8news.content.model.wrapper.Resource
import com.valnedor.sg.channel8news.ui.article.adapter.ArticleAdapter
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.utils.getColorCompat
import com.valnedor.sg.channel8news.utils.getDrawableCompat
import com.valnedor.sg.channel8news.utils.getWidgetColor
import com.valnedor.sg.channel8news.utils.hideKeyboard
import com.valnedor.sg.channel8news.utils.setCommonTextScale
import com.valnedor.sg.channel8news.utils.setCommonTextScaleX2
import com.valnedor.sg.channel8news.utils.setCommonTextScaleX4
import com.valnedor.sg.channel8news.utils.setVisibility
import com.valnedor.sg.channel8news.utils.verifyEmail
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import org.jsoup.nodes.Element
import unnamed.FragmentArticleBinding
import unnamed.parseHtml

@AndroidEntryPoint
class ArticleFragment : Hilt_ArticleFragment<FragmentArticleBinding>() {

    internal lateinit var screenMode: String
    internal lateinit var detailPageSource: String

    private var storyId: String? = null

    private lateinit var adsStorePosition: MutableList<Int>

    private var adType = 0
    private var countPara = 0
    private var totalBlock = 0

    /**
     * Related story section
     */
    private val relatedList: MutableList<ArticleItem> = ArrayList()
    private val relatedAdapter: ArticleAdapter = ArticleAdapter()
    private val topStoryAdapter: ArticleAdapter = ArticleAdapter()
    private lateinit var concatAdapter: ConcatAdapter
    internal var articleData: Article? = null

    private var articleNewsletter: ArticleNewsletter? = null
    private var emailTextWatcher: TextWatcher? = null
    private var isArticleWebViewReleased = false
    private var isNewsletterViewBound = false
    private var isWebView = false

    private fun addRelatedIntoConcatIfMissing() {
        if (!concatAdapter.adapters.contains(relatedAdapter)) {
            // Related stories are appended after the adapters already present.
            concatAdapter.addAdapter(relatedAdapter)
        }
    }

    private fun addTopStoriesIntoConcatIfMissing() {
        if (!concatAdapter.adapters.contains(topStoryAdapter)) {
            // Top stories are inserted at index 0 so they come before every other adapter. The
            // contains check stops the adapter being added twice.
            concatAdapter.addAdapter(0, topStoryAdapter)
        }
    }

    private fun appendArticleParagraph(
        body: String,
        article: Article,
        commonArticleAttribute: ArticleItemAttribute
    ): ArticleParagraph {
        val positionWithSpacing: MutableMap<Int, Int> = HashMap()
        val safeHtmlBody = normalizedArticleParagraphBody(body)
        val element: Element =
            parseHtml(safeHtmlBody)
                .body()

        // The block and paragraph counters belong to the fragment, not to this call, so they carry
        // over from one chunk to the next. Ad slots are therefore placed by paragraph count across
        // the whole article.
        element.children()
            .forEachIndexed { position, view ->
                totalBlock++
                countPara++

                if (totalBlock >= 20) {
                    // This only skips the rest of this child. Both counters have already been
                    // incremented, so after 20 blocks they keep growing but no more ad slots are
                    // recorded.
                    return@forEachIndexed
                }

                // Images and videos add to the block count but not to the paragraph count.
                if (view.tag().name == "img" || view.tag().name == "video") {
                    countPara--
                }
                val reviseCount = countPara
                // Ad slots fall after the 2nd, 7th, 12th and 17th text paragraph.
                if (reviseCount == 2
                    || reviseCount == 7
                    || reviseCount == 12
                    || reviseCount == 17
                ) {
                    // The paragraph count can repeat. For example, a paragraph takes it to 2, then
                    // an image raises it to 3 and lowers it back to 2. This check stops a second
                    // slot being stored for the same count, within a chunk or across chunks.
                    if (!adsStorePosition.contains(countPara)) {
                        // The key is the index after the current child, so the ad goes below that
                        // paragraph.
                        positionWithSpacing[position + 1] = countPara
                        adsStorePosition.add(countPara)
                    }
                }
                adType++
            }
        // The block count passed here is the running total at the end of this chunk, not the
        // number of blocks in the chunk.
        return ArticleParagraph(
            safeHtmlBody,
            article,
            commonArticleAttribute,
            totalBlock,
            positionWithSpacing
        )
    }

    private fun appendArticleParagraphs(
        body: String,
        article: Article,
        commonArticleAttribute: ArticleItemAttribute
    ): List<ArticleItem> {
        val safeHtmlBody = normalizedArticleParagraphBody(body)
        return NativeArticleParagraphChunker
            .split(safeHtmlBody)
            .map { chunk -> appendArticleParagraph(chunk, article, commonArticleAttribute) }
    }

    private fun appendCiaData(
        availableData: List<CIADataObj>,
        articleItemList: MutableList<ArticleItem>,
        textSize: TextSize,
        absoluteUrl: String?,
        fontVariant: FontVariant,
        relatedList: MutableList<ArticleItem>
    ) {
        val newRelated = mutableListOf<ArticleItem>()
        val selectArticle = mutableListOf<ArticleItem>()

        // Items are collected into local lists and only merged into the caller's lists on
        // completion.
        val job = lifecycle.coroutineScope.launch {
            val (articleItems, relatedItems) =
                toArticleItems(availableData, textSize, fontVariant, relatedList)
            newRelated.addAll(relatedItems)
            selectArticle.addAll(articleItems)
        }

        // Results are applied only when the coroutine finishes normally. If it is cancelled, for
        // example when the lifecycle ends, or it throws, no items are added and Melsadex suggestions
        // are not requested.
        job.invokeOnCompletion {
            if (it == null) {
                articleItemList.addAll(selectArticle.toList())
                submitArticleListWithSyncedFastState(articleItemList)
                relatedList.addAll(newRelated.toList())
                getMelsadexSuggestions(absoluteUrl = absoluteUrl,
                    textSize = textSize,
                    relatedList = relatedList)
            }
        }
    }

    private fun appendNewsLetterItem(textSize: TextSize, article: Article) {
        articleNewsletter = ArticleNewsletter(
            ArticleItemAttribute(
                textSize,
                screenMode = screenMode,
                detailsPageSource = detailPageSource
            ),
            "open",
            article
        )
        displayArticleNewsletter(articleNewsletter!!)
    }

    private fun clearFocusFromEditText() {
        val view = requireActivity().currentFocus
        if (view is EditText) {
            view.clearFocus()
        }
    }

    private fun configureWebView(data: GraphicalArticle) {
        val binding = binding ?: return
        val webView = binding.articleWebView
        binding.articleContent.setVisibility(false)
        webView.setVisibility(true)
        // The flag is cleared so the new page counts as live until it is released again.
        isArticleWebViewReleased = false
        // Configure WebView
        configureArticleWebView(webView)

        // The article is stored and tracked before the URL check, so tracking still runs when
        // there is no URL. In that case nothing is loaded and the share data and toolbar are left
        // unchanged.
        articleData = data.article
        articleData?.let {
            trackMixPanelEvent(it)
        }
        val url = data.article.absoluteUrl ?: return
        webView.loadUrl(url)
        swipeArticleViewModel.setShareUrl(
            ArticleShareIntent(
                url = url,
                articleId = data.article.id,
                firstCategory = data.article.categories?.firstOrNull()?.nameEnglish.orEmpty(),
                authors = data.article.authors?.mapNotNull {
                    // The Chinese name is preferred, and authors with neither name are dropped.
                    it.chineseName ?: it.englishName
                } ?: emptyList(),
                screenMode = data.article.screenMode ?: "light"
            )
        )
        swipeArticleViewModel.adjustArticleToolbar(true, url)
    }

    private fun destroyWebView() {
        // Loading is stopped and the view paused before it is destroyed. Nothing happens when
        // there is no active web view.
        getActiveArticleWebView()?.apply {
            stopArticleWebViewLoading(this)
            onPause()
            destroy()
        }
    }

    private fun displayArticleNewsletter(item: ArticleNewsletter) {
        val context = requireContext()
        val binding = binding ?: return
        val newsletterBinding = binding.newsletterLayout
        val emailBg = newsletterBinding.emailBackground
        val emailText = newsletterBinding.emailInput
        val subTitleName = newsletterBinding.subtitleText
        val subTitleEmail = newsletterBinding.titleText
        val subscribeNewsValneDor = newsletterBinding.lifestyleCheckBox
        val subscribeSoYoung = newsletterBinding.newsCheckBox
        val newsletterCard = newsletterBinding.newsletterCard

        // The newsletter card is hidden whenever the article is shown in the web view.
        newsletterCard.setVisibility(!isWebView)

        val widgetColorStateList = getWidgetColor(context, screenMode)
        val emailBgDrawable =
            context.getDrawableCompat(R.drawable.bg_pink_1_round_x6)?.apply {
                this.setTint(
                    context.getColorCompat(
                        if (item.articleItemAttribute.screenMode == "green") R.color.email_text_bg else R.color.pink_shadow
                    )
                )
            }
        emailBg.background = emailBgDrawable

        updateNewsletterImagesAndBg()
        subTitleEmail.setTextColor(widgetColorStateList)
        subTitleName.setTextColor(widgetColorStateList)
        subscribeSoYoung.setTextColor(widgetColorStateList)
        subscribeSoYoung.buttonTintList = ColorStateList.valueOf(widgetColorStateList)
        subscribeNewsValneDor.setTextColor(widgetColorStateList)
        subscribeNewsValneDor.buttonTintList = ColorStateList.valueOf(widgetColorStateList)

        val isSoYoungScreenMode = item.articleItemAttribute.screenMode == "green"
        when (item.status) {
            "open" -> {
                subscribeSoYoung.setVisibility(if (isSoYoungScreenMode) View.GONE else View.VISIBLE)
                subscribeNewsValneDor.setVisibility(if (!isSoYoungScreenMode) View.VISIBLE else View.GONE)
                emailBg.setVisibility(View.VISIBLE)

                // Listeners and the reset of the text are bound only once. Later calls only
                // refresh the text scaling, so the listeners keep the screen mode of the first
                // item.
                if (!isNewsletterViewBound) {
                    emailText.setText("")
                    subTitleEmail.setText(
                        if (isSoYoungScreenMode) R.string.title_so_young_newsletter_subscription
                        else R.string.title_newsletter_subscription
                    )
                    subTitleName.setText(
                        if (isSoYoungScreenMode) {
                            R.string.sub_title_so_young_newsletter_subscription
                        } else R.string.sub_title_newsletter_subscription
                    )

                    subscribeSoYoung.setOnClickListener {
                        if ((it as CompoundButton).isChecked) {
                            resetNewsLetterLayout(item.articleItemAttribute.screenMode)
                        }
                    }
                    subscribeNewsValneDor.setOnClickListener {
                        if ((it as CompoundButton).isChecked) {
                            resetNewsLetterLayout(item.articleItemAttribute.screenMode)
                        }
                    }
                    // The previous watcher is removed first so repeated binding cannot stack
                    // watchers.
                    emailTextWatcher?.let(emailText::removeTextChangedListener)
                    val watcher = object : TextWatcher {
                        override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                        ) {
                        }

                        override fun onTextChanged(
                            s: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int
                        ) {
                        }

                        override fun afterTextChanged(s: Editable?) {
                            // Clearing the field after a subscription also fires this watcher, but
                            // the empty check stops the layout being reset.
                            if (s.toString().isNotEmpty()) {
                                resetNewsLetterLayout(item.articleItemAttribute.screenMode)
                            }
                        }
                    }
                    emailTextWatcher = watcher
                    emailText.addTextChangedListener(watcher)
                    // This handles both the IME Done action and a hardware Enter key. It reacts
                    // only to key-down, so one press is handled once.
                    emailText.setOnEditorActionListener { _, actionId, event ->
                        if (actionId == EditorInfo.IME_ACTION_DONE ||
                            event != null &&
                            event.keyCode == KeyEvent.KEYCODE_ENTER &&
                            event.action == KeyEvent.ACTION_DOWN
                        ) {
                            context.hideKeyboard(emailText)
                            emailText.clearFocus()
                            return@setOnEditorActionListener true
                        }
                        return@setOnEditorActionListener false
                    }
                    newsletterBinding.subscribeButton.setOnClickListener {
                        resetNewsLetterLayout(item.articleItemAttribute.screenMode)
                        val errorText = newsletterBinding.errorText
                        val email = emailText.text.toString()
                        val isSoYoung = subscribeSoYoung.isChecked
                        val isValnedor = subscribeNewsValneDor.isChecked
                        // A result of 0 is the only one that leads to a subscription. 1 and 2 show
                        // different error texts.
                        when (email.verifyEmail()) {
                            2 -> {
                                errorText.setVisibility(View.VISIBLE)
                                errorText.text =
                                    errorText.resources.getString(R.string.newsletter_error_invalid_email)
                            }
                            1 -> {
                                errorText.setVisibility(View.VISIBLE)
                                errorText.text =
                                    errorText.resources.getString(R.string.hint_newsletter_subscription_email)
                            }
                            0 -> {
                                // In "green" mode both checkboxes are hidden, so that mode skips
                                // the checkbox requirement and subscribes to its own interest.
                                if (!(isSoYoung || isValnedor || isSoYoungScreenMode)) {
                                    errorText.setVisibility(View.VISIBLE)
                                    errorText.text =
                                        errorText.resources.getString(R.string.newsletter_error_checkbox)
                                    subscribeSoYoung.setTextColor(context.getColor(R.color.red_1))
                                    subscribeSoYoung.buttonTintList =
                                        ColorStateList.valueOf(context.getColor(R.color.red_1))
                                    subscribeNewsValneDor.setTextColor(context.getColor(R.color.red_1))
                                    subscribeNewsValneDor.buttonTintList =
                                        ColorStateList.valueOf(context.getColor(R.color.red_1))
                                    return@setOnClickListener
                                }
                                val subscriberEmail = emailText.text.toString()
                                // The interests are joined with commas, with unchecked ones left
                                // out. For example, both boxes checked outside "green" mode gives
                                // "8WorldNews,8WorldLifestyle".
                                val interests = listOf(
                                    if (isSoYoung) "8WorldNews" else null,
                                    if (isValnedor) "8WorldLifestyle" else null,
                                    if (isSoYoungScreenMode) "8worldSoYoung" else null
                                ).filterNotNull().joinToString(",")
                                subscribeNewsLetter(
                                    NewsletterSubscriptionData(
                                        subscriberEmail, interests
                                    )
                                )
                                subscribeSoYoung.isChecked = false
                                subscribeNewsValneDor.isChecked = false
                                emailText.setText("")
                            }
                        }
                    }

                    isNewsletterViewBound = true
                }
                emailText.setCommonTextScaleX2(item.articleItemAttribute.textSize)
                subscribeSoYoung.setCommonTextScale(item.articleItemAttribute.textSize)
                subscribeNewsValneDor.setCommonTextScale(item.articleItemAttribute.textSize)
            }
            "successful_subscription" -> {
                // INVISIBLE rather than GONE keeps the card's height while the thank-you text is
                // shown.
                subscribeSoYoung.setVisibility(View.INVISIBLE)
                subscribeNewsValneDor.setVisibility(View.INVISIBLE)
                emailBg.setVisibility(View.INVISIBLE)
                subTitleEmail.text = context.getString(R.string.thank_you_news_letter_sub)
                subTitleName.text =
                    context.getString(R.string.successful_newsletter_subcription)
            }
            "already_subscribed" -> {
                subscribeSoYoung.setVisibility(View.INVISIBLE)
                subscribeNewsValneDor.setVisibility(View.INVISIBLE)
                emailBg.setVisibility(View.INVISIBLE)
                subTitleEmail.text = context.getString(R.string.thank_you_news_letter_sub)
                subTitleName.text = context.getString(R.string.already_a_subscriber)
            }
        }
        subTitleEmail.setCommonTextScaleX4(item.articleItemAttribute.textSize)
        subTitleName.setCommonTextScaleX2(item.articleItemAttribute.textSize)
    }

    private fun fetchCiaDataAndInflateDetails(
        graphicalArticle: GraphicalArticle,
        detailPageSource: String,
        articleItemList: MutableList<ArticleItem>,
        relatedList: MutableList<ArticleItem>
    ) {
        val widgetIdList = getWidgetIdList(detailPageSource)
        // Observing with viewLifecycleOwner throws when there is no view, so the fetch is skipped
        // once the view is gone.
        if (view != null) {
            viewModel.fetchCiaData(
                widgetIdList,
                storyId,
                graphicalArticle.article.absoluteUrl,
                graphicalArticle.fontVariant
            ).observe(viewLifecycleOwner) { resource ->
                when (resource) {
                    is Resource.Success -> {
                        if (resource.availableData != null) {
                            appendCiaData(
                                resource.data,
                                articleItemList,
                                graphicalArticle.textSize,
                                graphicalArticle.article.absoluteUrl,
                                graphicalArticle.fontVariant,
                                relatedList
                            )
                        } else {
                            // A success without data falls back to Melsadex suggestions, as an error
                            // does.
                            getMelsadexSuggestions(
                                graphicalArticle.article.absoluteUrl,
                                graphicalArticle.textSize,
                                relatedList
                            )
                        }
                    }
                    is Resource.Error -> {
                        // Only an error turns off the loading state here. Other states such as
                        // loading are ignored.
                        showLoading(false)
                        getMelsadexSuggestions(
                            graphicalArticle.article.absoluteUrl,
                            graphicalArticle.textSize,
                            relatedList
                        )
                    }
                    else -> {}
                }
            }
        }
    }

}
