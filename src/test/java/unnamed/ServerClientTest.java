/*
 * Runs ServerClient against the local backend, which records each request code and body and can
 * queue a command for the client. setUp clears the client and account-store singletons and the
 * shared HTTP client. client() clears the account store again before each lookup, so every call
 * rebuilds the store from its files. The tests cover sign-up then login, a refused login, the
 * open-URL and relogin commands, reading an updated account file, and a reply without a status.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import backend.BackendServer;

import java.util.Arrays;

import org.json.nemodigm.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The backend client against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ServerClientTest {
    private BackendServer backend;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        // Both classes hold a private static instance field; nulling it keeps one test's client
        // and account from carrying into the next.
        for (Class<?> type : new Class<?>[] { ServerClient.class, AccountStore.class }) {
            java.lang.reflect.Field field = type.getDeclaredField("instance");
            field.setAccessible(true);
            field.set(null, null);
        }
        // The shared HTTP client is cleared too, so none from an earlier test is reused.
        HttpUtil.client = null;
        backend = BackendServer.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private ServerClient client() throws Exception {
        // Only the account store is cleared here, so each call rebuilds it from the files it
        // keeps, which is how the tests check what was saved.
        java.lang.reflect.Field field = AccountStore.class.getDeclaredField("instance");
        field.setAccessible(true);
        field.set(null, null);
        return ServerClient.getInstance(0, activity, AccountStore.getInstance(activity));
    }

    @Test
    public void signUpKeepsTheAccountAndTheNextLoginUsesIt() throws Exception {
        // With no saved account, the first login signs up: a single request 100, with result 1.
        assertEquals(1, client().login());
        Account signedUp = AccountStore.getInstance(activity).getAccount();
        assertFalse(signedUp.getUserId().isEmpty());

        // A new store reads the account back from its file, and logs in with it (ES, request 101).
        Account readBack = client().accountStore.getAccount();
        assertEquals(signedUp.toJson().toString(), readBack.toJson().toString());
        assertEquals(1, ServerClient.getInstance(0, activity, AccountStore.getInstance(activity)).login());
        // Exactly the sign-up and one login went out; the login body carries the user id at index
        // 1 and the name at index 2.
        assertEquals(Arrays.asList(100, 101), backend.requestCodes());
        JSONArray login = backend.requests().get(1);
        assertEquals(signedUp.getUserId(), login.getString(1));
        assertEquals(signedUp.getUserName(), login.getString(2));
        // After this login, the saved account's element 2 is no longer empty.
        assertFalse(AccountStore.getInstance(activity).getAccount().toJson().getString(2).isEmpty());
    }

    @Test
    public void aLoginTheBackendRefusesFails() throws Exception {
        ServerClient client = client();
        // The backend does not know this id, so login returns -37 with only request 101 sent and
        // no sign-up following.
        client.accountStore.update("4242", "nobody", "", "");
        assertEquals(-37, client.login());
        assertEquals(Arrays.asList(101), backend.requestCodes());
    }

    @Test
    public void anOpenUrlCommandOpensTheUrl() throws Exception {
        // The command comes back in the reply to request 190, and the client starts an ACTION_VIEW
        // for the URL from the activity.
        backend.queueCommand(new JSONArray("[924, [\"http://127.0.0.1:18080/news\"]]"));
        client().postRequest(190, new JSONArray("[null, \"id\"]"));
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("http://127.0.0.1:18080/news", opened.getDataString());
    }

    /** Writes an account file as AccountStore keeps it. */
    private void writeAccountFile(String name, String json) throws Exception {
        // writeUTF prefixes the text with its two-byte encoded length, so text over 65535 encoded
        // bytes would throw UTFDataFormatException.
        try (java.io.DataOutputStream out = new java.io.DataOutputStream(activity.openFileOutput(name, 0))) {
            out.writeUTF(json);
        }
    }

    @Test
    public void aReloginCommandAfterAnAccountThatFailedToLoadSignsUpAnew() throws Exception {
        // File 10 holds only an id and a name, and the store built from it reports not ready.
        writeAccountFile("10", "[\"1000\",\"name\"]");
        ServerClient client = client();
        assertFalse(client.accountStore.isReady());

        // The 911 command in the reply to 190 makes the client sign up again with request 100,
        // leaving a non-empty user id.
        backend.queueCommand(new JSONArray("[911]"));
        client.postRequest(190, new JSONArray("[null, \"id\"]"));

        assertEquals(Arrays.asList(190, 100), backend.requestCodes());
        assertFalse(AccountStore.getInstance(activity).getAccount().getUserId().isEmpty());
    }

    @Test
    public void anUpdatedAccountIsReadBackInsteadOfTheEncodedCopy() throws Exception {
        // File 11 holds a full four-element account, which loads with id 1000.
        writeAccountFile("11", "[\"1000\",\"old\",\"t\",\"s\"]");
        ServerClient client = client();
        assertEquals("1000", client.accountStore.getAccount().getUserId());

        // After update, a store rebuilt from the files reads id 2000, not the 1000 first written.
        client.accountStore.update("2000", "new", "", "");

        assertEquals("2000", client().accountStore.getAccount().getUserId());
    }

    @Test
    public void aReplyWithoutAStatusFailsItsCallbackOnce() throws Exception {
        final int[] failures = new int[1];
        // A 411 reply with no status element reaches onFailure exactly once and onSuccess never;
        // the two false flags are passed as given.
        client().dispatchResponse(new JSONArray("[411]"), new SyncCallback() {
            @Override
            public void onSuccess(JSONArray result) {
            }

            @Override
            public void onFailure(JSONArray result) {
                failures[0]++;
            }
        }, false, false);

        assertEquals(1, failures[0]);
    }
}
