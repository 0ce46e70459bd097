/*
 * Abstract file opener on a context: subclasses map a file name to an input stream, throwing
 * IOException when it cannot be opened.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

/**
 * Where the viewers and stream server read their files from: the assets or the external files
 * directory.
 */
public abstract class ResourceSource extends ContextAwareBase {
    public ResourceSource(Context context) {
        super(context);
    }

    public abstract InputStream openStream(String filename) throws IOException;
}
