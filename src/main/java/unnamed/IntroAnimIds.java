/*
 * Points enterAnim at R.anim.fade_in and exitAnim at R.anim.fade_out.
 */
package unnamed;

import com.gardeto.android.mydearbrother.google.R;

/**
 * The intro screen's enter and exit animations.
 */
public final class IntroAnimIds {
    public static final int enterAnim = R.anim.fade_in;
    public static final int exitAnim = R.anim.fade_out;
}
