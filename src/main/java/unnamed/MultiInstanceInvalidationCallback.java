/*
 * Defines a Binder interface whose one call, onInvalidated, carries an array of table names
 * between processes. Stub is the receiving side: it registers under the androidx.room descriptor
 * and unpacks incoming transactions into onInvalidated. Proxy is the sending side: it writes the
 * array into a Parcel and sends it as a one-way transaction. asInterface chooses between a local
 * Stub and a new Proxy.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface MultiInstanceInvalidationCallback extends IInterface {
    void onInvalidated(String[] tables) throws RemoteException;

    public static abstract class Stub extends Binder implements MultiInstanceInvalidationCallback {
        public static MultiInstanceInvalidationCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // In the same process, queryLocalInterface returns the Stub itself, so calls skip
            // parceling; otherwise a Proxy wraps the remote binder.
            IInterface iin = obj.queryLocalInterface("androidx.room.IMultiInstanceInvalidationCallback");
            if (iin == null || !(iin instanceof MultiInstanceInvalidationCallback)) {
                return new Proxy(obj);
            }
            return (MultiInstanceInvalidationCallback) iin;
        }

        public Stub() {
            attachInterface(this, "androidx.room.IMultiInstanceInvalidationCallback");
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // 1 to 16777215 is the range from FIRST_CALL_TRANSACTION to LAST_CALL_TRANSACTION, so
            // only user calls must carry the matching interface token.
            if (code >= 1 && code <= 16777215) {
                data.enforceInterface("androidx.room.IMultiInstanceInvalidationCallback");
            }
            // 1598968902 is IBinder.INTERFACE_TRANSACTION, which is answered with the descriptor
            // string.
            if (code == 1598968902) {
                reply.writeString("androidx.room.IMultiInstanceInvalidationCallback");
                return true;
            } else if (code != 1) {
                return super.onTransact(code, data, reply, flags);
            } else {
                onInvalidated(data.createStringArray());
                return true;
            }
        }

        public static class Proxy implements MultiInstanceInvalidationCallback {
            public IBinder mRemote;

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public void onInvalidated(String[] tables) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationCallback");
                    _data.writeStringArray(tables);
                    // Flag 1 is FLAG_ONEWAY, so no reply Parcel is needed and the caller does not
                    // wait for onInvalidated to run.
                    this.mRemote.transact(1, _data, null, 1);
                } finally {
                    _data.recycle();
                }
            }
        }
    }
}
