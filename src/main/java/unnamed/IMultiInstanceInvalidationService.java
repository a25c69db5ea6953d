/*
 * A Binder interface for a multi-instance invalidation service. Stub receives transactions and
 * dispatches them to the abstract methods, while Proxy writes calls into Parcels for a remote
 * binder. asInterface chooses between the in-process object and a Proxy. The transaction codes are
 * 1 to register a callback, 2 to unregister and 3 to broadcast an invalidation, and both sides
 * must write and read arguments in the same order.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IMultiInstanceInvalidationService extends IInterface {

    public static abstract class Stub extends Binder implements IMultiInstanceInvalidationService {

        public static class Proxy implements IMultiInstanceInvalidationService {

            /**
             * This is the remote service's binder; every proxied call is sent through it.
             */
            public IBinder remote;

            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void broadcastInvalidation(int clientId, String[] tables) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    // The receiving Stub checks this token with enforceInterface before it reads
                    // any arguments.
                    data.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationService");
                    data.writeInt(clientId);
                    data.writeStringArray(tables);
                    // Flag 1 is FLAG_ONEWAY, so the call returns without waiting and there is no
                    // reply Parcel.
                    this.remote.transact(3, data, null, 1);
                } finally {
                    data.recycle();
                }
            }

            @Override
            public int registerCallback(IMultiInstanceInvalidationCallback iMultiInstanceInvalidationCallback, String name) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationService");
                    data.writeStrongInterface(iMultiInstanceInvalidationCallback);
                    data.writeString(name);
                    this.remote.transact(1, data, reply, 0);
                    // readException rethrows any exception the service wrote before the client id
                    // is read.
                    reply.readException();
                    return reply.readInt();
                } finally {
                    // Both parcels go back to the pool even if transact throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void unregisterCallback(IMultiInstanceInvalidationCallback iMultiInstanceInvalidationCallback, int clientId) {
                // The proxy sends no transaction for unregistering, so calling this through a
                // Proxy always throws.
                throw new UnsupportedOperationException();
            }
        }

        public Stub() {
            // Registering this object as the local interface lets asInterface in the same process
            // return it directly instead of a Proxy.
            attachInterface(this, "androidx.room.IMultiInstanceInvalidationService");
        }

        public static IMultiInstanceInvalidationService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface localInterface = iBinder.queryLocalInterface("androidx.room.IMultiInstanceInvalidationService");
            // A null binder gives null; a missing local interface, or one of the wrong type, is
            // wrapped in a Proxy.
            return (localInterface == null || !(localInterface instanceof IMultiInstanceInvalidationService)) ? new Proxy(iBinder) : (IMultiInstanceInvalidationService) localInterface;
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Codes 1 through 16777215 are the user call range and must carry the token; system
            // codes skip the check.
            if (code >= 1 && code <= 16777215) {
                data.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
            }
            // 1598968902 is INTERFACE_TRANSACTION, the descriptor query, and it is answered with
            // the descriptor string.
            if (code == 1598968902) {
                reply.writeString("androidx.room.IMultiInstanceInvalidationService");
                return true;
            }
            if (code == 1) {
                // Arguments are read in the order the proxy writes them: the callback binder
                // first, then the name.
                int clientId = registerCallback(IMultiInstanceInvalidationCallback.Stub.asInterface(data.readStrongBinder()), data.readString());
                reply.writeNoException();
                reply.writeInt(clientId);
                return true;
            }
            if (code == 2) {
                unregisterCallback(IMultiInstanceInvalidationCallback.Stub.asInterface(data.readStrongBinder()), data.readInt());
                reply.writeNoException();
                return true;
            }
            if (code != 3) {
                return super.onTransact(code, data, reply, flags);
            }
            // Broadcast is one-way: nothing is written to the reply, which matches the proxy's
            // null reply.
            broadcastInvalidation(data.readInt(), data.createStringArray());
            return true;
        }
    }

    void broadcastInvalidation(int clientId, String[] tables) throws RemoteException;

    int registerCallback(IMultiInstanceInvalidationCallback iMultiInstanceInvalidationCallback, String name) throws RemoteException;

    void unregisterCallback(IMultiInstanceInvalidationCallback iMultiInstanceInvalidationCallback, int clientId);
}
