// Stand-in for comScore 3.x's streaming tag (com.comscore.streaming.StreamingTag and ContentType; no
// registry serves that version, see com/comscore/Analytics.kt): hands the content parts it is told
// of and its stops to the log (tag "comScore"), in order; nothing is sent.
package com.comscore.streaming

import android.util.Log

enum class ContentType { Live, LongFormOnDemand }

class StreamingTag {
    fun playVideoContentPart(metadata: Map<String, String>, contentType: ContentType) {
        Log.i("comScore", "play $contentType $metadata")
    }

    fun stop() { Log.i("comScore", "stop") }
}
