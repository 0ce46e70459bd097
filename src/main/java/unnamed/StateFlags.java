/*
 * Holds three static ints set to 0, 1 and 2 in a static block.
 */
package unnamed;

public final class StateFlags {
    static int stateZero;
    static int stateOne;
    static int stateTwo;

    static {
        stateZero = 0;
        stateOne = 1;
        stateTwo = 2;
    }
}
