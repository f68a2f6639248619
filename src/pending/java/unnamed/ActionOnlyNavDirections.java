/*
 * Navigation directions that carry only an action ID and an argument bundle built with no entries.
 * Equality, hashing and the string form depend on the action ID alone, so two instances with the
 * same ID are interchangeable as map keys.
 */
package unnamed;

import android.os.Bundle;

import kotlin.Pair;

public final class ActionOnlyNavDirections implements NavigationDirections {
    public final int actionId;
    public final Bundle arguments;

    public ActionOnlyNavDirections(final int actionId) {
        this.actionId = actionId;
        kotlin.collections.b.c();
        // Built from an empty pair array, so getArguments returns a bundle with no entries.
        this.arguments = BundleFactory.bundleOf(new Pair[0]);
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // Requires the exact class, not just a compatible type, before comparing IDs.
        if (o != null && ActionOnlyNavDirections.class.equals(o.getClass())) {
            final ActionOnlyNavDirections other = (ActionOnlyNavDirections) o;
            if (this.actionId == other.actionId) {
                return true;
            }
        }
        return false;
    }

    @Override // unnamed.NavigationDirections
    public final int getActionId() {
        return this.actionId;
    }

    @Override // unnamed.NavigationDirections
    public final Bundle getArguments() {
        return this.arguments;
    }

    @Override
    public final int hashCode() {
        // Consistent with equals, since both use only actionId; for example, ID 5 hashes to 36.
        return 31 + this.actionId;
    }

    @Override
    public final String toString() {
        return StringBuilders.appendIntAndClose(new StringBuilder("ActionOnlyNavDirections(actionId="), this.actionId, ')');
    }
}
