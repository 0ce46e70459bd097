package com.google.android.gcm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the push library's receiver. On a device it would start the intent service that
 * getGCMIntentServiceClassName(context) names; the host here runs no started services, so it hands the intent to that
 * service's handler at once, in the app's process.
 */
public abstract class GCMBroadcastReceiver extends BroadcastReceiver {
    /** The class name of the app's GCMBaseIntentService. */
    protected abstract String getGCMIntentServiceClassName(Context context);

    @Override
    public final void onReceive(Context context, Intent intent) {
        try {
            // The library's receiver starts the service and holds a wake lock; here a fresh
            // instance is built and never started, so no service lifecycle call runs.
            GCMBaseIntentService service = (GCMBaseIntentService) Class.forName(getGCMIntentServiceClassName(context))
                    .getDeclaredConstructor().newInstance();
            service.handle(context.getApplicationContext(), intent);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
