/*
 * Carries no state; the int constructor ignores its argument and calls the private one.
 */
package unnamed;

public final class AccessibilityHelperMarker {
    public AccessibilityHelperMarker(final int i) {
        this();
    }

    private AccessibilityHelperMarker() {}
}
