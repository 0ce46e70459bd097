package com.google.android.gcm;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the push library's intent service: hands each intent from the push service to the
 * app's subclass, as a message, a new registration id or an id that was unregistered.
 */
public abstract class GCMBaseIntentService extends IntentService {
    static final String REGISTRATION = "com.google.android.c2dm.intent.REGISTRATION";
    static final String RECEIVE = "com.google.android.c2dm.intent.RECEIVE";

    protected GCMBaseIntentService() {
        super("GCMIntentService");
    }

    /** A message arrived. */
    protected abstract void onMessage(Context context, Intent intent);

    /** The push service registered the app under this id. */
    protected abstract void onRegistered(String registrationId);

    /** The sender ids the app registers for. */
    protected abstract String[] getSenderIds(Context context);

    /** The push service dropped this id. */
    protected abstract void onUnregistered(String registrationId);

    @Override
    protected final void onHandleIntent(Intent intent) {
        handle(this, intent);
    }

    final void handle(Context context, Intent intent) {
        String action = intent.getAction();
        if (REGISTRATION.equals(action)) {
            String unregistered = intent.getStringExtra("unregistered");
            // An intent that carries an error extra and no id is dropped here, where the library's
            // service passes the error to onError.
            if (unregistered != null) {
                onUnregistered(unregistered);
            } else if (intent.getStringExtra("registration_id") != null) {
                onRegistered(intent.getStringExtra("registration_id"));
            }
        } else if (RECEIVE.equals(action)) {
            onMessage(context, intent);
        }
    }
}
