/*
 * Exposes a NodeProviderDelegate as a platform AccessibilityNodeProvider. Node creation and focus
 * lookup unwrap the delegate's AccessibilityNodeInfoWrapper to its info, actions are forwarded
 * unchanged, and text search answers null.
 */
package unnamed;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.List;

public class AccessibilityProviderAdapter extends AccessibilityNodeProvider {
    public final NodeProviderDelegate delegate;

    public AccessibilityProviderAdapter(NodeProviderDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public final AccessibilityNodeInfo createAccessibilityNodeInfo(int i) {
        AccessibilityNodeInfoWrapper wrapper = this.delegate.createNodeInfo(i);
        // A null wrapper from the delegate becomes a null node rather than an exception.
        if (wrapper == null) {
            return null;
        }
        return wrapper.info;
    }

    @Override
    public final List findAccessibilityNodeInfosByText(String str, int i) {
        // Only null-checks the delegate; the delegate is not asked for matches.
        this.delegate.getClass();
        return null;
    }

    @Override
    public final AccessibilityNodeInfo findFocus(int i) {
        AccessibilityNodeInfoWrapper wrapper = this.delegate.findFocus(i);
        if (wrapper == null) {
            return null;
        }
        return wrapper.info;
    }

    @Override
    public final boolean performAction(int i, int i2, Bundle bundle) {
        return this.delegate.performAction(i, i2, bundle);
    }
}
