package unnamed;

/**
 * Fixed resource ids; they must match the packaged resources.
 */
public final class DrawableResourceIds {

    public final static int firstId;
    public final static int secondId;
    public final static int thirdId;
    public final static int fourthId;

    static {
        firstId = 2130903075;
        secondId = 2130903076;
        thirdId = 2130903090;
        fourthId = 2130903091;
    }
}
