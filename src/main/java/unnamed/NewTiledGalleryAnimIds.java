/*
 * Copies four animation resource ids from the app's R class into public constants the gallery code
 * can reference.
 */
package unnamed;

import com.gardeto.android.mydearbrother.google.R;

/**
 * Page-change animations of the new tiled gallery viewer.
 */
public final class NewTiledGalleryAnimIds {
    public static final int translatebackx = R.anim.translatebackx;
    public static final int translatebacky = R.anim.translatebacky;
    public static final int translateforx = R.anim.translateforx;
    public static final int translateforyb = R.anim.translateforyb;
}
