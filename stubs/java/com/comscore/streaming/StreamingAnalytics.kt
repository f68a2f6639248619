// Stand-in for comScore streaming analytics (see com/comscore/Analytics.kt for why): hands the
// playback notifications it is given to the log (tag "comScore"), in order; nothing is sent.
package com.comscore.streaming

import android.util.Log

open class AssetMetadata internal constructor()

class ContentMetadata private constructor() : AssetMetadata() {
    /**
     * The builder keeps none of its values and build gives an empty ContentMetadata, unlike
     * comScore's, which carries these labels with the stream.
     */
    class Builder {
        fun mediaType(type: Int) = this
        fun uniqueId(id: String) = this
        fun length(length: Long) = this
        fun dictionaryClassificationC3(value: String) = this
        fun dictionaryClassificationC4(value: String) = this
        fun dictionaryClassificationC6(value: String) = this
        fun programTitle(value: String?) = this
        fun genreName(value: String) = this
        fun episodeTitle(value: String?) = this
        fun episodeNumber(value: String) = this
        fun episodeSeasonNumber(value: String) = this
        fun stationTitle(value: String) = this
        fun publisherName(value: String) = this
        fun classifyAsCompleteEpisode(value: Boolean) = this
        fun build() = ContentMetadata()
    }
}

class AdvertisementMetadata private constructor() : AssetMetadata() {
    class Builder {
        fun mediaType(type: Int) = this
        fun length(length: Long) = this
        fun relatedContentMetadata(content: ContentMetadata) = this
        fun build() = AdvertisementMetadata()
    }
}

class StreamingAnalytics {
    fun setProjectId(id: String) {}
    fun setMediaPlayerName(name: String) {}
    fun setMediaPlayerVersion(version: String) {}
    /**
     * These setters ignore their arguments and the notify calls only log, while comScore's
     * StreamingAnalytics sends them as measurements.
     */
    fun setMetadata(metadata: AssetMetadata) {}
    fun notifyPlay() { Log.i("comScore", "play") }
    fun notifyPause() { Log.i("comScore", "pause") }
    fun notifyEnd() { Log.i("comScore", "end") }
}
