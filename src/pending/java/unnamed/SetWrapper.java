/*
 * ConstantsHolder3 implementation that stores the given set as passed.
 */
package unnamed;

import java.util.Set;

public final class SetWrapper implements ConstantsHolder3 {

    public final Set values;

    public SetWrapper(Set values) {
        this.values = values;
    }
}
