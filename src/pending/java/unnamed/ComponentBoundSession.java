/*
 * ComponentSession subclass that adds nothing of its own and passes the context, component name
 * and listener straight to the parent.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;

public final class ComponentBoundSession extends ComponentSession {
    public ComponentBoundSession(final Context context, final ComponentName componentName, final ConnectionListener listener) {
        super(context, componentName, listener);
    }
}
