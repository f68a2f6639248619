/*
 * Result wrapper that is either Success holding data or Error holding an exception. Because Error
 * extends Response<Nothing>, it fits any Response type, and toString labels each case.
 */
package com.valnedor.sg.channel8news.domain.model

sealed class Response<out R> {
    data class Success<out T>(val data: T) : Response<T>()
    data class Error(val exception: Exception) : Response<Nothing>()

    override fun toString(): String {
        return when (this) {
            is Success -> "Success[data=$data]"
            is Error -> "Error[exception=$exception]"
        }
    }
}
