/*
 * Looks up the analytics tracker in Koin, through the container reached from the given component
 * callbacks, with the given qualifier and parameters.
 */
package com.valnedor.sg.channel8news.ui.articledetails

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import com.valnedor.sg.channel8news.core.usecase.analytics.AnalyticsTracker as ArticleDetailsTracker

/**
 * Resolves the [ArticleDetailsTracker] lazily from the dependency container
 * reachable through [callbacks].
 */
class ArticleDetailsFragmentTrackerInjector(
    private val callbacks: ComponentCallbacks,
    private val name: String,
    private val qualifier: Qualifier?,
    private val parameters: Function0<*>
) : Function0<Any?> {
    /**
     * The lookup runs again on every call, so whether the same tracker instance comes back depends
     * on how it is declared in the Koin module.
     */
    override fun invoke(): Any? = callbacks.getKoin().get(ArticleDetailsTracker::class, qualifier, parameters as ParametersDefinition)
}
