/*
 * These extensions fill an article header binding. initView colours the titles, description,
 * background and divider for the screen mode. initData sets the titles, text scale and attention
 * label, then shows the description one of two ways: as HTML in a text view, or in a WebView when
 * it holds markup the text view cannot render. Links tapped in that WebView open in outside apps.
 * If the WebView's renderer dies, it is replaced and initData runs again with the same arguments.
 */
@file:JvmName("ListingVHKt")

package com.valnedor.sg.channel8news.ui.main.home.listing

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.enumclass.ScreenMode
import com.valnedor.sg.channel8news.ui.custom.EmbeddedVideoUrlPolicy
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.ui.synopsis.adapter.setHtmlTextTrimmed
import com.valnedor.sg.channel8news.utils.SafeWebViewClient
import com.valnedor.sg.channel8news.utils.extractBaseUrl
import com.valnedor.sg.channel8news.utils.getAttrColor
import com.valnedor.sg.channel8news.utils.getColorCompat
import com.valnedor.sg.channel8news.utils.getHighlightColor
import com.valnedor.sg.channel8news.utils.getMainBackgroundColor
import com.valnedor.sg.channel8news.utils.getWidgetColor
import com.valnedor.sg.channel8news.utils.isLandscape
import com.valnedor.sg.channel8news.utils.modifyUrlString
import com.valnedor.sg.channel8news.utils.replaceAfterRenderProcessGone
import com.valnedor.sg.channel8news.utils.setCommonTextScaleTiny
import com.valnedor.sg.channel8news.utils.setCommonTextScaleX6
import com.valnedor.sg.channel8news.utils.setVisibility

import unnamed.ArticleLayoutBinding

/**
 * This stops at the first keyword found anywhere in the string, ignoring case. For example,
 * "<SCRIPT src=x>" matches "<script". An empty keyword list gives false.
 */
fun String.containsAnyOfIgnoreCase(keywords: List<String>): Boolean {
    return keywords.any { this.contains(it, true) }
}

fun ArticleLayoutBinding.initView(
    context: Context,
    @ScreenMode screenMode: String
) {
    this.tvTitle.setTextColor(context.getHighlightColor(screenMode))
    this.tvEnglishTitle.setTextColor(context.getWidgetColor(screenMode))
    this.tvDescription.setTextColor(context.getWidgetColor(screenMode))
    this.rootView.setBackgroundColor(context.getMainBackgroundColor(screenMode))
    // Only the exact value "dark" picks the fixed dark divider; every other mode uses the theme
    // attribute.
    val dividerColor = if (screenMode == "dark") {
        context.getColorCompat(R.color.divider_dark)
    } else {
        context.getAttrColor(R.attr.bgColorWhite3Black14)
    }
    this.divider.setBackgroundColor(dividerColor)
}

