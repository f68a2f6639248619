package com.valnedor.sg.channel8news.domain.model

/**
 * Returns `true` if this result is a [Result.Success] whose data is not null.
 */
val Result<*>.succeeded
    get() = this is Result.Success && data != null

/**
 * Returns null for Error, for Loading and for a Success holding null alike.
 */
fun <T> Result<T>.success() = if(this is Result.Success<T>) data else null
