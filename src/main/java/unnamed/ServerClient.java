/*
 * Client for a form-posting JSON API: each request is a JSON array led by a request code, sent as
 * form field "CS" (or encrypted as "ES" for login) and answered by an array of [code, status,
 * payload...]. sendRequest retries once and, on status 900, runs the server command in element 2,
 * which may log in again and resend the cached request. login signs up or logs in through the
 * AccountStorage, dispatchResponse routes a response to a SyncCallback with toasts and re-login,
 * and handleCommand acts on commands such as dialogs, exit and opening a URL.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.StrictMode;

import java.util.HashMap;
import java.util.Random;

import org.apache.http.message.BasicNameValuePair;
import org.json.nemodigm.JSONArray;
import org.json.nemodigm.JSONException;

public final class ServerClient {
    /**
     * Static and set only when the first getInstance builds the client, so every request uses the
     * host chosen then.
     */
    protected static String host;
    protected static String path;
    protected AccountStorage accountStore;
    protected ResultEntry clientInfo;
    /**
     * The client description array from clientInfo, sent inside sign-up, login, user info and
     * device requests.
     */
    protected JSONArray header;
    protected int localeCode;
    /**
     * Credentials from setLogin, read only when the server answers with command 906.
     */
    protected String loginName;
    protected String loginPassword;
    protected Context context;
    protected int clientType;
    /**
     * Requests waiting for a re-login, keyed by the response hash followed by the current time;
     * emptied wholesale when it grows past 50.
     */
    protected HashMap<String, JSONArray> pendingRequests;
    private static ServerClient instance = null;
    /**
     * Built on the first encryption and reused from then on.
     */
    private static String cipherKey;

    private ServerClient(int clientType, Context context,
                         AccountStorage accountStore) {
        // sendRequest makes blocking HTTP calls on whatever thread calls it; permitAll lifts
        // StrictMode's thread checks so these calls are not rejected on the main thread.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO) {
            StrictMode.ThreadPolicy threadPolicy =
                    new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(threadPolicy);
        }
        this.clientType = clientType;
        this.context = context;
        this.accountStore = accountStore;
        this.pendingRequests = new HashMap<>();
        LocaleResolver localeResolver = LocaleResolver.
                getInstance(this.context);
        // The locale code is resolved once here and sent unchanged with sign-up and login for the
        // life of the instance.
        this.localeCode = localeResolver.codeFor(localeResolver.getLocale());
        this.clientInfo = new ResultEntry(this.clientType,
                AppVersionInfo.getVersionCode(this.context),
                AppVersionInfo.getVersionName(this.context),
                this.context.getPackageName(), this.localeCode);
        this.header = this.clientInfo.toJsonArray();
    }

    private ServerClient(String host, String path, int clientType, Context context,
                         AccountStorage accountStore) {
        // Sets the static host and path after the main constructor, so they are in place before
        // getInstance returns the instance.
        this(clientType, context, accountStore);
        ServerClient.host = host;
        ServerClient.path = path;
    }

    public static ServerClient getInstance(int clientType, Context context,
                                           AccountStorage accountStore) {
        // The first call builds the client; later calls only swap in the new context and account
        // storage, keeping host, path, header and pending requests.
        if (instance == null) {
            String host = context.getResources().getString(
                    ServerStringIds.serverHost);
            try {
                PackageInfo packageInfo = context.getPackageManager()
                        .getPackageInfo(context.getPackageName(), 0);
                // A debuggable build switches to the debug host string; if the package lookup
                // fails the release host is kept.
                if ((packageInfo.applicationInfo.flags
                        & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                    host = context.getResources().getString(
                            ServerStringIds.debugServerHost);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            String path = context.getResources().getString(
                    ServerStringIds.serverPath);
            instance = new ServerClient(host, path, clientType, context,
                    accountStore);
        } else {
            instance.context = context;
            instance.accountStore = accountStore;
        }
        return instance;
    }

    /**
     * Posts one form field and returns the parsed response, or a synthetic [code, 400, detail]:
     * 405 after two empty HTTP results, 403 plus the login result when re-login fails, 406 when
     * the resend yields nothing, 408 when the command array is unreadable. Returns null if the
     * body is not a JSON array.
     */
    private JSONArray sendRequest(int code, BasicNameValuePair pair) {
        String host = ServerClient.host;
        String path = ServerClient.path;
        if (!path.startsWith("http://")) {
            path = host + path;
        }
        byte[] responseBytes = HttpUtil.postForm(path, pair);
        // A null result is retried once before giving up.
        if (responseBytes == null) {
            responseBytes = HttpUtil.postForm(path, pair);
            if (responseBytes == null) {
                JSONArray errorResponse = new JSONArray();
                errorResponse.put(code);
                errorResponse.put(400);
                errorResponse.put(405);
                return errorResponse;
            }
        }
        JSONArray response = null;
        try {
            String responseStr = new String(responseBytes);
            response = new JSONArray(responseStr);
            // Every status other than 900, including -1 for an array shorter than two, is returned
            // as received.
            int statusCode = getStatusCode(response);
            // 900: element 2 carries a command from the server
            if (statusCode == 100
                    || statusCode == 200
                    || statusCode != 900) {
                return response;
            }
            // handleCommand acts on the command first, so side effects such as clearing the
            // account happen before the retry decision below.
            int commandResult = handleCommand(response.getJSONArray(2));
            if (commandResult == 904) {
                // log in again, then resend the cached request
                String cacheKey = "" + response.hashCode()
                        + System.currentTimeMillis();
                // The request is kept with its url and form pair so it can be posted again after
                // login.
                JSONArray cachedRequest = wrapRequest(path, code, pair);
                cacheRequest(cacheKey, cachedRequest);
                // login may sign up a fresh account when the stored one lacks an id or name.
                int loginResult = login();
                if (loginResult < 0) {
                    if (cacheKey != null && cacheKey.length() > 0) {
                        removeCached(cacheKey);
                    }
                    JSONArray errorResponse = new JSONArray();
                    errorResponse.put(code);
                    errorResponse.put(400);
                    errorResponse.put(403);
                    errorResponse.put(loginResult);
                    return errorResponse;
                }
                if (cacheKey != null) {
                    JSONArray cached = removeCached(cacheKey);
                    // resendRequest posts directly through HttpUtil rather than sendRequest, so a
                    // second 900 reply is returned as it is instead of being handled again.
                    JSONArray retryResponse = resendRequest(cached);
                    if (retryResponse != null && retryResponse.length() > 0) {
                        return retryResponse;
                    }
                    JSONArray errorResponse = new JSONArray();
                    errorResponse.put(code);
                    errorResponse.put(400);
                    errorResponse.put(406);
                    return errorResponse;
                }
            } else {
                if (commandResult == 906) {
                    // log in with the stored login name and password, then resend
                    String cacheKey = "" + response.hashCode()
                            + System.currentTimeMillis();
                    JSONArray cachedRequest = wrapRequest(path, code, pair);
                    cacheRequest(cacheKey, cachedRequest);
                    // Starts at -1, so missing credentials or an unsuccessful request 91 both end
                    // in the [code, 400, 403, -1] error below.
                    int loginResult = -1;
                    if (this.loginName != null && this.loginPassword != null) {
                        // Request 91 carries [loginName, loginPassword, header], nested as one
                        // element by postRequest.
                        JSONArray loginArgs = packArray(this.loginName, this.loginPassword, this.header);
                        JSONArray loginResponse = postRequest(91, loginArgs);
                        if (isSuccess(loginResponse)) {
                            loginResult = 1;
                        }
                    }
                    if (loginResult < 0) {
                        if (cacheKey != null && cacheKey.length() > 0) {
                            removeCached(cacheKey);
                        }
                        JSONArray errorResponse = new JSONArray();
                        errorResponse.put(code);
                        errorResponse.put(400);
                        errorResponse.put(403);
                        errorResponse.put(loginResult);
                        return errorResponse;
                    }
                    if (cacheKey != null) {
                        JSONArray cached = removeCached(cacheKey);
                        JSONArray retryResponse = resendRequest(cached);
                        if (retryResponse != null && retryResponse.length() > 0) {
                            return retryResponse;
                        }
                        JSONArray errorResponse = new JSONArray();
                        errorResponse.put(code);
                        errorResponse.put(400);
                        errorResponse.put(406);
                        return errorResponse;
                    }
                } else if (commandResult == -1) {
                    JSONArray errorResponse = new JSONArray();
                    errorResponse.put(code);
                    errorResponse.put(400);
                    errorResponse.put(408);
                    return errorResponse;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }

    /**
     * The form pair object itself goes into the array and resendRequest reads it back by cast, so
     * this array must stay in memory and never be turned into text first.
     */
    private static JSONArray wrapRequest(String url,
                                         int code, BasicNameValuePair pair) {
        JSONArray request = new JSONArray();
        request.put(url);
        request.put(code);
        request.put(pair);
        return request;
    }

    /**
     * Puts each argument as one element, so a JSONArray argument stays nested.
     */
    private static JSONArray packArray(Object... objects) {
        JSONArray array = new JSONArray();
        for (int i = 0; i < objects.length; i++) {
            array.put(objects[i]);
        }
        return array;
    }

    private void cacheRequest(String key, JSONArray request) {
        if (this.pendingRequests != null) {
            // A map holding more than 50 entries is emptied before the new one is added, so it
            // never exceeds 51 entries and older pending requests are dropped.
            if (this.pendingRequests.size() > 50) {
                this.pendingRequests.clear();
            }
            this.pendingRequests.put(key, request);
        }
    }

    private JSONArray sendWrapped(int code, JSONArray args) {
        // Unlike postRequest, the arguments are spread after the code: code 500 with [h, d]
        // becomes [500, h, d].
        JSONArray wrapped = prependCode(code, args);
        return postArray(code, wrapped);
    }

    private JSONArray requestSignUp(String userName) {
        // Sign-up body: [100, userName, header, localeCode], sent in plain form field "CS".
        JSONArray params = packArray(userName, this.header, this.localeCode);
        return sendWrapped(100, params);
    }

    private JSONArray requestEncryptedLogin(String userId, String userName) {
        // Login body [101, userId, userName, header, localeCode] is encrypted and sent in field
        // "ES" instead of being posted as plain text.
        JSONArray body = packArray(userId, userName, this.header,
                this.localeCode);
        return encryptRequest(prependCode(101, body));
    }

    private JSONArray postArray(int code, JSONArray body) {
        String bodyStr = body.toString();
        BasicNameValuePair nvp = new BasicNameValuePair("CS", bodyStr);
        return sendRequest(code, nvp);
    }

    private JSONArray removeCached(String key) {
        // Returns null when the key was already removed or dropped by cacheRequest's overflow
        // clear.
        return this.pendingRequests.remove(key);
    }

    /**
     * Reads element 1 as the status: [411, 100, ...] gives 100, while a one-element array or a
     * non-integer element 1 gives -1.
     */
    public static int getStatusCode(JSONArray response) {
        int statusCode = -1;
        try {
            if (response.length() > 1) {
                statusCode = response.getInt(1);
            }
        } catch (JSONException ignored) {
        }
        return statusCode;
    }

    /**
     * A null args gives just [code]; a JSONException while copying returns null.
     */
    private static JSONArray prependCode(int code,
                                         JSONArray args) {
        JSONArray src = null;
        JSONArray result = new JSONArray();
        result.put(code);
        if (args != null) {
            int i = 0;
            try {
                while (i < args.length()) {
                    result.put(args.get(i));
                    i++;
                }
                return result;
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return src;
        }
        return result;
    }

    private JSONArray encryptRequest(JSONArray request) {
        String jsonStr = request.toString();
        try {
            JSONArray jsonArray = null;
            // The key is assembled once and cached in the static field.
            if (cipherKey == null) {
                StringBuffer sb = new StringBuffer("dzgqsuzv3");
                sb.append("vlfdxp3");
                cipherKey = sb.toString();
            }
            String encrypted = AesHexCipher.encrypt(
                    cipherKey, jsonStr);
            BasicNameValuePair pair = new BasicNameValuePair(
                    "ES", encrypted);
            // Goes through sendRequest, so a 900 reply to the encrypted login is handled there
            // too; this method returns null only if encryption throws.
            jsonArray = sendRequest(101, pair);
            return jsonArray;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Static because everything it needs, the url, request code and form pair, comes from the
     * array built by wrapRequest. Two empty HTTP results give [code, 400, 407]; a null request or
     * a parse error gives null.
     */
    private static JSONArray resendRequest(JSONArray request) {
        if (request != null) {
            try {
                JSONArray response = null;
                String url = request.getString(0);
                int requestCode = request.getInt(1);
                BasicNameValuePair nvp = (BasicNameValuePair) request.get(2);
                byte[] responseBytes = HttpUtil.postForm(url, nvp);
                if (responseBytes == null) {
                    responseBytes = HttpUtil.postForm(url, nvp);
                    if (responseBytes == null) {
                        response = new JSONArray();
                        response.put(requestCode);
                        response.put(400);
                        response.put(407);
                        return response;
                    }
                }
                String responseStr = new String(responseBytes);
                response = new JSONArray(responseStr);
                return response;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * True only for a non-empty response whose status is exactly 100.
     */
    private static boolean isSuccess(JSONArray response) {
        if ((response == null) || (response.length() <= 0)) {
            return false;
        }
        int code = getStatusCode(response);
        return (code != -1) && (code == 100);
    }

    /**
     * Returns 1 on success or a negative reason: -33 no account storage, -37 the encrypted login
     * failed, -36 sign-up failed, -34 the sign-up reply has no element 2, -35 element 2 is not an
     * array.
     */
    public final int login() {
        JSONArray response = null;

        if (this.accountStore == null) {
            return -33;
        }

        boolean ready = this.accountStore.isReady();
        String userId = ready ? this.accountStore.getAccount().getUserId() : null;
        String userName = ready ? this.accountStore.getAccount().getUserName() : null;

        // Only a loaded account with both a non-empty id and a non-empty name logs in; otherwise a
        // new account is signed up, even when an id alone is stored.
        if (ready && (userId != null) && (userId.length() > 0)
                && (userName != null) && (userName.length() > 0)) {
            response = requestEncryptedLogin(userId, userName);
            if (isSuccess(response)) {
                this.accountStore.apply(response);
            } else {
                return -37;
            }
        } else {
            // The temporary name is a random int followed by the current milliseconds and becomes
            // the new account's user name.
            String tempName = "" + new Random().nextInt() + System.currentTimeMillis();

            response = requestSignUp(tempName);
            if (isSuccess(response)) {
                if (response.length() <= 2) {
                    return -34;
                }
                DialogTexts result = null;
                try {
                    // DialogTexts is built from element 2 of the reply, and its message field is
                    // stored as the new user id.
                    result = new DialogTexts(response.getJSONArray(2));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (result == null) {
                    return -35;
                }

                if ((result.message != null) && (tempName != null)) {
                    // The empty token and secret passed here overwrite any stored ones, and update
                    // also deletes the encoded file.
                    this.accountStore.update(result.message, tempName, "", "");
                }

            } else {
                return -36;
            }
        }
        return 1;
    }

    /**
     * Returns the status, or -1 for a null or empty response and -9 for a response without a
     * readable status.
     */
    public final int dispatchResponse(JSONArray response,
                                      SyncCallback syncCallback, boolean skipFailureCallback,
                                      boolean showErrors) {
        boolean isCommand = false;
        String prefix = context.getResources().getString(
                ServerStringIds.statPrefix);

        int statusCode;
        int errorCode;
        int errorDetail;

        // errorCode 0 means no error; any positive errorCode leads to a toast, onFailure and a
        // re-login below.
        if ((response != null)
                && (response.length() > 0)) {
            statusCode = getStatusCode(response);
            boolean missingStatus = statusCode == -1;
            try {
                statusCode = getStatusCode(response);
                // Only status 400 reads an error: element 2 is the error code and element 3 the
                // detail (0 if absent), while a bare [code, 400] uses 999. A read failure sets
                // 888.
                if (statusCode != 100 && statusCode != 200 && statusCode == 400) {
                    if (response.length() > 2) {
                        errorCode = response.getInt(2);
                        if (response.length() > 3) {
                            errorDetail = response.getInt(3);
                        } else {
                            errorDetail = 0;
                        }
                    } else {
                        errorDetail = 0;
                        errorCode = 999;
                    }
                } else {
                    errorDetail = 0;
                    errorCode = 0;
                }
            } catch (Exception e) {
                e.printStackTrace();
                errorDetail = 0;
                errorCode = 888;
            }

            if (errorCode == 0) {
                statusCode = getStatusCode(response);

                // Status 100 goes to onSuccess; 900 is left alone because sendRequest already
                // handled the command.
                if (statusCode == 100) {
                    if (syncCallback != null) {
                        syncCallback.onSuccess(response);
                    }
                } else {
                    if (response.length() > 0) {
                        int status = getStatusCode(response);
                        if ((status != -1) && (status == 900)) {
                            isCommand = true;
                        }
                    }
                    if (!isCommand) {
                        // a missing status is reported once, as error 777 below
                        if (missingStatus) {
                            statusCode = -9;
                            errorCode = 777;
                        } else if ((syncCallback != null) && (!skipFailureCallback)) {
                            syncCallback.onFailure(response);
                        } else if (showErrors) {
                            String message = prefix + "1";
                            if ("".length() > 0) {
                                message = "";
                            }
                            ToastHelper.showToast(this.context, message,
                                    true);
                        }
                    }
                }
            }
        } else {
            errorDetail = 0;
            errorCode = 666;
            statusCode = -1;
        }
        // Example: [411, 400, 12] gives error 12 with detail 0, toasting prefix plus "12-0-0" when
        // a callback is given and "12-0-1" without one.
        if (errorCode > 0) {

            if (showErrors) {
                if (syncCallback != null) {
                    String message = prefix + errorCode + "-"
                            + errorDetail + "-0";
                    ToastHelper.showToast(this.context, message, true);
                } else {
                    String message = prefix + errorCode + "-"
                            + errorDetail + "-1";
                    ToastHelper.showToast(this.context, message, true);
                }
            }
            if ((syncCallback != null) && (!skipFailureCallback)) {
                syncCallback.onFailure(response);
            }
            // Every error, including 666 for a null response, triggers a fresh login, which makes
            // network calls on this thread.
            login();
        }

        return statusCode;
    }

    /**
     * Sends [code, args] with args nested as one element, unlike sendWrapped.
     */
    public final JSONArray postRequest(int code,
                                        JSONArray args) {
        JSONArray jsonArray = new JSONArray();
        jsonArray.put(code);
        jsonArray.put(args);
        return postArray(code, jsonArray);
    }

    /**
     * Request 191 with args [header, value].
     */
    public final JSONArray fetchUserInfo(String value) {
        JSONArray args = new JSONArray();
        args.put(this.header);
        args.put(value);
        return postRequest(191, args);
    }

    /**
     * Asks the server to drop a push registration id: request 192 with parts [null, id], the
     * counterpart of registration 190.
     */
    public final JSONArray unregisterDevice(String registrationId) {
        JSONArray parts = new JSONArray();
        parts.put((Object) null);
        parts.put(registrationId);
        return postRequest(192, parts);
    }

    /**
     * Request 500 with body [500, header, data].
     */
    public final JSONArray requestDeviceInfo(JSONArray data) {
        return sendWrapped(500, packArray(new Object[]{this.header,
                data}));
    }

    /**
     * Request 411 with [first, second, 0]. The wrapper updates the counter stores and tells
     * syncCallback onSuccess or onFailure by whether the id counts changed; errors skip the
     * callback but still toast and re-login.
     */
    public final void requestStatistics(SyncCallback syncCallback, int first, int second) {
        JSONArray request = packArray(new Object[]{Integer.valueOf(first), Integer.valueOf(second),
                Integer.valueOf(0)});
        request = sendWrapped(411, request);
        ResponseSyncCallback callback = new ResponseSyncCallback(this, syncCallback);
        dispatchResponse(request, callback, true, true);
    }

    /**
     * Only stored here; read when a 906 command triggers a password login.
     */
    public final void setLogin(String loginName, String loginPassword) {
        this.loginName = loginName;
        this.loginPassword = loginPassword;
    }

    /**
     * Request 501 with body [501, header, data].
     */
    public final JSONArray requestDeviceData(JSONArray data) {
        return sendWrapped(501, packArray(new Object[]{this.header,
                data}));
    }

    /**
     * Returns the command number from element 0, or -1 for a null or empty array or an unreadable
     * element 0. 921/922 show a dialog built from element 1, 903 ends the process, 911 clears the
     * stored account and calls login, which then signs up a new account because id and name are
     * empty, and 924 opens the URL in element 1's first entry. Other numbers are only returned.
     */
    public final int handleCommand(JSONArray commandArray) {

        int command = -1;
        if ((commandArray != null)
                && (commandArray.length() != 0)) {
            try {
                command = commandArray.getInt(0);

                switch (command) {
                    case 921:
                    case 922:
                        if (commandArray.length() > 1) {
                            Message message = new Message();
                            message.obj = commandArray.getJSONArray(1);
                            // Posts to the main-looper handler so MessageHandler builds the dialog
                            // on the UI thread even when this runs on a worker thread.
                            this.handler.sendMessage(message);
                        }
                        break;
                    case 903:
                        System.exit(0);
                        break;
                    case 911:
                        if (this.accountStore != null) {
                            this.accountStore.clear();
                        }
                        login();
                        break;
                    case 924:
                        commandArray = commandArray.getJSONArray(1);
                        String url = commandArray.getString(0);
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        // A JSONException on the way here leaves command set to 924 with nothing
                        // opened.
                        this.context.startActivity(intent);
                        break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return command;
    }

    /**
     * Instance field initializers run before any constructor body, so the handler exists for every
     * command even though it is declared last.
     */
    private Handler handler = new MessageHandler(this, Looper.getMainLooper());

}