fun ArticleLayoutBinding.initData(
    context: Context,
    name: String?, nameEnglish: String?, desc: String?,
    screenMode: String, textSize: TextSize, hasImage: Boolean
) {
    // These views are held in locals so the nested crash handler and the WebView client closures
    // below can reach them.
    val rootView = this.rootView
    val tvTitle = this.tvTitle
    val tvEnglishTitle = this.tvEnglishTitle
    val progressBar = this.progressBarLoading
    val llWv = this.llWv
    val tvAttentionNoImage = this.tvAttentionNoImage
    val tvAttention = this.tvAttention
    val tvDescription = this.tvDescription
    // Visibility follows emptiness, but the text is still set on a hidden title.
    tvTitle.setVisibility(!name.isNullOrEmpty())
    tvEnglishTitle.setVisibility(!nameEnglish.isNullOrEmpty())
    tvTitle.setHtmlTextTrimmed(name)
    tvEnglishTitle.setHtmlTextTrimmed(nameEnglish)
    tvTitle.setCommonTextScaleX6(textSize)
    tvAttention.setCommonTextScaleTiny(textSize)
    // This view is nullable because not every layout variant of the binding contains it.
    tvAttentionNoImage?.setCommonTextScaleTiny(textSize)
    tvDescription.setCommonTextScaleTiny(textSize)

    // A landscape header without an image shows the no-image label. Portrait, or any header with
    // an image, shows the standard label.
    if (context.isLandscape() && !hasImage) {
        tvAttention.visibility = View.GONE
        tvAttentionNoImage?.visibility = View.VISIBLE
    } else {
        tvAttention.visibility = View.VISIBLE
        tvAttentionNoImage?.visibility = View.GONE
    }

    // Rebuilds the header once the crashed WebView has been replaced
    fun handleHeaderWebViewRenderProcessGone(
        view: WebView?,
        detail: RenderProcessGoneDetail?
    ): Boolean {
        progressBar.visibility = View.GONE
        // When no replacement view comes back, this returns right away without rebuilding. Either
        // way, true reports the crash as handled.
        view.replaceAfterRenderProcessGone("ListingVH", detail) ?: return true
        // Posting runs the rebuild after this callback returns, and the rerun then finds the
        // replacement WebView by id.
        rootView.post {
            initData(
                context,
                name,
                nameEnglish,
                desc,
                screenMode,
                textSize,
                hasImage
            )
        }
        return true
    }

    // With no description, both the text view and the WebView container are hidden and nothing
    // loads.
    if (desc.isNullOrEmpty()) {
        tvDescription.setVisibility(false)
        llWv.setVisibility(false)
        progressBar.visibility = View.GONE
        return
    }

    // Markup the text view cannot render is shown in a WebView instead
    val listCode = listOf("<script", "<style", "iframe", "<embed", "blockquote", "femergenode")
    if (desc.containsAnyOfIgnoreCase(listCode)) {
        tvDescription.setVisibility(false)
        llWv.setVisibility(true)
        progressBar.visibility = View.GONE
        // Looking the view up by id first picks up a WebView that replaced the binding's original
        // after a renderer crash.
        val webView: WebView = rootView.findViewById(R.id.webView) ?: this.webView
        webView.setBackgroundColor(
            rootView.context.getMainBackgroundColor(screenMode)
        )
        webView.webViewClient = object : SafeWebViewClient(
            "ListingVH",
            { view, detail ->
                handleHeaderWebViewRenderProcessGone(view, detail)
            }
        ) {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                progressBar.visibility = View.GONE
            }

            // The spinner shows for each page start and is hidden on finish, on error, or when a
            // link is intercepted.
            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                progressBar.visibility = View.VISIBLE
            }

            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                progressBar.visibility = View.GONE
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // A null URL opens nothing, but the load is still stopped below.
                val url = request?.url?.toString()
                if (url != null) {
                    // Returning false lets the WebView load these video URLs itself instead of
                    // handing them out.
                    if (EmbeddedVideoUrlPolicy.isTopLevelVibesVideoUrl(url)) {
                        return false
                    }
                    // Links are opened externally, rewritten for the Facebook app when it is enabled
                    try {
                        // This throws when the Facebook app is not installed, and the catch then
                        // opens the plain URL. A disabled app yields null from takeIf, and the
                        // elvis opens the plain URL instead. If the rewritten launch itself
                        // throws, the catch retries with the plain URL.
                        rootView.context.packageManager.getPackageInfo(
                            "com.facebook.katana",
                            0
                        ).applicationInfo?.enabled.takeIf {
                            it == true
                        }?.let {
                            val facebookUrl = rootView.context.modifyUrlString(url)
                            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(facebookUrl)))
                        } ?: context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))

                    } catch (e: Exception) {
                        try {
                            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                        } catch (notFound: ActivityNotFoundException) {
                            // No installed app can open this link.
                        }
                    }
                }
                // Every other link is stopped, so the header never navigates away from its
                // embedded content.
                view?.stopLoading()
                progressBar.visibility = View.GONE
                return true
            }
        }
        webView.webChromeClient = WebChromeClient()

        // This check is case-sensitive, unlike the marker match above.
        val isVideoMarkup = desc.contains("youtube.com", false)
                || desc.contains("youtu.be", false)
        // The CSS prefix stretches media to full width. For video, 56.25vw gives a 16:9 box; on a
        // 400px wide viewport that is 225px tall.
        val adjustedDescription = (if (isVideoMarkup) {
            "<style> img, embed { width:100%; height: 56.25vw;} </style> <meta name=\"viewport\"  content=\"width=device-width, shrink-to-fit=YES\">"
        } else {
            "<style> img, iframe, embed { width:100%;} </style> <meta name=\"viewport\"  content=\"width=device-width, shrink-to-fit=YES\">"
        } + desc)
        // A Vibes video URL is loaded directly, skipping the CSS prefix and base URL.
        val embeddedVibesVideoUrl = EmbeddedVideoUrlPolicy.resolveTopLevelVibesVideoUrl(desc)
        if (embeddedVibesVideoUrl != null) {
            webView.loadUrl(embeddedVibesVideoUrl)
            return
        }
        // A base URL taken from the description lets relative links and resources resolve.
        webView.loadDataWithBaseURL(
            desc.extractBaseUrl(),
            adjustedDescription,
            "text/html",
            "UTF-8",
            null
        )
    } else {
        // Ordinary HTML stays in the text view, and the WebView container is hidden.
        llWv.setVisibility(false)
        progressBar.visibility = View.GONE
        tvDescription.setVisibility(true)
        tvDescription.setHtmlText(desc)
    }
}
