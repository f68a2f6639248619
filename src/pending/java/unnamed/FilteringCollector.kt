package unnamed

/**
 * Forwards values to [downstream]: kinds 0 and 1 pass values that differ from [target],
 * any other kind passes only values equal to it.
 */
class FilteringCollector(val downstream: FlowSink, val target: String?, val kind: Int) : FlowSink {
    /**
     * With target "a", kinds 0 and 1 forward "b" and drop "a"; other kinds do the reverse. Null
     * matches only null.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                if ((value as String?) != target) {
                    downstream.emit(value)
                }
            }
            1 -> {
                if ((value as String?) != target) {
                    downstream.emit(value)
                }
            }
            else -> {
                if ((value as String?) == target) {
                    downstream.emit(value)
                }
            }
        }
    }
}
