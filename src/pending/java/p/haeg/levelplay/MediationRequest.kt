/*
 * Declares a mediation request that passes its parameters to MediationBase typed with Any.
 */
package p.haeg.levelplay

class MediationRequest(mediationParams: MediationParams) : MediationBase<Any>(mediationParams)
