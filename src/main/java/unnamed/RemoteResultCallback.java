/*
 * Binder interface for a remote call that returns a result code and two message strings.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteResultCallback extends IInterface {
	void onResult(int resultCode, String errorMessage, String transErrorMessage) throws RemoteException;
}
