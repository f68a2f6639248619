/*
 * Captures the Choreographer and Looper of whichever thread constructs the instance.
 */
package unnamed;

import android.os.Looper;
import android.view.Choreographer;

public final class ChoreographerHolder {
    public final Choreographer choreographer = Choreographer.getInstance();
    public final Looper looper = Looper.myLooper();
}
