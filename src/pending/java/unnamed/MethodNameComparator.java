/*
 * Orders Method objects by name through Requirements.compareNullable; an argument of any other
 * type fails the cast.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.Comparator;

public final class MethodNameComparator implements Comparator {

    @Override
    public final int compare(Object a, Object b) {
        return Requirements.compareNullable(((Method) a).getName(), ((Method) b).getName());
    }
}
