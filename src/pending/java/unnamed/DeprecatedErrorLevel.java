/*
 * Overrides applyErrorLevel to read DeprecationLevelValue.ERROR into a local, with no other
 * effect.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.resolve.deprecation.DeprecationLevelValue;

public final class DeprecatedErrorLevel extends DeprecationChecker {
    @Override
    public final void applyErrorLevel() {
        DeprecationLevelValue value = DeprecationLevelValue.ERROR;
    }
}
