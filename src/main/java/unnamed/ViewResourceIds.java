package unnamed;

/**
 * Fixed resource ids; they must match the packaged resources.
 */
public final class ViewResourceIds {
    public final static int firstId;
    public final static int secondId;

    static {
        firstId = 2130968586;
        secondId = 2130968592;
    }

}
