/*
 * Client side of the result-listener binder: onResult packs its arguments into a parcel and sends
 * them one-way to the remote object.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Sends a licence result to a listener in another process, as transaction 1 of RemoteCallbackStub.
 */
final class RemoteCallbackProxy implements RemoteResultCallback {
    private final IBinder remote;

    RemoteCallbackProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public void onResult(int responseCode, String signedData, String signature) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken(RemoteCallbackStub.getDescriptor());
            data.writeInt(responseCode);
            data.writeString(signedData);
            data.writeString(signature);
            // Writes must stay in the order RemoteCallbackStub.onTransact reads them; one-way
            // means no reply parcel and no wait for the receiver.
            remote.transact(1, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            // Recycled in finally, so the parcel returns to the pool even when transact throws.
            data.recycle();
        }
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
