// Stand-in for the Brightcove Player SDK (com.brightcove.player:android-sdk, not served): a point of the timeline where something
// (an ad break) happens.
package com.brightcove.player.model

class CuePoint(val positionMs: Long, val type: String, val properties: Map<String, Any?> = emptyMap())
