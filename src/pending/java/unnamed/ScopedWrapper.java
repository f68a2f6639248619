/*
 * Concrete ScopedElement that only hands its scope owner upward.
 */
package unnamed;

public final class ScopedWrapper extends ScopedElement {
    public ScopedWrapper(ScopeOwner scope) {
        super(scope);
    }
}
