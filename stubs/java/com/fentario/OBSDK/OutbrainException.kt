// Stand-in for the Outbrain recommendations SDK (com.fentario.OBSDK, not served): its error.
package com.fentario.OBSDK

/** An error of the recommendations SDK. */
class OutbrainException : RuntimeException {
    constructor(message: String) : super(message)
    constructor(cause: Throwable) : super(cause.message, cause)
}
