/*
 * Lookup contract that returns a KeyedValue for a name.
 */
package unnamed;

public interface KeyedValueSource {
    KeyedValue get(String name);
}
