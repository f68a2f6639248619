/*
 * Numeric codes for precision levels; isPrecise is true only when the string parses to 3, so null
 * or non-numeric text gives false.
 */
package p.haeg.levelplay

enum class PrecisionType(val value: Int) {
    UNKNOWN(0),
    ESTIMATED(1),
    PUBLISHER_PROVIDED(2),
    PRECISE(3);

    companion object {
        fun isPrecise(precisionString: String?): Boolean {
            val precisionInt = precisionString?.toIntOrNull()
            return PRECISE.value == precisionInt
        }
    }
}
