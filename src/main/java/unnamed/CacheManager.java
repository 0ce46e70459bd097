/*
 * Keeps one process-wide handle on the "modules" directory under the app's cache directory.
 * getInstance creates it lazily under a lock, and Files.open opens a named file there for reading.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

/**
 * The app's cache of downloaded module files: "revision" (the modules' latest versions) and one
 * JSON file a module, kept under the app's cache directory.
 */
public final class CacheManager {
    private static CacheManager instance;

    public final Files files;

    private CacheManager(Context context) {
        files = new Files(new File(context.getCacheDir(), "modules"));
    }

    public static synchronized CacheManager getInstance(Context context) {
        if (instance == null) {
            // The application context is used rather than the caller's, so a passed activity is
            // not retained by the singleton.
            instance = new CacheManager(context.getApplicationContext());
        }
        return instance;
    }

    public static final class Files {
        public final File dir;

        Files(File dir) {
            this.dir = dir;
        }

        /**
         * Throws FileNotFoundException when the cache has no such file.
         */
        public InputStream open(String name) throws FileNotFoundException {
            return new FileInputStream(new File(dir, name));
        }
    }
}
