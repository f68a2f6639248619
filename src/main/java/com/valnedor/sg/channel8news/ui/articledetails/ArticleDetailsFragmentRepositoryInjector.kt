/*
 * Looks up the analytics repository in Koin, through the container reached from the given
 * component callbacks, with the given qualifier and parameters.
 */
package com.valnedor.sg.channel8news.ui.articledetails

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import com.valnedor.sg.channel8news.core.usecase.analytics.AnalyticsRepository as ArticleDetailsRepository

/**
 * Resolves the [ArticleDetailsRepository] lazily from the dependency container
 * reachable through [callbacks].
 */
class ArticleDetailsFragmentRepositoryInjector(
    private val callbacks: ComponentCallbacks,
    private val name: String,
    private val qualifier: Qualifier?,
    private val parameters: Function0<*>
) : Function0<Any?> {
    /**
     * The lookup runs again on every call, so whether the same instance comes back depends on how
     * the repository is declared in the Koin module.
     */
    override fun invoke(): Any? = callbacks.getKoin().get(ArticleDetailsRepository::class, qualifier, parameters as ParametersDefinition)
}
