package com.valnedor.sg.channel8news.ui.articledetails

import android.content.ComponentCallbacks
import com.valnedor.sg.channel8news.data.repository.ArticleDetailsRepository
import k.b.c.e.g_2

/**
 * Resolves the [ArticleDetailsRepository] lazily from the dependency container
 * reachable through [callbacks].
 */
class ArticleDetailsNotificationFragmentRepositoryInjector(
    private val callbacks: ComponentCallbacks,
    private val name: String,
    private val qualifier: k.b.c.i.b?,
    private val parameters: Function0<*>
) : Function0<Any?> {
    /**
     * Each call performs a fresh lookup with nothing cached, so repeated invocations may each
     * resolve again.
     */
    override fun invoke(): Any? = k.b.a.a.a.a.a(callbacks).a()
        .a(g_2(name, ArticleDetailsRepository::class, qualifier, parameters))
}
