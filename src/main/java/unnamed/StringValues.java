/*
 * Declares a multimap-style contract from names to value lists, covering lookup, enumeration, bulk
 * append, membership, clearing and a case-sensitivity flag.
 */
package unnamed;

import java.util.List;
import java.util.Set;

public interface StringValues {

    boolean isCaseInsensitive();

    List getAll(String name);

    Set names();

    boolean isEmpty();

    Set entries();

    void appendAll(String name, Iterable values);

    boolean contains(String name);

    void clear();
}
