/*
 * Subclasses supply onResult; the stub registers itself under the listener descriptor and turns
 * incoming binder calls into that method.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder stub for the licence result listener: transaction 1 carries the response code, the signed
 * data and the signature to onResult.
 */
public abstract class RemoteCallbackStub extends Binder implements RemoteResultCallback {
    protected RemoteCallbackStub() {
        // Registering the interface lets queryLocalInterface hand this object back directly to
        // callers in the same process.
        attachInterface(this, getDescriptor());
    }

    /**
     * The listener's interface sits beside the licensing service's, in the same package.
     */
    static String getDescriptor() {
        String service = RemoteServiceStub.getDescriptor();
        // Keeps everything up to and including the last dot; example: x.y.IService gives
        // x.y.ILicenseResultListener, and with no dot only the name remains.
        return service.substring(0, service.lastIndexOf('.') + 1) + "ILicenseResultListener";
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code == 1) {
            // Throws if the sender used another descriptor, before any field is read.
            data.enforceInterface(getDescriptor());
            int responseCode = data.readInt();
            String signedData = data.readString();
            onResult(responseCode, signedData, data.readString());
            return true;
        }
        // Other codes go to Binder's own handling.
        return super.onTransact(code, data, reply, flags);
    }
}
