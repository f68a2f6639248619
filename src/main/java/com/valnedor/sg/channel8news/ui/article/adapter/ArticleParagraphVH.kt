/*
 * Renders one article paragraph either as an embedded WebView or as a column of selectable HTML
 * text views with ad slots between them. displayArticleParagraph picks the path: bodies with
 * script, style, iframe, embed, blockquote, femergenode or table markers go to the WebView, whose
 * viewport, client and load call depend on further markers. Any other body is split by Jsoup into
 * top-level elements, one text view each, in footerLayout. IMU and outstream ad views are built on
 * demand, cached in adMap by slot number, passed out and back through saveState/restoreState, and
 * shown only when loadAds runs. A render-process crash swaps activeWebView for a replacement and
 * replays the last paragraph.
 */
package com.valnedor.sg.channel8news.ui.article.adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.AdContent
import com.valnedor.sg.channel8news.content.model.enumclass.AdType
import com.valnedor.sg.channel8news.content.model.toCustomParam
import com.valnedor.sg.channel8news.ui.article.ArticleParagraph
import com.valnedor.sg.channel8news.ui.common.advertisement.AdView
import com.valnedor.sg.channel8news.ui.common.advertisement.ImuAdView
import com.valnedor.sg.channel8news.ui.common.advertisement.LeaderBoardAdView
import com.valnedor.sg.channel8news.ui.common.advertisement.OutStreamAdView
import com.valnedor.sg.channel8news.ui.common.customview.CustomSelectableHtmlTextView
import com.valnedor.sg.channel8news.ui.common.customview.HtmlTextView
import com.valnedor.sg.channel8news.ui.custom.CustomWebChromeClient
import com.valnedor.sg.channel8news.ui.custom.EmbeddedVideoUrlPolicy
import com.valnedor.sg.channel8news.ui.main.home.adapter.DictionaryVH
import com.valnedor.sg.channel8news.ui.main.home.adapter.LoadAds
import com.valnedor.sg.channel8news.ui.main.home.adapter.Pausable
import com.valnedor.sg.channel8news.ui.main.home.adapter.Resumable
import com.valnedor.sg.channel8news.ui.main.home.adapter.StateSaver
import com.valnedor.sg.channel8news.utils.MLog
import com.valnedor.sg.channel8news.utils.SafeWebViewClient
import com.valnedor.sg.channel8news.utils.inflate
import com.valnedor.sg.channel8news.utils.convertDpToPx
import com.valnedor.sg.channel8news.utils.isValidURL
import com.valnedor.sg.channel8news.utils.modifyUrlString
import com.valnedor.sg.channel8news.utils.getActivity
import com.valnedor.sg.channel8news.utils.getHomeBackgroundColor
import com.valnedor.sg.channel8news.utils.setCommonTextScaleX3
import com.valnedor.sg.channel8news.utils.toCategoryString
import com.valnedor.sg.channel8news.utils.replaceAfterRenderProcessGone
import com.valnedor.sg.channel8news.utils.supportDarkTheme
import com.valnedor.sg.channel8news.utils.loadContentFullHtml
import com.valnedor.sg.channel8news.utils.extractYTVideoIdIfExisted
import com.valnedor.sg.channel8news.utils.getYTPfPHTML
import com.valnedor.sg.channel8news.utils.getYTAdsUrl
import com.valnedor.sg.channel8news.utils.generateCorrelator
import com.valnedor.sg.channel8news.utils.logException
import com.valnedor.sg.channel8news.utils.updateFontVariant
import com.valnedor.sg.channel8news.widget.ActionMenuBalloon
import com.valnedor.sg.channel8news.content.model.Word
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant

import unnamed.ArticleEmbedBinding

import org.jsoup.Jsoup
import org.jsoup.select.Elements

/**
 * View holder for one paragraph item; text selection and dictionary lookups are reported to
 * itemClickListener, and the holder also serves the pause, resume, ad-loading, state-saving and
 * dictionary-clearing roles of the interfaces it implements.
 */
