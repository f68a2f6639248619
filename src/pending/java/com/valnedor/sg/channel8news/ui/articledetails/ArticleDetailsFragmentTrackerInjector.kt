package com.valnedor.sg.channel8news.ui.articledetails

import android.content.ComponentCallbacks
import com.valnedor.sg.channel8news.data.repository.ArticleDetailsTracker
import k.b.c.e.g_2

/**
 * Resolves the [ArticleDetailsTracker] lazily from the dependency container
 * reachable through [callbacks].
 */
class ArticleDetailsFragmentTrackerInjector(
    private val callbacks: ComponentCallbacks,
    private val name: String,
    private val qualifier: k.b.c.i.b?,
    private val parameters: Function0<*>
) : Function0<Any?> {
    /**
     * No result is kept; each invoke repeats the lookup, so callers needing a single instance must
     * hold it themselves.
     */
    override fun invoke(): Any? = k.b.a.a.a.a.a(callbacks).a()
        .a(g_2(name, ArticleDetailsTracker::class, qualifier, parameters))
}
