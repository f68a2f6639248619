// Stand-in for comScore streaming analytics (see com/comscore/Analytics.kt for why): keeps the
// metadata and the playback notifications it is handed, in order, where a test can read them.
package com.comscore.streaming

open class AssetMetadata internal constructor(val labels: Map<String, Any?>)

class ContentMetadata private constructor(labels: Map<String, Any?>) : AssetMetadata(labels) {
    class Builder {
        private val labels = linkedMapOf<String, Any?>()
        private fun put(key: String, value: Any?) = apply { labels[key] = value }
        fun mediaType(type: Int) = put("mediaType", type)
        fun uniqueId(id: String) = put("uniqueId", id)
        fun length(length: Long) = put("length", length)
        fun dictionaryClassificationC3(value: String) = put("c3", value)
        fun dictionaryClassificationC4(value: String) = put("c4", value)
        fun dictionaryClassificationC6(value: String) = put("c6", value)
        fun programTitle(value: String?) = put("programTitle", value)
        fun genreName(value: String) = put("genreName", value)
        fun episodeTitle(value: String?) = put("episodeTitle", value)
        fun episodeNumber(value: String) = put("episodeNumber", value)
        fun episodeSeasonNumber(value: String) = put("episodeSeasonNumber", value)
        fun stationTitle(value: String) = put("stationTitle", value)
        fun publisherName(value: String) = put("publisherName", value)
        fun classifyAsCompleteEpisode(value: Boolean) = put("completeEpisode", value)
        fun build() = ContentMetadata(labels.toMap())
    }
}

class AdvertisementMetadata private constructor(
    labels: Map<String, Any?>,
    val relatedContent: ContentMetadata?,
) : AssetMetadata(labels) {
    class Builder {
        private val labels = linkedMapOf<String, Any?>()
        private var related: ContentMetadata? = null
        fun mediaType(type: Int) = apply { labels["mediaType"] = type }
        fun length(length: Long) = apply { labels["length"] = length }
        fun relatedContentMetadata(content: ContentMetadata) = apply { related = content }
        fun build() = AdvertisementMetadata(labels.toMap(), related)
    }
}

class StreamingAnalytics {
    /** Project id, media player name and version, as set. */
    val settings = mutableMapOf<String, String>()
    var metadata: AssetMetadata? = null
        private set
    val notifications = mutableListOf<String>()

    fun setProjectId(id: String) { settings["projectId"] = id }
    fun setMediaPlayerName(name: String) { settings["mediaPlayerName"] = name }
    fun setMediaPlayerVersion(version: String) { settings["mediaPlayerVersion"] = version }
    fun setMetadata(metadata: AssetMetadata) { this.metadata = metadata }
    fun notifyPlay() { notifications.add("play") }
    fun notifyPause() { notifications.add("pause") }
    fun notifyEnd() { notifications.add("end") }
}
