/*
 * Binder that moves a list of Bundles between processes in size-limited chunks. On the serving
 * side, onTransact answers code 1 by writing bundles from the requested start index until the
 * reply reaches the size cap. Each bundle is preceded by a 1, and the reply ends with 2 if more
 * bundles remain or 0 if none do. On the receiving side, unbundleList repeats that transaction,
 * sending the next index each time, until a reply ends in 0, then returns every bundle collected.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.common.collect.ImmutableList;

import java.util.List;

public final class BundleListBinder extends Binder {
    /**
     * Reply size cap per transaction: the platform's suggested maximum on SDK 30 and above,
     * otherwise 65536 bytes.
     */
    public static final int maxIpcSizeBytes;
    public final ImmutableList<Bundle> bundles;

    static {
        maxIpcSizeBytes = AudioSessionUtil.SDK_INT >= 30 ? IBinder.getSuggestedMaxIpcSizeBytes() : 65536;
    }

    public BundleListBinder(List<Bundle> list) {
        this.bundles = ImmutableList.copyOf(list);
    }

    public static ImmutableList<Bundle> unbundleList(IBinder iBinder) {
        // Within one process the binder object itself arrives, so its list is returned without any
        // transaction.
        if (iBinder instanceof BundleListBinder) {
            return ((BundleListBinder) iBinder).bundles;
        }
        ImmutableList.Builder<Bundle> builder = ImmutableList.builder();
        int index = 0;
        int status = 1;
        // status starts at 1 so at least one transaction runs; 2 requests another chunk starting
        // from the current index, and 0 ends the loop.
        while (status != 0) {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInt(index);
                try {
                    iBinder.transact(1, data, reply, 0);
                } catch (RemoteException e) {
                    throw new RuntimeException(e);
                }
                // Each marker of 1 is followed by one bundle; any other value ends this chunk and
                // becomes the new status.
                while (true) {
                    status = reply.readInt();
                    if (status != 1) {
                        break;
                    }
                    Bundle bundle = reply.readBundle();
                    // Throws NullPointerException if the parcel yields a null bundle.
                    bundle.getClass();
                    builder.add(bundle);
                    index++;
                }
            } finally {
                // Runs even when transact throws, so both parcels are always recycled.
                reply.recycle();
                data.recycle();
            }
        }
        return builder.build();
    }

    @Override // android.os.Binder
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            return super.onTransact(code, data, reply, flags);
        }
        // A one-way call has no reply parcel, so nothing can be returned and false is reported.
        if (reply == null) {
            return false;
        }
        int size = this.bundles.size();
        int readInt = data.readInt();
        // The size check happens before each write, so one bundle can push the reply past the cap;
        // with five bundles and start index 3, bundles 3 and 4 are written, then 0.
        while (readInt < size && reply.dataSize() < maxIpcSizeBytes) {
            reply.writeInt(1);
            reply.writeBundle(this.bundles.get(readInt));
            readInt++;
        }
        reply.writeInt(readInt < size ? 2 : 0);
        return true;
    }
}
