/*
 * A single call with no arguments and no result; implementations decide what is fetched.
 */
package unnamed;

/**
 * Loads what the app needs from outside while the intro shows.
 */
public interface DataLoader {
    void load();
}
