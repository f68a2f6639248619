@file:Suppress("DEPRECATION_ERROR")

package com.valnedor.sg.channel8news.utils

import kotlinx.coroutines.channels.ConflatedBroadcastChannel

/**
 * Offers [element] to the channel with [trySend]; the result is ignored.
 */
fun <T> ConflatedBroadcastChannel<T>.offerCoroutinesApi(element: T) {
    // A failed send, such as to a closed channel, is dropped silently.
    trySend(element).isSuccess
}
