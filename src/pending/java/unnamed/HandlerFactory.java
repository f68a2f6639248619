/*
 * Builds a Handler on the given looper and callback and wraps it in a new MessagePool.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public class HandlerFactory implements HandlerProvider {
    public final MessagePool createHandler(Looper looper, Handler.Callback callback) {
        return new MessagePool(new Handler(looper, callback));
    }
}
