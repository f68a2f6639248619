/*
 * Registers and unregisters one platform back callback with an OnBackInvokedDispatcher at a fixed
 * priority, tracking state so repeated setEnabled calls never register twice.
 */
package unnamed;

import android.os.Build;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public abstract class BackCallbackRegistrar extends BackHandler {
    public final OnBackInvokedCallback callback;
    public final OnBackInvokedDispatcher dispatcher;
    public final int priority;
    public boolean registered;

    @Override // unnamed.BackHandler
    public final void setEnabled(boolean enabled) {
        if (enabled && !this.registered) {
            this.dispatcher.registerOnBackInvokedCallback(this.priority, this.callback);
            this.registered = true;
        } else if (!enabled && this.registered) {
            this.dispatcher.unregisterOnBackInvokedCallback(this.callback);
            this.registered = false;
        }
    }

    public BackCallbackRegistrar(OnBackInvokedDispatcher dispatcher, int priority) {
        this.dispatcher = dispatcher;
        this.priority = priority;
        // Built once so that unregister receives the same instance that was registered; exactly
        // SDK level 33 gets BackInvokeHandler with selector 3, and any other level gets
        // AnimatedBackCallback.
        this.callback = Build.VERSION.SDK_INT == 33 ? new BackInvokeHandler(this, 3) : new AnimatedBackCallback(this);
    }
}
