package unnamed

/** A TTS playlist launch; event is the entry point it was launched from. */
data class TtsLaunchEvent(val event: String)
