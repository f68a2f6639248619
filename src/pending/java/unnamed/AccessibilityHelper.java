/*
 * Looks up the system accessibility service from the given context and casts it to
 * AccessibilityManager when the helper is constructed.
 */
package unnamed;

import android.content.Context;
import android.view.accessibility.AccessibilityManager;

public final class AccessibilityHelper implements n5 {

    public AccessibilityHelper(Context context) {
        Object service = context.getSystemService("accessibility");
        // Calling getClass() serves as a null check, so a missing service fails here with a
        // NullPointerException instead of later.
        service.getClass();
        AccessibilityManager manager = (AccessibilityManager) service;
    }

    static {
        new AccessibilityHelperMarker(0);
    }
}
