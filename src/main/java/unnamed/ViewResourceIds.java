package unnamed;

import com.gardeto.android.mydearbrother.google.R;

/**
 * List item animations; they follow the generated R class.
 */
public final class ViewResourceIds {
    public final static int selectedItemAnimation;
    public final static int otherItemAnimation;

    static {
        selectedItemAnimation = R.anim.item_selected;
        otherItemAnimation = R.anim.item_other;
    }

}
