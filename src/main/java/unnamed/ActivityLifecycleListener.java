/*
 * Adds no members of its own; implementers supply the Android activity lifecycle callback methods.
 */
package unnamed;

import android.app.Application;

public interface ActivityLifecycleListener extends Application.ActivityLifecycleCallbacks {

}
