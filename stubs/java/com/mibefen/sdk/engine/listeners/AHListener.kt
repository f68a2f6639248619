// Stand-in for the MibeFen ad-quality SDK (com.mibefen.sdk, not served): its listeners.
package com.mibefen.sdk.engine.listeners

import com.mibefen.sdk.engine.InitializationFailureReason

/** What was found on a watched ad: its unit. */
class AdIncidentInfo(val unitId: String?)

/** Told of each incident on a watched ad. */
fun interface AHListener {
    fun onAdIncident(info: AdIncidentInfo?)
}

interface OnMibeFenInitializationCompleteListener {
    fun onSuccess()
    fun onFailure(errorReason: InitializationFailureReason)
}
