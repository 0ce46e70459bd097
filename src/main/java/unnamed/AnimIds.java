/*
 * Re-exports four generated animation resource ids as constants of this class.
 */
package unnamed;

import com.gardeto.android.mydearbrother.google.R;

/**
 * Animations of the tiled gallery viewer.
 */
public final class AnimIds {
    public static final int fade_in = R.anim.fade_in;
    public static final int fade_out = R.anim.fade_out;
    public static final int slide_in = R.anim.slide_in;
    public static final int slide_out = R.anim.slide_out;
}
