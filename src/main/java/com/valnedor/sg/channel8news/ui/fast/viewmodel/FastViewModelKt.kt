@file:JvmName("FastViewModelKt")

package com.valnedor.sg.channel8news.ui.fast.viewmodel

import com.valnedor.sg.channel8news.content.model.wrapper.Resource
import com.valnedor.sg.channel8news.fast.models.FastContentState
import com.valnedor.sg.channel8news.fast.models.ShortFormMenuComponent

/**
 * Maps a resource to the content state to show.
 *
 * Loading, error and timeout results that still carry components count as content.
 * A successful result without components is empty.
 */
fun Resource<out List<ShortFormMenuComponent>>.toFastContentState(): FastContentState =
    when (this) {
        is Resource.Loading -> if (data.isNullOrEmpty()) FastContentState.LOADING else FastContentState.CONTENT
        is Resource.Timeout -> if (data.isNullOrEmpty()) FastContentState.TIMEOUT else FastContentState.CONTENT
        is Resource.Error -> if (data.isNullOrEmpty()) FastContentState.ERROR else FastContentState.CONTENT
        is Resource.Success ->
            if (data.isEmpty()) FastContentState.EMPTY else FastContentState.CONTENT
    }

/** Pairs the content state with the components to show, an empty list when none are loaded. */
internal fun Resource<out List<ShortFormMenuComponent>>.toFastLoadResult(): FastLoadResult {
    // The state comes from the same resource, so a loading, error or timeout result that carries
    // components yields CONTENT together with those components.
    val contentState = toFastContentState()
    // Only non-success results can carry null data. orEmpty turns that into an empty list, so the
    // result never holds null components.
    val components = when (this) {
        is Resource.Loading -> data.orEmpty()
        is Resource.Timeout -> data.orEmpty()
        is Resource.Error -> data.orEmpty()
        is Resource.Success -> data
    }
    return FastLoadResult(contentState = contentState, components = components)
}
