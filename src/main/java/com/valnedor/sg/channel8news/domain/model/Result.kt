package com.valnedor.sg.channel8news.domain.model

/**
 * A run-time holder object for the outcome of an operation performed.
 *
 * @param R the type of the result data
 */
sealed class Result<out R> {

    /**
     * @property data a generic object with [T] type, usually a data type you want to process in the UI component.
     */
    data class Success<out T>(val data: T) : Result<T>()

    /**
     * @property exception the [Exception] of the failed operation.
     */
    data class Error(val exception: Exception) : Result<Nothing>()

    /**
     * A loading state.
     */
    object Loading : Result<Nothing>()

    override fun toString(): String {
        /**
         * No else branch: the sealed hierarchy makes this exhaustive, so a new subclass needs a
         * case here.
         */
        return when (this) {
            is Success<*> -> "Success[data=$data]"
            is Error -> "Error[exception=$exception]"
            // Loading is a singleton object, so it is matched by equality rather than an is-check.
            Loading -> "Loading"
        }
    }
}
