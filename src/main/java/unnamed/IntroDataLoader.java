/*
 * Data loader for the intro that gets the ServerClient for the application context, with an
 * AccountStore over the same context, and calls login.
 */
package unnamed;

import android.content.Context;

/**
 * Signs the user in to the backend: the first time it signs up and keeps the account, later it logs
 * in with the kept account.
 */
public final class IntroDataLoader implements DataLoader {
    private final Context context;

    public IntroDataLoader(Context context) {
        this.context = context;
    }

    @Override
    public void load() {
        // The application context is used so the shared client and store never hold the intro
        // activity.
        Context app = context.getApplicationContext();
        ServerClient.getInstance(0, app, AccountStore.getInstance(app)).login();
    }
}
