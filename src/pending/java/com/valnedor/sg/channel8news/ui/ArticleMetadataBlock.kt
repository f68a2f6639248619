/*
 * Fetches the article metadata for path and emits the result into the given LiveData scope.
 */
package com.valnedor.sg.channel8news.ui

import androidx.lifecycle.LiveDataScope

private suspend fun MainViewModel.emitArticleMetadata(
    liveData: LiveDataScope<Any?>,
    path: String
) {
    liveData.emit(articleRepository.fetchArticleMetadataById(path))
}
