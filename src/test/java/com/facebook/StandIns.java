/*
 * Reads and writes the static fields of Session and Request in this package, so tests in other
 * packages can set failures and inspect likes and posts.
 */
package com.facebook;

import android.os.Bundle;

/**
 * Test helper: clears what the Facebook stand-in keeps between tests of one run (the active
 * session, the lifecycle callbacks, the likes and the failures set here), tells whether an object
 * was liked and what the last post sent, and makes logins or a graph path fail.
 */
public final class StandIns {
    public static void reset() {
        Session.setActiveSession(null);
        Session.lifecycleCallbacks.clear();
        Request.likes.clear();
        // reset sets both failure fields back to null; those are the fields failLogins and
        // failRequestsTo set.
        Request.failingPath = null;
        Request.lastPosted = null;
        Session.openFailure = null;
    }

    public static void failLogins(Exception error) {
        Session.openFailure = error;
    }

    public static void failRequestsTo(String graphPath) {
        // Only one failing path is kept, so a second call replaces the first.
        Request.failingPath = graphPath;
    }

    public static Bundle lastPosted() {
        // Null after reset until a post has been recorded.
        return Request.lastPosted;
    }

    public static boolean liked(String objectId) {
        return Request.likes.contains(objectId);
    }
}
