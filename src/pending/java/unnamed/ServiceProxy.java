/*
 * Client-side Binder proxy. Each method writes the interface token and its arguments into a
 * Parcel, then sends them to the remote IBinder under a fixed transaction code; two-way calls then
 * read the reply. The remote field must be set before any call. The receiving side must read the
 * arguments in the order they are written here.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ServiceProxy implements RemoteService {

    public IBinder remote;

    @Override
    public IBinder asBinder() {
        return remote;
    }

    /**
     * Transaction 1; returns the int read from the reply.
     */
    @Override
    public int queryStatus(RemoteCallback callback, String name) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(RemoteService.DESCRIPTOR);
            data.writeStrongInterface(callback);
            data.writeString(name);
            remote.transact(1, data, reply, 0);
            // readException rethrows any exception the remote side wrote into the reply, before
            // the int result is read.
            reply.readException();
            return reply.readInt();
        } finally {
            // Both parcels go back to the pool whether the transaction returns or throws.
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Transaction 2.
     */
    @Override
    public void registerCallback(RemoteCallback callback, int events) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(RemoteService.DESCRIPTOR);
            data.writeStrongInterface(callback);
            data.writeInt(events);
            remote.transact(2, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Transaction 3, sent one-way.
     */
    @Override
    public void dispatchEvents(String[] events, int count) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken(RemoteService.DESCRIPTOR);
            data.writeInt(count);
            data.writeStringArray(events);
            // A one-way call has no reply parcel, so the caller does not wait and does not see
            // remote exceptions.
            remote.transact(3, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }

}
