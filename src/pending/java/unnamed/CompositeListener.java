/*
 * Combines EventSource and RecyclerBinding into one type and adds no members of its own.
 */
package unnamed;

public interface CompositeListener extends EventSource, RecyclerBinding {}
