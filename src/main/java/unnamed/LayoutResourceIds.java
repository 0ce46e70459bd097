/*
 * Layout ids assigned in a static block, so they are not compile-time constants; other classes
 * read them at run time instead of copying the values in.
 */
package unnamed;

import com.gardeto.android.mydearbrother.google.R;

/**
 * Layout ids; they follow the generated R class.
 */
public final class LayoutResourceIds {

    public final static int activityFacebookLike;
    public final static int facebookUpload;
    public final static int multiItemList;
    public final static int multiItemRow;

    static {
        activityFacebookLike = R.layout.activity_facebook_like;
        facebookUpload = R.layout.facebook_upload;
        multiItemList = R.layout.multi_item_list;
        multiItemRow = R.layout.multi_item_row;
    }
}
