package unnamed;

/**
 * Fixed resource ids; they must match the packaged resources.
 */
public final class ViewResourceIds {
    public final static int selectedItemAnimation;
    public final static int otherItemAnimation;

    static {
        selectedItemAnimation = 2130968586;
        otherItemAnimation = 2130968592;
    }

}
