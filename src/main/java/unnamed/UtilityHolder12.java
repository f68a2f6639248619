/*
 * An empty abstract class whose private constructor keeps code outside it from subclassing or
 * creating it.
 */
package unnamed;

public abstract class UtilityHolder12 {
    private UtilityHolder12() {
    }
}
