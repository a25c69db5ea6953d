/*
 * Binder interface with a single call, sendBundle, which sends an optional Bundle and returns an
 * int. Stub.asInterface returns the local object when the binder lives in this process and
 * otherwise wraps it in a Proxy, which packs the call into a Parcel and can fall back to a static
 * default implementation.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ReceiverService extends IInterface {
    int sendBundle(Bundle bundle) throws RemoteException;

    public static abstract class Stub extends Binder implements ReceiverService {
        public static ReceiverService asInterface(IBinder binder) {
            // A null binder gives null rather than a proxy.
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface("com.facebook.ppml.receiver.IReceiverService");
            if (localInterface == null || !(localInterface instanceof ReceiverService)) {
                return new Proxy(binder);
            }
            return (ReceiverService) localInterface;
        }

        public static ReceiverService getDefaultImpl() {
            return Proxy.defaultImpl;
        }

        public static class Proxy implements ReceiverService {
            public static ReceiverService defaultImpl;
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public int sendBundle(Bundle bundle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.facebook.ppml.receiver.IReceiverService");
                    // A leading 1 or 0 tells the receiver whether a Bundle follows, so null is
                    // sent as just 0.
                    if (bundle != null) {
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Only when transact returns false and a default implementation is set does
                    // the call go there; otherwise readException rethrows any error the remote
                    // side wrote before the int result is read.
                    if (this.remote.transact(1, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt();
                    }
                    return Stub.getDefaultImpl().sendBundle(bundle);
                } finally {
                    // Both parcels are recycled on every path, including when an exception is
                    // thrown.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
