package com.android.vending.licensing;

import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import unnamed.RemoteResultCallback;
import unnamed.RemoteServiceStub;

/**
 * Stand-in for the store's licensing service, the binder that the app's licence check binds to. It
 * licenses nothing: every request is answered, a moment later as from another process, with
 * response code 3 (the app is not managed by this store), unsigned.
 */
public final class LicensingService extends RemoteServiceStub {
    public static final int NOT_MARKET_MANAGED = 3;

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public void send(long nonce, String packageName, final RemoteResultCallback listener) {
        // The nonce and package name are ignored: every caller gets code 3 whatever it sends.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    listener.onResult(NOT_MARKET_MANAGED, null, null);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
