// Stand-in for comScore 3.x's streaming tag (com.comscore.streaming.StreamingTag and ContentType; no
// registry serves that version, see com/comscore/Analytics.kt): keeps the content parts it is told
// of and its stops, in order; nothing is sent.
package com.comscore.streaming

enum class ContentType { Live, LongFormOnDemand }

class StreamingTag {
    val notifications = mutableListOf<String>()
    var metadata: Map<String, String>? = null
        private set

    fun playVideoContentPart(metadata: Map<String, String>, contentType: ContentType) {
        this.metadata = HashMap(metadata)
        notifications.add("play $contentType")
    }

    fun stop() { notifications.add("stop") }
}
