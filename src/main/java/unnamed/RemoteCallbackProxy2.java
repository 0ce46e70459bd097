/*
 * Client-side Binder proxy for IBillingService. send writes the interface descriptor, the request
 * number, the message and the callback's binder (null if there is no callback) into a parcel. It
 * then transacts code 1 with the one-way flag, so no reply parcel is passed. The parcel is
 * recycled in the finally block, even when transact throws.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

final class RemoteCallbackProxy2 implements IBillingService {
    private IBinder remote;

    RemoteCallbackProxy2(IBinder callback) {
        remote = callback;
    }

    public final void send(long request, String message, RemoteResultCallback callback)
            throws RemoteException {
        Parcel params = Parcel.obtain();
        try {
            params.writeInterfaceToken(RemoteServiceStub.getDescriptor());
            params.writeLong(request);
            params.writeString(message);
            params.writeStrongBinder(callback == null ? null : callback.asBinder());
            remote.transact(1, params, null, 1);
        } finally {
            params.recycle();
        }
    }

    public final IBinder asBinder() {
        return remote;
    }

}
