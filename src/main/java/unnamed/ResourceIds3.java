package unnamed;

import com.gardeto.android.mydearbrother.google.R;

public final class ResourceIds3 {
    public static final int statPrefix;
    public static final int defaultServerUrl;
    public static final int debugServerUrl;
    public static final int fallbackServerUrl;

    static {
        statPrefix = R.string.stat_prefix;
        defaultServerUrl = R.string.server_host;
        debugServerUrl = R.string.server_host_debug;
        fallbackServerUrl = R.string.server_path;
    }
}