class ArticleParagraphVH(view: View,
                         val itemClickListener: ArticleVH.OnArticleItemClickListener) :
        ArticleVH(view), Pausable, Resumable, LoadAds,
        StateSaver, DictionaryVH {

    companion object {
        val LAYOUT_ID = R.layout.item_article_paragraph
        /**
         * Substrings that mark a body as interactive; any match turns off the responsive static
         * layout, so such embeds keep the wide-viewport rendering.
         */
        private val INTERACTIVE_HTML_MARKERS = listOf(
                "<iframe",
                "<embed",
                "twitter.com/",
                "facebook.com/",
                "youtube.com/",
                "youtu.be/",
                "tickaroo",
                "<table"
        )
        /**
         * Head fragment injected into static bodies: a device-width, non-zoomable viewport plus
         * CSS that forces every block, image, video and table to fit the screen width and hides
         * horizontal overflow.
         */
        private const val RESPONSIVE_STATIC_ARTICLE_BODY_HEAD = """
            <meta name="viewport" content="width=device-width, initial-scale=1, maximum-scale=1, user-scalable=no">
            <style>
                html, body { width: 100% !important; min-width: 0 !important; max-width: 100% !important; margin: 0 !important; padding: 0 !important; overflow-x: hidden !important; }
                body > *, body article, body main, body section, body div, body p, body figure { width: 100% !important; min-width: 0 !important; max-width: 100% !important; margin-left: 0 !important; margin-right: 0 !important; box-sizing: border-box !important; }
                body * { box-sizing: border-box !important; max-width: 100% !important; }
                body img, body video { width: auto !important; max-width: 100% !important; height: auto !important; }
                body table { width: 100% !important; max-width: 100% !important; table-layout: fixed !important; }
            </style>
        """

        /**
         * Inflates the paragraph layout without attaching it to parent, as RecyclerView requires,
         * and wraps it in a new holder.
         */
        fun create(parent: ViewGroup,
                   itemClickListener: ArticleVH.OnArticleItemClickListener): ArticleVH {
            val binding = parent.inflate(LAYOUT_ID, false)
            return ArticleParagraphVH(binding, itemClickListener)
        }
    }

    private val binding = ArticleEmbedBinding.bind(view)
    /**
     * Starts as the bound layout's WebView but is replaced after a render-process crash, so code
     * that loads or reloads content must go through this field rather than binding.webView.
     */
    private var activeWebView: WebView = binding.webView

    /**
     * Body last rendered as text views; comparing against it lets a rebind with the same body skip
     * rebuilding the footer.
     */
    private var itemBody: String? = null
    /**
     * Ad views keyed by slot number (7, 17, 2, 12), kept so a rebind moves the same ad view
     * instead of requesting a new ad.
     */
    private val adMap = mutableMapOf<Int, AdView>()
    /**
     * Remembered so a crash-replaced WebView can be filled again with the same content.
     */
    private var currentArticleParagraph: ArticleParagraph? = null

    /**
     * Static responsive bodies turn off overview mode and wide viewport so the injected
     * device-width meta tag controls layout; all other bodies keep both on so wide embeds are
     * scaled to fit. textZoom 100 keeps page text at its own size whatever the system font scale.
     */
    private fun configureArticleBodyViewport(webView: WebView, isResponsiveStaticBody: Boolean) {
        webView.settings.apply {
            loadWithOverviewMode = !isResponsiveStaticBody
            useWideViewPort = !isResponsiveStaticBody
            textZoom = 100
        }
    }

    /**
     * True as soon as one keyword occurs anywhere in text, case ignored; an empty keyword list
     * gives false.
     */
    private fun containsAnyOfIgnoreCase(text: String, keywords: List<String>): Boolean {
        return keywords.any { keyword -> text.contains(keyword, ignoreCase = true) }
    }

    /**
     * Puts the string on the system clipboard as plain text and shows a short confirmation toast.
     */
    private fun copyToClipboard(string: String) {
        val clipboard = itemView.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("ArticleVH", string)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(itemView.context, itemView.context.getString(R.string.copied), Toast.LENGTH_SHORT).show()
    }

    /**
     * Always returns true, which tells the WebView the app has handled the render-process loss, so
     * the app is not terminated. When the helper returns a new WebView, it becomes activeWebView
     * and the paragraph is displayed again on the next frame, after the swap has settled; with a
     * null replacement nothing is reloaded.
     */
    private fun handleParagraphRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
        val replacement = view.replaceAfterRenderProcessGone("ArticleVH", detail)
        if (replacement != null) {
            activeWebView = replacement
            currentArticleParagraph?.let { paragraph ->
                itemView.post { displayArticleParagraph(paragraph) }
            }
        }
        return true
    }

    /**
     * Only bodies with none of the interactive markers get the responsive static treatment; for
     * example a body with a style block and plain paragraphs qualifies, while one containing an
     * iframe or table does not.
     */
    private fun shouldUseResponsiveArticleBody(body: String): Boolean {
        return !containsAnyOfIgnoreCase(body, INTERACTIVE_HTML_MARKERS)
    }

    /**
     * Injects the responsive head in one of three ways. With a closing head tag, the fragment goes
     * just before it. Otherwise, when the body starts with an html tag, a new head element is
     * inserted after the first '>' found, e.g. "<html><body>x</body></html>" becomes
     * "<html><head>…</head><body>x</body></html>". Any other body, such as "<p>x</p>", is wrapped
     * in a full html, head and body document.
     */
    private fun withResponsiveStaticArticleBodyHead(body: String): String {
        val headCloseIndex = body.indexOf("</head", ignoreCase = true)
        if (headCloseIndex >= 0) {
            return body.substring(0, headCloseIndex) +
                RESPONSIVE_STATIC_ARTICLE_BODY_HEAD +
                body.substring(headCloseIndex)
        }

        val headOpenTagEndIndex = body.indexOf('>')
        if (headOpenTagEndIndex >= 0 && body.startsWith("<html", ignoreCase = true)) {
            return body.substring(0, headOpenTagEndIndex + 1) +
                "<head>$RESPONSIVE_STATIC_ARTICLE_BODY_HEAD</head>" +
                body.substring(headOpenTagEndIndex + 1)
        }

        return "<html><head>$RESPONSIVE_STATIC_ARTICLE_BODY_HEAD</head><body>$body</body></html>"
    }

    /**
     * Closes the action balloon and clears the text selection in every selectable text view of the
     * footer; ad views and other children are left untouched.
     */
    override fun clearDictionary() {
        ActionMenuBalloon.dismiss()
        for (i in 0 until binding.footerLayout.childCount) {
            val textView = binding.footerLayout.getChildAt(i)
            if (textView is CustomSelectableHtmlTextView) textView.clearSelection()
        }
    }

    /**
     * WebView path when the body has one of the listed markers, text path otherwise. The text path
     * rebuilds footerLayout only when the body changed or the footer is empty, so repeated binds
     * of the same paragraph only rescale text.
     */
    override fun displayArticleParagraph(articleParagraph: ArticleParagraph) {
        currentArticleParagraph = articleParagraph
        // Captured once so every step below configures the same instance even if a crash replaces
        // activeWebView mid-call.
        val embedWebView = activeWebView
        val useResponsiveArticleBody = shouldUseResponsiveArticleBody(articleParagraph.body)

        // Uses the non-short-circuit and, so the marker scan runs even for an empty body; an empty
        // body always takes the text path.
        if ((articleParagraph.body.isNotEmpty()) and
                containsAnyOfIgnoreCase(articleParagraph.body, listOf("<script", "<style", "iframe", "<embed", "blockquote", "femergenode", "<table")) ) {

            val binding = this.binding

            // Twitter embeds drop the footer padding here, but the non-YouTube branch just below
            // sets 16dp back unless the body also contains a YouTube link.
            if (articleParagraph.body.contains("twitter", ignoreCase = true)) {
                binding.footerLayout.setPadding(0, 0, 0, 0)
            }
            // YouTube bodies get a height derived from width through the constraint ratio: with
            // height 0 and "H,16:9.5", a 360 px wide view is 360 × 9.5 / 16 ≈ 214 px tall.
            if (articleParagraph.body.contains("youtube.com", ignoreCase = false) || articleParagraph.body.contains("youtu.be", ignoreCase = false)) {
                val layoutParams = embedWebView.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.dimensionRatio = "H,16:9.5"
                layoutParams.height = 0
                embedWebView.layoutParams = layoutParams
            } else {
                binding.footerLayout.setPadding(binding.headerLayout.context.convertDpToPx(16), 0, binding.headerLayout.context.convertDpToPx(16), 0)
            }
            binding.contentLayout.visibility = View.VISIBLE
            embedWebView.supportDarkTheme()

            // Decided once from the interactive markers and reused below for both the viewport
            // settings and the choice of load call, so the two always agree.
            configureArticleBodyViewport(embedWebView, useResponsiveArticleBody)

            embedWebView.setBackgroundColor(binding.headerLayout.context.getHomeBackgroundColor(
                    articleParagraph.articleItemAttribute.screenMode))

            // Crash callbacks from this client go to the same handler as the content loader, so
            // either source of a render-process loss swaps the WebView.
            embedWebView.webViewClient = object : SafeWebViewClient("ArticleVH", ::handleParagraphRenderProcessGone) {

                // Always returns true, so the WebView never navigates away from the embed; a
                // valid, non-blank URL is opened in an external activity instead. getPackageInfo
                // throws when the Facebook app is absent, which sends control to the catch block,
                // where the unmodified URL is opened.
                fun handleUrl(redirectUrl: String): Boolean {
                    try {
                        val context = binding.headerLayout.context
                        var facebookIsInstalled = false
                        val applicationInfo = context.packageManager.getPackageInfo("com.facebook.katana", 0).applicationInfo
                        if (applicationInfo != null && applicationInfo.enabled) facebookIsInstalled = true

                        // When the Facebook app is present and enabled, the URL rewritten by
                        // modifyUrlString is opened; otherwise the original URL is used.
                        if (redirectUrl.isNotBlank() && context.isValidURL(redirectUrl)) {
                            val uri = Uri.parse(context.modifyUrlString(redirectUrl))

                            context.startActivity(
                                    if (facebookIsInstalled) {
                                        Intent(Intent.ACTION_VIEW, uri)
                                    } else {
                                        Intent(Intent.ACTION_VIEW, Uri.parse(redirectUrl))
                                    }
                            )
                        }
                    } catch (e: Exception) {
                        if (redirectUrl.isNotBlank() && binding.headerLayout.context.isValidURL(redirectUrl)) {
                            binding.headerLayout.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(redirectUrl)))
                        }
                    }

                    return true
                }

                // Top-level Vibes video URLs return false so they load inside this WebView; every
                // other link goes to handleUrl and leaves the page.
                override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest?): Boolean {
                    val url = request?.url.toString()
                    if (EmbeddedVideoUrlPolicy.isTopLevelVibesVideoUrl(url)) {
                        return false
                    }
                    return handleUrl(url)
                }
            }

            // Tickaroo bodies get a JavaScript bridge named tik4Android; other bodies instead get
            // third-party cookies enabled for this WebView.
            if (articleParagraph.body.contains("tickaroo", ignoreCase = false)) {
                embedWebView.addJavascriptInterface(
                        WebAppInterface(),
                        "tik4Android")
            } else {
                CookieManager.getInstance().setAcceptThirdPartyCookies(embedWebView, true)
            }

            embedWebView.webChromeClient = CustomWebChromeClient(
                    binding.headerLayout.context,
                    binding.headerLayout.context.getActivity())

            // Responsive bodies get the injected head; Facebook bodies are prefixed with
            // fbEmbedMeta and all others with embedMeta.
            val html =
                when {
                    useResponsiveArticleBody ->
                        withResponsiveStaticArticleBodyHead(articleParagraph.body)
                    articleParagraph.body.contains(".facebook.", ignoreCase = false) ->
                        fbEmbedMeta + articleParagraph.body
                    else ->
                        embedMeta + articleParagraph.body
                }

            // A body resolving to a top-level Vibes video loads that URL directly and skips all
            // HTML handling; only a null result falls through to the branches below.
            EmbeddedVideoUrlPolicy.resolveTopLevelVibesVideoUrl(articleParagraph.body)?.let { vibesUrl ->
                embedWebView.loadUrl(vibesUrl)
            } ?: when {
                // Order matters: the responsive check comes first, and because "<table" is one of
                // the interactive markers, table bodies never reach this branch.
                useResponsiveArticleBody ->
                    embedWebView.loadDataWithBaseURL(extractBaseUrl(articleParagraph.body), html, "text/html", "UTF-8", null)
                // Table bodies go through loadContentFullHtml with the screen mode and the same
                // crash handler, rather than a plain data load.
                articleParagraph.body.contains("<table", ignoreCase = false) ->
                    embedWebView.loadContentFullHtml(
                        html,
                        articleParagraph.articleItemAttribute.screenMode,
                        onRenderProcessGone = ::handleParagraphRenderProcessGone
                    )
                // YouTube bodies do not load the body itself: the video id is pulled from the
                // prefixed HTML and a separate player page carrying an ads URL built from the
                // article URL and a new correlator is loaded. If no id is found, nothing is
                // loaded.
                articleParagraph.body.contains("youtube.com", ignoreCase = false) || articleParagraph.body.contains("youtu.be", ignoreCase = false) -> {
                    val html = ytEmbedMeta + articleParagraph.body
                    html.extractYTVideoIdIfExisted()?.let { videoId ->
                        val ytPFPHtml = getYTPfPHTML(
                            videoId,
                            getYTAdsUrl(
                                articleParagraph.article.absoluteUrl.toString(),
                                generateCorrelator()
                            )
                        )
                        // Loads through activeWebView, not the captured embedWebView; the two
                        // differ only if a crash replaced the view during this call.
                        activeWebView.loadDataWithBaseURL("https://www.news.example", ytPFPHtml, "text/html", "UTF-8", null)

                    }
                }
                else ->
                    embedWebView.loadDataWithBaseURL(extractBaseUrl(articleParagraph.body), html, "text/html", "UTF-8", null)
            }


            // Set after loading; the page-level viewport settings above decide zoom for responsive
            // bodies.
            embedWebView.settings.builtInZoomControls = false

        } else {
            // Hides the WebView area, so only footerLayout's text and ad views are visible on this
            // path.
            binding.contentLayout.visibility = View.GONE

            try {
                // Parse and view-building errors are caught and logged below, so a malformed body
                // leaves a partly built or empty footer instead of crashing the list.
                val document = Jsoup.parse(articleParagraph.body)
                if (itemBody != articleParagraph.body || binding.footerLayout.childCount == 0) {
                    itemBody = articleParagraph.body
                    binding.footerLayout.removeAllViews()

                    // Only direct children of body are walked, so nested markup stays inside its
                    // top-level element and shares one text view.
                    val elements = Elements(
                            document.body().children()
                    )
                    // Counts text views added so far; ads are placed by comparing against this
                    // count, not against element positions.
                    var childCount = 0
                    elements.forEach { childElement ->

                        val tag = childElement.tag()
                        // Elements with no inner HTML, such as a bare image, get their own markup
                        // as content so the emptiness check below does not drop them.
                        if (childElement.html().isEmpty()) {
                            childElement.html(childElement.toString())
                        }


                        if (childElement.html().trim().isNotEmpty()) {

                            // One selectable text view per non-empty top-level element, styled
                            // with the light X3 text appearance.
                            val descTextView = CustomSelectableHtmlTextView(
                                    context, null, R.style.CommonTextAppearance_X3_Light)
                            val layoutParams = LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                            )



                            // Selection handles are coloured to suit the current screen mode
                            // before the text is set.
                            descTextView.updateHandle(articleParagraph.articleItemAttribute.screenMode)
                            descTextView.apply {
                                setPadding(0, 0, 0, context.convertDpToPx(15))
                                this.layoutParams = layoutParams
                            }

                            descTextView.setTextColor(textColor)
                            descTextView.updateHighlightColor(textHighlightColor)
                            // Text size comes from the item attributes; the same call is what the
                            // reuse branch repeats when the body is unchanged.
                            descTextView.setCommonTextScaleX3(articleParagraph.articleItemAttribute.textSize)
                            // Uses outerHtml so the element's own tag, e.g. a heading or list, is
                            // kept in the rendered text.
                            descTextView.setHtmlText(
                                    childElement.outerHtml(),
                                    articleParagraph.articleItemAttribute.screenMode
                            )
                            descTextView.setSelectionChangeListener(object : CustomSelectableHtmlTextView.OnSelectionChangeListener {
                                override fun onSelected() {
                                    // Reports the holder itself to the listener when a selection
                                    // starts.
                                    itemClickListener.onItemClick(this@ArticleParagraphVH)
                                }

                                override fun onDismissUI() {
                                    ActionMenuBalloon.dismiss()
                                }

                                override fun onSelectionChanged(selStart: Int, selEnd: Int, selectedText: String) {
                                    // A real selection has non-blank text and distinct ends;
                                    // anything else just closes the balloon.
                                    if (selectedText.isNotBlank()
                                            && selStart != selEnd) {
                                        // Returns without showing a balloon when the selection
                                        // bounds cannot be found on screen.
                                        val bounds = descTextView.getSelectionBoundsOnScreen() ?: return
                                        val rootView = descTextView.rootView
                                        val floatingContainer = rootView.findViewById<ViewGroup>(android.R.id.content)
                                        // A transparent view sized and positioned over the
                                        // selection in the activity's content frame serves as the
                                        // balloon's anchor, since the balloon needs a view rather
                                        // than a text range.
                                        val floatingView = View(context).apply {
                                            setBackgroundColor(Color.TRANSPARENT)
                                        }
                                        val params = FrameLayout.LayoutParams(
                                                bounds.width(),
                                                bounds.height()
                                        )
                                        params.leftMargin = bounds.left
                                        params.topMargin = bounds.top
                                        floatingView.layoutParams = params
                                        floatingContainer.removeView(floatingView)
                                        floatingContainer.addView(floatingView)
                                        // Any balloon already open is closed first so only one is
                                        // shown at a time.
                                        ActionMenuBalloon.dismiss()
                                        ActionMenuBalloon.show(
                                            anchorView = floatingView,
                                            selectedTextLength = selectedText.length,
                                            listener = object: ActionMenuBalloon.ActionMenuBalloonClickListener {
                                                override fun onCopyClick() {
                                                    copyToClipboard(selectedText)
                                                    ActionMenuBalloon.dismiss()
                                                }

                                                // The selected text is converted to the simplified
                                                // font variant before being sent as a Word lookup.
                                                override fun onDictionaryClick() {
                                                    itemClickListener.onItemClick(Word(selectedText.updateFontVariant(FontVariant.SIMPLIFIED)))
                                                    ActionMenuBalloon.dismiss()
                                                }

                                                // Removing the anchor when the balloon closes keeps
                                                // stray transparent views from piling up in the
                                                // content frame.
                                                override fun onDismiss() {
                                                    floatingContainer.removeView(floatingView)
                                                }
                                            })
                                    } else {
                                        ActionMenuBalloon.dismiss()
                                    }
                                }
                            })

                            // Every text view added resets the same 16dp horizontal footer
                            // padding.
                            binding.footerLayout.setPadding(binding.headerLayout.context.convertDpToPx(16), 0, binding.headerLayout.context.convertDpToPx(16), 0)

                            binding.footerLayout.addView(descTextView)
                            // Incremented after the view is added, so an ad mapped to position 3
                            // is placed right after the third text view. Several ads may share a
                            // position, and positions above the final count are never placed.
                            childCount++
                            for ((adPosition, adImuType) in articleParagraph.adsMap) {


                                if (childCount == adPosition) {

                                    // No ad is placed after an image or video element, even at its
                                    // mapped position.
                                    if (tag.name != "img" && tag.name != "video") {

                                        // noAd may be Boolean or String: a Boolean is used as is;
                                        // the strings "true" → true and "false" → false (logged);
                                        // any other non-empty string → true; an empty string or
                                        // any other type → false.
                                        val noAds = articleParagraph.article.noAd.let { noAd ->
                                            when (noAd) {
                                                is Boolean -> noAd
                                                is String -> when {
                                                    noAd.isNotEmpty() and (noAd == "true") -> true
                                                    noAd.isNotEmpty() and (noAd == "false") -> {
                                                        MLog.e("jsoup_elements", "noAds")
                                                        false
                                                    }
                                                    noAd.isNotEmpty() -> true
                                                    else -> false
                                                }
                                                else -> false
                                            }
                                        }
                                        // prgads counts as advertorial when it is Boolean true or
                                        // any non-empty string.
                                        val advertorial = articleParagraph.article.prgads.let { prgads ->
                                            when (prgads) {
                                                is Boolean -> if (prgads) true else false
                                                is String -> if (prgads.isNotEmpty()) true else false
                                                else -> false
                                            }
                                        }

                                        // Ads are placed only when the article is neither ad-free
                                        // nor advertorial.
                                        if (!(noAds || advertorial)) {

                                            //IMU and Outstream Ads
                                            val customParam = articleParagraph.article.toCustomParam().mapNotNull { (key, value) -> value?.let { key to it } }.toMap()
                                            // Defaults to articlepage; switched to detailpage
                                            // below when the article's first category has the
                                            // English name "Stories".
                                            var adsPageType = "articlepage"
                                            when (adImuType) {
                                                // IMU ad slots: 7 is the first, 17 the second
                                                7, 17 -> {

                                                    // A cached view for this slot is detached from its
                                                    // old parent first, because a view can have only one
                                                    // parent; this reuses the loaded ad instead of
                                                    // requesting a new one.
                                                    var adsView = adMap[adImuType]
                                                    if (adsView != null) {
                                                        val oldParent = adsView.parent as? ViewGroup
                                                        oldParent?.removeView(adsView)
                                                        binding.footerLayout.addView(adsView)
                                                    } else {
                                                        adsView = ImuAdView(context, screenMode = articleParagraph.article.screenMode)
                                                        adsView.lineBreaker()
                                                        val pageSource =
                                                            if (articleParagraph.articleItemAttribute.detailPageSource == "entertainment_article") {
                                                                "/YOUR_NETWORK_CODE/YOUR_ENT_AD_UNIT/imu"
                                                            } else {
                                                                "/YOUR_NETWORK_CODE/YOUR_NEWS_AD_UNIT/imu"
                                                            }

                                                        adsView.setCustomParam(customParam)
                                                        if (adImuType == 7) adsView.setAdType(AdType.IMU_AD_1, isArticleDetailAd = true) else adsView.setAdType(AdType.IMU_AD_2, isArticleDetailAd = true)
                                                        if (articleParagraph.article.categories?.firstOrNull()?.nameEnglish.equals("Stories", ignoreCase = false)) {
                                                            adsPageType = "detailpage"
                                                        }
                                                        // Ad unit path is pageSource, then 1 for slot 7 or 2
                                                        // for slot 17, then the category string and page
                                                        // type, ending in "/na"; for slot 17 in a "Stories"
                                                        // article the tail is
                                                        // "2/<categories>/detailpage/na".
                                                        val base = pageSource +
                                                            (if (adImuType == 7) "1" else "2") +
                                                            "/" +
                                                            articleParagraph.article.categories.toCategoryString() +
                                                            "/" + adsPageType + "/na"
                                                        val adUnit = (if (adImuType == 7) AdType.IMU_AD_1 else AdType.IMU_AD_2).let { type ->
                                                            base to type
                                                        }
                                                        // The ad is loaded here with false as the second
                                                        // argument, but not shown; loadAds later calls
                                                        // showAdUnit on it.
                                                        adsView.loadAdUnit(
                                                            AdContent(
                                                                adUnitId = adUnit.first,
                                                                adType = adUnit.second,
                                                                customParam = customParam
                                                            ),
                                                            false
                                                        )
                                                        binding.footerLayout.addView(adsView)
                                                        // Cached by slot number so the next rebind moves
                                                        // this view rather than creating another.
                                                        adMap[adImuType] = adsView
                                                    }

                                                }

                                                // Outstream ad slots: 2 is the first, 12 the second
                                                12, 2 -> {
                                                    // Outstream slots work like the IMU slots: 2 maps to
                                                    // unit suffix 1 and OUTSTREAM_AD_1, 12 to suffix 2
                                                    // and OUTSTREAM_AD_2.
                                                    val adsView = adMap[adImuType]
                                                    val pageSource =
                                                        if (articleParagraph.articleItemAttribute.detailPageSource == "entertainment_article") {
                                                            "/YOUR_NETWORK_CODE/YOUR_ENT_AD_UNIT/outstream"
                                                        } else {
                                                            "/YOUR_NETWORK_CODE/YOUR_NEWS_AD_UNIT/outstream"
                                                        }

                                                    if (adsView != null) {
                                                        val oldParent = adsView.parent as? ViewGroup
                                                        oldParent?.removeView(adsView)
                                                        // Same detach-then-attach reuse as for the IMU ad
                                                        // views.
                                                        binding.footerLayout.addView(adsView)
                                                    } else {
                                                        ((adMap[adImuType] as? OutStreamAdView) ?: OutStreamAdView(
                                                            context,
                                                            screenMode = articleParagraph.article.screenMode ?: "light"
                                                        )).run {
                                                            // Configured and loaded in the same order as the IMU
                                                            // path: custom parameters, ad type, page type, unit
                                                            // path, then loadAdUnit.
                                                            setCustomParam(customParam)
                                                            if (adImuType == 2) setAdType(AdType.OUTSTREAM_AD_1, isArticleDetailAd = true) else setAdType(AdType.OUTSTREAM_AD_2, isArticleDetailAd = true)
                                                            if (articleParagraph.article.categories?.firstOrNull()?.nameEnglish.equals("Stories", ignoreCase = false)) {
                                                                adsPageType = "detailpage"
                                                            }
                                                            val base = pageSource +
                                                                    (if (adImuType == 2) "1" else "2") +
                                                                    "/" +
                                                                    articleParagraph.article.categories.toCategoryString() +
                                                                    "/" + adsPageType + "/na"
                                                            val adUnit = (if (adImuType == 2) AdType.OUTSTREAM_AD_1 else AdType.OUTSTREAM_AD_2).let { type ->
                                                                base to type
                                                            }

                                                            loadAdUnit(
                                                                AdContent(
                                                                    adUnitId = adUnit.first,
                                                                    adType = adUnit.second,
                                                                    customParam = customParam
                                                                ),
                                                                false
                                                            )
                                                            // Stored in the cache before being added to the
                                                            // footer; the qualified binding reaches the holder's
                                                            // own field from inside run.
                                                            adMap[adImuType] = this
                                                            this@ArticleParagraphVH.binding.footerLayout.addView(this)
                                                        }
                                                    }
                                                }

                                                else -> null
                                            }
                                        } else MLog.e("jsoup_elements", "noAds")
                                    } else MLog.e("jsoup_elements", "img/video")

                                }
                            }
                        }
                    }
                } else {
                    (0 until binding.footerLayout.childCount).mapNotNull { posIdx -> binding.footerLayout.getChildAt(posIdx) as? HtmlTextView }
                            .forEach { textView -> textView.setCommonTextScaleX3(articleParagraph.articleItemAttribute.textSize) }
                }
            } catch (e: Exception) {
                // Exceptions from parsing or view building are only logged; views added before the
                // failure stay in the footer.
                logException(e)
            }
        }
    }

    /**
     * Shows every ad view now in the footer, whichever of the three ad classes it is; other
     * children are skipped, and ads only loaded in displayArticleParagraph appear only after this
     * call.
     */
    override fun loadAds() {

        (0 until binding.footerLayout.childCount)
            .mapNotNull { idx -> binding.footerLayout.getChildAt(idx) }
            .forEach { view ->
                when (view) {
                    is ImuAdView -> view.showAdUnit()
                    is OutStreamAdView -> view.showAdUnit()
                    is LeaderBoardAdView -> view.showAdUnit()
                }
            }
    }

    /**
     * Reloads whichever WebView is current, including a crash replacement.
     */
    fun reload() {
        activeWebView.reload()
    }

    override fun pause() {
    }

    override fun resume() {
    }

    /**
     * Returns the live cache map, so the caller sees later additions made by this holder.
     */
    override fun saveState(): Map<Int, AdView> {
        return adMap
    }

    /**
     * Merges the given ad views into the cache, replacing existing entries for the same slot; the
     * next display reuses them instead of requesting new ads.
     */
    override fun restoreState(adMap: Map<Int, AdView>) {

        adMap.forEach { this.adMap[it.key] = it.value }
    }

}
