/*
 * Exposes the mutable binder field through asBinder, which returns null until the field is set.
 */
package unnamed;

import android.os.IBinder;

public final class RemoteBinderHolder implements BinderHolder {
    public IBinder binder;

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }
}
