/*
 * Tracks the asset tables that the HTTP stream serves, and opens their parts from app assets,
 * decrypting them on the way. Each part name maps to an asset file by parsing all but its first
 * character as a base-36 number and appending the extension. setData, reached through
 * StreamServer.setStreamData, fills the tables and the decoder key. openDecrypted then yields one
 * stream per part, and measureContent sums the asset lengths minus the per-part sizes.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;

import java.io.InputStream;

import javax.crypto.Cipher;

public final class StreamAssets {

    /**
     * Shared across servers; StreamServer.setStreamData creates it on first use and refills it
     * afterwards.
     */
    static StreamAssets instance;
    /**
     * Indexed [archive][part]; keys and sizes follow the same layout.
     */
    String[][] names;
    String[][] keys;
    int[][] sizes;
    String extension;
    private String decoderKey;

    public StreamAssets() {
    }

    public StreamAssets(String[][] names, String[][] keys, int[][] sizes, String key, String extension) {
        setData(names, keys, sizes, key, extension);
    }

    static AssetStats measureAssets(Context context, String[] names, String extension) {
        AssetStats stats = new AssetStats(names.length);
        AssetManager assets = context.getAssets();

        try {
            for (int i = 0; i < names.length; i++) {
                // For example a name "k1z" parses "1z" in base 36 to 71, so the asset opened is
                // "71." plus the extension.
                int fileId = Integer.parseInt(names[i].substring(1), 36);
                AssetFileDescriptor fd = assets.openFd(fileId + "." + extension);
                // AssetFileDescriptor.getLength returns a long, and the running sum is narrowed to
                // int.
                stats.totalLength = (int) (stats.totalLength + fd.getLength());
                fd.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return stats;
    }

    private static InputStream openAsset(Context context, String folder, String name, String extension) {
        AssetManager assets = context.getAssets();
        InputStream stream = null;
        try {
            int fileId = Integer.parseInt(name.substring(1), 36);
            String assetName = fileId + "." + extension;
            if (folder != null)
                assetName = folder + "/" + fileId + "." + assetName;

            stream = assets.open(assetName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null when the name does not parse or the asset cannot be opened.
        return stream;
    }

    final AssetStats measureContent(Context context, String[] names, int[] sizes, String extension) {
        AesBitmapDecoder.getInstance(decoderKey);
        AssetStats stats = measureAssets(context, names, extension);
        for (int i = 0; i < names.length; i++) {
            try {
                // With assets of 1000 and 800 bytes and sizes {16, 16}, the total ends at 1768; a
                // sizes array shorter than names makes the missing entries throw, and each such
                // failure is only logged.
                stats.totalLength -= sizes[i];
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return stats;
    }

    final InputStream openDecrypted(Context context, String folder, String name, String key, String extension) {
        AesBitmapDecoder decoder = AesBitmapDecoder.getInstance(this.decoderKey);

        InputStream input = openAsset(context, folder, name, extension);
        try {
            // No cipher when no key is given.
            Cipher cipher = null;
            if (key != null)
                cipher = decoder.createCipher(key);
            input = AesBitmapDecoder.wrapStream(input, cipher);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return input;
    }

    final void setData(String[][] names, String[][] keys, int[][] sizes, String key, String extension) {
        this.names = names;
        this.keys = keys;
        this.sizes = sizes;
        this.decoderKey = key;
        this.extension = extension;
    }
}
