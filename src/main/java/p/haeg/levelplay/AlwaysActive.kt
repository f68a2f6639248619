/*
 * Activity check that always answers true; the default for dispatching.
 */
package p.haeg.levelplay

internal object AlwaysActive : () -> Boolean {
    override fun invoke() = true
}
