/*
 * Holds an adapter name and a raw tag, plus a one-shot redirect flag that starts set. Equality,
 * hash and toString use only the name and tag, so calling clearRawTag changes how an instance
 * compares, but using up the flag does not.
 */
package p.haeg.levelplay

class ScarBiddingRedirectData (
    val adapterName: String? = null,
    private var rawTag: String? = null,
) {
    private var pendingRedirect: Boolean = true

    val hasRawTag: Boolean
        get() = !rawTag.isNullOrBlank()

    fun getRawTag(): String? = rawTag

    /**
     * Returns true only on the first call after construction, and false on every later call.
     */
    fun consumePendingRedirect(): Boolean {
        return if (pendingRedirect) {
            pendingRedirect = false
            true
        } else {
            false
        }
    }

    fun clearRawTag() {
        rawTag = null
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ScarBiddingRedirectData) {
            return false
        }
        if (adapterName != other.adapterName) {
            return false
        }
        if (rawTag != other.rawTag) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Combines the two hashes as name*31 + tag, with null counting as 0; a null name and a
        // null tag give 0.
        val result = (adapterName?.hashCode() ?: 0) * 31
        return result + (rawTag?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "ScarBiddingRedirectData(adapterName=$adapterName, rawTag=$rawTag)"
    }
}
