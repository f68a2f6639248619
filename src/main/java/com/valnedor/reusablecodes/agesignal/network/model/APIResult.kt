/*
 * Models an API call as loading, success carrying data, or error with a message and optional code.
 */
package com.valnedor.reusablecodes.agesignal.network.model

sealed class APIResult<out T> {
    data class Success<out T>(val data: T) : APIResult<T>()
    data class Error(val message: String, val code: Int? = null) : APIResult<Nothing>()
    object Loading : APIResult<Nothing>()
}
