/*
 * Declares a remote billing interface whose one call sends a number and a string, answering
 * through a RemoteResultCallback.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public abstract interface IBillingService extends IInterface {
    public abstract void send(long paramLong, String paramString,
            RemoteResultCallback callback)
            throws RemoteException;
}
