package unnamed;

import android.content.Context;
import android.os.Handler;

/**
 * Base for checks that report to a StatusListener, with a timeout. start posts a TimeoutRunnable
 * on handler. notifyResult reports success and then clears handler, which the timeout reads to
 * tell that a result already came in.
 */
public abstract class CheckerBase
{
	// Instance member variables //////////////////////////
	protected String key;
	protected StatusListener listener;

	/**
	 * Handler() binds to the Looper of the thread that builds the object.
	 */
	Handler handler = new Handler();

	protected Context context;

	public final void setListener(StatusListener l) {
		listener = l;
	}

	public final void setContext(Context ctx) {
		context = ctx;
	}

	public final void setKey(String k) {
		key = k;
	}

	public boolean start() {
		// 30000 ms is 30 seconds. If notifyResult has not run by then, the listener gets onError.
		handler.postDelayed(new TimeoutRunnable(this), 30000);

		return true;
	}


	public final String getKey() {
		return key;
	}

	public final Context getContext() {
		return context;
	}

	public final void notifyResult() {
		listener.onSuccess();
		// Clearing the handler after onSuccess makes any later timeout skip its onError.
		handler = null;
	}
}
