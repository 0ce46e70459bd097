/*
 * Per-request licence result listener that arms a ten-second timeout on the owner's handler at
 * construction and forwards any result to that handler as a task.
 */
package unnamed;

/**
 * The listener handed to the licensing service with one request. Its result is checked on the
 * checker's background thread; without a result within 10 s the request ends as an error.
 */
final class TimeoutCallback extends RemoteCallbackStub {
    final LicenseChecker2 owner;
    final LicenseResultHandler listener;
    private final Runnable timeout;

    TimeoutCallback(LicenseChecker2 owner, LicenseResultHandler listener) {
        this.owner = owner;
        this.listener = listener;
        this.timeout = new ReloadRunnable(this);
        owner.handler.postDelayed(timeout, 10000);
    }

    final void clearTimeout() {
        // Must run once a result is handled; otherwise the timeout runnable still fires.
        owner.handler.removeCallbacks(timeout);
    }

    @Override
    public void onResult(int responseCode, String signedData, String signature) {
        // Posting moves the result off the binder thread, so it and the timeout run on one handler
        // thread, never at once.
        owner.handler.post(new LicenseResponseTask(this, responseCode, signedData, signature));
    }
}
