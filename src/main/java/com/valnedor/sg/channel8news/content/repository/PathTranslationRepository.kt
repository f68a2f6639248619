package com.valnedor.sg.channel8news.content.repository

import com.valnedor.sg.channel8news.content.model.pathtranslation.PathTranslationResponse
import com.valnedor.sg.channel8news.content.network.PathTranslationService
import com.valnedor.sg.channel8news.ui.BaseFragment
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Resolves a site path to the entity the CMS serves there.
 */
@Singleton
class PathTranslationRepository @Inject constructor(
    private val pathTranslationService: PathTranslationService
) {

    /** The translation, or null when the call fails. */
    suspend fun getPathTranslation(path: String): PathTranslationResponse? =
        try {
            pathTranslationService.getPathTranslation(path)
        } catch (e: Exception) {
            null
        }

    /** The id of the entity at [path]; a failed call is reported to [errorListener] and gives null. */
    suspend fun getPathTranslation(path: String, errorListener: BaseFragment.ErrorListener): String? {
        val response = getPathTranslation(path)
        if (response == null) errorListener.onError()
        return response?.entity?.id
    }
}
