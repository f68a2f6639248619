package tv.melsadex.sdk.combinedsdk.adplacement.config

internal class BannerWidgetSettings {
    companion object

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BannerWidgetSettings) return false

        // The cache TTL is always 0, so any two instances are equal
        return true
    }

    /**
     * Matches equals, which treats every instance as equal, so all instances share one hash.
     */
    override fun hashCode(): Int = 0L.hashCode()

    override fun toString(): String = "BannerWidgetSettings(adCacheTTLSeconds=0)"
}
