/*
 * Declares an ad controller contract covering suspending load, readiness, timeout, reset and
 * release.
 */
package p.haeg.levelplay

internal interface AdController2 {
    suspend fun load(callback: AdCallback): AdLoadResult
    fun isReady(): Boolean
    fun getTimeout(): Long
    fun reset()
    fun release()
}
