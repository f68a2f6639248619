/*
 * Client-side Binder proxy that sends a session command with a bundle to a remote media session
 * service; remote must be set first.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class MediaSessionServiceProxy implements SessionServiceInterface {
    public IBinder remote;

    @Override
    public final void sendSessionCommand(ControllerCallback session, Bundle bundle) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("androidx.media3.session.IMediaSessionService");
            obtain.writeStrongInterface(session);
            // The 1 marks a present bundle, so bundle must not be null.
            obtain.writeInt(1);
            bundle.writeToParcel(obtain, 0);
            // Flag 1 is IBinder.FLAG_ONEWAY, so no reply parcel is passed.
            this.remote.transact(3001, obtain, null, 1);
        } finally {
            obtain.recycle();
        }
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }
}
