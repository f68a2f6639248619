/*
 * Joins PrimaryListener and SecondaryListener into one type without adding methods.
 */
package unnamed;

public interface CompositeListener2 extends PrimaryListener, SecondaryListener {
}
