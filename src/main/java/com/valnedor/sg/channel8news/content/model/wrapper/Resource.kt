/*
 * Represents a data request's outcome as Success, Loading, Error or Timeout, each able to carry a
 * payload, with helpers that read that payload and a status code.
 */
package com.valnedor.sg.channel8news.content.model.wrapper

sealed class Resource<out T> {
    data class Success<out T>(val data: T) : Resource<T>()
    data class Loading<out T>(val data: T? = null) : Resource<T>()
    data class Error<out T>(
        val error: Throwable,
        val data: T? = null,
        val responseCode: Int = 0
    ) : Resource<T>()

    data class Timeout<out T>(val data: T? = null) : Resource<T>()
    /**
     * Timeout data is never returned here, even when it was set.
     */
    val availableData: T? get() {
        (this as? Success)?.data?.let { return it }
        (this as? Error)?.data?.let { return it }
        (this as? Loading)?.data?.let { return it }
        return null
    }
    /**
     * Success maps to 200, Error to its responseCode (default 0), every other state to 0.
     */
    val code: Int get() {
        return when (this) {
            is Success -> 200
            is Error -> responseCode
            else -> 0
        }
    }
}
