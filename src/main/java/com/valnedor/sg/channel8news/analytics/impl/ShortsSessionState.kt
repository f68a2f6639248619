/*
 * Keeps at most one pending token and one active token-value pair, with all access under the
 * instance lock. request makes a fresh token the pending one, activate binds a value only to that
 * pending token, and end clears whichever entries match a media id.
 */
package com.valnedor.sg.channel8news.analytics.impl

internal class ShortsSessionState<T : Any> {
  private var active: Pair<ShortsSessionToken, T>? = null

  private var requested: ShortsSessionToken? = null

  private var generation: Long = 0L

  @Synchronized
  public fun request(mediaId: String): ShortsSessionToken {
    // Pre-increment gives every token a new generation, so two requests for the same media id
    // still compare unequal.
    val token = ShortsSessionToken(mediaId = mediaId, generation = ++generation)
    requested = token
    return token
  }

  @Synchronized
  public fun end(mediaId: String): ShortsSessionEnd<T> {
    val ended = active?.takeIf { it.first.mediaId == mediaId }
    val cancelledRequest = requested?.takeIf { it.mediaId == mediaId } != null
    if (ended != null) active = null
    if (cancelledRequest) requested = null
    return ShortsSessionEnd(
        activeValue = ended?.second,
        cancelPendingStart = cancelledRequest,
        token = ended?.first,
    )
  }

  @Synchronized
  public fun activeTokenFor(mediaId: String): ShortsSessionToken? =
      active?.takeIf { it.first.mediaId == mediaId }?.first

  @Synchronized
  public fun activeFor(mediaId: String): T? = active?.takeIf { it.first.mediaId == mediaId }?.second

  // Only the most recently requested token may become active; stale tokens are rejected.
  public fun activate(token: ShortsSessionToken, value: T): Boolean {
    synchronized(this) {
      // Data-class equality compares mediaId and generation, so a token superseded by a later
      // request fails here.
      if (requested != token) return false
      active = token to value
      return true
    }
  }
}
