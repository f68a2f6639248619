/*
 * Predicate over any object, returning a boolean from test.
 */
package unnamed;

public interface ObjectPredicate extends FunctionMarker {
	boolean test(Object value);
}
