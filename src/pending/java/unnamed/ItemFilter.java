/*
 * Single-method predicate on FilterItem, so a lambda can implement it.
 */
package unnamed;

public interface ItemFilter {

	boolean test(FilterItem item);
}
