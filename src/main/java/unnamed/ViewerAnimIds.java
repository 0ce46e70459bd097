/*
 * Five animation resource ids copied from R: one for a selected item and in and out pairs for
 * current and next views.
 */
package unnamed;

import com.gardeto.android.mydearbrother.google.R;

/**
 * Animations of the viewer screens.
 */
public final class ViewerAnimIds {
    public static final int selectedItem = R.anim.item_selected;
    public static final int nextIn = R.anim.next_in;
    public static final int currentIn = R.anim.current_in;
    public static final int currentOut = R.anim.current_out;
    public static final int nextOut = R.anim.next_out;
}
