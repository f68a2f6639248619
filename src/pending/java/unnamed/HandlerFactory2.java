/*
 * Each call wraps a new Handler, bound to the given looper and callback, in a new
 * HandlerMessenger.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public class HandlerFactory2 implements ClockSource {
    public final HandlerMessenger createHandler(final Looper looper, final Handler.Callback callback) {
        return new HandlerMessenger(new Handler(looper, callback));
    }
}
