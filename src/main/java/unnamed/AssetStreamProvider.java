package unnamed;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

/**
 * An implementation of ResourceSource for loading resources from the application assets.
 */
public final class AssetStreamProvider extends ResourceSource {
    public AssetStreamProvider(final Context context) {
        super(context);
    }

    /**
     * The filename is relative to the assets root. A missing asset throws IOException, and the
     * caller must close the stream.
     */
    @Override public final InputStream openStream(final String filename) throws IOException {
        return context.getAssets().open(filename);
    }
}
