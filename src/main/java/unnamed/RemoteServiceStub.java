package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder stub for IBillingService. It unpacks incoming transactions and calls send on the
 * implementing subclass.
 */
public abstract class RemoteServiceStub extends Binder
        implements IBillingService
{
    private static String descriptor;

    /**
     * A null binder gives null. A same-process binder returns its local object; any other is
     * wrapped in a proxy that marshals calls.
     */
    public static IBillingService asInterface(IBinder binder)
    {
        IInterface inInterface;
        IBillingService inRemoteService;
        if (binder == null) {
            inRemoteService = null;
        } else {
            String descriptor = getDescriptor();
            inInterface = binder.queryLocalInterface(descriptor);

            if ((inInterface != null) && ((inInterface instanceof IBillingService)))
            {
                inRemoteService = (IBillingService)inInterface;
            }
            else {
                RemoteCallbackProxy2 proxy = new RemoteCallbackProxy2(binder);
                return proxy;
            }
        }

        return inRemoteService;
    }

    /**
     * The descriptor is built once and cached in a static field. Both sides must use the identical
     * string, or enforceInterface rejects the call.
     */
    static String getDescriptor()
    {
        if (descriptor == null) {
            StringBuffer stringBuffer = new StringBuffer();

            stringBuffer.append("co");
            stringBuffer.append("m");
            stringBuffer.append(".a");
            stringBuffer.append("nd");
            stringBuffer.append("ro");
            stringBuffer.append("i");
            stringBuffer.append("d");
            stringBuffer.append(".");
            stringBuffer.append("v");
            stringBuffer.append("e");
            stringBuffer.append("n");
            stringBuffer.append("d");
            stringBuffer.append("i");
            stringBuffer.append("ng");
            stringBuffer.append(".");
            stringBuffer.append("l");
            stringBuffer.append("i");
            stringBuffer.append("ce");
            stringBuffer.append("ns");
            stringBuffer.append("i");
            stringBuffer.append("n");
            stringBuffer.append("g.");
            stringBuffer.append("IL");
            stringBuffer.append("ic");
            stringBuffer.append("en");
            stringBuffer.append("s");
            stringBuffer.append("i");
            stringBuffer.append("ng");
            stringBuffer.append("Se");
            stringBuffer.append("r");
            stringBuffer.append("v");
            stringBuffer.append("i");
            stringBuffer.append("c");
            stringBuffer.append("e");
            descriptor = stringBuffer.toString();
        }
        return descriptor;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException
    {
        boolean result;
        switch (code)
        {
            // Transaction 1 reads a long, a string and a callback binder, in that order. The
            // sending proxy must write them in the same order.
            case 1:
                data.enforceInterface(getDescriptor());

                long requestId = data.readLong();
                String request = data.readString();

                IBinder binder = data.readStrongBinder();
                RemoteResultCallback callback = null;

                // The callback is null when the caller sent no binder.
                if (binder == null) {
                    callback = null;
                } else {
                    String descriptor = RemoteCallbackStub.getDescriptor();
                    IInterface iface = binder.queryLocalInterface(descriptor);

                    if ((iface != null) && ((iface instanceof RemoteResultCallback)))
                    {
                        callback = (RemoteResultCallback)iface;
                    }
                    else {
                        callback = new RemoteCallbackProxy(binder);
                    }
                }

                send(requestId, request, callback);

                result = true;
                break;

            // This is IBinder.INTERFACE_TRANSACTION. The reply carries the descriptor so callers
            // can check which interface this binder serves.
            case 1598968902:
                String descriptor2 = getDescriptor();
                reply.writeString(descriptor2);

                result = true;
                break;

            // Other codes fall through to Binder, which returns false for codes it does not know.
            default:
                result = super.onTransact(code, data, reply, flags);
        };

        return result;
    }
}
