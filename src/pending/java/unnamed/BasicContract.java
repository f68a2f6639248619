/*
 * Concrete Contract implementation that adds no members of its own.
 */
package unnamed;

public class BasicContract implements Contract {
}
