package p.haeg.levelplay

/**
 * Name of a cached file and the preference keys that record its caching time and existence.
 */
class CacheConfig(
    val fileNameToCache: String,
    val lastCachingTimePrefKey: String,
    val existencePrefKey: String
)
