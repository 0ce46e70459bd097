package unnamed;

/**
 * Fixed resource ids; they must match the packaged resources.
 */
public final class LayoutResourceIds {

    public final static int activityFacebookLike;
    public final static int facebookUpload;
    public final static int multiItemList;
    public final static int multiItemRow;

    static {
        activityFacebookLike = 2130903075;
        facebookUpload = 2130903076;
        multiItemList = 2130903090;
        multiItemRow = 2130903091;
    }
}
