/*
 * Receives Binder transactions for the PlaybackService interface and unmarshals each call's
 * arguments from the data parcel. It dispatches to the abstract methods a subclass implements,
 * writing a no-exception header and any result into the reply. The constructor registers this
 * object under the descriptor, which both the per-call token check and local lookups rely on. Many
 * handlers read arguments only to advance the parcel and then call a method that takes none.
 * Boolean results travel as ints, 1 for true and 0 for false.
 */
package unnamed;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public abstract class PlaybackServiceBinder extends Binder implements PlaybackService {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

    public PlaybackServiceBinder() {
        // Makes queryLocalInterface with this descriptor return this object, so a caller in the
        // same process gets it directly instead of a proxy.
        attachInterface(this, PlaybackService.DESCRIPTOR);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Every code from 1 through 16777215, the version query included, must start with the
        // matching interface token; enforceInterface throws SecurityException when the token
        // differs.
        if (code >= 1 && code <= 16777215) {
            data.enforceInterface(PlaybackService.DESCRIPTOR);
        }
        // The descriptor query is handled before the switch and replies with the bare descriptor
        // string, with no no-exception header. Its code lies above the checked range, so no token
        // is read for it.
        if (code == 1598968902) {
            // interface descriptor query
            reply.writeString(PlaybackService.DESCRIPTOR);
            return true;
        } else if (code == 16777215) {
            // interface version query
            reply.writeNoException();
            reply.writeInt(getInterfaceVersion());
            return true;
        } else {
            // Parcel reads are sequential, so each handler must read every argument in the
            // caller's write order, even ones it then drops. Skipping one would shift all later
            // reads.
            switch (code) {
                case 2: {
                    data.readLong();
                    boolean warmedUp = warmup();
                    reply.writeNoException();
                    reply.writeInt(warmedUp ? 1 : 0);
                    return true;
                }
                case 3: {
                    boolean created = newSession((SessionCallbackProxy) SessionCallbackStub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    reply.writeInt(created ? 1 : 0);
                    return true;
                }
                case 4: {
                    SessionCallbackStub.asInterface(data.readStrongBinder());
                    Uri uri = (Uri) data.readTypedObject(Uri.CREATOR);
                    Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
                    Bundle bundle = (Bundle) data.readTypedObject(creator);
                    // The trailing list of bundles is read only to reach the end of this call's
                    // arguments; mayLaunchUrl receives none of the values.
                    data.createTypedArrayList(creator);
                    boolean mayLaunch = mayLaunchUrl();
                    reply.writeNoException();
                    reply.writeInt(mayLaunch ? 1 : 0);
                    return true;
                }
                case 5: {
                    data.readString();
                    Bundle extras = (Bundle) data.readTypedObject(Bundle.CREATOR);
                    Bundle result = extraCommand();
                    reply.writeNoException();
                    // Flag 1 marks the bundle as a return value, and a null result is written as a
                    // null marker so the caller reads null back.
                    reply.writeTypedObject(result, 1);
                    return true;
                }
                case 6: {
                    SessionCallbackStub.asInterface(data.readStrongBinder());
                    Bundle bundle = (Bundle) data.readTypedObject(Bundle.CREATOR);
                    boolean updated = updateVisuals();
                    reply.writeNoException();
                    reply.writeInt(updated ? 1 : 0);
                    return true;
                }
                case 7: {
                    SessionCallback callback = SessionCallbackStub.asInterface(data.readStrongBinder());
                    Uri uri = (Uri) data.readTypedObject(Uri.CREATOR);
                    boolean requested = requestPostMessageChannel((SessionCallbackProxy) callback, uri);
                    reply.writeNoException();
                    reply.writeInt(requested ? 1 : 0);
                    return true;
                }
                case 8: {
                    SessionCallback callback = SessionCallbackStub.asInterface(data.readStrongBinder());
                    String message = data.readString();
                    Bundle bundle = (Bundle) data.readTypedObject(Bundle.CREATOR);
                    // The int from postMessage is returned as is, not folded into a 1 or 0 flag.
                    int result = postMessage((SessionCallbackProxy) callback, message, bundle);
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case 9: {
                    SessionCallback callback = SessionCallbackStub.asInterface(data.readStrongBinder());
                    // An int precedes the uri in this call's layout and is read but not used.
                    data.readInt();
                    Uri uri = (Uri) data.readTypedObject(Uri.CREATOR);
                    Bundle bundle = (Bundle) data.readTypedObject(Bundle.CREATOR);
                    boolean validated = validateRelationship((SessionCallbackProxy) callback, uri, bundle);
                    reply.writeNoException();
                    reply.writeInt(validated ? 1 : 0);
                    return true;
                }
                case 10: {
                    SessionCallback callback = SessionCallbackStub.asInterface(data.readStrongBinder());
                    Bundle bundle = (Bundle) data.readTypedObject(Bundle.CREATOR);
                    boolean created = newSessionWithExtras((SessionCallbackProxy) callback, bundle);
                    reply.writeNoException();
                    reply.writeInt(created ? 1 : 0);
                    return true;
                }
                case 11: {
                    SessionCallback callback = SessionCallbackStub.asInterface(data.readStrongBinder());
                    Uri uri = (Uri) data.readTypedObject(Uri.CREATOR);
                    Bundle bundle = (Bundle) data.readTypedObject(Bundle.CREATOR);
                    boolean requested = requestPostMessageChannelWithExtras((SessionCallbackProxy) callback, uri, bundle);
                    reply.writeNoException();
                    reply.writeInt(requested ? 1 : 0);
                    return true;
                }
                case 12: {
                    SessionCallback callback = SessionCallbackStub.asInterface(data.readStrongBinder());
                    Uri uri = (Uri) data.readTypedObject(Uri.CREATOR);
                    // Here the unused int sits between the uri and the bundle.
                    data.readInt();
                    Bundle bundle = (Bundle) data.readTypedObject(Bundle.CREATOR);
                    boolean received = receiveFile((SessionCallbackProxy) callback, uri, bundle);
                    reply.writeNoException();
                    reply.writeInt(received ? 1 : 0);
                    return true;
                }
                case 13: {
                    SessionCallbackStub.asInterface(data.readStrongBinder());
                    Bundle bundle = (Bundle) data.readTypedObject(Bundle.CREATOR);
                    boolean available = isEngagementSignalsApiAvailable();
                    reply.writeNoException();
                    reply.writeInt(available ? 1 : 0);
                    return true;
                }
                case 14: {
                    SessionCallbackStub.asInterface(data.readStrongBinder());
                    // A second binder follows the session callback and is read only to advance the
                    // parcel.
                    data.readStrongBinder();
                    Bundle bundle = (Bundle) data.readTypedObject(Bundle.CREATOR);
                    boolean set = setEngagementSignalsCallback();
                    reply.writeNoException();
                    reply.writeInt(set ? 1 : 0);
                    return true;
                }
                case 15: {
                    SessionCallbackStub.asInterface(data.readStrongBinder());
                    data.readTypedObject(Uri.CREATOR);
                    data.readTypedObject(Bundle.CREATOR);
                    // This call and the next return no value, so the reply carries only the
                    // no-exception header.
                    prefetch();
                    reply.writeNoException();
                    return true;
                }
                case 16: {
                    SessionCallbackStub.asInterface(data.readStrongBinder());
                    data.createTypedArrayList(Uri.CREATOR);
                    data.readTypedObject(Bundle.CREATOR);
                    prefetchAll();
                    reply.writeNoException();
                    return true;
                }
                case 18: {
                    // A null binder skips the local lookup; reading continues with the bundle
                    // either way.
                    IBinder binder = data.readStrongBinder();
                    if (binder != null) {
                        IInterface local = binder.queryLocalInterface(AuxiliaryCallback.DESCRIPTOR);
                        if (local != null) {
                            boolean isCallback = local instanceof AuxiliaryCallback;
                        }
                    }
                    data.readTypedObject(Bundle.CREATOR);
                    boolean set = setAuxiliaryCallback();
                    reply.writeNoException();
                    reply.writeInt(set ? 1 : 0);
                    return true;
                }
                // Codes not matched above, such as 17, go to Binder's own handling, which answers
                // only the framework's standard transactions and otherwise returns false.
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }
}
