/*
 * A single stop call that takes and returns nothing.
 */
package unnamed;

/**
 * An ad view that FlipView stops when its animations end for good.
 */
public interface Restartable {
    void stop();
}
