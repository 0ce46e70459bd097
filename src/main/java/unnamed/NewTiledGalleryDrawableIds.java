/*
 * Exposes one drawable resource id, R.drawable.noimage, as a constant.
 */
package unnamed;

import com.gardeto.android.mydearbrother.google.R;

/**
 * Drawable shown for a locked or missing page.
 */
public final class NewTiledGalleryDrawableIds {
    public static final int noimage = R.drawable.noimage;
}
