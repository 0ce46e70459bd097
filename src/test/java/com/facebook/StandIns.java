package com.facebook;

/**
 * Test helper: clears what the Facebook stand-in keeps between tests of one run (the active
 * session, the lifecycle callbacks and the likes) and tells whether an object was liked.
 */
public final class StandIns {
    public static void reset() {
        Session.setActiveSession(null);
        Session.lifecycleCallbacks.clear();
        Request.likes.clear();
    }

    public static boolean liked(String objectId) {
        return Request.likes.contains(objectId);
    }
}
