package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

/**
 * An implementation of ResourceSource for loading resources from the app's external files directory.
 */
public final class ExternalStreamProvider extends ResourceSource {
    public ExternalStreamProvider(final Context context) {
        super(context);
    }

    @Override public final InputStream openStream(final String filename) throws FileNotFoundException {
        // getExternalFilesDir(null) may return null. A File built with a null parent resolves
        // filename on its own, relative to the working directory.
        final File externalFile = new File(context.getExternalFilesDir(null), filename);

        return new FileInputStream(externalFile);
    }
}
