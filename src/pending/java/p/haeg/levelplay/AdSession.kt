/*
 * Identifies an ad instance by its SDK, format and key, and never supplies view or player info.
 * Equality compares these three by reference, while the hash combines their hashCode values.
 */
package p.haeg.levelplay

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import java.util.UUID

class AdSession {
    var key: AdInstanceKey? = null
    var uuid: UUID? = null
    var adSdk: AdSdk? = null
    var format: AdFormat? = null

    fun getView(): ViewInfo? {
        return null
    }

    fun getPlayer(): PlayerInfo? {
        return null
    }

    override fun equals(other: Any?): Boolean {
        // A non-AdSession argument falls back to identity, which is always false here because this
        // is an AdSession.
        val that = other as? AdSession ?: return this === other
        return this.adSdk === that.adSdk && this.format === that.format && this.key === that.key
    }

    override fun hashCode(): Int {
        var result = 1
        result = 31 * result + (adSdk?.hashCode() ?: 0)
        // A null format hashes to zero, as equals accepts a null format.
        result = 31 * result + (format?.hashCode() ?: 0)
        result = 31 * result + (key?.hashCode() ?: 0)
        return result
    }
}
