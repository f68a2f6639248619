package unnamed

import org.json.JSONObject

/** The player variables of the embedded YouTube player, written into its page as JSON. */
class VideoSource(private val options: JSONObject) {
    override fun toString(): String = options.toString()

    companion object {
        @JvmField val DEFAULT = VideoSource(PlayerOptionsBuilder().apply { addInt(1, "controls") }.options)
    }
}

/** Builds the player variables. */
class PlayerOptionsBuilder {
    val options = JSONObject().put("autoplay", 0).put("playsinline", 1)

    fun addInt(value: Int, key: String) = apply { options.put(key, value) }

    fun origin(url: String) = apply { options.put("origin", url) }
}
