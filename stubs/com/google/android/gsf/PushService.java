package com.google.android.gsf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the device's push service: registers an app under a new id, and delivers messages
 * and unregistrations to the app, each as the broadcast that its push receiver listens for.
 */
public final class PushService {
    private static final Map<String, String> ids = new HashMap<String, String>();

    /** Registers the app for the senders and answers with its new id. */
    public static synchronized String register(Context context, String senders) {
        String id = "push-" + UUID.randomUUID();
        ids.put(context.getPackageName(), id);
        context.sendBroadcast(toApp(context, "com.google.android.c2dm.intent.REGISTRATION").putExtra("registration_id", id));
        return id;
    }

    /** Drops the app's id and tells the app which id it was. */
    public static synchronized void unregister(Context context) {
        String id = ids.remove(context.getPackageName());
        if (id != null) {
            context.sendBroadcast(toApp(context, "com.google.android.c2dm.intent.REGISTRATION").putExtra("unregistered", id));
        }
    }

    /** Delivers a message with these fields to the app. */
    public static void send(Context context, Bundle message) {
        context.sendBroadcast(toApp(context, "com.google.android.c2dm.intent.RECEIVE").putExtras(message));
    }

    private static Intent toApp(Context context, String action) {
        return new Intent(action).setPackage(context.getPackageName()).addCategory(context.getPackageName());
    }
}
