/*
 * Binder stub that reads each incoming transaction and forwards it to RemoteServiceBinder. Code 1
 * registers a callback with a string and replies with the int result. Code 2 unregisters a
 * callback with an int. Code 3 broadcasts a string array with an int flag and writes no reply. The
 * interface transaction replies with the descriptor.
 */
package unnamed;

import android.os.Binder;
import android.os.Parcel;

// Create the stub for the interface
public abstract class InterfaceStub extends Binder implements RemoteService {

    public static final int FLAG_NONE = 0;

    /** Construct the stub and attach it to the interface. */
    public InterfaceStub() {
        // Registers this object as the local implementation for DESCRIPTOR, so callers in the same
        // process get it back from queryLocalInterface.
        this.attachInterface(this, DESCRIPTOR);
    }

    @Override
    public final android.os.IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws android.os.RemoteException {
        String descriptor = DESCRIPTOR;
        // Codes in the call range must carry the matching interface token, checked before any
        // argument is read; enforceInterface throws SecurityException on a mismatch.
        if (code >= android.os.IBinder.FIRST_CALL_TRANSACTION
                && code <= android.os.IBinder.LAST_CALL_TRANSACTION) {
            data.enforceInterface(descriptor);
        }
        if (code == INTERFACE_TRANSACTION) {
            reply.writeString(descriptor);
            return true;
        }

        RemoteCallback iface;
        RemoteCallbackProxy proxy;
        android.os.IBinder binder;
        int result = 0;

        switch (code) {
            case 3: { // no reply is written for this call
                // The int is read before the string array, so the caller must write them in that
                // order.
                int flag = data.readInt();
                String[] items = data.createStringArray();
                ((RemoteServiceBinder) this).broadcast(items, flag);
                return true;
            }

            case 2: {
                iface = null;
                binder = data.readStrongBinder();
                // A null binder gives a null callback; a binder from the same process is used
                // directly, and any other is wrapped in a proxy that keeps the remote binder.
                if (binder != null) {
                    android.os.IInterface queried = binder.queryLocalInterface(RemoteCallback.DESCRIPTOR);
                    if (queried != null && queried instanceof RemoteCallback) {
                        iface = (RemoteCallback) queried;
                    } else {
                        proxy = new RemoteCallbackProxy();
                        iface = proxy;
                        proxy.remote = binder;
                    }
                }
                result = data.readInt();
                ((RemoteServiceBinder) this).unregisterCallback(iface, result);
                reply.writeNoException();
                return true;
            }

            case 1: {
                iface = null;
                binder = data.readStrongBinder();
                if (binder != null) {
                    android.os.IInterface queried = binder.queryLocalInterface(RemoteCallback.DESCRIPTOR);
                    if (queried != null && queried instanceof RemoteCallback) {
                        iface = (RemoteCallback) queried;
                    } else {
                        proxy = new RemoteCallbackProxy();
                        iface = proxy;
                        proxy.remote = binder;
                    }
                }
                String id = data.readString();
                result = ((RemoteServiceBinder) this).registerCallback(iface, id);
                reply.writeNoException();
                reply.writeInt(result);
                return true;
            }
        }
        // Unknown codes fall through to the default Binder handling.
        return super.onTransact(code, data, reply, flags);
    }
}
