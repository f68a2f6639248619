/*
 * Implements DataEnricher by passing every enrich call unchanged to a Base64DataEnricher.
 */
package p.haeg.levelplay

class WinnerDataEnricher : DataEnricher {
    private val delegate = Base64DataEnricher()

    override fun enrich(params: EnrichParams, dataEnricherCallback: EnricherCallback) {
        delegate.enrich(params, dataEnricherCallback)
    }
}
