/*
 * A function object of two arguments that calls handleArticleRenderProcessGone on the
 * ArticleFragment it was created with.
 */
package com.valnedor.sg.channel8news.ui.article

import android.webkit.RenderProcessGoneDetail
import android.webkit.WebView
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The descriptor string names WebView and RenderProcessGoneDetail parameters and a boolean result,
 * matching arity 2.
 */
private class ArticleWebViewClientRenderProcessGoneHandler(
    receiver: Any,
) : FunctionReferenceImpl(
        2,
        receiver,
        ArticleFragment::class.java,
        "handleArticleRenderProcessGone",
        "handleArticleRenderProcessGone(Landroid/webkit/WebView;Landroid/webkit/RenderProcessGoneDetail;)Z",
        0,
    ),
    Function2<WebView, RenderProcessGoneDetail, Boolean> {
    /**
     * A receiver that is not an ArticleFragment throws ClassCastException here.
     */
    override fun invoke(view: WebView, detail: RenderProcessGoneDetail): Boolean = (receiver as ArticleFragment).handleArticleRenderProcessGone(view, detail)
}
