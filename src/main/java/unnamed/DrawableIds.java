/*
 * Exposes the generated poster drawable id as a constant.
 */
package unnamed;

import com.gardeto.android.mydearbrother.google.R;

/**
 * The tiled gallery viewer's poster.
 */
public final class DrawableIds {
    public static final int poster = R.drawable.poster;
}
