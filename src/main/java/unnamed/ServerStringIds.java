/*
 * String resource ids for statistics and server addresses, with separate release and debug hosts,
 * filled from R in a static block.
 */
package unnamed;

import com.gardeto.android.mydearbrother.google.R;

public final class ServerStringIds {
    public static final int statPrefix;
    public static final int serverHost;
    public static final int debugServerHost;
    public static final int serverPath;

    static {
        statPrefix = R.string.stat_prefix;
        serverHost = R.string.server_host;
        debugServerHost = R.string.server_host_debug;
        serverPath = R.string.server_path;
    }
}
