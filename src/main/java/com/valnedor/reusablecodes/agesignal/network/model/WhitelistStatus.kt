/*
 * Whitelist states; only WHITELISTED makes AgeSignalProvider skip the age-signal check.
 */
package com.valnedor.reusablecodes.agesignal.network.model

enum class WhitelistStatus {
    WHITELISTED,
    NOT_WHITELISTED,
    EMPTY,
    UNKNOWN
}
