/*
 * Key predicate that accepts a key exactly when isCorrectAdData does.
 */
package p.haeg.levelplay

class AdDataMatcher(private val adNetworkParams: ZoneIdResolver) : (String) -> Boolean {
    override fun invoke(key: String): Boolean {
        return adNetworkParams.isCorrectAdData(key)
    }
}
