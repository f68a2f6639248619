/*
 * Callback holding its parent ActivityLayoutListener and a Handler bound to the main looper,
 * created with each instance.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class MainThreadHandlerHolder extends CallbackBase {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final ActivityLayoutListener parent;

    public MainThreadHandlerHolder(ActivityLayoutListener activityLayoutListener) {
        this.parent = activityLayoutListener;
    }
}
