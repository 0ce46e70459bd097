/*
 * Checks the app's license through a remote licensing service, answering at once when the policy
 * already allows access. checkLicense builds one request per call and either binds the service,
 * queuing the request until onServiceConnected drains the queue, or sends it straight away if
 * already bound. Sent requests stay in activeRequests until completeRequest removes them, and the
 * service is unbound when the last one finishes. Bind or send failures go to handleRequestError,
 * which reports the failure to the policy and lets its verdict pick the callback. The methods that
 * touch shared state synchronize on the instance.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;

import com.android.vending.licensing.LicenseCheckerCallback;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Queue;
import java.util.Set;

public final class LicenseChecker2 implements ServiceConnection {
    /**
     * A handle to the application context, for using the system services.
     */
    private final Context context;
    /**
     * A handler for running tasks on a background thread.
     */
    Handler handler;
    /**
     * Source of the random number passed with each request.
     */
    private static final SecureRandom random = new SecureRandom();
    /**
     * Decides whether access is allowed and is told about failed requests.
     */
    private final LicensePolicy policy;
    /**
     * The service connection for the remote licensing service. This field is
     * non-null while the service is bound.
     */
    private IBillingService licenseService;
    /**
     * Requests already sent to the service and awaiting a result; unbinding waits until this set
     * is empty.
     */
    final Set<LicenseResultHandler> activeRequests = new HashSet<LicenseResultHandler>();
    /**
     * Requests waiting for a bound service; filled by checkLicense and emptied by processQueue.
     */
    private final Queue<LicenseResultHandler> requestQueue = new LinkedList<LicenseResultHandler>();
    /**
     * The RSA public key decoded from the key string given to the constructor.
     */
    PublicKey publicKey;
    private final String packageName;
    /**
     * Version code as a decimal string, or empty if the package lookup failed.
     */
    private final String versionCode;
    private String threadName;
    private static String keyAlgorithm;

    public LicenseChecker2(final Context context, final LicensePolicy policy, final String encodedPublicKey) {
        this.context = context;
        this.policy = policy;
        // Decoding here makes a malformed key string fail construction with a RuntimeException
        // rather than fail later.
        publicKey = generatePublicKey(encodedPublicKey);
        packageName = this.context.getPackageName();
        versionCode = getVersionCode(context, packageName);
        if (threadName == null) {
            threadName = new StringBuffer().append('b').append('a').append('c').append('k').append('g').append('r')
                    .append('o').append('u').append('n').append('d').append(' ').append('t').append('h').append('r')
                    .append('e').append('a').append('d').toString();
        }
        // Each instance starts its own looper thread; getLooper waits until the started thread has
        // prepared its looper.
        final HandlerThread handlerThread = new HandlerThread(threadName);
        handlerThread.start();
        final Looper looper = handlerThread.getLooper();
        handler = new Handler(looper);
    }

    private static String getVersionCode(final Context context, final String packageName) {
        String versionCode = "";
        try {
            final PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            // The int version code is turned into text, e.g. 42 becomes "42".
            versionCode = String.valueOf(packageInfo.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            // Unknown package: the version code stays empty.
        }
        return versionCode;
    }

    private static PublicKey generatePublicKey(final String encodedPublicKey) {
        try {
            // The key string must be Base64 of an X.509 encoded public key, as X509EncodedKeySpec
            // expects.
            final byte[] decodedKey = Base64Decoder.decode(encodedPublicKey);
            final KeyFactory keyFactory;
            if (keyAlgorithm == null) {
                keyAlgorithm = new StringBuffer().append('R').append('S').append('A').toString();
            }
            keyFactory = KeyFactory.getInstance(keyAlgorithm);
            return keyFactory.generatePublic(new X509EncodedKeySpec(decodedKey));
        } catch (final Exception e) {
            // Any decode or key-spec failure is rethrown unchecked with the cause kept.
            throw new RuntimeException(e);
        }
    }

    /**
     * Needs licenseService to be non-null; it is called from onServiceConnected and from
     * checkLicense's already-bound branch.
     */
    private void processQueue() {
        LicenseResultHandler request;
        while (( request = requestQueue.poll() ) != null) {
            try {
                licenseService.send(request.retryCount, request.packageName, new TimeoutCallback(this, request));
                // Only requests that were sent successfully are tracked, so a failed send never
                // keeps the service bound.
                activeRequests.add(request);
            } catch (final Exception e) {
                // A failed send is answered at once and the loop goes on with the remaining queued
                // requests.
                handleRequestError(request);
            }
        }
    }

    private synchronized void finishRequest(final LicenseResultHandler request) {
        activeRequests.remove(request);
        // While other requests are pending the binding is kept; e.g. with two sent requests, the
        // first completion leaves one active, so only the second one unbinds.
        if (activeRequests.isEmpty() && licenseService != null) {
            try {
                context.unbindService(this);
            } catch (final IllegalArgumentException e) {
                // Ignored: the service is not bound any more.
            }
            // Clearing the field makes the next checkLicense bind again.
            licenseService = null;
        }
    }

    /**
     * Static entry point that finishes a request on the given checker, taking its lock through
     * finishRequest.
     */
    static void completeRequest(final LicenseChecker2 checker, final LicenseResultHandler request) {
        checker.finishRequest(request);
    }

    final synchronized void handleRequestError(final LicenseResultHandler request) {
        // Report the failed request to the policy
        policy.processServerResponse(StateFlags.stateTwo, null);
        // After recording the failure, the policy decides whether the callback gets a() or b().
        if (policy.allowAccess()) {
            request.callback.a();
        } else {
            request.callback.b();
        }
    }

    public final synchronized void checkLicense(final LicenseCheckerCallback callback) {
        // No request is built and nothing is bound when access is already allowed.
        if (policy.allowAccess()) {
            callback.a();
        } else {
            // Each request carries a fresh number from the shared SecureRandom together with the
            // package name and version code.
            final LicenseResultHandler request = new LicenseResultHandler(policy, new DeviceValidator(), callback, random.nextInt(), packageName, versionCode);
            if (licenseService == null) {
                try {
                    // The service is looked up by an Intent whose action is its descriptor, in the
                    // store's package.
                    final boolean bindResult = context.bindService(new Intent(RemoteServiceStub.getDescriptor()).setPackage("com.android.vending"), this, Context.BIND_AUTO_CREATE);
                    // A false result means no matching service could be bound, so the request is
                    // answered as an error instead of being queued.
                    if (!bindResult) {
                        handleRequestError(request);
                    } else {
                        // The request waits in the queue until onServiceConnected drains it.
                        requestQueue.offer(request);
                    }
                } catch (final Exception e) {
                    final LicenseCheckerCallback.ApplicationErrorCode errorCode = LicenseCheckerCallback.ApplicationErrorCode.MISSING_PERMISSION;
                    // Exceptions from binding, such as a missing permission, go to callback.c()
                    // without consulting the policy.
                    callback.c();
                }
            } else {
                // Already bound, so the request is queued and the queue drained at once, which
                // sends it during this call.
                requestQueue.offer(request);
                processQueue();
            }
        }
    }

    @Override public final synchronized void onServiceConnected(final ComponentName name, final IBinder service) {
        // The binder is wrapped as the service interface before the requests queued since the bind
        // are sent.
        licenseService = RemoteServiceStub.asInterface(service);
        processQueue();
    }

    @Override public final synchronized void onServiceDisconnected(final ComponentName name) {
        // Requests in activeRequests stay there; because the field is now null, a later
        // checkLicense binds again.
        licenseService = null;
    }
}
